/*
 * Abstract binding holder exposing three hint text views and an OK button of one layout as final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HintLayoutBaseBinding extends ViewDataBinding {
    public final TextView hint1Text;
    public final TextView hint2Text;
    public final TextView hint3Text;
    public final Button okButton;

    /**
     * The three TextViews are positional: passing the hint texts out of order compiles and stores
     * each hint in the wrong field.
     */
    public HintLayoutBaseBinding(final DataBindingComponent bindingComponent, final View root, final TextView hint1Text, final TextView hint2Text, final TextView hint3Text, final Button okButton) {
        super(bindingComponent, root, 0);
        this.hint1Text = hint1Text;
        this.hint2Text = hint2Text;
        this.hint3Text = hint3Text;
        this.okButton = okButton;
    }
}
