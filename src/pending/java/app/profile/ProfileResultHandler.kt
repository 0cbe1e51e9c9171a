package app.profile

import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.fragment.app.v1_2
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import constants.ResultCodes
import kotlinx.coroutines.launch
import permission.AttachmentOption
import result.ImageUploader

/**
 * Handles activity results and fragment results of the profile screen.
 */
class ProfileResultHandler(
    private val fragment: ProfileFragment,
    private val requestType: Int
) : h.a_2<ActivityResult>, v1_2 {

    /**
     * requestType chooses the branch. 0 means a shared file, 1 means a profile image, and any
     * other value refreshes the profile after an edit.
     */
    override fun b(result: ActivityResult) {
        when (requestType) {
            0 -> {
                if (result.resultCode == ResultCodes.OK) {
                    val data = result.data
                    // The result is dropped silently unless both the intent and its URI are
                    // present.
                    if (data != null && data.data != null) {
                        try {
                            fragment.launch { ShareIntentFileTask(fragment, data) }
                        } catch (e: Throwable) {
                            // If launching the share task throws, the common error toast is shown.
                            AbstractAppHelper.showToastResId(
                                    R.string.error_common_message, fragment.requireContext())
                        }
                    }
                }
            }
            1 -> {
                if (result.resultCode == ResultCodes.OK) {
                    val resultData = result.data
                    // When the result carries no URI, the URI stored on the fragment is used
                    // instead.
                    var imageUri = resultData?.data
                    if (resultData == null || imageUri == null) {
                        imageUri = fragment.pendingImageUri
                    }
                    // If neither the result nor the fragment has a URI, the pending flag is
                    // cleared and a long toast is shown.
                    if (resultData?.data == null && fragment.pendingImageUri == null) {
                        fragment.hasPendingImage = false
                        Toast.makeText(fragment.context, R.string.error_user_failToUploadProfileImage_message, 1).show()
                        return
                    }
                    if (imageUri != null) {
                        // While hasPendingImage is true, ProfileClickListener ignores taps on the
                        // profile image.
                        fragment.hasPendingImage = true
                        // 0 is View.VISIBLE.
                        fragment.binding.uploadProgress.visibility = 0
                        fragment.setUploading(true)
                        ImageUploader.upload(fragment.imageUploadTarget, imageUri)
                    }
                }
            }
            else -> {
                if (result.resultCode == ResultCodes.OK) {
                    fragment.refreshProfile()
                    fragment.showFlashMessage(R.string.flash_messages_profiles_update)
                }
            }
        }
    }

    override fun a(bundle: Bundle, requestKey: String) {
        // A missing key reads as 0, which matches neither option, so nothing happens.
        val selectResult = bundle.getInt("select_result")
        val fragment = this.fragment
        when (selectResult) {
            4373 -> {
                val activity = fragment.activity
                // Permission is requested only while the activity exists, is not finishing and the
                // fragment is still attached.
                if (activity != null && !activity.isFinishing && !fragment.isDetached) {
                    fragment.permissionHelper.requestPermissions(AttachmentOption.TakePhoto)
                }
            }
            4372 -> {
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing && !fragment.isDetached) {
                    fragment.permissionHelper.requestPermissions(AttachmentOption.PickPhoto)
                }
            }
        }
    }
}
