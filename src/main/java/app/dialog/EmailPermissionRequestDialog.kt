/*
 * Shows an email permission request that back press and outside touches cannot dismiss, so it
 * closes only through its positive or negative button, and each of those just dismisses it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.TwoButtonBinding2
import com.bratetra.alrovio.R

class EmailPermissionRequestDialog : DialogFragment() {

    lateinit var binding: TwoButtonBinding2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // DialogFragment applies its own isCancelable flag to the dialog it shows, so setting only
        // the Dialog's flag would be overwritten.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned here, before onViewCreated reads it; reading it any earlier throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_email_permission_request,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.positiveButton.setOnClickListener {
            dismiss()
        }

        binding.negativeButton.setOnClickListener {
            dismiss()
        }
    }
}
