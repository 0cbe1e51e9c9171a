package com.bratetra.alrovio.util.customView.textspan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A label whose background is drawn as a rounded rectangle (corners of half its height) in the
 * colour of its background, behind the text.
 */
class RoundedBgTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        // A plain colour background is drawn rounded instead of as a square.
        (background as? ColorDrawable)?.let {
            paint.color = it.color
            background = null
        }
    }

    override fun setBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (paint.color != 0) {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            val radius = height / 2f
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        super.onDraw(canvas)
    }
}
