/*
 * Draws a balloon-shaped frame around a single child view. The constructor reads colours, a
 * gravity and a reverse flag from XML, turns the gravity into a stored direction (negated in
 * right-to-left layouts) and builds background and foreground PathDrawables and a ScaledPath from
 * it. onMeasure narrows the width, onLayout shifts the child sideways by a dp-based offset picked
 * from the direction, and onSizeChanged rebuilds the path for each new size.
 */
package com.bratetra.alrovio.ui.common.view.balloon

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bratetra.alrovio.R
import app.drawing.PathDrawable
import app.drawing.ScaledPath
import util.AppUtils

class BalloonLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Density comes from the system resources, not from the view's context, and turns the dp
     * values in onMeasure and onLayout into pixels.
     */
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    private val reverse: Boolean
    /**
     * Compared against 1 and -1 in onLayout; because it is negated in RTL, the same XML gravity
     * gives opposite values in LTR and RTL.
     */
    private var direction: Int
    /**
     * Public so the binding adapter can set it; setDirection reads it when rebuilding the
     * foreground drawable.
     */
    var strokeColor: Int
    private val backgroundColor: Int
    private var backgroundDrawable: PathDrawable
    private var foregroundDrawable: PathDrawable

    private var balloonRenderer: ScaledPath

    // Can contain only one child. If more than one children added, throw an exception
    override fun addView(child: View) {
        if (childCount > 0) {
            throw IllegalStateException("BalloonLayout can host only one direct child")
        }
        super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (childCount > 0) {
            throw IllegalStateException("BalloonLayout can host only one direct child")
        }
        super.addView(child, index)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (childCount > 0) {
            throw IllegalStateException("BalloonLayout can host only one direct child")
        }
        super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (childCount > 0) {
            throw IllegalStateException("BalloonLayout can host only one direct child")
        }
        super.addView(child, index, params)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // At density 2.0, stroke is 2 px and inject 26 px; toInt truncates, so density 1.5 gives 1
        // and 19.
        var stroke = (1 * displayMetrics.density).toInt()
        var inject = (13 * displayMetrics.density).toInt()

        getChildAt(0)?.run {
            if (AppUtils.isRtl()) {
                // In RTL, direction == -1 means an XML gravity of 1, since direction was already
                // negated; reverse swaps which direction gets no offset.
                val l = if (reverse) this@BalloonLayout.direction == 1 else this@BalloonLayout.direction == -1
                if (l) {
                    stroke = 0
                    inject = 0
                }
                // A child at 0..200 with inject 26 and stroke 2 moves to -24..174: the left edge
                // moves by inject minus stroke, the right by inject.
                val rtlLeft = this.left - inject + stroke
                val rtlRight = this.right - inject
                layout(rtlLeft, this.top, rtlRight, this.bottom)
            } else {
                // Direction 1 leaves the child where FrameLayout placed it; any other value shifts
                // it right, e.g. 0..200 becomes 26..224 with inject 26 and stroke 2.
                if (this@BalloonLayout.direction == 1) {
                    stroke = 0
                    inject = 0
                }
                val ltrLeft = this.left + inject
                val ltrRight = this.right + inject - stroke
                layout(ltrLeft, this.top, ltrRight, this.bottom)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is forced to EXACTLY the offered size minus 12 dp, whatever the incoming mode;
        // e.g. 300 px at density 2 becomes 276 px. The height spec passes through unchanged.
        val horizontalPaddings = (12 * displayMetrics.density).toInt()
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - horizontalPaddings, MeasureSpec.EXACTLY),
                heightMeasureSpec
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path is rebuilt for every new size, so a shape built at 0 x 0 before the first
        // layout is replaced here.
        balloonRenderer.buildShape(w.toFloat(), h.toFloat())
    }

    /**
     * In RTL the stored direction, which onLayout uses, is mirrored. The drawables and path
     * receive the stored direction.
     */
    fun setDirection(direction: Int) {
        this.direction = if (AppUtils.isRtl()) {
            direction * -1
        } else {
            direction
        }
        // New drawables replace the old ones, so a colour set earlier through the binding adapter
        // survives only because it was also stored in strokeColor.
        backgroundDrawable = PathDrawable(this.direction, 0).apply {
            (paint as Paint).color = backgroundColor
        }
        foregroundDrawable = PathDrawable(this.direction, 1).apply {
            (paint as Paint).color = strokeColor
        }
        balloonRenderer = ScaledPath(this.direction)
        // Before the first layout, width and height are 0; onSizeChanged later rebuilds the shape
        // at the real size.
        balloonRenderer.buildShape(width.toFloat(), height.toFloat())

        background = backgroundDrawable
        foreground = foregroundDrawable
    }

    init {
        // Attributes are read by index, so the order in R.styleable.BalloonLayout must stay: 0
        // background, 1 gravity, 2 reverse, 3 stroke.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BalloonLayout, defStyleAttr, 0)
        reverse = array.getBoolean(2, false)
        // Without a gravity attribute, the gravity is -1.
        val gravity = array.getInt(1, -1)
        direction = if (AppUtils.isRtl()) {
            gravity.times(-1)
        } else {
            gravity
        }
        strokeColor = array.getColor(3, context.getColor(R.color.normal_balloon_stroke))
        backgroundColor = array.getColor(0, context.getColor(R.color.balloon_background))
        array.recycle()
        backgroundDrawable = PathDrawable(direction, 0).apply {
            (paint as Paint).color = backgroundColor
        }
        foregroundDrawable = PathDrawable(direction, 1).apply {
            (paint as Paint).color = strokeColor
        }
        balloonRenderer = ScaledPath(direction)

        background = backgroundDrawable
        foreground = foregroundDrawable
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** What a layout's binding sets on the balloon: its stroke colour (the answer rows of the Trek problem detail). */
    object BalloonViewBindingAdapter {
        @JvmStatic
        fun setStrokeColor(view: BalloonLayout, color: Int) {
            // Setting the field as well as the paint keeps the colour when setDirection later
            // rebuilds the foreground; invalidate makes the view redraw with it.
            view.strokeColor = color
            (view.foregroundDrawable.paint as Paint).color = color
            view.invalidate()
        }
    }
}
