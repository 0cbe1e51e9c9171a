package ui.listeners

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ad.AdType
import app.signup.SignUpProvider
import app.funnel.SignUpFunnelLogs
import app.result.AppRouter
import app.signup.SignUpTermsFragment
import app.bookmark2.SuggestionItem
import app.premium3.TrialCancelConfirmDialog
import feedback.AnswerFeedbackDialog
import paypal.PaypalFragment
import kotlinx.coroutines.launch

/**
 * Shared click listener that dispatches to one of several targets, selected by [kind]. The kinds
 * that no own file passes stand in ClickHandlerLibraryParts.kt.
 */
class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The target must have the type that kind expects, or the cast throws ClassCastException on
     * click. Kinds are matched by value.
     */
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val fragment = target as PaypalFragment
                val email = fragment.binding.paypalEmail.text.toString()
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.registerPaypalEmail(email)
                }
            }
            5 -> {
                val fragment = target as SignUpTermsFragment
                val signUp = fragment.signUpUser
                val oauth = SignUpProvider.from(signUp.oauthFrom)
                val uuid = AppRouter.getUuid(fragment.requireContext())
                // The funnel event is posted before the sign-up request starts, so the click is
                // logged even if sign-up fails.
                app.util5.AppUtils.postEvent(
                    SignUpFunnelLogs("click_registration_button", oauth.logName, "${java.util.Locale.getDefault().country}", "${java.util.Locale.getDefault().language}", uuid)
                )
                // The checkbox is read at click time and passed in, not read later inside the
                // coroutine.
                val agreed = fragment.binding.termsCheckBox.isChecked
                val viewModel = fragment.viewModel.value
                viewModel.viewModelScope.launch {
                    viewModel.signUp(signUp, agreed)
                }
            }
            7 -> {
                val item = target as SuggestionItem
                // The header row's description holds its delete action.
                (item.description as () -> Any?).invoke()
            }
            10 -> {
                val dialog = target as AnswerFeedbackDialog
                dialog.dismiss()
            }
            14 -> {
                val dialog = target as app.premium3.PremiumTrialAdDialog
                dialog.dismiss()
                // The feature source and the ad's premium feature travel in the arguments Bundle
                // so they survive the dialog being recreated.
                val cancelDialog = TrialCancelConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putString("feature_source", "show_landing_page_from_1_month_CancelConfirmDialog")
                        putSerializable("args_feature", AdType.values()[dialog.typeIndex].premiumFeature)
                    }
                }
                // It is shown on the activity's fragment manager because the dialog that hosted
                // this click has just been dismissed. The class's simple name is used as the tag.
                cancelDialog.show(dialog.requireActivity().supportFragmentManager, TrialCancelConfirmDialog::class.java.simpleName)
            }
            15 -> {
                val dialog = target as app.premium3.TrialCancelConfirmDialog
                dialog.dismiss()
            }
        }
    }
}
