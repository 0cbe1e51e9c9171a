/*
 * Darkens its content with a translucent overlay and leaves holes where the rectangles in rects
 * lie. dispatchDraw draws the children first, then fills one path made of the padded bounds plus
 * each rect wound the other way. onSizeChanged keeps those bounds current. setCropViews clears
 * rects, records each view by id and attaches a pre-draw listener to it. Masking happens only
 * while shouldMask is true and rects holds at least one entry.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.audio.PreDrawListener
import com.bratetra.alrovio.R

class MaskLayout : LinearLayout {
    val rects: ArrayList<RectF> = arrayListOf()
    val bounds = RectF()
    private val paint: Paint
    val path: Path
    val viewMap: HashMap<Int, View> = hashMapOf()
    var shouldMask = false

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs attributes
     * @param defStyleAttr Default style attributes
     */
    @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        paint = Paint()
        paint.isAntiAlias = true
        paint.color = context.getColor(R.color.black_alpha_54)
        paint.style = Paint.Style.FILL
        path = Path()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // With no holes, or with masking switched off, the children stay as drawn and no overlay
        // is added.
        if (rects.isEmpty() || !shouldMask) {
            return
        }
        path.reset()
        // Under the default non-zero winding fill, the clockwise bounds and a counter-clockwise
        // rect cancel out, so each hole stays clear. Where two rects overlap, the winding is -1
        // and that area is darkened again.
        path.addRect(bounds, Path.Direction.CW)
        for (rect in rects) {
            path.addRect(rect, Path.Direction.CCW)
        }
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds are set to the content area inside the padding. For example, w=100, h=50 and
        // padding 8 on every side give (8, 8, 92, 42).
        bounds[paddingLeft.toFloat(), paddingTop.toFloat(), (w - paddingRight).toFloat()] = (h - paddingBottom).toFloat()
    }

    /**
     * Set crop views
     *
     * @param views List of views
     */
    fun setCropViews(views: List<View>) {
        // Only rects is cleared here. viewMap keeps views from earlier calls, and a view with the
        // same id replaces the one stored before it.
        rects.clear()
        for (v in views) {
            val id = v.id
            viewMap[id] = v
            // Every call adds a new listener per view, so passing the same view again registers it
            // once more.
            v.viewTreeObserver.addOnPreDrawListener(PreDrawListener(v, this, 1))
        }
        // Asks for a redraw so the mask reflects the cleared rects.
        postInvalidate()
    }
}
