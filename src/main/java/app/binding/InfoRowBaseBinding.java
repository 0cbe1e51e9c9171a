/*
 * Holds a divider, a ConstraintLayout container and a TextView for an info row, with no observed
 * fields and so a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBaseBinding extends ViewDataBinding {

    public final View divider;
    public final ConstraintLayout container;
    public final TextView infoText;

    /**
     * dv1 becomes divider, bubble becomes container and msg becomes infoText.
     */
    public InfoRowBaseBinding(DataBindingComponent bindingComponent, View root, View dv1, ConstraintLayout bubble, TextView msg) {
        super(bindingComponent, root, 0);

        this.divider = dv1;
        this.container = bubble;
        this.infoText = msg;

    }
}
