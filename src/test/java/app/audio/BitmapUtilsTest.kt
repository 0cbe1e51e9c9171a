/*
 * Writes tiny JPEGs into a temporary folder, some tagged with an EXIF orientation, and checks the
 * degrees BitmapUtils.getExifRotation returns for each file Uri.
 */
package app.audio

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BitmapUtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * With null the JPEG gets no orientation tag. Otherwise the value is written with
     * ExifInterface and saved back into the same file.
     */
    private fun photo(orientation: String?): Uri {
        val file = folder.newFile()
        // A 4×4 bitmap is enough to produce a real JPEG that ExifInterface can rewrite.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (orientation != null) {
            ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, orientation) }.saveAttributes()
        }
        return Uri.fromFile(file)
    }

    @Test
    fun exifOrientationBecomesClockwiseDegreesAndAnythingElseNoRotation() {
        val context = RuntimeEnvironment.getApplication()
        // These are the standard EXIF orientation values: 6 is 90° clockwise, 3 is 180° and 8 is
        // 270°.
        assertEquals(90f, BitmapUtils.getExifRotation(context, photo("6")))
        assertEquals(180f, BitmapUtils.getExifRotation(context, photo("3")))
        assertEquals(270f, BitmapUtils.getExifRotation(context, photo("8")))
        // A missing tag gives 0.
        assertEquals(0f, BitmapUtils.getExifRotation(context, photo(null)))
        // A Uri to a file that does not exist gives 0 rather than throwing.
        assertEquals(0f, BitmapUtils.getExifRotation(context, Uri.fromFile(File(folder.root, "missing.jpg"))))
    }
}
