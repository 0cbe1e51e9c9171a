/*
 * Keeps a final reference to one ViewPager and declares no observed fields or binding logic.
 */
package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding2 extends androidx.databinding.ViewDataBinding {
  public final ViewPager viewPager;

  public ViewPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ViewPager viewPager) {
    super(bindingComponent, root, 0);
    this.viewPager = viewPager;
  }
}
