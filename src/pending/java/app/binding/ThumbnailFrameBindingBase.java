package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import runtime.BindingComponent;
import runtime.ViewDataBinding;

/**
 * Base pairing a thumbnail image with its surrounding frame.
 */
public abstract class ThumbnailFrameBindingBase extends ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView thumbnail;

    /**
     * The thumbnail comes before the frame in the argument order, which callers must follow.
     */
    public ThumbnailFrameBindingBase(BindingComponent bindingComponent, View view, ImageView thumbnail, FrameLayout frame) {
        super(0, view, bindingComponent);
        this.thumbnail = thumbnail;
        this.frame = frame;
    }
}
