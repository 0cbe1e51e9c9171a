/*
 * Holds a positive and a negative MaterialButton from one layout for subclasses. It passes 0 to
 * ViewDataBinding, so no fields are observed, and layoutVersion is fixed at 0.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBindingBase extends ViewDataBinding {
    public static final int layoutVersion;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;

    static {
        layoutVersion = 0;
    }

    public TwoButtonBindingBase(DataBindingComponent bindingComponent, View view, MaterialButton positiveButton, MaterialButton negativeButton) {
        super(bindingComponent, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
