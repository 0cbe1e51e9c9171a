package kotlin.jvm.internal

import android.os.Bundle
import android.view.View
import app.dialog.RegistrationFinishDialog
import app.funnel.SignUpFunnelLogs
import app.result.AppRouter
import app.signup.ApiStatus
import app.signup.CheckFailedState
import app.signup.CompletedEvent
import app.signup.NotStartedInProgressStatus
import app.signup.SignUpEvent
import app.signup.SignUpProvider
import app.signup.SignUpStarted
import app.signup.SignUpUserEvent
import app.signup.SignUpFragment
import app.signup.SignUpTermsFragment
import app.util.AbstractAppHelper
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.signup.SignUpActivity
import logging.Logger
import java.util.Locale

// Runs one of several single-argument lambda bodies, chosen by [kind], against [target]. The kinds
// that only library code (or a file that stays out) passes stand in
// SignUpLambdaDispatcherLibraryParts.kt.
class SignUpLambdaDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts target and p1 to the types it expects. A mismatched pair for a kind fails
     * with ClassCastException, and any kind not listed falls through to the sign-up navigation
     * branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        28 -> {
            val t = target as SignUpTermsFragment
            val it = p1 as ApiStatus
            // Progress is tracked only for e-mail sign-ups, and only once a step has actually
            // started (the view model starts from the blank EmptyStatus).
            val provider = SignUpProvider.from(t.signUpUser.oauthFrom)
            if (provider == SignUpProvider.VIA_EMAIL && it.key().isNotEmpty()) {
                val uuid = AppRouter.getUuid(t.requireContext())
                val step = it.key()
                val country = Locale.getDefault().country
                val language = Locale.getDefault().language
                AppUtils.postEvent(SignUpFunnelLogs(step, provider.logName, country, language, uuid))
            }
            if (it === NotStartedInProgressStatus.INSTANCE) {
                // While registering, both submit and the activity's back are blocked to avoid a
                // second submission. The failure branch below restores both.
                t.binding.progressBar.visibility = View.VISIBLE
                t.binding.confirmButton.isEnabled = false
                (t.activity as? SignUpActivity)?.isActive = false
            } else if (it is CompletedEvent) {
                t.binding.progressBar.visibility = View.GONE
                RegistrationFinishDialog()
                    .show(t.requireActivity().supportFragmentManager, "FinishRegistrationDialog")
            } else if (it is CheckFailedState) {
                val error = it.cause
                if (error != null) {
                    Logger.error(error)
                }
                val message = t.getString(R.string.error_unknown_message)
                AbstractAppHelper.showToast(t.requireContext(), message)
                t.binding.confirmButton.isEnabled = true
                t.binding.progressBar.visibility = View.GONE
                (t.activity as? SignUpActivity)?.isActive = true
            }
            // The blank start status changes no UI.
            Unit
        }
        else -> {
            val t = target as SignUpActivity
            val it = p1 as SignUpEvent
            if (it is SignUpStarted) {
                // The tag "SignUp2Fragment" must be identical in the lookup, the back stack entry
                // and the add. This branch proceeds only when no such fragment is shown yet.
                if (t.supportFragmentManager.findFragmentByTag("SignUp2Fragment") == null) {
                    val signUpType = it.signUpType
                    val signUpUser = it.signUpUser
                    val signUp2Fragment = SignUpFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("signUpType", signUpType)
                    bundle.putParcelable("signUpUser", signUpUser)
                    signUp2Fragment.arguments = bundle
                    t.supportFragmentManager.beginTransaction()
                        .addToBackStack("SignUp2Fragment")
                        .add(R.id.fragment_container, signUp2Fragment, "SignUp2Fragment")
                        .commitAllowingStateLoss()
                }
            } else if (it is SignUpUserEvent) {
                // The tag "SignUp3Fragment" must match across the lookup, the back stack entry and
                // the add in the same way.
                if (t.supportFragmentManager.findFragmentByTag("SignUp3Fragment") == null) {
                    val signUpUser = it.signUpUser
                    val signUp3Fragment = SignUpTermsFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("signUpUser", signUpUser)
                    signUp3Fragment.arguments = bundle
                    t.supportFragmentManager.beginTransaction()
                        .addToBackStack("SignUp3Fragment")
                        .add(R.id.fragment_container, signUp3Fragment, "SignUp3Fragment")
                        .commitAllowingStateLoss()
                }
            }
            Unit
        }
    }
}
