/*
 * Turns the profile screen's activity results and fragment results into actions on the
 * ProfileFragment passed in. For activity results, requestType is fixed for each instance and
 * decides whether the result is a picked image to load, a camera photo to upload, or a finished
 * edit that triggers a refresh. For fragment results, a select_result int in the bundle leads to a
 * permission request for taking or picking a photo. All state is read from and written to the
 * fragment, including pictureUri, isUploadingImage, the binding and the loading state.
 */
package app.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.permission.PermissionType
import app.profile2.LoadImageFileTask
import app.profile2.ProfileFragment
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import kotlinx.coroutines.launch
import result.ImageUploader

/**
 * Handles activity results and fragment results of the profile screen.
 */
class ProfileResultHandler(
    private val fragment: ProfileFragment,
    private val requestType: Int
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    /**
     * requestType chooses the branch. 0 means a picked image, 1 means a camera photo, and any
     * other value refreshes the profile after an edit.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (requestType) {
            0 -> {
                // In all three branches, any result code other than RESULT_OK (for example a
                // cancel) is ignored without feedback.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // Both the returned intent and its data uri must be present, otherwise nothing
                    // happens and no error is shown.
                    if (data != null && data.data != null) {
                        try {
                            // The catch covers only exceptions thrown while the coroutine is being
                            // launched; failures inside run() happen in the coroutine and are not
                            // caught here.
                            fragment.launch { LoadImageFileTask(fragment, data).run() }
                        } catch (e: Throwable) {
                            // If launching the image task throws, the common error toast is shown.
                            AbstractAppHelper.showToastResId(
                                    R.string.error_common_message, fragment.requireContext())
                        }
                    }
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val resultData = result.data
                    // The uri in the returned intent wins; pictureUri on the fragment is the
                    // fallback. Example: result.data is null and pictureUri is set, so that
                    // pictureUri is uploaded.
                    var imageUri = resultData?.data
                    if (resultData == null || imageUri == null) {
                        imageUri = fragment.pictureUri
                    }
                    // This fails only when neither source has a uri. It then resets
                    // isUploadingImage, shows a long toast and returns before any upload starts.
                    if (resultData?.data == null && fragment.pictureUri == null) {
                        fragment.isUploadingImage = false
                        Toast.makeText(fragment.context, R.string.error_user_failToUploadProfileImage_message, Toast.LENGTH_LONG).show()
                        return
                    }
                    if (imageUri != null) {
                        // While isUploadingImage is true, the profile's click listener ignores taps
                        // on the profile image.
                        fragment.isUploadingImage = true
                        // The progress view and loading state are switched on before the upload
                        // starts, and nothing in this class switches them off again.
                        fragment.binding.uploadProgressView.visibility = View.VISIBLE
                        fragment.setLoading(true)
                        ImageUploader.uploadProfileImage(fragment.currentUserId, imageUri)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The refresh runs before the flash message, and both run only on RESULT_OK.
                    fragment.onRefresh()
                    fragment.showMessage(R.string.flash_messages_profiles_update)
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Bundle.getInt returns 0 when the key is missing, so no branch matches and the result is
        // ignored.
        val selectResult = bundle.getInt("select_result")
        val fragment = this.fragment
        when (selectResult) {
            4373 -> {
                val activity = fragment.activity
                // The permission request is skipped when the fragment has no activity, the
                // activity is finishing, or the fragment is detached.
                if (activity != null && !activity.isFinishing && !fragment.isDetached) {
                    fragment.permissionHelper.askForPermissions(PermissionType.TakePhoto)
                }
            }
            4372 -> {
                val activity = fragment.activity
                // This is the same guard as the take-photo branch, but it requests the pick-photo
                // permission instead.
                if (activity != null && !activity.isFinishing && !fragment.isDetached) {
                    fragment.permissionHelper.askForPermissions(PermissionType.PickPhoto)
                }
            }
        }
    }
}
