/*
 * Abstract binding holder for a layout with positive and negative buttons, a message text, a
 * content layout, a frame layout, and an included child layout whose own binding is kept in
 * includedLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBaseBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final FrameLayout frameLayout;
    public final UserItemBinding2 includedLayout;
    public final Button negativeButton;
    public final TextView messageText;
    public final Button positiveButton;

    public DualButtonBaseBinding(final DataBindingComponent bindingComponent, final View root, final Button positiveButton, final Button negativeButton, final RelativeLayout contentLayout, final TextView messageText, final UserItemBinding2 includedLayout, final FrameLayout frameLayout) {
        // Reserves one local field slot where most holders here pass 0; the included child binding
        // is this class's only binding-typed field.
        super(bindingComponent, root, 1);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.includedLayout = includedLayout;
        this.frameLayout = frameLayout;
    }
}
