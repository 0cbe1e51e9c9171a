/*
 * Handles the two buttons of the premium ad dialog. Registering opens the billing screen and marks
 * the dialog to close itself once it stops behind that screen. Any other type closes it at once.
 */
package welrodor

import android.view.View
import app.billing2.PremiumLpEvent
import app.billing2.PremiumParams
import app.support2.AppProvider

/**
 * @param type 0 -> 「有料会員へ登録」押下, それ以外 -> 「閉じる」押下
 */
class WelroDorClickListener(
    private val dialog: WelroDorDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.startActivity(
                    AppProvider.createBillingIntent(
                        dialog.requireContext(),
                        PremiumParams(PremiumLpEvent, "ad_premium_fullscreen"),
                        false
                    )
                )
                // Set after startActivity, so the dialog stays visible until the billing screen
                // covers it, and onStop then dismisses it.
                dialog.dismissOnStop = true
            }

            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
