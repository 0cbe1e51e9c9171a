/*
 * Turns the Intent's data URI into a photo file ready for upload and stores it in the shared ref;
 * with no data the ref is left untouched.
 */
package app.profile

import android.content.Intent
import app.audio.BitmapUtils
import java.io.File
import kotlin.jvm.internal.Ref

class ReadIntentFileTask(
    private val intent: Intent,
    private val file: Ref.ObjectRef<File>,
    private val fragment: ProfileFragment
) {
    suspend operator fun invoke() {
        val fileUri = intent.data ?: return
        file.element = BitmapUtils.prepareUploadPhoto(fragment.requireContext(), fileUri)
    }
}
