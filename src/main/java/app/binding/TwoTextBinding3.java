/*
 * Abstract binding base holding two TextViews, filled in argument order as firstText then
 * secondText, with no observed-field slots reserved.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBinding3 extends androidx.databinding.ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public TwoTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
