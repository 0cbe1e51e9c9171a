/*
 * Handles taps on the logged-out screen's buttons and picks its action from the index the fragment
 * gave it. Index 0 opens sign-in, 1 starts Facebook login, 3 launches a coroutine task, and 2 or
 * any other index opens the e-mail address dialog. Each sign-up branch first posts a click_sign_up
 * funnel event with the method's label, the default locale's country and language, and the id from
 * AppRouter.getUuid. The Facebook and index 3 branches disable the fragment's buttons before they
 * start. Here the buttons are enabled again only when Facebook login fails to start; the
 * presenter's handleSignUpResult enables them after a result.
 */
package signup

import android.content.Intent
import android.view.View
import app.funnel.SignUpFunnelLogs
import app.result.AppRouter
import app.util5.AppUtils
import com.facebook.login.LoginManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.signin.SignInActivity
import java.util.Locale
import app.async2.AsyncUtils
import kotlinx.coroutines.CoroutineScope
import app.answer2.TaggedHolder
import app.sync.MultiTaskCoroutine
import billing.ToastHelper

class SignUpClickListener(
    private val fragment: SignUpFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val presenterView = (fragment.presenter as SignUpPresenterImpl).view
                val activity = presenterView.requireActivity()
                val intent = Intent(activity, SignInActivity::class.java)
                // An empty e-mail extra is passed. CLEAR_TOP closes any screens above an existing
                // sign-in activity in the task instead of stacking another one.
                intent.putExtra("email", "")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                presenterView.startActivity(intent)
            }
            1 -> {
                AppUtils.postEvent(
                    SignUpFunnelLogs(
                        "click_sign_up",
                        "Facebook",
                        Locale.getDefault().country,
                        Locale.getDefault().language,
                        AppRouter.getUuid(fragment.requireContext())
                    )
                )
                val presenter = fragment.presenter as SignUpPresenterImpl
                val activity = fragment.requireActivity()
                val presenterView = presenter.view
                // Disabling first stops a second tap from starting another login while this one is
                // pending.
                presenterView.disableButtons()
                try {
                    val loginManager = LoginManager.getInstance()
                    loginManager.logInWithReadPermissions(activity, listOf("email"))
                    // The callback is registered on the presenter's callbackManager. The presenter
                    // feeds that manager from handleActivityResult when the Facebook login request
                    // code comes back.
                    loginManager.registerCallback(
                        presenter.callbackManager,
                        TaggedHolder(presenter, activity, 14)
                    )
                } catch (e: Exception) {
                    // If starting login throws, no login result will arrive to re-enable the
                    // buttons, so they are enabled here and the generic unknown-error message is
                    // shown.
                    presenterView.enableButtons()
                    ToastHelper.showToast(presenterView, R.string.signupBasicInfo_error_unknown)
                }
            }
            2 -> {
                AppUtils.postEvent(
                    SignUpFunnelLogs(
                        "click_sign_up",
                        "Email",
                        Locale.getDefault().country,
                        Locale.getDefault().language,
                        AppRouter.getUuid(fragment.requireContext())
                    )
                )
                (fragment.presenter as SignUpPresenterImpl).showDialogFragment()
            }
            3 -> {
                AppUtils.postEvent(
                    SignUpFunnelLogs(
                        "click_sign_up",
                        "Google",
                        Locale.getDefault().country,
                        Locale.getDefault().language,
                        AppRouter.getUuid(fragment.requireContext())
                    )
                )
                val presenter = fragment.presenter as SignUpPresenterImpl
                presenter.view.disableButtons()
                // The job is stored on the presenter so that the fragment's onPause can cancel the
                // running task.
                presenter.job = AsyncUtils.launchGlobal(
                    MultiTaskCoroutine(fragment.requireContext(), presenter, null, 8) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // Same as index 2: an Email click event is posted and the address dialog opens.
                AppUtils.postEvent(
                    SignUpFunnelLogs(
                        "click_sign_up",
                        "Email",
                        Locale.getDefault().country,
                        Locale.getDefault().language,
                        AppRouter.getUuid(fragment.requireContext())
                    )
                )
                (fragment.presenter as SignUpPresenterImpl).showDialogFragment()
            }
        }
    }
}
