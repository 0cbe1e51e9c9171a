package app.core2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import injection.ComponentHolder
import app.media.ErrorMapper
import com.squareup.picasso.Picasso
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import executors.ViewUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import result.ImageUploader

class ProfileImageHandler(
    useCase: Any?,
    val validator: ErrorMapper,
    val compositeSubscription: CompositeDisposable
) : CoroutineScope {

    /**
     * Every launch runs under one shared SupervisorJob, so one failing launch does not cancel
     * another and cancelling this scope cancels them all.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    lateinit var view: ProfileEditFragment
    var uploaded: Boolean = false

    fun loadProfileImage(url: String?) {
        // A null or blank URL, or either placeholder file name, is never requested; the default
        // resource is shown instead.
        if (url != null && url.isNotEmpty() && url != "missing_thumb.png" && url != "missing_large.png") {
            val request = Picasso.get().load(url)
            request.fit()
            request.placeholder(R.drawable.user_image_placeholder)
            request.noFade()
            request.into(view.binding.profileImage, null)
        } else {
            val request = Picasso.get().load(R.drawable.user_image_placeholder)
            request.into(view.binding.profileImage, null)
        }
    }

    /**
     * Checks the name being edited: a name that breaks a rule shows the rule on the field and
     * disables saving.
     */
    fun verifyAllInputFields() {
        val name = view.binding.profileEditText.text.toString()
        val result = validator.validateUserName(name)
        if (!result.second) {
            view.showError(result.first)
            view.setSaveEnabled(false)
            return
        }
        // A name within the rules is then checked by the server (ProfileEditCallback 0 on success,
        // 1 on failure).
        compositeSubscription.add(
            ComponentHolder.component().getNewApiClient().observeUserNameValidation(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ProfileEditCallback(this, 0).invoke(it) }, { ProfileEditCallback(this, 1).invoke(it) })
        )
    }

    fun onImageResult(data: Intent?, context: Context, requestCode: Int, resultCode: Int, cameraCaptureImageUri: Uri?) {
        when (requestCode) {
            // Code 8888 hands the Intent to UploadProfileImageAction; code 9999 picks a URI here
            // and uploads it directly.
            8888 -> {
                if (resultCode == Activity.RESULT_OK) {
                    ViewUtils.visible(view.binding.progressProfileImage)
                    launch { UploadProfileImageAction(this@ProfileImageHandler, context, data).invoke() }
                }
            }
            9999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    ViewUtils.visible(view.binding.progressProfileImage)

                    val uri: Uri
                    when {
                        // The URI in the Intent wins over the camera capture URI; with neither, the
                        // progress is hidden, a toast is shown and nothing is uploaded.
                        data != null && data.data != null -> uri = data.data!!
                        cameraCaptureImageUri != null -> uri = cameraCaptureImageUri
                        else -> {
                            ViewUtils.hide(view.binding.progressProfileImage)
                            Toast.makeText(view.context, R.string.error_user_failToUploadProfileImage_message, Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    ImageUploader.uploadProfileImage(UserPref.getUser().id, uri)
                    // Set only on the 9999 path, right after the upload call.
                    uploaded = true
                }
            }
        }
    }
}
