/*
 * Page-change callback that keeps a custom tab layout in step with a paging view. K records the
 * latest scroll state. M uses that state so the layout jumps to a tab only when the state is 0,
 * and b moves the indicator by the given page offset. In the sliding mode each call is also passed
 * on to the layout's own pageChangeListener, if one is set, except when b returns early.
 */
package app.ui.widget

import android.view.ViewGroup
import com.bratetra.alrovio.util.customView.RecyclerTabLayout
import com.bratetra.alrovio.util.customView.SlidingTabLayout
import fa.f_2

// mode 0 drives a RecyclerTabLayout, mode 1 a SlidingTabLayout
class TabPageChangeListener private constructor(private val mode: Int, private val tabLayout: ViewGroup) : f_2 {
    /**
     * Last state passed to K; M repositions tabs only while this is 0.
     */
    private var pageScrollState: Int = 0

    /**
     * Each public constructor fixes the mode from the layout type, so the casts in the callbacks
     * match that type.
     */
    constructor(tabLayout: RecyclerTabLayout) : this(0, tabLayout)
    constructor(tabLayout: SlidingTabLayout) : this(1, tabLayout)

    override fun K(state: Int) {
        when(mode) {
            0 -> pageScrollState = state
            else -> {
                pageScrollState = state
                (tabLayout as SlidingTabLayout)
                        .pageChangeListener?.K(state)
            }
        }
    }
    override fun M(position: Int) {
        when(mode) {
            // Scrolls only when the layout is not already on that page.
            0 -> if (pageScrollState == 0 && (tabLayout as RecyclerTabLayout).selectedPosition != position) {
                tabLayout.scrollToPage(position)
            }
            else -> {
                val slidingTabStrip = (tabLayout as SlidingTabLayout).tabStrip
                // Snaps the strip to the page with zero offset, redraws it, and scrolls that tab
                // into view.
                if (pageScrollState == 0) {
                    slidingTabStrip.selectedPosition = position
                    slidingTabStrip.selectionOffset = 0f
                    slidingTabStrip.invalidate()
                    tabLayout.scrollToTab(position, 0)
                }

                val count = slidingTabStrip.childCount
                // Marks only the tab at position as selected; a position outside 0 until count
                // clears them all.
                for (i in 0 until count) {
                    slidingTabStrip.getChildAt(i).isSelected = position == i
                }

                (tabLayout).pageChangeListener?.M(position)
            }
        }
    }

    override fun b(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when(mode) {
            0 -> {
                (tabLayout as RecyclerTabLayout).updateIndicator(positionOffset, position)
            }
            else -> {
                val slidingTabStrip = (tabLayout as SlidingTabLayout).tabStrip
                val tabCount = slidingTabStrip.childCount
                // Ignores positions with no matching tab, including every position when the strip
                // is empty; the call to the layout's listener is skipped as well.
                if (tabCount == 0 || position < 0 || position >= tabCount) {
                    return
                }
                slidingTabStrip.selectedPosition = position
                slidingTabStrip.selectionOffset = positionOffset
                slidingTabStrip.invalidate()
                val selectedTitle = slidingTabStrip.getChildAt(position)
                // The scroll offset is the fraction of the current tab's width; for example, a 200
                // px tab at offset 0.25 scrolls 50 px.
                tabLayout.scrollToTab(position, if (selectedTitle != null) (selectedTitle.width * positionOffset).toInt() else 0)

                tabLayout.pageChangeListener?.b(position, positionOffset, positionOffsetPixels)
            }
        }
    }
}
