/*
 * Shows a dialog listing candidate email addresses as a single-choice list and reports the chosen
 * one back to the fragment that opened it. The factory stores the list in the arguments and
 * registers the caller as target fragment, and the dialog later calls that fragment's
 * onActivityResult directly with REQ_SET_EMAIL. Confirming sends RESULT_OK with the address under
 * EMAIL, while declining sends RESULT_CANCELED with no data, and each button also logs its own
 * analytics event.
 */
package com.bratetra.alrovio.presentation.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R

class EmailAddressSelectDialogFragment : BaseDistinguishedButtonMessageDialog() {

    companion object {

        const val EMAILS = "emails"
        const val EMAIL = "email"

        val REQ_SET_EMAIL = 100

        fun newInstance(
                emails: List<String>,
                fragment: Fragment
        ): EmailAddressSelectDialogFragment =
                EmailAddressSelectDialogFragment().also {
                    it.arguments = Bundle().also {
                        // The list is copied into an ArrayList because the Bundle only accepts
                        // that type for string lists.
                        it.putStringArrayList(EMAILS, ArrayList(emails))
                    }
                    // The request code given here is the same one passed back on both buttons, so
                    // the caller can match the result by it.
                    it.setTargetFragment(fragment, REQ_SET_EMAIL)
                }
    }

    /**
     * Read lazily from the arguments, so the fragment must be built through newInstance, or the
     * non-null assertion fails.
     */
    val emails: Array<String> by lazy { arguments!!.getStringArrayList(EMAILS).toTypedArray() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // Starts as the first address to match the item preselected at index 0; an empty list
        // makes first() throw, so at least one address is required.
        var selectedEmail: String = emails.first()
        builder.setTitle(R.string.sign_up_dialog_title_email_select)
                .setSingleChoiceItems(emails, 0) { _: DialogInterface, which: Int ->
                    selectedEmail = emails[which]
                }
                .setPositiveButton(R.string.sign_up_dialog_positive_button) { dialogInterface: DialogInterface, _ ->
                    val position = (dialogInterface as AlertDialog).listView.checkedItemPosition
                    // checkedItemPosition is -1 when no item is checked, and in that case the
                    // value tracked by the item listener is kept.
                    if (position >= 0) selectedEmail = emails[position]
                    FirebaseEvent.sendEvent("click_auto_insert_email")
                    // With no target fragment the result is silently dropped.
                    targetFragment?.onActivityResult(REQ_SET_EMAIL, Activity.RESULT_OK, Intent().putExtra(EMAIL, selectedEmail))
                }
                .setNegativeButton(R.string.sign_up_dialog_negative_button) { _: DialogInterface, _ ->
                    FirebaseEvent.sendEvent("click_self_edit_email")
                    targetFragment?.onActivityResult(REQ_SET_EMAIL, Activity.RESULT_CANCELED, null)
                    dismissAllowingStateLoss()
                }
        return builder.create()
    }
}
