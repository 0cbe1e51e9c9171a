package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tab strip and its pager, with no observed fields.
 */
public abstract class TabPagerBinding extends u5.i_2 {

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public static final int sTabCount = 0;

    public TabPagerBinding(u5.c_2 bindingComponent, View view, TabLayout tabLayout, ViewPager viewPager) {
        super(0, view, bindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
