/*
 * Turns gesture callbacks into actions on one target whose type follows a mode number fixed at
 * construction: a list item, a bottom sheet drag handle or a zoom controller. In the zoom mode,
 * the controller's scale compared with baseScale picks the path. Above it, scrolls pan the image
 * bounds and flings drive a Scroller-backed animation. At it, vertical scrolls drag the view, and
 * at or below it a fast vertical fling swipes the view away. Animation steps and endings go to
 * listener objects that are given the controller and the view.
 */
package app.gesture

import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.listitem.ListItemLayout
import compat.ViewCompatHelper
import kotlin.math.roundToInt
import zoom.FlingEndListener
import zoom.FlingUpdateListener
import zoom.ViewTranslateEndListener
import zoom.ViewTranslateUpdateListener
import zoom.ZoomAnimatorListener
import zoom.ZoomController
import zoom.ZoomUpdateListener

/**
 * target is cast on each callback without a check, so it must match the mode: ListItemLayout for
 * 0, BottomSheetDragHandleView for 1 and ZoomController for 2, or a ClassCastException is thrown.
 */
class GestureListener(
    private val target: Any,
    private val mode: Int,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        when (mode) {
            MODE_SCROLL -> {
                target as ListItemLayout
                // Stops the parent from intercepting the rest of this touch stream, while
                // returning false leaves the scroll unconsumed.
                target.parent?.requestDisallowInterceptTouchEvent(true)
                return false
            }

            MODE_SHOW_CONTROLS -> {
                val state = target as ZoomController
                if (e2 != null && e2.pointerCount == 1) {
                    val scale = state.scale
                    val baseScale = state.baseScale
                    if (scale > baseScale) {
                        // Pan the zoomed image
                        val dx = if (state.canScrollHorizontally) -distanceX else 0F
                        val dy = if (state.canScrollVertically) -distanceY else 0F
                        // distanceX and distanceY are the previous point minus the current one, so
                        // negating them moves the bounds with the finger; e.g. a 30 px drag right
                        // gives distanceX -30 and an offset of +30, or 0 when horizontal scrolling
                        // is off.
                        state.imageBounds.offset(dx, dy)
                        state.applyBounds()
                    } else if (scale == baseScale) {
                        // imageRef may no longer hold the view, in which case the scroll is
                        // ignored but still consumed.
                        val scrollImageView: ImageView? = state.imageRef.get()
                        if (scrollImageView != null) {
                            // The first scroll event only records the distance
                            if (state.initialScrollDistance.isNaN()) {
                                state.initialScrollDistance = distanceY
                            } else {
                                // Later scrolls move the view opposite to distanceY, that is with
                                // the finger, then pass the value from swipeProgress to
                                // applySwipeProgress.
                                scrollImageView.y = scrollImageView.y - distanceY * 1.0F
                                state.applySwipeProgress(state.swipeProgress())
                            }
                        }
                    }
                }
                return true
            }

            else -> return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        when (mode) {
            MODE_LONG_PRESS -> {
                val handleView = target as BottomSheetDragHandleView
                BottomSheetDragHandleView.A
                return handleView.c()
            }
            else -> return super.onSingleTapConfirmed(e)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (mode) {
            MODE_LONG_PRESS -> (target as BottomSheetDragHandleView).performLongClick(e.x, e.y)
            else -> super.onLongPress(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        when (mode) {
            MODE_SHOW_CONTROLS -> {
                if (e1 == null) return true
                val state = target as ZoomController
                if (state.scale > state.baseScale) {
                    val flingImageView: ImageView? = state.imageRef.get()
                    if (flingImageView != null) {
                        // Velocity is divided by scale before capping; e.g. 12000 px/s at scale
                        // 1.2 gives 10000, which the cap then cuts to 8000.
                        val x = velocityX / state.scale
                        val y = velocityY / state.scale
                        var (finalX, finalY) = x to y
                        // Only fling when there is some velocity
                        if (finalX != 0F || finalY != 0F) {
                            // Cap velocities
                            val maxVelocity: Float = 8000F
                            // Both directions are capped to maxVelocity in magnitude.
                            finalX = finalX.coerceIn(-maxVelocity, maxVelocity)
                            finalY = finalY.coerceIn(-maxVelocity, maxVelocity)
                            val (startX, startY) = state.imageBounds.left to state.imageBounds.top
                            // Stop any running scroll
                            state.scroller.forceFinished(true)
                            // Fling bounds
                            val minX = (state.containerBounds.right - state.imageBounds.width()).roundToInt()
                            // The left edge may travel from container right minus image width up
                            // to container left; e.g. a container spanning 0..1000 and an image
                            // 2500 wide give minX -1500 and maxX 0.
                            val maxX = state.containerBounds.left.roundToInt()
                            val minY = (state.containerBounds.bottom - state.imageBounds.height()).roundToInt()
                            val maxY = state.containerBounds.top.roundToInt()
                            // fling computes the end position at once, so the finalX and finalY
                            // read below are the resting point, not the current one.
                            state.scroller.fling(
                                startX.roundToInt(),
                                startY.roundToInt(),
                                finalX.roundToInt(),
                                finalY.roundToInt(),
                                minX,
                                maxX,
                                minY,
                                maxY,
                            )

                            val viewMap = ViewCompatHelper.viewMap
                            flingImageView.postInvalidateOnAnimation()

                            val scrollX = state.scroller.finalX.toFloat()
                            val scrollY = state.scroller.finalY.toFloat()

                            // A fixed 250 ms animator from 0 to 1 hands the start points and the
                            // scroller's end points to FlingUpdateListener on each frame.
                            val animation = ValueAnimator.ofFloat(0f, 1f)
                                .setDuration(250L)
                            animation.interpolator = state.flingInterpolator
                            animation.addUpdateListener(FlingUpdateListener(state, startX, scrollX, startY, scrollY, flingImageView))
                            animation.addListener(
                                FlingEndListener(state, 0),
                            )

                            state.currentAnimator = animation
                            animation.start()
                        }
                    }
                } else {
                    // At or below base scale, a fling starts a swipe only when none is running and
                    // the vertical speed is at least swipeThreshold in magnitude.
                    if (!state.isSwiping && !(Math.abs(velocityY) < state.swipeThreshold)) {
                        val originalBounds = state.originalBounds

                        val swipeImageView = state.imageRef.get() ?: return true

                        var endTranslationY: Int
                        // isSwiping is set before the animation starts, so further flings skip
                        // this branch while it stays set.
                        state.isSwiping = true

                        // The view travels one height beyond its original top in the fling's
                        // direction; e.g. original top 0, height 800 and top 100 give 700 downward
                        // and -900 upward.
                        if (velocityY > 0) {
                            endTranslationY = originalBounds.top + swipeImageView.height - swipeImageView.top
                        } else {
                            endTranslationY = originalBounds.top - swipeImageView.height - swipeImageView.top
                        }

                        // ViewPropertyAnimator starts on the next frame without an explicit start
                        // call.
                        swipeImageView.animate()
                            .setDuration(state.swipeDuration)
                            .setInterpolator(state.swipeInterpolator)
                            .translationY(endTranslationY.toFloat())
                            .setUpdateListener(
                                ViewTranslateUpdateListener(state, swipeImageView, 1),
                            )
                            .setListener(ViewTranslateEndListener(state, swipeImageView, 2))
                    }
                }
                return true
            }
            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onDown(e: MotionEvent?): Boolean {
        when (mode) {
            // The handle's clickability becomes the result, so a non-clickable handle reports the
            // down as unhandled.
            MODE_LONG_PRESS -> return (target as BottomSheetDragHandleView).isClickable
            // When the view returns the detector's result from onTouchEvent, true here keeps the
            // later events of the gesture coming.
            MODE_SHOW_CONTROLS -> return true
            else -> return super.onDown(e)
        }
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        when (mode) {
            MODE_LONG_PRESS -> {
                val behavior = (target as BottomSheetDragHandleView).r
                // If the value read from the handle exists and its flag is set, it is passed the
                // hidden-state constant and the tap is consumed.
                if (behavior != null && behavior.W) {
                    behavior.S(BottomSheetBehavior.STATE_HIDDEN)
                    return true
                }
                return super.onDoubleTap(e)
            }
            MODE_SHOW_CONTROLS -> {
                if (e == null) return false
                val state = target as ZoomController
                if (!state.isLocked) {
                    // Reset on double tap if zoomed in, zoom on double tap otherwise
                    if (state.scale > state.baseScale) {
                        state.resetZoom(false)
                    } else {
                        val doubleZoomImageView: ImageView? = state.imageRef.get()
                        if (doubleZoomImageView != null) {
                            val currentZoom = state.scale
                            // endZoom is baseScale times 5 times zoomMultiplier; e.g. base 1 and
                            // multiplier 0.5 give 2.5.
                            val zoomedMax = state.baseScale * 5.0F
                            val endZoom = state.zoomMultiplier * zoomedMax
                            val focusX = e.x
                            val focusY = e.y

                            // The animation runs from the current scale with the tap point as
                            // focus; steps go to ZoomUpdateListener and the target values to
                            // ZoomAnimatorListener.
                            val animator: ValueAnimator = ValueAnimator.ofFloat(currentZoom, endZoom)
                            animator.duration = 375L
                            animator.interpolator = state.zoomInterpolator
                            animator.addUpdateListener(ZoomUpdateListener(state, focusX, focusY, doubleZoomImageView))
                            animator.addListener(
                                ZoomAnimatorListener(state, endZoom, focusX, focusY, doubleZoomImageView),
                            )
                            animator.start()
                        }
                    }
                }
            }
            else -> return super.onDoubleTap(e)
        }
        return true
    }

    companion object {
        /**
         * Mode values passed to the constructor; any other number makes every callback use the
         * default behaviour.
         */
        private const val MODE_SCROLL = 0

        private const val MODE_LONG_PRESS = 1

        private const val MODE_SHOW_CONTROLS = 2
    }
}
