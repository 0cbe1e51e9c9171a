/*
 * Draws one string as a Drawable whose size is the text's measured glyph box, widened and
 * heightened to at least the text size. The constructor takes its typeface from DrawableUtils.
 * loadAttributes must run before isStateful or any state change, because it is what sets
 * textColor, measures the text into textBounds and sets the bounds. State changes pick a new paint
 * color through updateTextColor. draw moves the measured box to the canvas origin and flips it
 * horizontally when auto-mirroring is on and the layout is right-to-left.
 */
package textdrawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import fonts.DrawableUtils
import res.Styleables

class TextDrawable : Drawable() {
    var text: String = ""
    var textSize: Float = 0.toFloat()
    var textColor: ColorStateList? = null
    /**
     * Measured relative to a baseline at the origin, so top is usually negative. It also gives the
     * intrinsic width and height.
     */
    val textBounds: Rect = Rect()

    val paint: TextPaint = TextPaint()

    var mirrored: Boolean = false

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return textBounds.width()
    }

    override fun getIntrinsicHeight(): Int {
        return textBounds.height()
    }

    override fun isAutoMirrored(): Boolean {
        return mirrored
    }

    override fun setAutoMirrored(mirrored: Boolean) {
        this.mirrored = mirrored
    }

    override fun isStateful(): Boolean {
        // Throws NullPointerException until loadAttributes has set textColor.
        return textColor!!.isStateful
    }

    override fun onStateChange(state: IntArray): Boolean {
        return updateTextColor(state)
    }

    init {
        val tfDefault = DrawableUtils.typeface ?: throw IllegalStateException()
        paint.typeface = tfDefault
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT
    }

    fun loadAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.textDrawable)
                ?: return
        try {
            text = typedArray.getString(2) ?: ""
            textColor = typedArray.getColorStateList(3) ?: ColorStateList.valueOf(0x000000)
            textSize = typedArray.getDimension(4, 9.0f)
            mirrored = typedArray.getBoolean(0, false)
            typedArray.getBoolean(1, false)
        } finally {
            typedArray.recycle()
        }

        // Sets the color for the current state right away instead of waiting for the first state
        // change.
        updateTextColor(state)

        if (paint.textSize != textSize) {
            paint.textSize = textSize
        }

        paint.getTextBounds(text, 0, text.length, textBounds)
        val intrinsicWidth = textSize.toInt()
        val width = textBounds.width()
        // The gap is split with integer division and the remainder goes to the right: textSize 20
        // and width 11 give hspacing 4, so left moves out 4, right moves out 5, and the width
        // becomes 20.
        if (intrinsicWidth > width) {
            val hspacing = (intrinsicWidth - width) / 2
            textBounds.left -= hspacing
            textBounds.right += intrinsicWidth - hspacing - width
        }

        val intrinsicHeight = textSize.toInt()
        val height = textBounds.height()
        if (intrinsicHeight > height) {
            val vspacing = (intrinsicHeight - height) / 2
            textBounds.top -= vspacing
            textBounds.bottom += intrinsicHeight - vspacing - height
        }

        setBounds(textBounds)

        invalidateSelf()
    }

    fun updateTextColor(stateSet: IntArray?): Boolean {
        val oldColor = paint.color
        val newColor = textColor!!.getColorForState(stateSet, textColor!!.defaultColor)
        if (oldColor != newColor) {
            paint.color = newColor
            return true
        }
        return false
    }

    /**
     * Left empty because draw places the text from textBounds, not from the bounds passed here.
     */
    override fun onBoundsChange(bounds: Rect) {
    }

    /**
     * sets the alpha
     *
     * @param alpha
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    /**
     * set the color filter
     *
     * @param cf
     */
    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
        invalidateSelf()
    }

    /**
     * draws to the canvas
     *
     * @param canvas
     */
    override fun draw(canvas: Canvas) {
        var mirror = false

        if (mirrored) {
            // Layout direction 1 is right-to-left.
            mirror = DrawableReflection.getLayoutDirection(this) == 1
        }

        val r = textBounds

        if (mirror) {
            canvas.save()
            // Translating by the width and then scaling x by -1 mirrors the box within the same
            // horizontal span.
            canvas.translate((r.right - r.left).toFloat(), 0f)
            canvas.scale(-1f, 1f)
        }

        // Drawing at (-left, -top) puts the box's top-left corner at the origin; a top of -15 puts
        // the baseline at y 15.
        canvas.drawText(
                text, -r.left.toFloat(),
                -r.top.toFloat(), paint
        )

        if (mirror) {
            canvas.restore()
        }
    }

    companion object {

        const val DEFAULT_STYLE = 0
    }
}
