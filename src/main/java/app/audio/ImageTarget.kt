/*
 * Fits a bitmap to an ImageView's laid-out size. transform asks fitBitmapToView for a new bitmap
 * with the view's width and height. It falls back to the input when there is no view or the view
 * has no size yet. It then drops the view, so later calls return their input unchanged.
 */
package app.audio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.widget.ImageView

class ImageTarget(imageView: ImageView?) {

    private var imageView : ImageView? = imageView

    // Fits the bitmap to the view's size (if laid out) and releases the view
    fun transform(source: Bitmap): Bitmap {
        val fitted = source.fitBitmapToView() ?: source
        imageView = null
        return fitted
    }

    private fun Bitmap.fitBitmapToView(): Bitmap? {
        val imageView = this@ImageTarget.imageView ?: return null
        if (imageView.width <= 0 || imageView.height <= 0) return null

        var fittedBitmap = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.ARGB_4444)

        if (fittedBitmap != this@fitBitmapToView) {
            val viewWidth = imageView.width
            val viewHeight = imageView.height
            val bitmapWidth = this@fitBitmapToView.width
            val bitmapHeight = this@fitBitmapToView.height
            // This is the height the bitmap would have when scaled to the view's width. For
            // example, a 50x50 bitmap in a 100x200 view gives 100, which is under 200, so the
            // whole bitmap is drawn into a centered band from row 50 to row 150.
            val scaledBitmapHeight = (viewWidth.toFloat() / bitmapWidth.toFloat() * bitmapHeight.toFloat()).toInt()

            val (source, dest) = if (scaledBitmapHeight < viewHeight) {
                val source = Rect(0, 0, bitmapWidth, bitmapHeight)
                val destTop = (viewHeight / 2) - (scaledBitmapHeight / 2)
                val dest = Rect(0, destTop, viewWidth, destTop + scaledBitmapHeight)
                source to dest
            } else {
                // This is the number of bitmap rows that fill the view height at that scale, taken
                // from the middle. For example, a 50x200 bitmap in a 100x100 view keeps source
                // rows 75 to 125.
                val scaledBitmapWidth = (viewHeight.toFloat() / (viewWidth.toFloat() / bitmapWidth.toFloat())).toInt()
                val sourceTop = (bitmapHeight / 2) - (scaledBitmapWidth / 2)
                val source = Rect(0, sourceTop, bitmapWidth, sourceTop + scaledBitmapWidth)
                val dest = Rect(0, 0, viewWidth, viewHeight)
                source to dest
            }

            val destBitmap = Canvas(fittedBitmap)
            destBitmap.drawBitmap(this@fitBitmapToView, source, dest, null)
            // The input is recycled after drawing, so callers must use only the returned bitmap.
            this@fitBitmapToView.recycle()
        } else {
            fittedBitmap = this@fitBitmapToView
        }
        return fittedBitmap
    }
}
