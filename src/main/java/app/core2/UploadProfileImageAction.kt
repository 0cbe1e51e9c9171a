/*
 * Prepares the chosen image on the IO dispatcher and hands its file URI, with the stored user id,
 * to the uploader. It then marks the presenter as having an upload handed on. Any failure along
 * the way hides the image progress indicator and shows the upload-failure toast.
 */
package app.core2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import app.audio.BitmapUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import executors.ViewUtils
import result.ImageUploader

class UploadProfileImageAction(private val presenter: ProfileImageHandler,
                               private val context: Context,
                               private val intent: Intent?) {
    suspend operator fun invoke() {
        var file: File? = null

        try {

            // A null intent, or one without data, leaves file null. Uri.fromFile then throws, and
            // the catch reports it as a failed upload.
            withContext(Dispatchers.IO) {
                intent?.data?.let {
                    file = BitmapUtils.prepareUploadPhoto(
                        AppController.instance,
                        it)
                }
            }

            // Set only after the upload has been handed on. It is cleared by the fragment on pause,
            // view destruction and upload result.
            val uri = Uri.fromFile(file)
            ImageUploader.uploadProfileImage(UserPref.user.id, uri)
            presenter.uploaded = true
        } catch (t: Throwable) {
            ViewUtils.hide(presenter.view.binding.progressProfileImage)
            Toast.makeText(presenter.view.context, R.string.
                    error_user_failToUploadProfileImage_message, Toast.LENGTH_SHORT).show()
        }
    }

}
