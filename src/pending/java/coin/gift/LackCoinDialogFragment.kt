package coin.gift

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.x_2

import com.bratetra.alrovio.R

import app.messaging.e_2

class LackCoinDialogFragment : x_2() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = e_2(requireContext(), R.style.ConfirmDialogTheme).apply {
            d(R.string.lack_coin_alert_title)
            a(R.string.lack_coin_alert_description)
            // Both buttons share one listener class: kind 0 is wired to cancel and kind 1 to the
            // charge-coin button.
            setNegativeButton(R.string.common_cancel, LackCoinClickListener(this@LackCoinDialogFragment, 0))
            setPositiveButton(R.string.charge_coin, LackCoinClickListener(this@LackCoinDialogFragment, 1))
        }
        return builder.create()
    }
}
