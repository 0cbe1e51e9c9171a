/*
 * Abstract binding base for a form with two text inputs, a linear layout, a submit button and a
 * nested ViewFrameBinding; it passes one observed-field slot to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormBinding extends androidx.databinding.ViewDataBinding {

    public final TextInputEditText firstInput;

    public final LinearLayout formLayout;

    public final TextInputEditText secondInput;

    public final Button submitButton;

    /**
     * This is the only nested binding held by this class.
     */
    public final ViewFrameBinding inputBinding;

    public static final int sInputCount = 0;

    public InputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextInputEditText textInputEditText, LinearLayout linearLayout, TextInputEditText textInputEditText2, Button button, ViewFrameBinding viewFrameBinding) {
        // The slot count of 1 equals the single nested binding field.
        super(bindingComponent, view, 1);
        this.firstInput = textInputEditText;
        this.formLayout = linearLayout;
        this.secondInput = textInputEditText2;
        this.submitButton = button;
        this.inputBinding = viewFrameBinding;
    }
}
