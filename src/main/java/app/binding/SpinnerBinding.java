/*
 * Abstract base that holds a layout's Spinner as a final field and gives ViewDataBinding zero
 * watched fields.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {

    public final Spinner spinner;

    public static final int DEFAULT_INDEX = 0;

    public SpinnerBinding(DataBindingComponent component, View root, Spinner spinner) {
        super(component, root, 0);
        this.spinner = spinner;
    }
}
