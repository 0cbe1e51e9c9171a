/*
 * Shows the profile picture on the profile edit screen and handles the results of picking a new
 * one. loadProfileImage chooses between a bundled default image and a remote URL. onImageResult
 * branches on request code. Each branch shows a progress indicator, then passes the current user's
 * id and a Uri to b_2.M and sets profileImageUpdated. The lateinit view must be assigned before
 * either method runs, because both write into its binding. The class is its own CoroutineScope on
 * the main dispatcher, and it moves the file copy onto the IO dispatcher.
 */
package app.ui.profileedit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.AppContextHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import common.CoinIntents
import files.copyToUploadFile
import image.ImageLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import result.ResultCodes
import ui.show
import validation.UserNameCache

class ProfileImageHandler(
    useCase: CoinIntents,
    val validator: UserNameCache,
    val compositeSubscription: bs.a_2
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Starts false. It is set true only in onImageResult, after the call with the new image
     * returns without throwing.
     */
    var profileImageUpdated = false
    lateinit var view: ProfileEditFragment

    fun loadProfileImage(imageUrl: String?) {
        // Null, empty and the two missing-image file names all get the bundled default, so no
        // network load is tried for them.
        if (imageUrl.isNullOrEmpty() || imageUrl == "missing_thumb.png" || imageUrl == "missing_large.png") {
            ImageLoader.get().loadResource(R.drawable.default_no_image)
                .into(view.binding.avatarImage, null)
        } else {
            ImageLoader.get().loadUrl(imageUrl)
                .apply {
                    fit()
                    placeholder(R.drawable.default_no_image)
                    noFade = true
                }
                .into(view.binding.avatarImage, null)
        }
    }

    fun onImageResult(intent: Intent?, context: Context, requestCode: Int, resultCode: Int, imageUri: Uri?) {
        // Any other request code, or a result other than RESULT_OK, is ignored: no progress is
        // shown and no message appears.
        when (requestCode) {
            // 9999: the image is uploaded from the returned URI; 8888: it is copied to a file first
            9999 -> when (resultCode) {
                ResultCodes.RESULT_OK -> {
                    view.binding.progressProfileImage.show()
                    // The URI returned in the intent wins. imageUri is used only when the intent
                    // has no data.
                    val uri = intent?.data ?: imageUri
                    // The progress indicator is hidden again before this early return happens.
                    if (uri == null) {
                        view.binding.progressProfileImage.visibility = View.GONE
                        Toast.makeText(view.context, R.string.error_user_failToUploadProfileImage_message, Toast.LENGTH_SHORT).show()
                        return
                    }
                    android.support.v4.media.session.b_2.M(UserPref.user.id, uri)
                    profileImageUpdated = true
                }
            }
            8888 -> when (resultCode) {
                ResultCodes.RESULT_OK -> {
                    view.binding.progressProfileImage.show()
                    // The coroutine starts on Main, so the view updates in the catch block run on
                    // the UI thread.
                    launch {
                        try {
                            var file: File? = null
                            withContext(Dispatchers.IO) {
                                // If the intent carries no data, file stays null, Uri.fromFile
                                // throws, and the catch block below hides the progress and shows
                                // the failure toast.
                                intent?.data?.let {
                                    file = AppContextHolder.appContext().copyToUploadFile(it)
                                }
                            }
                            // This flag is set only after the upload call is made, so it stays
                            // false if that call throws.
                            val uri = Uri.fromFile(file)
                            android.support.v4.media.session.b_2.M(UserPref.user.id, uri)
                            profileImageUpdated = true
                        } catch (e: Throwable) {
                            view.binding.progressProfileImage.visibility = View.GONE
                            Toast.makeText(view.context, R.string.error_user_failToUploadProfileImage_message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
