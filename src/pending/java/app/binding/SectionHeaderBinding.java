package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding holding a single header linear layout. It observes no fields.
 */
public abstract class SectionHeaderBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;


    public SectionHeaderBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout) {
        super(0, view, bindingComponent);
        this.headerLayout = linearLayout;
    }
}
