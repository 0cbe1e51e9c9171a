package result

import android.net.Uri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.worker.profileupdate.ProfileUpdateWorker

/**
 * Uploads a new profile image in the background: ProfileUpdateWorker, given the user's id and the
 * image's URI and neither the update nor the delete flag, sends the image and posts the result.
 */
object ImageUploader {
    fun uploadProfileImage(userId: Long, uri: Uri) {
        val request = OneTimeWorkRequestBuilder<ProfileUpdateWorker>()
            .setInputData(workDataOf("userId" to userId, "imageUri" to uri.toString()))
            .build()
        WorkManager.getInstance(AppController.instance).enqueue(request)
    }
}
