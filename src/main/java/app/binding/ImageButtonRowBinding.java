/*
 * Holds a row of three image views and one button as final fields that are set once at
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonRowBinding extends ViewDataBinding  {

    // views
    public final Button actionButton;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;


    /**
     * The button is the second argument, between the first and second icons, so callers have to
     * pass the views in exactly that order.
     */
    public ImageButtonRowBinding(final DataBindingComponent bindingComponent, final View root, final ImageView firstIcon, final Button actionButton, final ImageView secondIcon, final ImageView thirdIcon) {
        super(bindingComponent, root, 0);
        this.firstIcon = firstIcon;
        this.actionButton = actionButton;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
