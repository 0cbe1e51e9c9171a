package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding holding a single section linear layout. It observes no fields.
 */
public abstract class SectionBinding extends ViewDataBinding {

    public final LinearLayout sectionLayout;


    public SectionBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout) {
        super(0, view, bindingComponent);
        this.sectionLayout = linearLayout;
    }
}
