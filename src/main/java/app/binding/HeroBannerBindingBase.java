/*
 * Holds the logo image, title and description of a hero banner for subclasses, and registers no
 * observed fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeroBannerBindingBase extends ViewDataBinding {
    public final TextView descriptionText;
    public final ImageView logoImage;
    public final TextView titleText;

    /**
     * Takes the component last and passes it first to ViewDataBinding, along with 0 observed
     * fields.
     */
    public HeroBannerBindingBase(View view, ImageView logoImage, TextView titleText, TextView descriptionText, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.descriptionText = descriptionText;
    }
}
