package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import u5.c_2;
import u5.i_2;

/**
 * Base with two frames, an image, a progress bar and a toolbar.
 */
public abstract class ToolbarProgressBaseBinding extends i_2 {
    public final FrameLayout contentFrame;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    /**
     * The two FrameLayout parameters share a type, so swapping them compiles without error.
     */
    public ToolbarProgressBaseBinding(final c_2 bindingComponent, final View root, final FrameLayout frameLayout, final FrameLayout contentFrame, final ImageView imageView, final ProgressBar progressBar, final Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
