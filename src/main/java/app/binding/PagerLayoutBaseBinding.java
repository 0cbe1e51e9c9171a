/*
 * Abstract binding holder for a paged layout: a header layout with an image and a title, a
 * RecyclerTabLayout, a ViewPager and a content layout, all set once by the constructor. A
 * DEFAULT_INDEX constant is fixed at 0 in the static initializer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bratetra.alrovio.util.customView.RecyclerTabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerLayoutBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final ImageView imageView;
    public final RecyclerTabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * Each parameter has a distinct view type, so passing views in the wrong order fails to
     * compile instead of storing them in the wrong fields.
     */
    public PagerLayoutBaseBinding(final DataBindingComponent bindingComponent, final View root, final ImageView imageView, final TextView titleText, final ConstraintLayout contentLayout, final ViewPager viewPager, final RecyclerTabLayout tabLayout, final RelativeLayout headerLayout) {
        // Zero local fields: nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.headerLayout = headerLayout;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
