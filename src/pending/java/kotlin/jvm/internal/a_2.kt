package kotlin.jvm.internal

import android.view.View
import app.audio.ApiCaller
import app.dialog.RegistrationFinishDialog
import app.funnel.SignUpFunnelLogs
import app.result.AppRouter
import app.signup.ApiStatus
import app.signup.CheckFailedState
import app.signup.CompletedEvent
import app.signup.EmptyStatus
import app.signup.NotStartedInProgressStatus
import app.signup.RegistrationApiErrorStatus
import app.signup.SignUpProvider
import app.signup.SignUpTermsFragment
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.signup.SignUpActivity
import java.util.Locale

// Runs one of several single-argument lambda bodies, chosen by [kind], against [target]. Only kind
// 28 (the sign-up terms step's progress) is passed by a built file; the other kinds, the library
// internals that R8 merged in and the ones no built file constructs, stand in
// a_2LibraryParts.kt and a_2FeedFragmentParts.kt.
class a_2(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kind 28: SignUpTermsFragment observes SignUpViewModel.errorStateLiveData. A target of another
     * type fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val t = target as SignUpTermsFragment
        val it = p1 as ApiStatus
        // Progress is tracked only for e-mail sign-ups, and only once a step has actually
        // started.
        if (SignUpProvider.from(t.signUpUser.oauthFrom) == SignUpProvider.VIA_EMAIL && it !is EmptyStatus) {
            val uuid = AppRouter.getUuid(t.requireContext())
            val step = it.key()
            val type = SignUpProvider.VIA_EMAIL.logName
            val country = Locale.getDefault().country
            val language = Locale.getDefault().language
            AppUtils.postEvent(SignUpFunnelLogs(step, type, country, language, uuid))
        }
        // The idle state and the API error (a retry follows) change no UI.
        if (it == EmptyStatus.INSTANCE) {
            Unit
        } else if (it == NotStartedInProgressStatus.INSTANCE) {
            // While registering, both submit and leaving the activity are blocked to avoid a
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
                ApiCaller.logError(error)
            }
            val message = t.getString(R.string.error_unknown_message)
            t.showToast(message)
            t.binding.confirmButton.isEnabled = true
            t.binding.progressBar.visibility = View.GONE
            (t.activity as? SignUpActivity)?.isActive = true
        } else {
            if (it !is RegistrationApiErrorStatus) {
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
