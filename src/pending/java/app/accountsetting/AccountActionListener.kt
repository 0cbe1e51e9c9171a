package app.accountsetting

import android.content.Context
import android.content.Intent
import android.view.View
import app.messaging.ServiceHolder
import com.bratetra.alrovio.ui.setting.account.BlockUsersActivity
import com.bratetra.alrovio.ui.setting.account.ChangeMailAddressActivity
import com.bratetra.alrovio.ui.setting.account.ChangePasswordActivity

/**
 * The account settings rows, by [kind]: 1 opens the mail-address change, 2 the password change,
 * 3 the blocked users, any other kind runs the screen's logout action. [view] holds the context
 * (first) and that action (third).
 */
class AccountActionListener(private val view: ServiceHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = view.first as Context
        when (kind) {
            1 -> context.startActivity(Intent(context, ChangeMailAddressActivity::class.java))
            2 -> context.startActivity(Intent(context, ChangePasswordActivity::class.java))
            3 -> context.startActivity(Intent(context, BlockUsersActivity::class.java))
            else -> (view.third as () -> Any?).invoke()
        }
    }
}
