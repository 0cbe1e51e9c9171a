package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base binding for the error and retry layout, holding its root layout, spinner and retry button.
 */
public abstract class ErrorRetryBaseBinding extends i_2 {
    public final RelativeLayout relativeLayout;
    public final ProgressBar progressBar;
    public final Button button;

    public ErrorRetryBaseBinding(c_2 bindingComponent, View root, RelativeLayout base, ProgressBar progress, Button button) {
        // Zero observed fields are passed, because nothing here is observable.
        super(0, root, bindingComponent);
        this.relativeLayout = base;
        this.progressBar = progress;
        this.button = button;
    }
}
