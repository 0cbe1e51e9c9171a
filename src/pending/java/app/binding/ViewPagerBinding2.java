package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Binding for one ViewPager; it observes no fields.
 */
public abstract class ViewPagerBinding2 extends u5.i_2 {
  public final ViewPager viewPager;

  public ViewPagerBinding2(u5.c_2 bindingComponent, View root, ViewPager viewPager) {
    super(0, root, bindingComponent);
    this.viewPager = viewPager;
  }
}
