/*
 * Clips a FrameLayout, its background and its children, to a rounded rectangle. The corner radius
 * is read once from XML attributes at construction. The clip path is rebuilt from the new size in
 * onSizeChanged, and both draw and dispatchDraw clip to that path between a canvas save and
 * restore.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bratetra.alrovio.R

class RoundedCornerFrameLayout @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    private val path: Path = Path()
    /**
     * Radius in pixels; stays 0, giving square corners, in edit mode or when no attributes are
     * passed.
     */
    private var cornerRadius: Float = 0f
    private lateinit var rectF: RectF

    init {
        if (!isInEditMode && attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedCornerFrameLayout, 0, 0)
            try {
                // getDimension returns pixels already scaled by density; 2 is used only when the
                // attribute is missing from the XML.
                cornerRadius = array.getDimension(0, 2f)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading fails.
                array.recycle()
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val i = canvas.save()
        canvas.clipPath(this.path)
        super.dispatchDraw(canvas)
        // Restoring to the saved count removes the clip, so later drawing on this canvas is not
        // affected.
        canvas.restoreToCount(i)
    }

    /**
     * Clipping here as well covers what draw paints itself, such as the background; dispatchDraw
     * alone would only clip the children.
     */
    override fun draw(canvas: Canvas) {
        val i = canvas.save()
        canvas.clipPath(this.path)
        super.draw(canvas)
        canvas.restoreToCount(i)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // Without reset, each resize would add another rectangle to the path.
        this.path.reset()
        this.path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        this.path.close()
    }
}
