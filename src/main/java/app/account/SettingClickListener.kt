/*
 * Sends a tap on an account settings row to the target chosen by the action code given at
 * construction. Codes 1 and 2 open the mail address and password screens, 3 runs the holder's
 * callback, 0 opens a billing page, and any other code opens blocked users. The context and
 * callback are read from the holder on each click.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.view.View
import app.alrovio.support.SharedHelper
import app.messaging.ServiceHolder
import billing.LandingFeatures
import billing.PremiumParams
import com.bratetra.alrovio.ui.setting.account.BlockUsersActivity
import com.bratetra.alrovio.ui.setting.account.ChangeMailAddressActivity
import com.bratetra.alrovio.ui.setting.account.ChangePasswordActivity

/**
 * The account settings rows; [holder] is the screen's view holder: its first value is the context,
 * its third the screen's callback (the logout confirmation).
 */
class SettingClickListener(val holder: ServiceHolder, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The holder's first value must be a Context, or this cast throws.
        val context = holder.first as Context
        when (action) {
            1 -> context.startActivity(Intent(context, ChangeMailAddressActivity::class.java))
            2 -> context.startActivity(Intent(context, ChangePasswordActivity::class.java))
            // Unchecked cast: the holder's third value must be a no-argument function, or the call
            // throws.
            3 -> (holder.third as () -> Any?).invoke()
            // Opens billing for the free translation feature with a source tag; the false flag is
            // passed through unchanged.
            0 -> context.startActivity(SharedHelper.createBillingIntent(context, PremiumParams(LandingFeatures.FREE_TRANSLATION, "google_translate"), false))
            else -> context.startActivity(Intent(context, BlockUsersActivity::class.java))
        }
    }

}
