/*
 * Base binding that stores one LinearLayout as sectionLayout and registers no observed fields with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SectionBinding extends ViewDataBinding {

    public final LinearLayout sectionLayout;


    public SectionBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout) {
        super(bindingComponent, view, 0);
        this.sectionLayout = linearLayout;
    }
}
