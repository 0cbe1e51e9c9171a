/*
 * Lets the user pick one of the e-mail addresses passed in its arguments and returns the choice as
 * a fragment result under REQUEST_KEY, with the address under RESULT_KEY. The first address is
 * preselected, so confirming without a tap returns it. With no addresses, the result holds null.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.callbacks.DismissClickListener
import app.state.AlertDialogBuilder
import com.bratetra.alrovio.R

class EmailAddressSelectDialogFragment : BaseDialogFragment() {

    val emails: Array<String> by lazy {
        requireArguments().getStringArray(ARG_EMAILS) ?: emptyArray()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogBuilder(requireContext()).apply {
            var targetEmail: String? = emails.firstOrNull()
            setTitle(R.string.sign_up_dialog_title_email_select)
            // Each tap replaces the pending choice; nothing is sent until the positive button is
            // pressed.
            setSingleChoiceItems(emails, 0) { _, which -> targetEmail = emails[which] }
            setPositiveButton(R.string.sign_up_dialog_positive_button) { _, _ ->
                setFragmentResult(
                    REQUEST_KEY,
                    Bundle().apply {
                        putString(RESULT_KEY, targetEmail)
                    }
                )
            }
            setNegativeButton(R.string.sign_up_dialog_negative_button, DismissClickListener(this@EmailAddressSelectDialogFragment, 17))
        }.create()
    }

    companion object {
        private const val ARG_EMAILS = "emails"
        const val REQUEST_KEY = "emailAddressSelectDialogFragment"
        const val RESULT_KEY = "email"
    }
}
