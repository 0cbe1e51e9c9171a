/*
 * Holds the three views of an error-and-retry layout (a RelativeLayout, a ProgressBar and a
 * Button) as final fields; nothing is observed, so the local field count is 0.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorRetryBaseBinding extends ViewDataBinding {
    public final RelativeLayout errorLayout;
    public final ProgressBar progressBar;
    public final Button button;

    public ErrorRetryBaseBinding(DataBindingComponent bindingComponent, View root, RelativeLayout base, ProgressBar progress, Button button) {
        super(bindingComponent, root, 0);
        this.errorLayout = base;
        this.progressBar = progress;
        this.button = button;
    }
}
