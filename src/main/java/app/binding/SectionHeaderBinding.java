/*
 * Base binding that keeps a single LinearLayout as headerLayout and passes zero as its observed
 * local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;


    public SectionHeaderBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout) {
        super(bindingComponent, view, 0);
        this.headerLayout = linearLayout;
    }
}
