package app.profile2

import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.b_2
import android.view.View
import kotlin.jvm.internal.Ref
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageFileTask(
    private val fragment: ProfileFragment,
    private val intent: Intent
) {
    /**
     * Loads the picked file off the main thread, then marks the fragment as uploading before
     * handing the file to b_2.M.
     */
    suspend fun run() {
        val file = Ref.ObjectRef<File>()
        // Fills [file] from the result intent on the IO dispatcher.
        withContext(Dispatchers.IO) {
            ProfileFileLoader(intent, file, fragment).run()
        }

        // These steps run after withContext returns, back on the caller's dispatcher, so view
        // updates happen after the file is filled.
        fragment.isUploadingImage = true
        fragment.binding.uploadingView.visibility = View.VISIBLE
        fragment.setLoading(true)
        b_2.M(fragment.currentUserId, Uri.fromFile(file.element))
    }
}
