/*
 * Builds a confirmation dialog whose message depends on the dialog_type argument. A value of 1001
 * gives one message. Any other value, including a missing key read as 0, appends a second message
 * after a blank line.
 */
package countryselector

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class CountrySelectorEditDialog: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        val message = when (requireArguments().getInt("dialog_type")) {
            1001 -> getString(R.string.editingQuestion_selectTarget_editCountries_message)
            else -> getString(R.string.editingQuestion_selectTarget_editCountries_message) + "\n\n" + getString(R.string.editingQuestion_selectTarget_editCountries_message2)
        }
        val builder = k.e_2(requireContext(), R.style.ConfirmDialogTheme)
        builder.d(R.string.editingQuestion_selectTarget_editCountries_title)
        builder.a.f = message
        return builder.setPositiveButton(R.string.common_ok, com.facebook.login.b_2(this, 18)).create()
    }
}
