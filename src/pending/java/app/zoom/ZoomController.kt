/*
 * Turns an ImageView inside a FrameLayout container into a pinch-zoom, pan and drag-to-dismiss
 * viewer by listening to the container's touch and layout events. On each layout it measures the
 * drawable, picks a fit scale, and rebuilds three rectangles: the padded view area, the scaled
 * image, and their overlap. Touches feed a scale detector and a gesture detector. On release the
 * image either slides out or snaps back after a vertical drag, is pulled back into the overlap, or
 * animates back to the minimum scale. State is shared in currentScale and the three rectangles,
 * and every change is drawn by applyMatrix. updateBounds must run before settleBounds or
 * zoomAround read the rectangles.
 */
package app.zoom

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.OverScroller
import ui.animation.AnimationUpdateListener
import app.events2.CallbackDispatcher
import app.gesture.GestureListener
import util.FloatOps
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ZoomController(
    imageView: ImageView,
    container: FrameLayout
) : View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Views are held weakly, so every method fetches them with get() and returns early once they
     * have been cleared.
     */
    val imageRef: WeakReference<ImageView>
    val containerRef: WeakReference<FrameLayout>

    var listener: CallbackDispatcher? = null
    var locked = false
    /**
     * The image view's y position at the last layout; verticalOffset measures drags from here.
     */
    var base = 0f
    /**
     * Half the image view's height, set on layout; on release a drag longer than this dismisses
     * instead of snapping back.
     */
    var heightPixels = 0f

    /**
     * Multiplier from drawable pixels to view pixels; each layout pass resets it to the fit scale.
     */
    var currentScale = 1f

    /**
     * Set on layout to five times the fit scale, while minScale is the fit scale itself.
     */
    var maxScale = 1f
    var minScale = 1f

    var imageWidth = 0f
    var imageHeight = 0f

    /**
     * True while the scaled image is at least as large as the view on that axis; recomputed by
     * updateBounds and read by settleBounds.
     */
    var fitWidth = true
    var fitHeight = true

    /**
     * rectImage is the scaled image in view coordinates, rectClip its overlap with rectView, and
     * rectView the padded content area.
     */
    var rectImage = RectF()
    var rectClip = RectF()
    var rectView = RectF()

    val matrix = Matrix()
    val scroller: OverScroller
    /**
     * Container bounds from the last onLayoutChange; dragProgress divides by its height.
     */
    val rect = Rect()

    val gestureDetector: GestureDetector
    val scaleDetector: ScaleGestureDetector

    var animDuration = 250L
    var animating = false
    var flinging = false
    var lastValue = Float.NaN

    init {

        val scaleListener = ScaleListener(this)
        val gestureListener = GestureListener(this, 2)

        // The background starts fully opaque; setBackgroundFade lowers its alpha as the image is
        // dragged.
        container.background.alpha = 0xFF
        container.setOnTouchListener(this)
        container.addOnLayoutChangeListener(this)
        this.scaleDetector = ScaleGestureDetector(container.context, scaleListener)
        this.gestureDetector = GestureDetector(container.context, gestureListener)
        this.scroller = OverScroller(container.context)
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            96f,
            container.resources.displayMetrics
        )

        // Clears any earlier transform and switches to MATRIX scale type, so the matrix set by
        // applyMatrix alone decides what is drawn.
        imageView.imageMatrix = null
        imageView.y = 0f
        imageView.animate().cancel()
        imageView.scaleType = ImageView.ScaleType.MATRIX

        this.imageRef = WeakReference(imageView)
        this.containerRef = WeakReference(container)

    }

    /**
     * Recentres rectImage in rectView at currentScale, which discards any pan, then intersects the
     * two. For example, with a 1000x800 view, a 500x400 image and scale 1, rectImage is 250..750
     * by 200..600, rectClip is the same, and neither fit flag holds.
     */
    fun updateBounds() {

        val imageView = imageRef.get()
            ?: return

        val left = imageView.paddingLeft.toFloat()
        val top = imageView.paddingTop.toFloat()
        val top2 = imageView.height - imageView.paddingBottom
        val right = imageView.width - imageView.paddingRight

        val rectView = RectF(left, top, right.toFloat(), top2.toFloat())
        this.rectView = rectView

        val vx = imageWidth
        val vy = imageHeight

        val ix1 = rectView.centerX() - vx * currentScale * 0.5f
        val iy1 = rectView.centerY() - vy * currentScale * 0.5f
        val ix2 = rectView.centerX() + vx * currentScale * 0.5f
        val iy2 = rectView.centerY() + vy * currentScale * 0.5f

        val rectImage = RectF(
            /* left   = */ ix1,
            /* top    = */ iy1,
            /* right  = */ ix2,
            /* bottom = */ iy2
        )
        this.rectImage = rectImage

        val cleft = max(rectView.left, rectImage.left)
        val ctop = max(rectView.top, rectImage.top)
        val cright = min(rectView.right, rectImage.right)
        val cbottom = min(rectView.bottom, rectImage.bottom)

        val rectClip = RectF(
            /* left   = */ cleft,
            /* top    = */ ctop,
            /* right  = */ cright,
            /* bottom = */ cbottom
        )
        this.rectClip = rectClip

        fitWidth = true
        fitHeight = true

        // An axis only counts as unfit when the image is strictly smaller than the view, so equal
        // sizes keep the flag true.
        if (rectImage.width() < rectView.width()) fitWidth = false
        if (rectImage.height() < rectView.height()) fitHeight = false

    }

    /**
     * verticalOffset over the container height, clamped to 0..1; an offset of 300 in a 1200-pixel
     * container gives 0.25.
     */
    val dragProgress: Float
        get() {
            val offset = verticalOffset
            val range = rect.height().toFloat()
            val progress = offset / range
            val minOdd = min(progress, 1f)
            val newOdd = max(minOdd, 0f)
            return newOdd
        }

    /**
     * Maps fade to alpha as round((1 - fade) * 255): 0 keeps 255, 1 gives 0, and 0.5 gives 128.
     * mutate() keeps the change off other drawables sharing the same state.
     */
    fun setBackgroundFade(fade: Float) {

        val container = containerRef.get()
            ?: return

        val white = 255
        val alpha = ((1.0f - fade) * white).roundToInt()

        container.background
            .mutate()
            .alpha = alpha
    }

    /**
     * Computes the shift that brings the image edges back over rectClip, which still holds the
     * overlap from the last updateBounds. If clip.left is 0 and image.left has moved to 40, diff.x
     * becomes -40. It does nothing while an animation or fling is running.
     */
    fun settleBounds(animate: Boolean) {

        if (animating || flinging) {
            return
        }

        val imageView = imageRef.get()
            ?: return

        val diff = PointF()

        if (rectClip.left < rectImage.left)
            diff.x = diff.x + (rectClip.left - rectImage.left)

        if (rectClip.top < rectImage.top)
            diff.y = diff.y + (rectClip.top - rectImage.top)

        if (rectClip.right > rectImage.right)
            diff.x = diff.x + (rectClip.right - rectImage.right)

        if (rectClip.bottom > rectImage.bottom)
            diff.y = diff.y + (rectClip.bottom - rectImage.bottom)

        // PointF.equals(x, y) checks both components, so the function skips all work when no edge
        // has drifted.
        if (!diff.equals(0f, 0f)) {

            if (animate) {

                // On an axis where the image is smaller than the view, the correction is applied
                // at once, and only the remaining axes are animated.
                if (!fitHeight) {
                    rectImage.offset(0f, diff.y)
                    diff.y = 0f
                }

                if (!fitWidth) {
                    rectImage.offset(diff.x, 0f)
                    diff.x = 0f
                }

                val startImage = RectF(rectImage)
                val endImage = RectF(rectImage)
                endImage.offset(diff.x, diff.y)

                val animatorPan = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 250
                    interpolator = panInterpolator
                    addUpdateListener(AnimationUpdateListener(
                        this@ZoomController,
                        startImage,
                        endImage,
                        imageView,
                        1
                    ))
                }

                animatorPan.start()

            } else {

                // Without animation only rectImage moves; the caller must call applyMatrix, as
                // onLayoutChange and onTouch do.
                rectImage.offset(diff.x, diff.y)

            }
        }
    }

    /**
     * Absolute distance of the view's y from base, so drags up and down both count as positive; a
     * cleared view gives |base|.
     */
    val verticalOffset: Float
        get() {

            val imageView = imageRef.get()
            var y = imageView?.y?.minus(base)

            if (y == null)
                    y = 0f - base

            return Math.abs(y)

        }

    /**
     * Moves the drawable's centre to the origin, scales it, then moves it to rectImage's centre.
     * With a 500x400 image, scale 2 and centre (500,400), drawable point (0,0) lands at (-500+500,
     * -400+400) = (0,0).
     */
    fun applyMatrix() {

        val imageView = imageRef.get()
            ?: return

        matrix.reset()
        matrix.postTranslate(-imageWidth / 2, -imageHeight / 2)
        matrix.postScale(currentScale, currentScale)
        matrix.postTranslate(rectImage.centerX(), rectImage.centerY())

        imageView.imageMatrix = matrix
    }

    /**
     * The end scale is always minScale; zoomIn only picks the interpolator. The target left and
     * top are where updateBounds would centre the image at that scale.
     */
    fun animateScale(zoomIn: Boolean) {

        val imageView = imageRef.get()
            ?: return

        val startScale = currentScale
        val endScale = minScale

        val startLeft = rectImage.left
        val startTop = rectImage.top
        val targetLeft = rectView.centerX() - imageWidth * minScale * 0.5f
        val targetTop = rectView.centerY() - imageHeight * minScale * 0.5f

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 375
            interpolator = when (zoomIn) {
                true -> zoomInInterpolator
                else -> zoomOutInterpolator
            }
            addUpdateListener(ZoomUpdateListener2(
                this@ZoomController,
                startScale,
                endScale,
                startLeft,
                targetLeft,
                startTop,
                targetTop,
                imageView
            ))
            addListener(ZoomEndListener(
                this@ZoomController,
                endScale,
                imageView
            ))
        }

        valueAnimator.start()

    }

    /**
     * Changes scale while keeping the focus point fixed on screen. It records the old bounds,
     * recentres through updateBounds, clamps the focus into the new rectClip, maps it
     * proportionally onto the new bounds, and shifts the image back. With old bounds 0..1000,
     * focus x 200 and new bounds -250..1250: ax = 1500*200/1000 - 250 = 50, dx = 150, and the new
     * left of -100 puts 20% of the width at 200 again.
     */
    fun zoomAround(newScale: Float, x: Float, y: Float) {

        this.currentScale = newScale

        val oLeft = rectImage.left
        val oTop = rectImage.top
        val oRight = rectImage.right
        val oBottom = rectImage.bottom
        val oWidth = oRight - oLeft
        val oHeight = oBottom - oTop

        updateBounds()

        val fLeft = rectImage.left
        val fTop = rectImage.top
        val fRight = rectImage.right
        val fBottom = rectImage.bottom
        val fWidth = fRight - fLeft
        val fHeight = fBottom - fTop

        val cxMax = rectClip.right
        val cxMin = rectClip.left
        val cxMin2 = min(x, cxMax)
        val ox = max(cxMin2, cxMin)

        val cyMax = rectClip.bottom
        val cyMin = rectClip.top
        val cyMin2 = min(y, cyMax)
        val oy = max(cyMin2, cyMin)

        // Map the clamped focus point from the old image bounds onto the new ones
        var ax = 0f
        var ay = 0f

        // A zero old width or height would divide by zero, so that axis keeps the mapped point at
        // 0.
        if (oWidth != 0f)
            ax = fWidth * (ox - oLeft) / oWidth + fLeft

        if (oHeight != 0f)
            ay = fHeight * (oy - oTop) / oHeight + fTop

        val dx = ox - ax
        val dy = oy - ay

        rectImage.offset(dx, dy)

    }

    /**
     * When the view has a size and a drawable, this recomputes the image size and the fit scale
     * and resets the zoom to it. It also records base and the half-height, restores the
     * background, and redraws, whether or not the drawable was present.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        val imageView = imageRef.get()
            ?: return

        val container = containerRef.get()
            ?: return

        val i = imageRef.get()
        if (i != null) {

            rect.set(left, top, right, bottom)

            val drawable: Drawable? = imageRef.get()?.drawable
            val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.bitmap

            if (i.width != 0 && i.height != 0) {
                if (drawable != null) {

                    // A bitmap's pixel size is preferred over the drawable's intrinsic size.
                    imageWidth = bitmap?.width?.toFloat() ?: drawable.intrinsicWidth.toFloat()
                    imageHeight = bitmap?.height?.toFloat() ?: drawable.intrinsicHeight.toFloat()

                    val avWidth = (i.width - i.paddingLeft - i.paddingRight).toFloat()
                    val avHeight = (i.height - i.paddingTop - i.paddingBottom).toFloat()

                    // Picks the axis that limits the fit. For an 1000x800 area (ratio 0.8) and a
                    // 2000x1000 image (ratio 0.5), 0.8 > 0.5 selects 1000/2000 = 0.5, and the
                    // 500-pixel height fits in 800.
                    val fitScale_ =
                        if (avHeight / avWidth > imageHeight / imageWidth) avWidth / imageWidth
                        else avHeight / imageHeight

                    currentScale = fitScale_
                    minScale = fitScale_
                    maxScale = 5f * fitScale_

                    updateBounds()
                    settleBounds(false)

                    i.invalidate()
                }
            }
        }

        base = imageView.y
        imageRef.get()?.let { heightPixels = it.height * 0.5f }
        container.background.alpha = 0xff

        applyMatrix()
        imageView.postInvalidate()
    }

    /**
     * Every DecelerateInterpolator field here refers to the same companion instance; only
     * zoomOutInterpolator is its own object.
     */
    val baseInterpolator: DecelerateInterpolator = defaultInterpolator
    val snapInterpolator: DecelerateInterpolator = baseInterpolator
    val flingInterpolator: DecelerateInterpolator = snapInterpolator
    val zoomOutInterpolator = AccelerateDecelerateInterpolator()
    val zoomInInterpolator: DecelerateInterpolator = flingInterpolator
    val panInterpolator: DecelerateInterpolator = zoomInInterpolator
    val overScrollFactor = 0.5f
    val maxFlingSpeed = 1500f
    /**
     * An unstarted ValueAnimator until replaced, so the cancel on touch down has an object to act
     * on.
     */
    var flingAnimator = ValueAnimator()

    override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {

        if (motionEvent == null)
            return false

        val imageView = imageRef.get()
            ?: return false

        val container = containerRef.get()
            ?: return false

        // The parent may intercept touches only while the scale equals minScale, so any zoom keeps
        // the gesture in this view.
        container.parent.requestDisallowInterceptTouchEvent(currentScale != minScale)

        if (!imageView.isEnabled || locked)
            return false

        // The scale detector sees every event. The gesture detector is skipped when the scale is
        // below minScale or when the scale detector's result matches its in-progress state.
        val scaleUpdate = scaleDetector.onTouchEvent(motionEvent)
        val shouldScale = currentScale < minScale

        if (scaleUpdate != scaleDetector.isInProgress && !shouldScale)
            gestureDetector.onTouchEvent(motionEvent)

        when (motionEvent.action) {

            MotionEvent.ACTION_MOVE -> {}
            MotionEvent.ACTION_DOWN -> flingAnimator.cancel()

            MotionEvent.ACTION_CANCEL -> {}
            MotionEvent.ACTION_POINTER_UP -> {}
            MotionEvent.ACTION_POINTER_DOWN -> {}

            // On release at minimum scale, a vertical drag either dismisses or snaps back. Above
            // minimum, the image settles into bounds; below minimum, it animates back to minScale.
            MotionEvent.ACTION_UP -> {

                if (currentScale == minScale) {

                    if (!locked &&
                        verticalOffset > 0f &&
                        !locked &&
                        imageRef.get() != null) {

                        val offset = verticalOffset
                        val splitY = heightPixels

                        val ia = AccelerateDecelerateInterpolator()
                        // Translation targets one view height below and above the container top.
                        // With rect.top 0, a 1000-pixel view and view top 0, these are 1000 and
                        // -1000.
                        val ya = rect.top + imageView.height - imageView.top
                        val yb = rect.top - imageView.height - imageView.top

                        if (offset > splitY) {

                            // Dragged far enough: slide the image out in the drag direction
                            val aboveTop = imageView.y - base > 0
                            val animateY = if (aboveTop) ya else yb
                            val updatesIt = ViewTranslateUpdateListener(
                                this@ZoomController,
                                imageView,
                                2
                            )

                            val endsIt = ViewTranslateEndListener(
                                this@ZoomController,
                                imageView,
                                1
                            )

                            imageView.apply {
                                animate().setDuration(animDuration)
                                    .setInterpolator(ia)
                                    .apply {
                                        translationY(animateY.toFloat())
                                        setListener(endsIt)
                                        setUpdateListener(updatesIt)
                                    }
                            }
                        }

                        else {

                            // Not dragged far enough: snap back to the top of the layout
                            val animateY = rect.top - imageView.top
                            val updatesIt = ViewTranslateUpdateListener(
                                this@ZoomController,
                                imageView,
                                0
                            )

                            val endsIt = ViewTranslateEndListener(
                                this@ZoomController,
                                imageView,
                                0
                            )

                            val duration = 250L
                            val interpolator = snapInterpolator

                            imageView.animate()
                                .setDuration(duration)
                                .setInterpolator(interpolator)
                                .apply {
                                    translationY(animateY.toFloat())
                                    setUpdateListener(updatesIt)
                                    setListener(endsIt)
                                }

                        }
                    }
                }

                else when {
                    currentScale > minScale -> settleBounds(animate = true)
                    else -> animateScale(zoomIn = true)
                }
            }
        }

        // The matrix is reapplied after every handled event, so rectImage changes made by the
        // listeners are drawn.
        applyMatrix()

        imageView.postInvalidate()

        return true
    }

    companion object {

        /**
         * As a companion field this single interpolator is shared by every controller instance.
         */
        @JvmField
        val defaultInterpolator = DecelerateInterpolator()

        @JvmStatic
        fun lerp(
            start: Float,
            end: Float,
            fraction: Float
        ): Float {

            return FloatOps.combine(fraction, end, start, end)
        }
    }
}
