/*
 * Holds three TextViews, a LinearLayout and an ImageView for a list item, with 0 local fields
 * because nothing is observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public static final int defaultViewId = 0;

    public final TextView messageText;
    public final TextView footerText;
    public final LinearLayout container;
    public final ImageView imageView;

    public final TextView titleText;

    /**
     * The first three TextView arguments fill titleText, messageText and footerText in that order,
     * which differs from the order in which the fields are declared.
     */
    public ItemBaseBinding(DataBindingComponent bindingComponent, View root, TextView base, TextView hd, TextView text, LinearLayout linearLayout, ImageView imageView) {
        super(bindingComponent, root, 0);

        this.titleText = base;
        this.messageText = hd;
        this.footerText = text;

        this.container = linearLayout;
        this.imageView = imageView;
    }
}
