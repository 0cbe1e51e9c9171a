/*
 * Prepares the picked photo on the IO dispatcher. If a file results, it marks the fragment as
 * uploading, shows its progress bar and loading state, and uploads the file for the profile id.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ImageUploader

class ShareIntentFileTask(
    private val fragment: ProfileFragment,
    private val intent: Intent
) {
    suspend operator fun invoke() {
        val file = Ref.ObjectRef<File>()
        withContext(Dispatchers.IO) {
            ReadIntentFileTask(intent, file, fragment).invoke()
        }
        // A null element means the intent had no data URI or preparing the photo gave null, so no
        // upload starts.
        if (file.element == null) return
        fragment.isUploading = true
        val progressBar = fragment.binding.progressBar
        progressBar.visibility = View.VISIBLE
        fragment.showLoading(true)
        val uri = Uri.fromFile(file.element)
        ImageUploader.upload(fragment.profileId, uri)
    }
}
