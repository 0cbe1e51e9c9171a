/*
 * Abstract binding that holds two buttons, an image view and a text view for a concrete subclass
 * to bind, with no observed-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding
        extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public boolean hasPendingState;
    public final AppCompatButton firstButton;
    public final ImageView imageView;
    public final AppCompatButton secondButton;
    public final TextView textView;

    /**
     * firstButton and secondButton have the same type. Swapping them at a call site still
     * compiles, but each button then lands in the other's field.
     */
    public ButtonRowBinding(DataBindingComponent component, View root, AppCompatButton firstButton, ImageView imageView, AppCompatButton secondButton, TextView textView) {
        super(component, root, 0);
        this.firstButton = firstButton;
        this.imageView = imageView;
        this.secondButton = secondButton;
        this.textView = textView;
    }
}
