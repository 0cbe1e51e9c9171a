/*
 * Keeps a row's title, subtitle, check box and detail views for subclasses, received by the
 * constructor in that order. With a local field count of 0, the base observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class CheckBoxRowBase extends androidx.databinding.ViewDataBinding {
    public static final int defaultTag = 0;
    public final TextView title;
    public final TextView subtitle;
    public final CheckBox checkBox;
    public final TextView detail;

    public CheckBoxRowBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView title, TextView subtitle, CheckBox checkBox, TextView detail) {
        super(dataBindingComponent, view, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.checkBox = checkBox;
        this.detail = detail;
    }
}
