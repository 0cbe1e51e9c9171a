// Stand-in for LoopViewPager (a ViewPager library the app kept under android.support.v4.view; not
// served by the registry): the app pages its feed tabs through it with ViewPager's own members,
// and its adapter (HomeFragment.PagerAdapter) already maps any position onto the feeds.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopViewPager extends ViewPager {
    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
