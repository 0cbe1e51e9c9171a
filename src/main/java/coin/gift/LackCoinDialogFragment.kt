package coin.gift

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.bratetra.alrovio.R

import androidx.appcompat.app.AlertDialog

class LackCoinDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme).apply {
            setTitle(R.string.lack_coin_alert_title)
            setMessage(R.string.lack_coin_alert_description)
            // Cancel only closes the dialog; the charge-coin button answers the target fragment
            // (the gift sheet, request 211) with RESULT_OK, which starts the coin purchase.
            setNegativeButton(R.string.common_cancel) { _, _ -> dismiss() }
            setPositiveButton(R.string.charge_coin) { _, _ ->
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            }
        }
        return builder.create()
    }
}
