/*
 * Holds a thumbnail image and its frame for subclasses, in the same shape as
 * ImageFrameBindingBase. It passes 0 observed fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailFrameBindingBase extends ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView thumbnail;

    public ThumbnailFrameBindingBase(DataBindingComponent bindingComponent, View view, ImageView thumbnail, FrameLayout frame) {
        super(bindingComponent, view, 0);
        this.thumbnail = thumbnail;
        this.frame = frame;
    }
}
