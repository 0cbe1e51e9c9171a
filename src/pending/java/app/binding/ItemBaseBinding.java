package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Base binding holding a title, a message, a footer, a container and an image.
 */
public abstract class ItemBaseBinding extends i_2 {
    public static final int defaultViewId = 0;

    public final TextView messageText;
    public final TextView footerText;
    public final LinearLayout container;
    public final ImageView imageView;

    public final TextView titleText;

    public ItemBaseBinding(c_2 bindingComponent, View root, TextView base, TextView hd, TextView text, LinearLayout linearLayout, ImageView imageView) {
        super(0, root, bindingComponent);

        // The base argument becomes the title, hd the message and text the footer; the order of
        // the constructor parameters differs from the field order.
        this.titleText = base;
        this.messageText = hd;
        this.footerText = text;

        this.container = linearLayout;
        this.imageView = imageView;
    }
}
