package com.bratetra.alrovio.util.customView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui.listener.SwitchClickListener
import app.ui.widget.Marker
import app.ui.widget.SlidingTabStrip
import app.ui.widget.TabPageChangeListener
import fa.f_2

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 *
 *
 * To use the component, simply add it to your view hierarchy. Then in your
 * [android.app.Activity] or [android.support.v4.app.Fragment] call
 * [.setViewPager] providing it the ViewPager this layout is being used for.
 *
 *
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via [.setSelectedIndicatorColors]. The
 * alternative is via the [Marker] interface, set with [.setCustomTabColorizer].
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attrs, defStyle) {

    private val contentDescriptions: SparseArray<String> = SparseArray<String>()

    /**
     * Whether the tabs share the width of the strip evenly.
     */
    var distributeEvenly: Boolean = false

    /**
     * The [ViewPager] that this widget is connected to.
     */
    private var viewPager: ViewPager? = null

    /**
     * Listener set with [.setOnPageChangeListener].
     */
    var pageChangeListener: f_2? = null

    /**
     * The SlidingTabStrip which contains the tabs.
     */
    val tabStrip: SlidingTabStrip

    /**
     * Offset in pixels kept before a tab when scrolling to it.
     */
    private val tabOffset: Int

    init {
        // Disable the Scroll Bar
        isHorizontalScrollBarEnabled = false


        // Make sure that the Tab Strips fills this View
        isFillViewport = true

        // At density 2.0 this is 24 × 2.0 = 48px.
        tabOffset = (TAB_VIEW_TEXT_HORIZONTAL_PADDING_DIPS * resources.displayMetrics.density).toInt()

        tabStrip = SlidingTabStrip(context)
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Scrolls the view to make the positioned requested visible.
     *
     * @param position Position within the adapter's data set
     * @param offset   Offset from the selected position, in pixels
     */
    fun scrollToTab(position: Int, offset: Int) {
        val tabStripChildCount = tabStrip.childCount
        // Positions outside the current tabs return without scrolling.
        if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
            return
        }

        val selectedChild = tabStrip.getChildAt(position)
        if (selectedChild != null) {
            var newScrollX = selectedChild.left + offset

            // Only the first tab at rest scrolls flush to its left edge. Every other target stops
            // tabOffset short of its left edge. For example, a tab at left 300px at density 2
            // scrolls to 300 − 48 = 252.
            if (position > 0 || offset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                newScrollX -= tabOffset
            }

            scrollTo(newScrollX, 0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With no pager set, attaching leaves the scroll position untouched.
        if (viewPager != null) {
            scrollToTab(viewPager!!.currentItem, 0)
        }
    }

    fun setCustomTabColorizer(tabColorizer: Marker?) {
        tabStrip.setCustomTabColorizer(tabColorizer)
    }

    /**
     * Set the listener for page changes.
     */
    fun setOnPageChangeListener(listener: f_2?) {
        this.pageChangeListener = listener
    }

    /**
     * Set the custom colors for the indicators/dividers for the tabs. This allows complete control
     * over the colors drawn.
     */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        tabStrip.setSelectedIndicatorColors(*colors)
    }

    /**
     * Set the [ViewPager] for us to use.
     *
     * @param viewPager the ViewPager attached to this layout
     */
    fun setViewPager(viewPager: ViewPager?) {
        // Old tabs are cleared first, so calling this again does not add duplicate tabs.
        tabStrip.removeAllViews()

        this.viewPager = viewPager
        if (viewPager != null) {
            viewPager.b(TabPageChangeListener(this))
            // The pager must already have an adapter; the !! throws otherwise.
            val adapter = viewPager.getAdapter()!!
            // A single click listener instance is shared by every tab.
            val tabClickListener = SwitchClickListener(this,6)

            for (i in 0 until adapter.c()) {
                val tabView = TextView(context)
                tabView.gravity = Gravity.CENTER
                tabView.setTextColor(Color.WHITE)
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tabView.typeface = Typeface.DEFAULT_BOLD

                tabView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                tabView.setBackgroundResource(outValue.resourceId)
                tabView.isAllCaps = true
                // 16dp on all four sides, for example 32px at density 2.0.
                val padding = (TAB_VIEW_PADDING_DIPS * resources.displayMetrics.density).toInt()
                tabView.setPadding(padding, padding, padding, padding)

                // Zero width with weight 1 splits the strip equally. distributeEvenly is only read
                // here, so it must be set before setViewPager.
                if (distributeEvenly) {
                    val lp = tabView.layoutParams as LinearLayout.LayoutParams
                    lp.width = 0
                    lp.weight = 1f
                }

                tabView.text = adapter.e(i)
                tabView.setOnClickListener(tabClickListener)
                // Descriptions are keyed by tab index; tabs without an entry get no content
                // description.
                val desc = contentDescriptions.get(i, null)
                if (desc != null) {
                    tabView.contentDescription = desc
                }

                tabStrip.addView(tabView)
                // Only the tab at the pager's current item starts selected.
                if (i == this.viewPager!!.currentItem) {
                    tabView.isSelected = true
                }
            }
        }
    }

    companion object {
        /**
         * Allows complete control over the child views tab title padding.
         */
        private const val TAB_VIEW_PADDING_DIPS = 16

        /**
         * Offset in dips kept before a tab that is scrolled to, unless it is the first one at rest.
         */
        private const val TAB_VIEW_TEXT_HORIZONTAL_PADDING_DIPS = 24
    }
}
