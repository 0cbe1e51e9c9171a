/*
 * Runs the sign-up flow behind SignUpFragment. It opens the e-mail address dialog, routes every
 * result by request code in handleActivityResult, and turns a finished sign-up attempt into the
 * next screen in handleSignUpResult. Dialog answers (100, 10) and the account chooser (550) end in
 * view.startSignUp, and the Facebook login request code is forwarded to callbackManager. The
 * presenter holds the fragment directly and calls requireContext and requireActivity on it, so
 * most paths need the fragment attached. job is shared with the fragment, which cancels it on
 * pause.
 */
package signup

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.analytics.InstallAndPremiumRecognizeLogs
import app.alrovio.support2.Analytics
import app.funnel.SignUpFunnelLogs
import app.result.AppRouter
import app.util5.AppUtils
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.presentation.view.dialog.EmailAddressSelectDialogFragment
import java.util.Locale
import app.async2.ScopeJob
import kotlinx.coroutines.Job
import app.util4.GoogleSignUpResult
import app.util4.Placeholder
import app.util4.DeleteStripesTask
import app.util4.SignUpResult
import app.audio.AppPreferences
import timber.log.Timber
import app.auth2.SignInRepository

class SignUpPresenterImpl(
    val view: SignUpFragment,
    usecase: SignInRepository,
    val callbackManager: CallbackManager,
    locale: Locale
) : SignUpPresenter {

    val usecase: SignInRepository = usecase

    /**
     * Starts as a finished job so onPause can cancel it before any sign-up has been launched. The
     * Google click replaces it.
     */
    var job: Job = ScopeJob.cancelledJob

    fun showDialogFragment() {
        val fragmentManager: FragmentManager = view.parentFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        // The phone's Google accounts are offered; the choice comes back to the sign-up screen under REQ_SET_EMAIL (100).
        val emails = AccountManager.get(view.requireContext()).getAccountsByType("com.google").map { it.name }
        // The dialog is added with container id 0 and an empty tag. commitAllowingStateLoss lets
        // the commit go through even after the fragment manager has saved its state, in which case
        // the dialog may be missing after a restore.
        EmailAddressSelectDialogFragment.newInstance(emails, view).let {
            ft.add(0, it, "")
            ft.commitAllowingStateLoss()
        }
    }

    // Request codes: 100 e-mail address dialog, 10 account permission dialog,
    // 550 Google account chooser.
    fun handleActivityResult(
        context: Context,
        requestCode: Int,
        data: Intent?,
        resultCode: Int
    ) {
        // For request 100, an OK result supplies the address from the email extra. Any other
        // result still starts sign-up with an empty user, so dismissing the dialog does not end
        // the flow.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                view.startSignUp(
                    SignUpUserEntity().apply {
                        this.email = data?.getStringExtra("email")
                    }
                )
            } else {
                view.startSignUp(SignUpUserEntity())
            }
            return
        }

        if (requestCode == 10) {
            // A refusal of the account permission starts sign-up with an empty user. Any other
            // result opens the system chooser limited to Google accounts, with
            // alwaysPromptForAccount set to true.
            if (resultCode == Activity.RESULT_CANCELED) {
                view.startSignUp(SignUpUserEntity())
                return
            }
            val intent: Intent = AccountManager.newChooseAccountIntent(
                null,
                null,
                arrayOf("com.google"),
                true,
                null,
                null,
                null,
                null
            )
            // requestCode must be set before launch, because FragmentResultHandler reads it when
            // the chooser returns. For example, a chosen account comes back as 550 and is handled
            // by the next branch.
            view.requestCode = 550
            view.activityLauncher.launch(intent, null)
            return
        }

        if (requestCode == 550) {
            if (resultCode == Activity.RESULT_OK) {
                // The chooser returns the account name under authAccount
                // (AccountManager.KEY_ACCOUNT_NAME). A non-OK result returns without any change to
                // the screen.
                val authAccount = data?.getStringExtra("authAccount")
                view.startSignUp(
                    SignUpUserEntity().apply {
                        this.email = authAccount
                    }
                )
            }
            return
        }

        // Any other code is handed to the Facebook SDK only when it equals the SDK's login request
        // code; all other codes are ignored. A NullPointerException from the SDK is logged and the
        // screen is left as it is.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            try {
                callbackManager.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            } catch (e: NullPointerException) {
                Timber.e(e)
            }
        }
    }

    companion object {

        /**
         * Called with the outcome of a sign-up attempt. A result that matches none of the three
         * types does nothing.
         */
        @JvmStatic
        fun handleSignUpResult(
            presenter: SignUpPresenterImpl,
            result: DeleteStripesTask
        ) {
            presenter.run {
                when (result) {
                    is SignUpResult -> {
                        // start Sign up wizard
                        AppUtils.postEvent(
                            SignUpFunnelLogs(
                                "start_sign_up",
                                "Facebook",
                                Locale.getDefault().country,
                                Locale.getDefault().language,
                                AppRouter.getUuid(view.requireContext())
                            )
                        )
                        // The tutorial flag is reset before the wizard starts. The buttons
                        // disabled by the click are enabled again, and the activity is finished so
                        // the flow goes on in the new screen.
                        AppPreferences.setTutorialFinished(false)
                        view.startActivity(
                            Analytics.createFacebookSignUpIntent(
                                view.requireContext(),
                                view.gson,
                                result.signUpUser
                            )
                        )
                        view.enableButtons()
                        view.requireActivity().finish()
                    }
                    is GoogleSignUpResult -> {
                        // start Sign up wizard
                        AppUtils.postEvent(
                            SignUpFunnelLogs(
                                "start_sign_up",
                                "Google",
                                Locale.getDefault().country,
                                Locale.getDefault().language,
                                AppRouter.getUuid(view.requireContext())
                            )
                        )
                        // Same steps as the Facebook case, but with the Google intent and event
                        // label.
                        AppPreferences.setTutorialFinished(false)
                        view.startActivity(
                            Analytics.createGoogleSignUpIntent(
                                view.requireContext(),
                                view.gson,
                                result.signUpUser
                            )
                        )
                        view.enableButtons()
                        view.requireActivity().finish()
                    }
                    is Placeholder -> {
                        // Placeholder opens HomeActivity instead of a wizard and logs a login
                        // event with the device model. The final finish uses activity?., so it is
                        // skipped rather than throwing when the fragment has no activity.
                        val intent = Intent(view.requireContext(), HomeActivity::class.java).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                        }
                        view.startActivity(intent)
                        AppUtils.postEvent(
                            InstallAndPremiumRecognizeLogs(
                                InstallAndPremiumRecognizeLogs.Params(
                                    "login",
                                    AppRouter.getUuid(view.requireContext()),
                                    InstallAndPremiumRecognizeLogs.deviceModel
                                )
                            )
                        )
                        view.activity?.finish()
                    }
                }
            }
        }
    }
}
