/*
 * Abstract data-binding base that stores the title text, Lottie animation view and action button a
 * concrete binding passes in, so callers reach those views directly without lookups.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAnimatedButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LottieAnimationView animationView;
    public final Button actionButton;
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractAnimatedButtonBinding(DataBindingComponent bindingComponent, View root, TextView title, LottieAnimationView animationView, Button actionButton) {
        // Zero is the count of observable local fields, so this base watches no data objects.
        super(bindingComponent, root, 0);
        this.title = title;
        this.animationView = animationView;
        this.actionButton = actionButton;
    }
}
