/*
 * Abstract binding holder for a title, a subtitle, an image and a button, plus a static inflate
 * helper that creates the view and returns its concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final AppCompatButton button;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ImageButtonBaseBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final TextView subtitleText, final ImageView imageView, final AppCompatButton button) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.button = button;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Inflates dialog_permission_rationale, the layout whose binding this is (DialogBindingImpl).
     */
    public static ImageButtonBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attach set to false returns the new view itself rather than root, which
        // bind needs; root still supplies the layout params.
        View view = inflater.inflate(com.bratetra.alrovio.R.layout.dialog_permission_rationale, root, false);
        if (attachToRoot) {
            // root must be non-null on this path, or addView throws a NullPointerException; when
            // attachToRoot is false a null root is allowed.
            root.addView(view);
        }
        return DialogBindingImpl.bind(view);
    }
}
