/*
 * Supplies deferred actions for the account setting screen, chosen by id. 0 shows the sign-out
 * confirmation dialog with request code 777, 1 toasts the network error, and any other id returns
 * the view model factory.
 */
package app.changepassword

import app.dialog2.SignOutDialog
import billing.ToastHelper
import com.bratetra.alrovio.R

class AccountSettingActions(private val owner: AccountSettingFragment, private val id: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (this.id) {
        0 -> {
            val dialog = SignOutDialog()
            dialog.setTargetFragment(this.owner, 777)
            dialog.show(this.owner.requireActivity().supportFragmentManager, "LogoutConfirmDialog")
            Unit
        }
        1 -> {
            ToastHelper.showToast(this.owner, this.owner.getString(R.string.networkerror_alertView_message))
            Unit
        }
        else -> this.owner.accountSettingViewModelFactory
    }
}
