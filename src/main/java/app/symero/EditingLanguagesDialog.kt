/*
 * Shows a one-button alert about editing languages, its message chosen by an integer dialog type
 * read from the fragment arguments; requireArguments throws if the fragment was created without
 * arguments.
 */
package app.symero

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class EditingLanguagesDialog : DialogFragment() {

    companion object {
        private const val KEY_DIALOG_TYPE = "dialog_type"

        const val TAG = "SymeRoEditingLanguageDialog"
        const val DIALOG_TYPE_NORMAL = 2002
        const val DIALOG_TYPE_TARGET = 1001
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Bundle.getInt returns 0 when the key is absent, which takes the non-target branch.
        val dialogType = requireArguments().getInt(KEY_DIALOG_TYPE)

        // Message depending on dialog type
        val message =
            if (dialogType == DIALOG_TYPE_TARGET) {
                getString(R.string.editingQuestion_selectTarget_editLanguages_message)
            } else {
                // Every type other than DIALOG_TYPE_TARGET, including DIALOG_TYPE_NORMAL, gets a
                // second paragraph after a blank line.
                getString(R.string.editingQuestion_selectTarget_editLanguages_message) +
                    "\n\n" + getString(R.string.editingQuestion_selectTarget_editLanguages_message2)
            }

        val alertDialog = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme).apply {
            setTitle(R.string.editingQuestion_selectTarget_editLanguages_title)
            setMessage(message)
            // OK only closes the dialog; no result goes back to the caller.
            setPositiveButton(R.string.common_ok) { _, _ ->
                dismiss()
            }
        }.create()

        return alertDialog
    }

}
