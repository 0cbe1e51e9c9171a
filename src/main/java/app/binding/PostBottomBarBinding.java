/*
 * Base binding for a bottom bar that exposes three buttons, three frames, two linear layouts and a
 * progress bar as public final fields; it registers no observed fields and holds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PostBottomBarBinding extends ViewDataBinding {

    public static final int sIncludeIndex = 0;

    public final Button submitButton;

    public final Button leftButton;

    public final Button rightButton;

    public final FrameLayout leftLayout;

    public final FrameLayout progressLayout;

    public final FrameLayout rightLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout buttonLayout;

    public final ProgressBar progressBar;


    public PostBottomBarBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, FrameLayout frameLayout2, Button button, Button button2, FrameLayout frameLayout3, ProgressBar progressBar, LinearLayout linearLayout, LinearLayout linearLayout2, Button button3) {
        super(bindingComponent, view, 0);
        // Arguments map by position: the first two FrameLayouts become leftLayout and rightLayout,
        // the third becomes progressLayout, and the last Button becomes submitButton, so call
        // sites must follow this order.
        this.leftLayout = frameLayout;
        this.rightLayout = frameLayout2;
        this.leftButton = button;
        this.rightButton = button2;
        this.progressLayout = frameLayout3;
        this.progressBar = progressBar;
        this.contentLayout = linearLayout;
        this.buttonLayout = linearLayout2;
        this.submitButton = button3;
    }
}
