package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

/**
 * Tells the user that the e-mail address was changed (the change-mail screen shows it once the
 * update succeeded); OK closes it.
 */
class AddressChangedMessageDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
            .setMessage(R.string.change_mail_address_changed_message)
            .setPositiveButton(R.string.common_ok, null)
            .create()
}
