/*
 * Base binding that keeps three buttons and two text labels for a layout with no observable
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class AbstractThreeButtonBinding extends androidx.databinding.ViewDataBinding {

    public static final int STATE_NONE = 0;
    public final AppCompatButton firstButton;
    public final TextView firstLabel;
    public final AppCompatButton secondButton;
    public final TextView secondLabel;
    public final AppCompatButton thirdButton;

    /**
     * Arguments arrive interleaved: b, tv1, b1, tv2 and b2 become the first button, first label,
     * second button, second label and third button.
     */
    public AbstractThreeButtonBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatButton b, TextView tv1, AppCompatButton b1
            , TextView tv2, AppCompatButton b2) {
        super(component, root, 0);
        this.firstButton = b;
        this.firstLabel = tv1;
        this.secondButton = b1;
        this.secondLabel = tv2;
        this.thirdButton = b2;
    }
}
