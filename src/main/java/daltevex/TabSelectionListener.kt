/*
 * Restyles the likes/disagrees tabs' custom views as the selection changes. A selected tab is
 * styled through LikeDisagreesPagerAdapter.selectTab, and an unselected tab gets its grey text and
 * visible container back.
 */
package daltevex

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.binding.FrameTextBinding
import com.google.android.material.tabs.TabLayout
import com.bratetra.alrovio.ui.daltevex.LikeDisagreesActivity

/**
 * The likes/disagrees tabs' listener: Material's ViewPager tab listener (the shrinker's merged
 * ui.events.TabSelectionAdapter kind 0 is that library class), with the tabs' own selected look.
 */
class TabSelectionListener(val activity: LikeDisagreesActivity, pager: ViewPager) : TabLayout.ViewPagerOnTabSelectedListener(pager) {
    override fun onTabSelected(
            tab: TabLayout.Tab
    ) {
        LikeDisagreesPagerAdapter.selectTab(activity.binding.tabLayout, tab.position)
    }

    override fun onTabUnselected(
            tab: TabLayout.Tab?
    ) {
        // A null tab is ignored; otherwise the tab's custom view must carry a FrameTextBinding, or
        // the !! throws.
        if (tab != null) {
            activity.binding.run {
                val tabItem = tabLayout.getTabAt(tab.position)

                val rootView = tabItem?.customView
                rootView?.setSelected(false)

                // These values undo selectTab's selected text color and hidden container.
                DataBindingUtil.getBinding<FrameTextBinding>(rootView!!)!!.run {
                    detailView.setTextColor(Color.parseColor("#707070"))
                    containerLayout.visibility = View.VISIBLE
                }
            }
        }
    }

}
