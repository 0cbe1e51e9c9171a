/*
 * Builds a confirmation dialog whose body text is picked by a dialog-type integer read from the
 * fragment's arguments, shown under a fixed title with a single OK button.
 */
package app.languageselector

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R

/**
 * A dialog about editing the question's languages; its message depends on the dialog type.
 */
class EditLanguagesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment has no arguments bundle; a bundle without the
        // key yields 0, which takes the two-message branch.
        val dialogType = requireArguments().getInt(ARG_DIALOG_TYPE)
        val message =
            if (dialogType == 1001) {
                getString(R.string.editingQuestion_selectTarget_editLanguages_message)
            } else {
                // Any type other than 1001 appends the second message after a blank line, so the
                // two texts show as separate paragraphs.
                getString(R.string.editingQuestion_selectTarget_editLanguages_message) +
                        "\n\n" +
                        getString(R.string.editingQuestion_selectTarget_editLanguages_message2)
            }
        val titleRes = R.string.editingQuestion_selectTarget_editLanguages_title
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setTitle(titleRes)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.common_ok, DismissClickListener(this, 11))
        return builder.create()
    }

    companion object {
        private const val ARG_DIALOG_TYPE = "dialog_type"
    }
}
