/*
 * Produces a downscaled, upright JPEG from an image Uri. copyToUploadFile copies the source into a
 * cache file and passes that file's Uri to saveScaledImage. saveScaledImage first reads only the
 * image bounds and picks a power-of-two sample size with calculateInSampleSize. It then decodes
 * the image, rotates it by the angle from getExifRotation, and scales the long side to a limit of
 * at most 800 pixels. Both cache file names are fixed, so each call overwrites the previous files.
 */
package app.audio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.opengl.GLES10
import androidx.exifinterface.media.ExifInterface
import logging.ErrorReporter.logger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * 画像読み込み.
 */
object BitmapLoader {

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request,
     * using outWidth and outHeight from an earlier bounds-only decode. For example, 4000x3000
     * against 800x800 halves to 2000x1500. A sample size of 1 passes and becomes 2, but 2 gives
     * 1000x750, which fails on height, so 2 is returned.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {

        // 画像の元サイズ
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            // 元サイズの半分のサイズを取得
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 縮小画像保存.
     * @param context
     * @param inputUri 入力画像 Uri
     * @param outputStream 出力先 FileOutputStream
     */
    @Throws(IOException::class)
    fun saveScaledImage(context: Context, inputUri: Uri, outputStream: FileOutputStream) {

        // 最大 height
        var texMax = IntArray(1)
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, texMax, 0)
        val TEXTURE_MAX_SIZE: Int = texMax[0]
        // texMax starts at 0, so a query result of 0 or less falls back to 800, and the limit is
        // never above 800.
        val SAVE_TEXTURE_MAX_SIZE: Int = if (TEXTURE_MAX_SIZE > 0) {
            min(TEXTURE_MAX_SIZE, 800)
        } else {
            800
        }
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true

        // The stream is opened twice. The first decode only fills outWidth and outHeight, and the
        // second decode applies the computed inSampleSize.
        val rotatedSample = try {
            // 画像サイズ読み込み
            context.contentResolver.openInputStream(inputUri).use {
                BitmapFactory.decodeStream(BufferedInputStream(it), null, opts)
                opts.inSampleSize = calculateInSampleSize(opts, SAVE_TEXTURE_MAX_SIZE, SAVE_TEXTURE_MAX_SIZE)
                opts.inJustDecodeBounds = false
            }

            // 画像読み込み
            context.contentResolver.openInputStream(inputUri).use {
                // A null decode becomes an IOException, which the catch below logs and rethrows.
                val sample = BitmapFactory.decodeStream(BufferedInputStream(it), null, opts)
                    ?: throw IOException("sample cannot be null!!")

                // 回転角度
                val degrees = getExifRotation(context, inputUri)

                // 回転
                if (degrees == 0f) {
                    sample
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(degrees)
                    val rotationBitmap = Bitmap.createBitmap(sample, 0, 0, sample.width, sample.height, matrix, true)
                    // The unrotated sample is recycled only after the rotated bitmap has been
                    // created from it.
                    sample.recycle()
                    rotationBitmap
                }
            }
        } catch (e: Throwable) {
            logger.error(e)
            throw e
        }

        // 長辺を SAVE_TEXTURE_MAX_SIZE に合わせて縮小
        val w = rotatedSample.width
        val h = rotatedSample.height
        // The longer side ends up exactly equal to the limit, so smaller images are enlarged too.
        // For example, 2000x1500 with a limit of 800 gives a scale of 0.4 and a result of 800x600.
        val scale: Float = SAVE_TEXTURE_MAX_SIZE.toFloat() / max(w, h)
        val matrix2 = Matrix()
        matrix2.postScale(scale, scale)
        val resizedBM = Bitmap.createBitmap(rotatedSample, 0, 0, w, h, matrix2, true)

        // 出力
        resizedBM.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    }

    /**
     * 外部画像を内部アップロードファイルにコピー.
     * @param uri 外部画像ファイル Uri
     * @return 内部アップロードファイル
     */
    fun copyToUploadFile(context: Context, uri: Uri): File {
        // When openAssetFileDescriptor returns null, the copy step is skipped.
        val copyFile = File(context.cacheDir, "external_image_copy.jpg")
        context.contentResolver.openAssetFileDescriptor(uri, "r", null)?.use { afd ->
            FileInputStream(afd.fileDescriptor).use { src ->
                FileOutputStream(copyFile).use { dst ->
                    src.copyTo(dst)
                }
            }
        }
        // The local copy's file Uri goes back through contentResolver, so saveScaledImage reads
        // the copy rather than the external source.
        val tmpUri = Uri.fromFile(copyFile)
        val result = File(context.cacheDir, "photo_to_upload.jpg")
        if (result.exists()) {
            result.delete()
        }
        // The stream is closed here, so the returned file is flushed.
        FileOutputStream(File(context.cacheDir, "photo_to_upload.jpg")).use { fo ->
            saveScaledImage(context, tmpUri, fo)
        }
        return result
    }

    /**
     * EXIFの回転情報を取得.
     * @param context
     * @param uri 入力画像 Uri
     * @return 回転角度（degree）CW
     */
    fun getExifRotation(context: Context, uri: Uri): Float {
        // EXIF読み込み
        val exifInterface = try {
            context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it)
            }
        } catch (e: IOException) {
            logger.error(e)
            null
        }

        // EXIF Orientation の値を回転角度に変換
        // A missing or unreadable Orientation reads as 1 (normal).
        val orientation = exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1) ?: 0
        // Only the three pure rotations map to angles. Mirrored orientations, and the 0 given when
        // EXIF could not be read, return 0.
        return when (orientation) {
            6 -> 90f
            3 -> 180f
            8 -> 270f
            else -> 0f
        }
    }
}
