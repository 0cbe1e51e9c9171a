/*
 * Crops a decoded bitmap to an ImageView's size for Picasso. The source is scaled to the view's
 * width, then either centred vertically with empty bands if it is too short, or trimmed equally
 * top and bottom if it is too tall, and drawn into a new ARGB_4444 bitmap. The view reference is
 * cleared after each call, so only the first call on an instance resizes anything.
 */
package app.audio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.widget.ImageView
import com.squareup.picasso.Transformation

class BitmapCropper(private var imageView: ImageView?) : Transformation {

    /** Picasso's transformation: the image cropped to the view's size (see cropToView). */
    override fun transform(source: Bitmap): Bitmap = cropToView(source)

    override fun key(): String = "BitmapCropper"

    fun cropToView(source: Bitmap): Bitmap {
        var bitmap = source
        val target = imageView
        // A view with zero width or height, or an instance that has already been used, returns the
        // source unchanged.
        if (target != null && target.width > 0 && target.height > 0) {
            val output = Bitmap.createBitmap(
                target.width,
                target.height,
                Bitmap.Config.ARGB_4444
            )
            if (output !== source) {
                val targetWidth = target.width
                val targetHeight = target.height
                val sourceWidth = source.width
                val sourceHeight = source.height
                val scale = targetWidth / sourceWidth.toFloat()
                val scaledHeight = (sourceHeight * scale).toInt()
                val srcRect: Rect
                val dstRect: Rect
                // Example: a 400x300 view and a 200x100 source give scale 2.0 and scaledHeight
                // 200, so the whole source fills rows 50 to 250; a 200x400 source scales to 800,
                // so source rows 125 to 275 fill the view.
                if (scaledHeight < targetHeight) {
                    srcRect = Rect(0, 0, sourceWidth, sourceHeight)
                    val dstTop = targetHeight / 2 - scaledHeight / 2
                    dstRect = Rect(0, dstTop, targetWidth, dstTop + scaledHeight)
                } else {
                    val cropHeight = (targetHeight / scale).toInt()
                    val srcTop = sourceHeight / 2 - cropHeight / 2
                    srcRect = Rect(0, srcTop, sourceWidth, srcTop + cropHeight)
                    dstRect = Rect(0, 0, targetWidth, targetHeight)
                }
                Canvas(output).drawBitmap(source, srcRect, dstRect, null)
                // The source is recycled once drawn, so callers must not use it afterwards.
                source.recycle()
            }
            bitmap = output
        }
        imageView = null
        return bitmap
    }
}
