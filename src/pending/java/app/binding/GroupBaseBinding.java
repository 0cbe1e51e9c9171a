package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import u5.c_2;
import u5.i_2;

/**
 * Base with title and subtitle texts, a constraint Group and a button. Passes 0 to super.
 */
public abstract class GroupBaseBinding extends i_2 {
    public final Button button;
    public final Group group;
    public final TextView subtitleText;
    public final TextView titleText;

    public GroupBaseBinding(final c_2 bindingComponent, final View root, final TextView titleText, final Group group, final Button button, final TextView subtitleText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.group = group;
        this.button = button;
        this.subtitleText = subtitleText;
    }
}
