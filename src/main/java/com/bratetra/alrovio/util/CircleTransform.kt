/*
 * Crops a bitmap to its centred square, then paints that square through a clamped shader as a
 * filled circle on a new bitmap of the same side.
 */
package com.bratetra.alrovio.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation that crops the image to the largest centred circle (user avatars). */
class CircleTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val config = source.config ?: Bitmap.Config.ARGB_8888
        // For a 300x200 source, size is 200, x is 50 and y is 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap may return the source itself when the crop covers it whole. Recycling it
        // then would free the pixels the shader still reads.
        if (squared != source) {
            source.recycle()
        }
        val result = Bitmap.createBitmap(size, size, config)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = size / 2f
        Canvas(result).drawCircle(r, r, r, paint)
        squared.recycle()
        return result
    }

    /**
     * The key is constant, so Picasso's cached results differ only by source.
     */
    override fun key(): String = "circle"
}
