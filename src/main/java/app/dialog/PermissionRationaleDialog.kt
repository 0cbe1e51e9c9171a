/*
 * Shows, before a permission request, why the chosen feature needs it. The PermissionType name in
 * the "key_dialog_type" argument selects the subtitle, title and illustration, and the single
 * button hands its click to ClickDispatcher with this dialog and that type. The parent fragment is
 * kept in the public listener field when it is a PermissionRequestFragment, so other code can
 * reach it through the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.ImageButtonBaseBinding
import app.callbacks.ClickDispatcher
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import com.bratetra.alrovio.R

class PermissionRationaleDialog : DialogFragment() {

    lateinit var binding: ImageButtonBaseBinding

    /**
     * This field is public and nullable, and it stays null unless the parent fragment is a
     * PermissionRequestFragment.
     */
    var listener: PermissionRequestFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is PermissionRequestFragment) {
            listener = parent
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated through the binding class directly rather than through
        // DataBindingUtil, because the binding class itself names the layout.
        binding = ImageButtonBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, and valueOf throws IllegalArgumentException
        // for it or for any name that matches no constant.
        val type = PermissionType.valueOf(requireArguments().getString("key_dialog_type") ?: "")
        when (type) {
            PermissionType.TakePhoto -> {
                binding.subtitleText.text =
                    getString(R.string.permission_request_for_camera_and_storage)
                binding.titleText.text =
                    getString(R.string.permission_rationale_for_take_photo)
                // TakePhoto and TakeVideo share the camera image, while PickPhoto uses the photo
                // image and RecordAudio the microphone image.
                binding.imageView.setImageResource(R.drawable.img_permission_camera)
            }
            PermissionType.TakeVideo -> {
                binding.subtitleText.text =
                    getString(R.string.permission_request_for_cam_mic_storage)
                binding.titleText.text =
                    getString(R.string.permission_rationale_for_take_video)
                binding.imageView.setImageResource(R.drawable.img_permission_camera)
            }
            PermissionType.PickPhoto -> {
                binding.subtitleText.text =
                    getString(R.string.permission_request_for_storage)
                binding.titleText.text =
                    getString(R.string.permission_rationale_for_pick_photo)
                binding.imageView.setImageResource(R.drawable.img_permission_photo)
            }
            PermissionType.RecordAudio -> {
                binding.subtitleText.text =
                    getString(R.string.permission_request_for_mike_and_storage)
                binding.titleText.text =
                    getString(R.string.permission_rationale_for_record_voice)
                binding.imageView.setImageResource(R.drawable.img_permission_microphone)
            }
        }
        // The type resolved above is passed on together with the code 28, and ClickDispatcher
        // decides what happens with them.
        binding.button.setOnClickListener(ClickDispatcher(this, type, 28))
    }
}
