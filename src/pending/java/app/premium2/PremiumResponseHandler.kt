/*
 * Handles the results of the payment, profile and current-premium requests on the premium settings
 * screen. Case 3 takes a payment response and, unless it reports an error, reloads the profile
 * with case 0 as the success handler. Case 0 then asks the view model to update the subscription.
 * Case 2 fills the membership views and launches CurrentPremiumLoader, whose failures reach the
 * default case. Case 4 logs a throwable and shows the common error.
 */
package app.premium2

import android.text.TextUtils
import android.view.View
import app.common.PremiumChargeProcessor
import logging.Logger3
import app.menu.ClickDispatcher
import kotlinx.coroutines.launch
import app.text.ComponentHolder
import billing.ToastHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.StripesResponseEntity

// Handles profile, payment and error results for the premium settings screen; caseIndex selects the handler.
internal class PremiumResponseHandler(private val fragment: PremiumSettingFragment, private val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        when (caseIndex) {
            0 -> {
                val entity = obj as ProfileEntity
                val viewModel = fragment.viewModel
                // PremiumFragmentCallback cases 2 and 3 both hide the progress bar; case 2 shows
                // the common error and case 3 leaves the screen.
                viewModel.updateSubscription(entity.user.id, entity, PremiumChargeProcessor(fragment, entity, 23), PremiumFragmentCallback(fragment, 2), PremiumFragmentCallback(fragment, 3))
            }
            1 -> (obj as ProfileEntity).let { profile ->
                fragment.binding.subscriptionSection.actionButton.setOnClickListener(ClickDispatcher(profile, fragment, 19))
            }
            2 -> {
                // A null profile is accepted: the membership text becomes empty and the credit
                // count falls back to 0.
                val entity = obj as ProfileEntity?
                fragment.binding.membershipType.text = when {
                    // Pro is tested first, so a profile flagged as both premium and pro shows the
                    // pro label.
                    entity?.isPremiumPro == true -> fragment.getString(R.string.common_premium_pro)
                    entity?.isPremium == true -> fragment.getString(R.string.common_premium)
                    else -> ""
                }
                fragment.binding.aiCreditRemaining.text = fragment.getString(R.string.settings_membership_ai_credit_remaning, entity?.aiRequest?.aiAnswerRemainingCount ?: 0)
                fragment.binding.ticketCounter.setRemainTicketCounter(entity)
                // The loader runs in the fragment's own scope. Any Exception it throws goes to the
                // default case.
                fragment.launch {
                    try {
                        CurrentPremiumLoader(fragment, 1).invoke(this)
                    } catch (e: Exception) {
                        PremiumResponseHandler(fragment, 5).invoke(e)
                    }
                }
                // The progress bar is hidden without waiting for the launched loader to fill in
                // the dates.
                fragment.binding.progressBar.visibility = View.GONE
            }
            3 -> {
                val entity3 = obj as StripesResponseEntity?
                if (entity3 != null) {
                    Logger3.logger.debug(String.format("status=%s", entity3.status))
                    Logger3.logger.debug(String.format("message=%s", entity3.errorMessage))
                    // An error is shown only for a non-"OK" status with a non-empty message. A
                    // non-OK response with an empty message still falls through to the profile
                    // reload.
                    if (entity3.status != "OK" && !TextUtils.isEmpty(entity3.errorMessage)) {
                        val errorMessage = entity3.errorMessage!!
                        fragment.showToast(errorMessage)
                        fragment.binding.progressBar.visibility = View.GONE
                        // After the toast the screen is closed, and the early return skips the
                        // profile reload.
                        fragment.requireActivity().onBackPressed()
                        return Unit
                    }
                } else {
                    // A null response is only logged and still leads to the profile reload below.
                    Logger3.logger.debug("\u30ec\u30b9\u30dd\u30f3\u30b9\u306a\u3057")
                }
                // Profile failures go to PremiumFragmentCallback case 1. PremiumNoOpConsumer case
                // 0 only casts its argument to ProfileEntity?.
                fragment.viewModel.loadProfile(fragment.userId, PremiumResponseHandler(fragment, 0), PremiumFragmentCallback(fragment, 1), PremiumNoOpConsumer(0))
            }
            4 -> {
                // The message, localized message and toString are each logged at debug level
                // before the throwable itself is logged as an error.
                arrayOfNulls<Any>(1).also { arr -> (obj as Throwable).also { throwable -> Logger3.logger.debug(String.format("getMessage=%s", throwable.message)); Logger3.logger.debug(ComponentHolder.join("getLocalizedMessage=", throwable.localizedMessage)); arr[0] = throwable.toString(); Logger3.logger.debug(String.format("toString=%s", *arr)) }.also { throwable2 -> Logger3.logger.error(throwable2) } }
                fragment.binding.progressBar.visibility = View.GONE
                fragment.showToast(fragment.getString(R.string.error_common_message))
            }
            else -> {
                // This case is reached from the launched loader, which may finish after the
                // fragment has been detached.
                if (fragment.isAdded) {
                    ToastHelper.showToast(fragment, fragment.getString(R.string.error_common_message))
                }
            }
        }
        return Unit
    }
}
