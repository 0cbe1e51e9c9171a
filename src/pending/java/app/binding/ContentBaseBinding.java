package app.binding;

import android.view.View;

import u5.c_2;
import u5.i_2;

/**
 * Base binding with one included section, hence one observed field.
 */
public abstract class ContentBaseBinding extends i_2 {

    public final TwoTextBinding3 contentSection;

    public ContentBaseBinding(c_2 bindingComponent, View root, TwoTextBinding3 third) {
        // The count of 1 matches the included contentSection binding.
        super(1, root, bindingComponent);

        this.contentSection = third;
    }

}
