package app.about

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

/**
 * The diamond withdrawal screen's explanation of withdrawals: shown on the first visit and from
 * the screen's info and help buttons; OK closes it.
 */
class DiamondAboutDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.diamond_about_withdrawal_title)
            .setMessage(R.string.diamond_about_withdrawal_message)
            .setPositiveButton(R.string.common_ok, null)
            .create()
}
