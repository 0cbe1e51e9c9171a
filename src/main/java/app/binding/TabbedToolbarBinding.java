/*
 * Abstract binding holding a tab layout, a view pager and a toolbar passed in by a subclass. It
 * observes no fields and binds no values itself.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedToolbarBinding extends androidx.databinding.ViewDataBinding {
  public final TabLayout tabLayout;
  public final Toolbar toolbar;
  public final ViewPager viewPager;
  /**
   * The pager is taken before the toolbar, the reverse of the field order.
   */
  public TabbedToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TabLayout tabLayout,
      ViewPager viewPager, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

}
