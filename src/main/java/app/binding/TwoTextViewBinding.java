/*
 * Base binding for a layout with two text views, stored as title and subtitle, that registers no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBinding extends ViewDataBinding {
    public static final int noneFlag = 0;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The first TextView argument becomes title and the second becomes subtitle, so callers must
     * pass them in that order.
     */
    public TwoTextViewBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.title = textView;
        this.subtitle = textView2;
    }
}
