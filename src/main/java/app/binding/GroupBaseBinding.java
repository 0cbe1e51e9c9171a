/*
 * Abstract binding holder for a title, a subtitle, a button and a ConstraintLayout Group, which
 * lets callers set the visibility of its referenced views together.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GroupBaseBinding extends ViewDataBinding {
    public final Button button;
    public final Group group;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Title and subtitle share a type and are not adjacent here, so the call site must keep this
     * order.
     */
    public GroupBaseBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final Group group, final Button button, final TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.group = group;
        this.button = button;
        this.subtitleText = subtitleText;
    }
}
