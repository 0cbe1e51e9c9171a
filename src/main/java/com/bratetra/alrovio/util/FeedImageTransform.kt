package com.bratetra.alrovio.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.squareup.picasso.Transformation

/**
 * Scales a loaded image to the width of the view that shows it, keeping its aspect ratio. Before
 * the view is laid out (width 0) the image is left as it is.
 */
class FeedImageTransform(private val view: ImageView) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val width = view.width
        if (width <= 0 || source.width <= 0 || source.width == width) {
            return source
        }
        val height = Math.max(1, (source.height.toLong() * width / source.width).toInt())
        val scaled = Bitmap.createScaledBitmap(source, width, height, true)
        if (scaled != source) {
            source.recycle()
        }
        return scaled
    }

    override fun key(): String = "FeedImageTransform(width=${view.width})"
}
