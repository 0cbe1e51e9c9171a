/*
 * Abstract base holding six views as public final fields assigned once in the constructor: a
 * LottieAnimationView, two Buttons, an ImageView, a CircleImageView and a TextView. It tracks no
 * state of its own; concrete subclasses supply executeBindings and the other binding methods.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LottieAnimationBinding extends ViewDataBinding {
    // Always 0, assigned in the static initializer.
    public static final int INIT_MARKER;

    public final LottieAnimationView titleImageView;
    public final Button neutralButton;
    public final ImageView imageView;
    public final Button negativeButton;
    public final CircleImageView photo;
    public final TextView subTitleTextView;

    static {
        INIT_MARKER = 0;
    }

    public LottieAnimationBinding(DataBindingComponent bindingComponent, View view, LottieAnimationView titleImageView, Button neutralButton, ImageView imageView, Button negativeButton, CircleImageView photo, TextView subTitleTextView) {
        // A local field count of 0 means the runtime observes no fields; the fields below are set
        // once and never reassigned.
        super(bindingComponent, view, 0);
        this.titleImageView = titleImageView;
        this.neutralButton = neutralButton;
        this.imageView = imageView;
        this.negativeButton = negativeButton;
        this.photo = photo;
        this.subTitleTextView = subTitleTextView;
    }
}
