/*
 * Abstract binding base holding two LinearLayouts; the first layout argument becomes leftLayout
 * and the second rightLayout, and no observed-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class TwoLinearBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public TwoLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(bindingComponent, view, 0);
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
    }
}
