package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for a layout made of only a ViewPager, with no tracked fields.
 */
public abstract class PagerBinding extends LayoutBinding {
	/**
	 * Zero is the default first page.
	 */
	public static final int DEFAULT_INDEX = 0;
	public final ViewPager viewPager;
	public PagerBinding(final BindingComponent bindingComponent, final View root, final ViewPager viewPager) {
		super(0, root, bindingComponent);
		this.viewPager = viewPager;
	}
}
