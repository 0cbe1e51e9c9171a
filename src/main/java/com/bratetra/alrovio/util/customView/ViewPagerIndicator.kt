/*
 * Shows one image per ViewPager page in a centered horizontal RadioGroup and marks the current
 * page only through each child's selected state. setViewPager reads the adapter's page count once,
 * so the adapter must be set before the call. Pages added later get no new images. Each call also
 * adds one more page listener.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import com.bratetra.alrovio.R

class ViewPagerIndicator(ctx: Context?, attr: AttributeSet?) : RadioGroup(ctx, attr) {

    /**
     * This is a snapshot of the adapter count taken in setViewPager, and it sets how many images
     * setUpView creates.
     */
    private var pageCount = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams
    }

    fun setViewPager(viewPager: ViewPager, @DrawableRes drawableId: Int = R.drawable.indicator_trek_tutorial) {
        // This throws if the pager has no adapter yet.
        pageCount = viewPager.adapter!!.count

        setUpView(drawableId)

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setCurrentPosition(position)
            }
        })
    }

    private fun setUpView(@DrawableRes drawableId: Int) {
        // Clearing the old children first keeps repeated calls from stacking extra images.
        removeAllViews()
        for (i in 0 until pageCount) {
            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setImageDrawable(resources.getDrawable(drawableId, null))
            }
            addView(imageView)
        }
        // With zero pages there is no child 0, so no dot is selected.
        if (pageCount > 0) setCurrentPosition(0)
    }

    /**
     * Deselecting every child before selecting one keeps exactly one image selected. With three
     * pages, position 2 leaves children 0 and 1 unselected. A position at or beyond childCount
     * makes getChildAt return null and the call throw.
     */
    private fun setCurrentPosition(position: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view.isSelected = false
        }
        getChildAt(position).isSelected = true
    }
}
