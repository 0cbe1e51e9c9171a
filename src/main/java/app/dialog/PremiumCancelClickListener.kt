/*
 * Button handler for PremiumCancelDialogFragment. Code 0 just closes the dialog. Any other code
 * opens this app's store page and then closes it.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class PremiumCancelClickListener(
    private val fragment: PremiumCancelDialogFragment,
    private val buttonType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (buttonType) {
            0 -> fragment.dialog!!.dismiss()
            else -> {
                // Opens this app's page in the store
                val uri = Uri.parse("market://details?id=" + fragment.requireActivity().packageName)
                try {
                    // If no app handles the market URI, the exception is swallowed and the dialog
                    // still closes.
                    fragment.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 10002)
                } catch (e: ActivityNotFoundException) {
                }
                fragment.dialog!!.dismiss()
            }
        }
    }
}
