/*
 * Reads an image from a content Uri, decodes it at a reduced power-of-two sample size, turns it
 * upright from its EXIF orientation and writes it as a JPEG whose longer side equals a target
 * capped at 800 pixels. prepareUploadPhoto first copies the source into the cache directory and
 * then passes that copy through saveScaledBitmap. saveScaledBitmap uses calculateInSampleSize for
 * the decode and getExifRotation for the rotation. Fixed cache file names mean each call replaces
 * the files left by the previous one.
 */
package app.audio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.opengl.GLES10
import androidx.exifinterface.media.ExifInterface
import logging.Logger3
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * Doubles the sample size while both halved dimensions still reach the limits, so the decoded
     * image stays at least as large as maxWidth × maxHeight. For example, 4000×3000 with a limit
     * of 800: the halves are 2000×1500. A size of 1 passes and becomes 2; at 2, 1500/2 = 750 is
     * below 800, so 2 is returned and the decode gives 2000×1500.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, maxWidth: Int, maxHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > maxHeight || width > maxWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    @Throws(FileNotFoundException::class)
    fun saveScaledBitmap(context: Context, inputUri: Uri, outputStream: FileOutputStream) {
        val array = IntArray(1)
        // The GL texture limit is queried so that the output never exceeds it. When the query
        // yields 0 or less, 800 is used.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, array, 0)
        val maxTextureSize = array[0]
        val maxSize = if (maxTextureSize > 0) minOf(maxTextureSize, 800) else 800
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val saveBitmap: Bitmap
        try {
            // The first pass reads only the bounds. The stream is opened a second time because
            // this pass has already consumed it.
            context.contentResolver.openInputStream(inputUri).use {
                BitmapFactory.decodeStream(BufferedInputStream(it), null, options)
                options.inSampleSize = calculateInSampleSize(options, maxSize, maxSize)
                options.inJustDecodeBounds = false
            }
            saveBitmap = context.contentResolver.openInputStream(inputUri).use {
                val bitmap = BitmapFactory.decodeStream(BufferedInputStream(it), null, options)
                    ?: throw IOException("sample cannot be null!!")
                val rotation = getExifRotation(context, inputUri)
                if (rotation != 0.0f) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation)
                    // The rotation is applied to a new bitmap, and the unrotated one is recycled
                    // right away to free its memory.
                    val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    bitmap.recycle()
                    rotated
                } else {
                    bitmap
                }
            }
        } catch (t: Throwable) {
            Logger3.logger.error(t)
            // The error is logged and rethrown, so callers still see it.
            throw t
        }
        // The ratio makes the longer side exactly maxSize, which enlarges images that are already
        // smaller than that. For example, 2000×1500 with maxSize 800 gives 0.4 and an 800×600
        // result.
        val resizeRatio = maxSize / maxOf(saveBitmap.width, saveBitmap.height).toFloat()
        val matrix = Matrix()
        matrix.postScale(resizeRatio, resizeRatio)
        val scaledBitmap = Bitmap.createBitmap(saveBitmap, 0, 0, saveBitmap.width, saveBitmap.height, matrix, true)
        // The caller owns outputStream; it is written at JPEG quality 100 and is not closed here.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    }

    /**
     * The source is first copied to external_image_copy.jpg, so that the later passes each open a
     * local file instead of the original Uri. The returned File points at photo_to_upload.jpg.
     */
    fun prepareUploadPhoto(context: Context, uri: Uri): File {
        val cacheFile = File(context.cacheDir, "external_image_copy.jpg")
        context.contentResolver.openAssetFileDescriptor(uri, "r", null)?.use {
            FileInputStream(it.fileDescriptor).use { inputStream ->
                FileOutputStream(cacheFile).use {
                    inputStream.copyTo(it)
                }
            }
        }
        val photoUri = Uri.fromFile(cacheFile)
        val file = File(context.cacheDir, "photo_to_upload.jpg")
        if (file.exists()) {
            file.delete()
        }
        FileOutputStream(File(context.cacheDir, "photo_to_upload.jpg")).use {
            saveScaledBitmap(context, photoUri, it)
        }
        return File(context.cacheDir, "photo_to_upload.jpg")
    }

    /**
     * Reads the EXIF Orientation tag through a separate stream and returns the clockwise rotation
     * in degrees that is needed to show the image upright.
     */
    fun getExifRotation(context: Context, uri: Uri): Float {
        var exifReader: ExifInterface? = null
        try {
            context.contentResolver.openInputStream(uri)?.use {
                exifReader = ExifInterface(it)
            }
        } catch (e: IOException) {
            Logger3.logger.error(e)
        }
        // The orientation is 0 when no reader could be made, and 1 when the tag is missing or not
        // a number. Both cases end as 0 degrees.
        val orientation = exifReader?.let {
            val tag = it.getAttribute("Orientation")
            if (tag != null) {
                try {
                    tag.toInt()
                } catch (e: NumberFormatException) {
                    1
                }
            } else {
                1
            }
        } ?: 0
        // Only the three pure-rotation values are mapped; any other value, including the mirrored
        // ones, gives 0.
        return when (orientation) {
            3 -> 180f
            6 -> 90f
            8 -> 270f
            else -> 0F
        }
    }
}
