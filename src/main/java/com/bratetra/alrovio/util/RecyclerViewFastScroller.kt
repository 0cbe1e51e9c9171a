/*
 * Draws a draggable handle and an optional text bubble beside a RecyclerView and keeps them in
 * step with the list in both directions. When the list scrolls, scrollListener turns the scroll
 * offset into a y position for the handle. When the user presses or drags this view, onTouchEvent
 * moves the handle, scrolls the list to the matching item and shows that item's bubble text. The
 * handle's selected state marks a running drag, so scrollListener leaves the handle alone during
 * it. initViews must run before the first touch, because the touch path dereferences the handle
 * with !!.
 */
package com.bratetra.alrovio.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import scroller.BubbleTextGetter

class RecyclerViewFastScroller : LinearLayout {
    private var recyclerView: RecyclerView? = null
    /**
     * Both are looked up in initViews. The bubble may be absent from the layout; the handle is
     * dereferenced with !! by the touch and positioning code.
     */
    internal var handle: View? = null
    internal var bubble:TextView? = null
    /**
     * Track length in pixels, set in onSizeChanged. It is used to map between y positions and list
     * proportions in both directions.
     */
    private var height:Int = 0

    /**
     * The current bubble fade. It is cancelled before a new fade starts and cleared when a
     * fade-out ends or is cancelled.
     */
    private var animator: ObjectAnimator? = null
    private val BUBBLE_ANIMATION_DURATION = 100L
    /**
     * Pixels from the bottom within which the handle counts as at the end.
     */
    private val TRACK_SNAP_RANGE = 5

    // make sure that we always instantiated correctly.
    private var initialized:Boolean = false

    /**
     * Keeps the handle and bubble in step with the list while it is scrolled.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView:RecyclerView, dx:Int, dy:Int) {
            // The user is dragging the handle, so the touch handling positions it
            if (handle?.isSelected != false) return
            // Maps the scrolled fraction onto the track. With offset 300, range 1300 and extent
            // 300 the fraction is 300/1000 = 0.3, so on a 500-pixel track the handle is centred at
            // y 150.
            val verticalScrollOffset:Int = recyclerView.computeVerticalScrollOffset()
            val verticalScrollRange:Int = recyclerView.computeVerticalScrollRange()
            val verticalScrollExtent:Int = recyclerView.computeVerticalScrollExtent()
            // Content that fits inside the viewport has nothing to scroll, and this check also
            // avoids dividing by zero.
            if (verticalScrollRange <= verticalScrollExtent) return
            val proportion:Float = verticalScrollOffset.toFloat() / (verticalScrollRange - verticalScrollExtent).toFloat()
            setBubbleAndHandlePosition(height * proportion)
        }
    }

    @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        if (initialized) {
            return
        }
        initialized = true
        orientation = HORIZONTAL
        setClipChildren(false)
    }

    /**
     * Moves the scroll listener from the old list to the new one; passing null only detaches and
     * returns. For a non-null list, whether new or the same, it also schedules a one-time sync on
     * the next draw, so the handle matches the current offset before any scroll happens.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        if (this.recyclerView != recyclerView) {
            this.recyclerView?.removeOnScrollListener(scrollListener)
            this.recyclerView = recyclerView
            recyclerView?.addOnScrollListener(scrollListener) ?: return
        }
        if (recyclerView != null) {
            recyclerView.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first so the sync runs only once; returning true
                    // lets the draw go ahead.
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    scrollListener.onScrolled(recyclerView, 0, 0)
                    return true
                }
            })
        }
    }

    /**
     * Moves the handle and the bubble to follow [y], kept inside the height of this view.
     */
    internal fun setBubbleAndHandlePosition(y: Float) {
        // The handle is centred on y and clamped to the track. With height 500 and a 40-pixel
        // handle, y 490 gives 470, which is capped to 460 so the handle's bottom meets the end of
        // the track.
        val handleHeight: Int = handle!!.height
        handle!!.y = Math.min(
                // prevent the handle from going above the list
                Math.max(0, (y - handleHeight / 2).toInt()),
                // prevent the handle from going below to list height
                height - handleHeight).toFloat()
        // The bubble's bottom edge sits at y, and it is capped so it ends half a handle above the
        // end of the track.
        if (bubble != null) {
            val bubbleHeight: Int = bubble!!.height
            bubble!!.y = Math.min(
                    // prevent the bubble top from going above the list
                    Math.max(0, (y - bubbleHeight).toInt()),
                    // prevent the bubble top from going below list height - bubble height - half the handle height
                    height - bubbleHeight - handleHeight / 2).toFloat()
        }

    }

    /**
     * Sync recyclerView Fast Scroller's y position with the content of recyclerView
     */
    private fun setRecyclerViewPosition(y: Float) {
        if (recyclerView != null) {
            // The adapter must be set. The casts below need a LinearLayoutManager and an adapter
            // that implements BubbleTextGetter.
            val adapter = recyclerView!!.adapter!!
            val itemCount: Int = adapter.itemCount
            val proportion: Float
            // The handle's clamped position decides the ends. At the top the list goes to item 0,
            // and within TRACK_SNAP_RANGE of the bottom it goes to the last item.
            if (handle!!.y == 0.toFloat()) {
                proportion = 0f
            } else if (handle!!.y + handle!!.height >= height - TRACK_SNAP_RANGE) {
                proportion = 1f
            } else {
                proportion = y / height.toFloat()
            }

            // The item is the proportion times the item count, clamped. For example, 0.3 of 50
            // items is item 15, and 1.0 gives 50, which is capped to 49.
            val scrollTo: Int = Math.min(
                    // prevent scroll to negative item
                    Math.max(0, (proportion * itemCount.toFloat()).toInt()),
                    // prevent scroll to the item that exceeds list size.
                    itemCount - 1)
            val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
            // An offset of 0 puts the chosen item at the top of the list.
            layoutManager.scrollToPositionWithOffset(scrollTo, 0)
            val bubbleText: String = (recyclerView!!.adapter as BubbleTextGetter).getBubbleText(scrollTo)
            bubble?.text = bubbleText
        }
    }

    /**
     * Inflates the bubble and the handle into this layout.
     */
    fun initViews() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.recycler_view_fast_scroller, this, true)
        bubble = findViewById<TextView>(R.id.fastscroller_bubble)
        // The bubble stays hidden until a press fades it in.
        if (bubble != null) bubble?.setVisibility(INVISIBLE)
        handle = findViewById(R.id.fastscroller_handle)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops both the listener and the reference, so setRecyclerView must be called again once
        // the view is attached anew.
        if (this.recyclerView != null) {
            recyclerView?.removeOnScrollListener(scrollListener)
            recyclerView = null
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        this.height = height
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning false for a press left of the handle leaves the gesture to other views.
            // Otherwise the press marks the handle selected and jumps the list to the pressed
            // spot.
            MotionEvent.ACTION_DOWN -> {
                // ignore touches left of the handle
                if (event.x < handle!!.x - handle!!.getPaddingStart()) return false
                // stop a running bubble animation
                if (animator != null) animator?.cancel()
                if (bubble != null) {
                    // A press during a fade-out first cancels it. The cancel listener then sets
                    // the bubble INVISIBLE, so this check passes and the bubble fades in again
                    // from 0.
                    if (bubble?.visibility == View.INVISIBLE) {
                        bubble?.visibility = View.VISIBLE
                        if (animator != null) animator?.cancel()

                        // fade the bubble in
                        animator = ObjectAnimator
                                .ofFloat(bubble, "alpha", 0f, 1f).setDuration(BUBBLE_ANIMATION_DURATION)
                        animator?.start()
                    }
                }
                handle!!.setSelected(true)
                setBubbleAndHandlePosition(event.y)
                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                setBubbleAndHandlePosition(event.y)
                setRecyclerViewPosition(event.y)
                return true
            }
            // Ending the drag lets list scrolls move the handle again. The bubble then fades out
            // over 100 ms.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handle!!.setSelected(false)
                if (bubble == null) return true
                if (animator != null) animator?.cancel()
                animator = ObjectAnimator.ofFloat(bubble, "alpha", 1F, 0F).setDuration(100L)
                // hide the bubble once it has faded out
                animator?.addListener(object : AnimatorListenerAdapter() {
                    // Both end and cancel hide the bubble and clear animator, so the next press
                    // finds it hidden and starts a fresh fade-in.
                    override fun onAnimationEnd(animation: Animator) {
                        bubble?.visibility = View.INVISIBLE
                        animator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        bubble?.visibility = View.INVISIBLE
                        animator = null
                    }
                })
                animator?.start()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
