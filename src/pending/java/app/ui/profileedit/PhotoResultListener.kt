package app.ui.profileedit

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.permission.PermissionType
import java.io.File

/**
 * Handles the results of picking a photo, taking a photo and the image edit menu for [ProfileEditFragment]
 * @param fragment [ProfileEditFragment]
 * @param requestCode 0 for a picked photo, 1 for a taken photo, 2 for the image edit menu
 */

class PhotoResultListener(private val fragment: ProfileEditFragment, private val requestCode : Int) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    /**
     * Dispatches on the code given at construction rather than on the result, so each launcher
     * needs its own instance.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (requestCode) {
            0 -> {
                // The picked photo's uri travels inside result.data, so no file is passed.
                fragment.presenter.uploadAndSetNewProfileImage(
                        result.data,
                        fragment.requireContext(),
                        8888,
                        result.resultCode,
                        null
                )
            }
            else -> {
                // The camera wrote to the uri the fragment prepared; the presenter prefers a uri in
                // result.data and shows the failure message when neither is there.
                fragment.presenter.uploadAndSetNewProfileImage(
                        result.data,
                        fragment.requireContext(),
                        9999,
                        result.resultCode,
                        fragment.pictureUri?.path?.let { File(it) }
                )
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = fragment

        // A missing "select_result" key reads as 0 and matches neither branch, so nothing happens.
        when (result.getInt("select_result")) {
            4372 -> {
                fragment.activity?.let { fragmentActivity ->
                    if (!fragmentActivity.isFinishing && !fragment.isDetached) {
                        fragment.permissionHelper.askForPermissions(PermissionType.PickPhoto)
                    }
                }
            }
            4373 -> {
                fragment.activity?.let { fragmentActivity ->
                    if (!fragmentActivity.isFinishing && !fragment.isDetached) {
                        fragment.permissionHelper.askForPermissions(PermissionType.TakePhoto)
                    }
                }
            }
        }
    }
}
