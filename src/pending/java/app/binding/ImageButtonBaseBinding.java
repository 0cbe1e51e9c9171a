package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import u5.c_2;
import u5.i_2;

/**
 * Base with title and subtitle texts, an image and a button. Passes 0 to super.
 */
public abstract class ImageButtonBaseBinding extends i_2 {
    /**
     * Always 0, set in the static block.
     */
    public static final int DEFAULT_INDEX;
    public final AppCompatButton button;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ImageButtonBaseBinding(final c_2 bindingComponent, final View root, final TextView titleText, final TextView subtitleText, final ImageView imageView, final AppCompatButton button) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.button = button;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
