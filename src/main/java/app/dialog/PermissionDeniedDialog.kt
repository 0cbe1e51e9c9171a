/*
 * Explains, after a permission was denied, which permissions the chosen feature needs, and offers
 * to open the app's system settings page. The PermissionType name comes from the "key_dialog_type"
 * argument and selects both text lines. The negative button only dismisses, while the positive one
 * starts the app-details settings screen and then dismisses. onAttach stores the parent fragment
 * when it is a PermissionRequestFragment.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ButtonPairBinding
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import com.bratetra.alrovio.R

class PermissionDeniedDialog : DialogFragment() {

    lateinit var binding: ButtonPairBinding

    private var listener: PermissionRequestFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener stays null when the dialog is shown from an activity or from any other kind of
        // parent fragment.
        val parent = parentFragment
        if (parent is PermissionRequestFragment) {
            listener = parent
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A tap outside cancels the dialog, so the user can leave it without pressing either
        // button.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission_denied, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must carry a constant name. A missing key becomes an empty string, and
        // valueOf then throws IllegalArgumentException, just as it does for any name that matches
        // no constant.
        when (PermissionType.valueOf(requireArguments().getString("key_dialog_type") ?: "")) {
            PermissionType.TakePhoto -> {
                binding.text1.text =
                    getString(R.string.permission_request_for_camera_and_storage)
                // TakePhoto and PickPhoto share the same denied message and differ only in the
                // first line.
                binding.text2.text =
                    getString(R.string.permission_denied_for_upload_photo)
            }
            PermissionType.TakeVideo -> {
                binding.text1.text =
                    getString(R.string.permission_request_for_cam_mic_storage)
                binding.text2.text =
                    getString(R.string.permission_denied_for_upload_video)
            }
            PermissionType.PickPhoto -> {
                binding.text1.text =
                    getString(R.string.permission_request_for_storage)
                binding.text2.text =
                    getString(R.string.permission_denied_for_upload_photo)
            }
            PermissionType.RecordAudio -> {
                binding.text1.text =
                    getString(R.string.permission_request_for_mike_and_storage)
                binding.text2.text =
                    getString(R.string.permission_denied_for_upload_voice)
            }
        }

        binding.negativeButton.setOnClickListener {
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            // Jump to setting for user to resolve
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${requireActivity().packageName}")
                )
            )
            dismiss()
        }
    }
}
