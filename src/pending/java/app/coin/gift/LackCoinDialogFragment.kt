/*
 * Builds a themed alert about lacking coins from string resources. Both buttons share one listener
 * type bound to this fragment.
 */
package app.coin.gift

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.state.AlertDialogBuilder
import com.bratetra.alrovio.R

class LackCoinDialogFragment() : DialogFragment() {
    /**
     * Creates a dialog with a title, message and two buttons: cancel and charge coins.
     */
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogBuilder(requireContext(), R.style.ConfirmDialogTheme).apply {
            setTitle(R.string.lack_coin_alert_title)
            setMessage(R.string.lack_coin_alert_description)
            // The number passed is the only thing that tells the cancel and charge handlers apart.
            setNegativeButton(R.string.common_cancel, LackCoinDialogClickListener(this@LackCoinDialogFragment, 0))
            setPositiveButton(R.string.charge_coin, LackCoinDialogClickListener(this@LackCoinDialogFragment, 1))
        }.create()
    }
}
