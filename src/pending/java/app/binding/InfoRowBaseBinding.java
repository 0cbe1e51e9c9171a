package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base binding for an info row, holding a divider, a container and the message text.
 */
public abstract class InfoRowBaseBinding extends i_2 {

    public final View divider;
    public final ConstraintLayout container;
    public final TextView infoText;

    public InfoRowBaseBinding(c_2 bindingComponent, View root, View dv1, ConstraintLayout bubble, TextView msg) {
        // Zero observed fields are passed.
        super(0, root, bindingComponent);

        this.divider = dv1;
        this.container = bubble;
        this.infoText = msg;

    }
}
