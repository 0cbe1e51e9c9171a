/*
 * Wraps one included TwoTextBinding3 as contentSection; the local field count of 1 passed to the
 * base class matches that single included binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final TwoTextBinding3 contentSection;

    public ContentBaseBinding(DataBindingComponent bindingComponent, View root, TwoTextBinding3 third) {
        super(bindingComponent, root, 1);

        this.contentSection = third;
    }

}
