/*
 * Holds a ViewPager for subclasses and registers with the base binding class, passing zero as the
 * number of observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {
	public static final int DEFAULT_INDEX = 0;
	public final ViewPager viewPager;
	public PagerBinding(final DataBindingComponent bindingComponent, final View root, final ViewPager viewPager) {
		super(bindingComponent, root, 0);
		this.viewPager = viewPager;
	}
}
