/*
 * Abstract binding base holding a TabLayout and a ViewPager; this class does not link the two, so
 * connecting tabs to pages falls to callers.
 */
package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public static final int sTabCount = 0;

    public TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, view, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
