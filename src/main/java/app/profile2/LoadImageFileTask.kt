package app.profile2

import android.content.Intent
import android.net.Uri
import android.view.View
import kotlin.jvm.internal.Ref
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ImageUploader

class LoadImageFileTask(
    private val fragment: ProfileFragment,
    private val intent: Intent
) {
    /**
     * Loads the picked file off the main thread, then marks the fragment as uploading before
     * handing the file to the profile image upload.
     */
    suspend fun run() {
        val file = Ref.ObjectRef<File?>()
        // Fills [file] from the result intent on the IO dispatcher.
        withContext(Dispatchers.IO) {
            fragment.loadProfileFile(intent, file)
        }

        // These steps run after withContext returns, back on the caller's dispatcher, so view
        // updates happen after the file is filled.
        fragment.isUploadingImage = true
        fragment.binding.uploadProgressView.visibility = View.VISIBLE
        fragment.setLoading(true)
        ImageUploader.uploadProfileImage(fragment.currentUserId, Uri.fromFile(file.element))
    }
}
