/*
 * Offers a four-entry menu for a profile image and routes the choice: show the image in
 * ImageShowingDialog, hand a camera or gallery Intent to an OnProfileImageChangeListener, or open
 * ProfileImageDeleteConfirmDialog for the user's id. newInstance stores the profile in the
 * arguments and sets a target fragment. Without a target, the hosting context is the listener,
 * checked in onAttach. With one, the target is cast to the listener when an entry is clicked.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.support.v7.app.d_2
import android.widget.Toast

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.util.IOUtil

import java.io.File

import org.parceler.e

class ProfileImageDialog : DialogFragment() {

    /**
     * Implemented by the target fragment or, without one, by the host; this dialog only builds the
     * Intents and request codes and passes them on.
     */
    interface OnProfileImageChangeListener {
        fun onClickTakePhoto(takePhotoIntent: Intent, takePhotoRequestCode: Int, outputFile: File)

        fun onClickPickImage(pickIntent: Intent, pickPhotoRequestCode: Int)

    }

    /**
     * Assigned in onAttach only when there is no target fragment; otherwise assigned at the start
     * of the click handler, before launchCamera or openAlbum use it.
     */
    private lateinit var onProfileImageChangeListener: OnProfileImageChangeListener

    /**
     * Unwrapped on first access; null when the arguments or the "profile" entry are absent.
     */
    private val profile by lazy { arguments?.getParcelable<Parcelable>("profile")?.let { e.a<Profile>(it) } }

    companion object {
        /**
         * The click handler compares which against these, so they must follow the order of the
         * entries in menu.
         */
        private val SHOW = 0

        private var TAKE = 1

        private var CHOOSE = 2

        private var DELETE = 3

        @JvmStatic
        fun newInstance(target: Fragment, reqCode: Int, profile: Parcelable): ProfileImageDialog {
            val args = Bundle()
            args.putParcelable("profile", profile)
            val fragment = ProfileImageDialog()
            fragment.arguments = args
            fragment.setTargetFragment(target, reqCode)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a target fragment the host must implement the interface, or attaching fails with
        // ClassCastException.
        if (targetFragment == null) {
            if (context is OnProfileImageChangeListener) {
                onProfileImageChangeListener = context
            } else {
                throw ClassCastException("Interfaceを実装していません")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = d_2.a_2(activity)
        alertDialogBuilder.a(menu, { dialog, which ->
            if (targetFragment != null) {
                onProfileImageChangeListener = targetFragment as OnProfileImageChangeListener
            }
            when (which) {
                SHOW -> {
                    val imageShowingDialog = ImageShowingDialog.newInstance(imgUrl)
                    imageShowingDialog.show(activity.supportFragmentManager, "ImageShowingDialog")
                }

                TAKE -> launchCamera()

                CHOOSE -> openAlbum()

                DELETE -> {
                    // Both user and its id must be present; otherwise a generic error toast
                    // replaces the confirmation dialog.
                    if (profile?.user != null && profile?.user?.id != null) {
                        val profileImageDeleteConfirmDialog = ProfileImageDeleteConfirmDialog.newInstance(profile!!.user.id)
                        profileImageDeleteConfirmDialog.show(activity.supportFragmentManager, "ProfileImageDeleteConfirmDialog")
                    } else {
                        Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        return alertDialogBuilder.b()
    }

    private val menu: Array<CharSequence>
        get() = arrayOf(getString(R.string.profile_show_image), getString(R.string.profile_take_photo), getString(R.string.profile_choose_existing), getString(R.string.profile_delete_photo))

    private val imgUrl: String
        get() = when {
            // Example: bigImageUrl null with imageUrl set yields imageUrl; no profile yields the
            // "missing_thumb.png" name.
            profile == null -> "missing_thumb.png"
            profile!!.bigImageUrl == null -> profile!!.imageUrl
            else -> profile!!.bigImageUrl
        }

    private fun launchCamera() {
        // The camera Intent is built only when the "IMAGE_FILE" argument is absent or empty;
        // otherwise this choice does nothing.
        val fileName = arguments.getString("IMAGE_FILE")
        if (fileName.isNullOrEmpty()) {
            val cameraIntentPair = IOUtil.createCameraIntent(context)
            val cameraIntent = cameraIntentPair.first
            val outputFile = cameraIntentPair.second
            onProfileImageChangeListener.onClickTakePhoto(cameraIntent, 9999, outputFile)
        }
    }

    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Request code 8888 keeps this result apart from the camera's 9999.
        onProfileImageChangeListener.onClickPickImage(intent, 8888)
    }
}
