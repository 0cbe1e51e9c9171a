/*
 * Abstract holder for a loading placeholder inside a ConstraintLayout: two shimmer layouts, an
 * image, an icon and a title.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends androidx.databinding.ViewDataBinding 
{
    /**
     * Fixed at 0 in the static block and passed to the base as the observed-field count.
     */
    public static final int version;

    public final AppCompatImageView imageView;

    /**
     * Holds root2, the ConstraintLayout argument, which is separate from the base class's root
     * view.
     */
    public final ConstraintLayout root;

    public final ShimmerFrameLayout shimmerFirst;

    public final ShimmerFrameLayout shimmerSecond;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    static 
    {
            version = 0;
    }

    public ShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView imageView, ConstraintLayout root2, ShimmerFrameLayout shimmerFirst, ShimmerFrameLayout shimmerSecond, AppCompatImageView iconView, AppCompatTextView titleView) 
    {
        // Because version is 0, no observed-field slots are reserved.
        super(bindingComponent, root, version);
        this.imageView = imageView;
        this.root = root2;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
