/*
 * Holds two static helpers: one builds an Intent that opens BillingActivity with the premium
 * params and a back-navigation flag, and the other shows FollowedUserDialog for a user name unless
 * one is already attached.
 */
package app.support2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import billing.PremiumParams
import app.util.DialogHelper
import com.bratetra.alrovio.ui.billing.BillingActivity
import follow.FollowedUserDialog

/**
 * The billing screen's intent and the followed-user dialog. The parts that only library code
 * reaches stand in AppProviderLibraryParts.kt.
 */
open class AppProvider {
    companion object {
        @JvmField
        var instance: AppProvider? = null

        @JvmStatic
        fun createBillingIntent(
            context: Context,
            params: PremiumParams,
            hideBackNavigation: Boolean
        ): Intent {
            val intent = Intent(context, BillingActivity::class.java)
            intent.putExtra("params", params)
            intent.putExtra("hide_back_navigation", hideBackNavigation)
            // CLEAR_TOP with SINGLE_TOP reuses an existing BillingActivity in the task rather than
            // stacking a second copy, and that instance gets the new extras through onNewIntent.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }

        @JvmStatic
        fun showUserNameDialog(fragmentManager: FragmentManager, userName: String) {
            val fragmentName: String = FollowedUserDialog.TAG
            val fragment: Fragment? = fragmentManager.findFragmentByTag(fragmentName)
            // A fragment under this tag means the dialog is already attached, so returning keeps
            // repeated calls from stacking duplicates.
            if (fragment != null) {
                return
            }
            val dialog = FollowedUserDialog()
            dialog.setArguments(DialogHelper.toBundle("user_name" to userName))
            // showNow commits at once, so a second call right after this finds the tag and returns
            // early.
            dialog.showNow(fragmentManager, fragmentName)
        }
    }
}
