package app.account

import android.content.Intent
import android.view.View
import app.alrovio.support.SharedHelper
import app.settings.AccountSettingsFragment
import billing.LandingFeatures
import billing.PremiumParams
import com.bratetra.alrovio.ui.setting.account.BlockUsersActivity
import com.bratetra.alrovio.ui.setting.account.ChangeMailAddressActivity
import com.bratetra.alrovio.ui.setting.account.ChangePasswordActivity

class SettingClickListener(val holder: AccountSettingsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The action code picks the destination: 1 opens email change, 2 opens password change, 3
        // runs the holder's callback, and 0 opens billing for free translation. Any other value,
        // negative ones included, opens blocked users.
        when (action) {
            1 -> holder.context.startActivity(Intent(holder.context, ChangeMailAddressActivity::class.java))
            2 -> holder.context.startActivity(Intent(holder.context, ChangePasswordActivity::class.java))
            3 -> holder.clickAction.invoke()
            0 -> holder.context.startActivity(SharedHelper.createBillingIntent(holder.context, PremiumParams(LandingFeatures.FREE_TRANSLATION, "google_translate"), false))
            else -> holder.context.startActivity(Intent(holder.context, BlockUsersActivity::class.java))
        }
    }

}
