/*
 * Sizes a TextureView to a chosen aspect ratio: setAspectRatio stores the ratio and requests a new
 * layout, and onMeasure then keeps one given side and derives the other from the ratio.
 */
package com.bratetra.alrovio.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */


class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {


    /**
     * Zero in either ratio field, the initial state, makes onMeasure use the full given size.
     */
    private var ratioWidth = 0
    private var ratioHeight = 0

    /**
     * Sets the aspect ratio the view is measured with.
     */
    fun setAspectRatio(width: Int, height: Int) {
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        when {
            ratioHeight == 0 || ratioWidth == 0 -> setMeasuredDimension(width, height)
            // Example: given 1080x1920 at ratio 3:4, 1920*3/4=1440 exceeds 1080, so width stays
            // 1080 and height becomes 1080*4/3=1440.
            width < height * ratioWidth / ratioHeight -> setMeasuredDimension(
                width,
                width * ratioHeight / ratioWidth
            )
            else -> setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }

    override fun performClick(): Boolean {
        // The result of super is ignored, so the click always reports handled.
        super.performClick()
        return true
    }
}
