/*
 * Shows a horizontal strip of tabs that follows a ViewPager. setUpWithAdapter binds the adapter,
 * takes the pager from adapter.host and registers pageListener. setUpWithAdapter must run before
 * scrollToPage or setCurrentItem, because adapter and viewPager are lateinit. When the pager
 * settles on a page, setCurrentItem moves the pager, updates adapter.selectedPosition and calls
 * scrollToPage. scrollToPage goes through updateIndicator, which centers the tab, stores the
 * indicator offsets and may change the highlighted tab. onDraw then draws the indicator from
 * selectedPosition, indicatorOffset and indicatorMargin.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.animation.FeedTabAdapter

class RecyclerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
  internal val layoutManager: LinearLayoutManager
  internal lateinit var adapter: FeedTabAdapter
  internal lateinit var viewPager: ViewPager
  internal val paint: Paint

  private var selectedPosition = 0
  private var positionOffset = 0f
  private var indicatorMargin = 0
  private var indicatorOffset = 0
  /**
   * The fraction of a swipe at which updateIndicator moves the highlight to the next tab.
   */
  private val settleThreshold: Float
  private var pendingScroll = false

  private val canScroll = true

  init {
    // A ViewGroup skips onDraw unless this flag is cleared, and onDraw is where the indicator is
    // drawn.
    setWillNotDraw(false)

    paint = Paint()

    layoutManager = object : LinearLayoutManager(context) {
      // Returns canScroll, which is always true.
      override fun canScrollHorizontally(): Boolean = canScroll
    }.apply {
      orientation = RecyclerView.HORIZONTAL
    }

    super.setLayoutManager(layoutManager)
    // With no item animator, the frequent notifyDataSetChanged calls rebind the tabs without
    // animating them.
    super.setItemAnimator(null)

    settleThreshold = 0.6F
    // A registration of a Material library internal stood here; it stands in
    // RecyclerTabLayoutLibraryParts.kt.
  }

  /**
   * Shows [adapter]'s tabs and follows the pager it pages (its host), starting at the pager's
   * current page.
   */
  fun setUpWithAdapter(adapter: FeedTabAdapter) {
    this.adapter = adapter
    // The adapter's host must be a ViewPager; anything else makes this cast throw.
    viewPager = adapter.host as ViewPager
    setAdapter(adapter)
    scrollToPage(viewPager.currentItem)
    // Removing first keeps repeated setup calls from registering the listener twice.
    viewPager.removeOnPageChangeListener(pageListener)
    viewPager.addOnPageChangeListener(pageListener)
  }

  /** The highlighted tab follows the page that the pager settles on (a tap on a tab or a swipe). */
  private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
      // Skips the call when the adapter already highlights the page, for example after
      // setCurrentItem has set it.
      if (position != adapter.selectedPosition) setCurrentItem(position, false)
    }
  }

  override fun onDraw(c: Canvas) {
    val selectedView = layoutManager.findViewByPosition(selectedPosition)

    // The selected tab has no laid-out view yet. The scroll is retried once if updateIndicator
    // marked it pending.
    if (selectedView == null) {
      if (pendingScroll) {
        pendingScroll = false
        scrollToPage(viewPager.currentItem)
      }
      return
    }

    val left: Int
    val right: Int
    pendingScroll = false
    // In right-to-left layout the indicator shifts the opposite way.
    if (layoutDirection == LAYOUT_DIRECTION_RTL) {
      left = selectedView.left - indicatorOffset
      right = selectedView.right - indicatorOffset
    } else {
      left = selectedView.left + indicatorOffset
      right = selectedView.right + indicatorOffset
    }
    c.drawRect((left - indicatorMargin).toFloat(), height.toFloat(), (right + indicatorMargin).toFloat(), height.toFloat(), paint)
  }

  fun scrollToPage(page: Int) {
    updateIndicator(0f, page)

    // Rebinds every tab so each shows the current selection.
    adapter.notifyDataSetChanged()
  }

  fun updateIndicator(positionOffset: Float, page: Int) {
    val currentPosition = adapter.selectedPosition
    // The adapter shows one tab per feed of its pager adapter.
    val maxPosition = adapter.itemCount - 1
    // The difference is measured from the adapter's highlighted tab, not from selectedPosition.
    val selectedDiff = page - adapter.selectedPosition
    // Jumping across the whole tab list wraps around by one position
    val max = maxPosition > 0 && Math.abs(selectedDiff) == maxPosition
    val position = currentPosition + if (max) -(selectedDiff / maxPosition) else selectedDiff
    val currentSelectedView = layoutManager.findViewByPosition(position)
    val nextSelectedView = layoutManager.findViewByPosition(position + 1)
    var scrollOffset = 0

    if (currentSelectedView != null) {
      // Left edge that centers the current tab. For example, width 1000 and a tab 200 wide give
      // 400.
      val center = measuredWidth / 2.0F
      val fromLeft = center - currentSelectedView.measuredWidth / 2.0F

      if (nextSelectedView != null) {
        val toLeft = center - nextSelectedView.measuredWidth / 2.0F
        // Interpolates toward centering the next tab. If the next tab is 300 wide, toLeft is 350
        // and offset is 250 × positionOffset. At 0.5 that gives offset 125, margin 25 and
        // scrollOffset 275.
        val offset = (currentSelectedView.measuredWidth - toLeft + fromLeft) * positionOffset
        indicatorOffset = offset.toInt()
        indicatorMargin = ((fromLeft - toLeft) * positionOffset).toInt()
        scrollOffset = (fromLeft - offset).toInt()
      } else {
        // With no next tab there is nothing to interpolate, so the current tab is simply centered.
        indicatorOffset = 0
        indicatorMargin = 0
        scrollOffset = fromLeft.toInt()
      }

      // While the swipe stays on one position, the highlight moves forward once a rising offset
      // reaches 0.599. It moves back once a falling offset drops to 0.401.
      if (selectedPosition == position) {
        var nextPosition = -1

        val positionOffsetDiff = positionOffset - this.positionOffset
        val threshold = settleThreshold

        if (positionOffsetDiff > 0 && positionOffset >= threshold - 0.001F) {
          nextPosition = position + 1
        } else if (positionOffsetDiff < 0 && positionOffset <= 1F - threshold + 0.001F) {
          nextPosition = position
        }

        // Rebinding only when the highlight changes avoids a full rebind on every offset update.
        if (nextPosition >= 0 && nextPosition != adapter.selectedPosition) {
          adapter.selectedPosition = nextPosition
          adapter.notifyDataSetChanged()
        }
      }

      selectedPosition = position
    } else {
      // The view is not laid out yet, so onDraw retries the scroll.
      pendingScroll = true
    }

    // Stops any running fling so it cannot override the jump below.
    stopScroll()

    layoutManager.scrollToPositionWithOffset(position, scrollOffset)

    // Kept so the next call can tell whether the offset rose or fell.
    this.positionOffset = positionOffset
  }

  fun setCurrentItem(item: Int, smoothScroll: Boolean) {
    viewPager.setCurrentItem(item, smoothScroll)

    adapter.selectedPosition = item
    // Scrolls to the pager's actual current page rather than to item.
    scrollToPage(viewPager.currentItem)
  }
}
