// Stand-in for a small badge-drawable library (a counter badge drawn as a rounded rectangle with a number,
// configured through a Builder); the library is not served. Keeps only what the Trek problem list's
// filter header sets: colours, corner radius, text size, paddings, stroke width and the number.
package l2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class BadgeDrawable private constructor(private val b: Builder) : Drawable() {

    private val text = b.number.toString()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = b.textColor
        textSize = b.textSize
        textAlign = Paint.Align.CENTER
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = b.backgroundColor }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = b.strokeWidth
        color = b.textColor
    }

    override fun getIntrinsicWidth(): Int = (textPaint.measureText(text) + b.paddingLeft + b.paddingRight).toInt()

    override fun getIntrinsicHeight(): Int =
        (textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent + b.paddingTop + b.paddingBottom).toInt()

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        canvas.drawRoundRect(rect, b.cornerRadius, b.cornerRadius, backgroundPaint)
        if (b.strokeWidth > 0f) canvas.drawRoundRect(rect, b.cornerRadius, b.cornerRadius, strokePaint)
        val baseline = rect.centerY() - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2
        canvas.drawText(text, rect.centerX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder {
        /** The badge kind; 1 is the number badge. */
        var position: Int = 1
        var cornerRadius: Float = 0f
        var textColor: Int = 0
        var backgroundColor: Int = 0
        var textSize: Float = 0f
        var number: Int = 0
        var paddingLeft: Float = 0f
        var paddingTop: Float = 0f
        var paddingRight: Float = 0f
        var paddingBottom: Float = 0f
        var strokeWidth: Float = 0f

        fun build(): BadgeDrawable = BadgeDrawable(this)
    }
}
