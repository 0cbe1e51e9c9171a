/*
 * Abstract binding that holds two text views plus a positive and a negative button; all binding
 * logic is left to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding
        extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final TextView text1;
    public final TextView text2;

    /**
     * Here root comes first and the component last, unlike the superclass order. The 0 reserves no
     * observed-field slots.
     */
    public ButtonPairBinding(View root, TextView text1, TextView text2, AppCompatButton positiveButton, AppCompatButton negativeButton, DataBindingComponent component) {
        super(component, root, 0);
        this.text1 = text1;
        this.text2 = text2;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
