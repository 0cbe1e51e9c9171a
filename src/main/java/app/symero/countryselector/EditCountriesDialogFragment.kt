/*
 * Builds a confirmation dialog whose message depends on an integer read from the fragment
 * arguments under the key dialog_type. The fragment must be created with arguments, since
 * requireArguments throws without them, and a missing key reads as 0.
 */
package app.symero.countryselector

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import androidx.appcompat.app.AlertDialog
import com.bratetra.alrovio.R

class EditCountriesDialogFragment : DialogFragment() {
    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder
        val selectedCountriesCount = requireArguments().getInt("dialog_type")
        val message: String
        // The value 1001 shows only the first message, while any other value appends the second
        // message after a blank line.
        if (selectedCountriesCount == 1001) {
            message = getString(R.string.editingQuestion_selectTarget_editCountries_message)
        } else {
            val message1 = getString(R.string.editingQuestion_selectTarget_editCountries_message)
            val message2 = getString(R.string.editingQuestion_selectTarget_editCountries_message2)
            message = message1 + "\n\n" + message2
        }
        builder =
            AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme).setTitle(R.string.editingQuestion_selectTarget_editCountries_title)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok, DismissClickListener(this, 10))
        return builder.create()
    }
}
