/*
 * Stores one LinearLayout container for subclasses and passes a local field count of 0, so no
 * fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearLayoutBase extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;

    public LinearLayoutBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout container) {
        super(dataBindingComponent, view, 0);
        this.container = container;
    }
}
