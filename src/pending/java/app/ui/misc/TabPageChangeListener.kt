/*
 * Passes a pager's page events to a tab layout, with the constructor choosing the branch: 0 for a
 * RecyclerTabLayout, 1 for a SlidingTabLayout. The last scroll state is kept so onPageSelected
 * moves the tabs only when the pager is idle. The sliding branch also positions the strip's
 * indicator itself and forwards each event to the layout's listener.
 */
package app.ui.misc

import android.view.ViewGroup
import app.pager.PageChangeListener
import com.bratetra.alrovio.util.customView.RecyclerTabLayout
import com.bratetra.alrovio.util.customView.SlidingTabLayout

class TabPageChangeListener : PageChangeListener {
    /**
     * Starts at 0, the idle state, until the pager reports another.
     */
    private var scrollState: Int = 0
    private val action: Int
    private val tabLayout: ViewGroup

    constructor(recyclerTabLayout: RecyclerTabLayout) {
        action = 0
        tabLayout = recyclerTabLayout
    }

    constructor(slidingTabLayout: SlidingTabLayout) {
        action = 1
        tabLayout = slidingTabLayout
    }

    override fun onPageScrollStateChanged(state: Int) {
        when(action){
            0-> scrollState = state
            else->{
                scrollState = state
                (tabLayout as SlidingTabLayout).listener?.onPageScrollStateChanged(state)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when(action){
            0->(tabLayout as RecyclerTabLayout).updateIndicator(positionOffset, position)
            else-> {
                val tabStrip = (tabLayout as SlidingTabLayout).tabStrip
                val tabCount = tabStrip.childCount
                // Positions outside the strip are ignored completely, including the forward to the
                // listener.
                if (tabCount != 0 && position >= 0 && position < tabCount) {
                    tabStrip.selectedPosition = position
                    tabStrip.selectionOffset = positionOffset
                    tabStrip.invalidate()
                    val selectedTitle = tabStrip.getChildAt(position)
                    // Scrolls the strip past the selected tab by the scrolled share of its width:
                    // offset 0.4 on a 200-pixel tab gives 80.
                    val extraOffset = (if (selectedTitle != null) positionOffset * selectedTitle.width else 0f).toInt()
                    tabLayout.scrollToTab(position, extraOffset)

                    tabLayout.listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }
        }

    }

    override fun onPageSelected(position: Int) {
        when(action){
            0->{
                // 0 is the idle scroll state
                if (scrollState == 0 && (tabLayout as RecyclerTabLayout).currentPosition != position) {
                    tabLayout.scrollToPosition(position)
                }
            }
            else->{
                val tabStrip = (tabLayout as SlidingTabLayout).tabStrip
                // While dragging or settling, onPageScrolled already places the indicator, so it
                // is snapped here only when idle.
                if (scrollState == 0) {
                    tabStrip.selectedPosition = position
                    tabStrip.selectionOffset = 0f
                    tabStrip.invalidate()
                    tabLayout.scrollToTab(position, 0)
                }

                // Only the child at position is marked selected.
                for (i in 0 until tabStrip.childCount) {
                    tabStrip.getChildAt(i).isSelected = position == i
                }
                tabLayout.listener?.onPageSelected(position)
            }
        }



    }


}
