/*
 * Runs one click action chosen by a numeric kind on an untyped target, so one listener class
 * serves several screens. Each branch casts target to the type its kind expects, then dismisses a
 * dialog, pops a fragment, returns a picked study language, confirms account deletion or submits a
 * PayPal email. A kind paired with the wrong target throws ClassCastException on click, and kinds
 * with no branch do nothing.
 */
package typeoption

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity

import app.dialog2.AboutAiCreditDialog
import app.dialog2.AboutFreeTicketDialog
import com.bratetra.alrovio.ui.Setting.account.dialog.DeleteAccountConfirmDialog
import tracking.Analytics
import app.alrovio.support.SharedHelper
import app.languageselector.LanguageSelectorItem
import paypal.PaypalFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import billing.PremiumParams
import billing.LandingFeatures
import app.settings.DeleteAccountConfirmationFragment
import app.unfolded.feed.UnfoldedFeedFragment

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (kind) {

            8 -> {
                (target as AboutAiCreditDialog).dismiss()
            }

            9 -> {
                (target as AboutFreeTicketDialog).dismiss()
            }

            15 -> {
                val fragment = target as UnfoldedFeedFragment
                fragment.parentFragmentManager.popBackStack()
            }

            18 -> {
                val language = (target as LanguageSelectorItem).language
                // The cast above smart-casts target, so listener is read without a second cast,
                // and the listener's own target must be the language selector activity.
                val listener = target.listener
                val activity =
                    listener.target as SymeRoLanguageSelectorActivity

                // A language counts as registered when any of the activity's registered items has
                // the same id.
                val isRegistered =
                    activity.registeredItems.any { it.language.id == language.id }

                // The billing screen opens only when none of the premium or multi-language flags
                // hold and the language is new, and the return keeps the selector open.
                if (!UserPref.isPremium() && !UserPref.isPremiumPro() &&
                    !isRegistered &&
                    !UserPref.user.canHaveManyStudyLanguages
                ) {
                    activity.startActivity(
                        SharedHelper.createBillingIntent(
                            activity,
                            PremiumParams(
                                LandingFeatures.LANGUAGE_RESTRICT,
                                "premium_language_restrict",
                            ), false
                        )
                    )
                    return
                }

                val intent = Intent().apply {
                    putExtras(
                        Bundle().apply {
                            putLong(
                                "language_id",
                                language.id!!.toLong()
                            )
                            // Tells the receiver whether this pick adds a language that is not yet
                            // registered.
                            putBoolean(
                                "is_unregistered_language",
                                !isRegistered,
                            )
                        }
                    )
                }

                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            19 -> {
                var cancelPremium = false
                val target = target as DeleteAccountConfirmationFragment

                if (target.binding.switchView.isChecked) {
                    cancelPremium = true
                }

                val dialog = DeleteAccountConfirmDialog().apply {
                    // Request code 999 lets the dialog send its result back to this fragment.
                    setTargetFragment(
                        target,
                        999,
                    )
                    arguments = Bundle().apply {
                        putBoolean("cancel_premium", cancelPremium)
                    }
                }
                dialog.show(target.requireActivity().supportFragmentManager, "DeleteAccountConfirmDialog")
            }

            25 -> {
                val fragment = target as PaypalFragment
                val viewModel = fragment.viewModel
                // The email is read at click time, before the coroutine starts.
                val text = fragment.binding.paypalEmail.text.toString()
                // The launch is in viewModelScope, so the registration is cancelled if the view
                // model is cleared.
                viewModel.viewModelScope.launch { viewModel.registerPaypalEmail(text) }
            }

        }
    }
}
