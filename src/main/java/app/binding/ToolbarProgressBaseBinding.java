/*
 * Abstract binding holder for a layout with a toolbar, an image, a progress bar and two frame
 * layouts, kept as frameLayout and contentFrame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarProgressBaseBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    /**
     * frameLayout comes before contentFrame and both are FrameLayouts, so swapping them at the
     * call site compiles but stores each in the other's field.
     */
    public ToolbarProgressBaseBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout, final FrameLayout contentFrame, final ImageView imageView, final ProgressBar progressBar, final Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
