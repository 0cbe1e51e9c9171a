/*
 * Drives the three sign-up routes for LoggedOutHomeFragment and turns their outcomes into
 * navigation. Facebook login goes through LoginManager and the shared CallbackManager, while
 * Google sign-in runs as a coroutine kept in job. The email route shows a dialog whose result
 * re-enters through handleActivityResult, keyed by request code, as the account chooser's result
 * does. setupView maps a finished SignUpEvent to the next screen: it logs analytics, marks the
 * tutorial unfinished for new users and finishes the host activity. Buttons are disabled when a
 * Facebook or Google attempt starts. They are re-enabled if the Facebook call throws or when
 * setupView opens a sign-up screen.
 */
package app.loggedout

import analytics.Analytics
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ThreadTask
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import app.questiondetail.SearchResultConsumer
import app.async2.AsyncUtils
import coroutine.CoroutineJobs
import device.DeviceIdProvider
import app.dialog.EmailPermissionRequestDialog
import signup.event.FacebookSignInSuccess
import event.SignUpEvent
import signup.event.SignUpUserCreated
import signup.event.SignUpUserUpdated
import helper.AttachmentHelper
import kotlinx.coroutines.Job
import logging.ErrorReporter
import app.analytics.InstallAndPremiumRecognizeLogs
import app.audio.AppPrefs
import tracking.SignUpEditLanguageEvent
import app.signin2.SignInRepository
import java.util.Locale

class SignUpPresenterImpl(
    internal val view: LoggedOutHomeFragment,
    usecase: SignInRepository,
    private val facebookCallbackManager: CallbackManager,
    locale: Locale
) : SignUpPresenter {
    private val usecase: SignInRepository = usecase
    /**
     * Starts as an already-cancelled job, so the fragment's onPause has a Job to cancel even
     * before any Google attempt; signInWithGoogle replaces it.
     */
    internal var job: Job = CoroutineJobs.cancelledJob

    override fun subscribe() {
    }

    override fun unSubscribe() {
    }

    /**
     * Request codes form a small state machine: 100 comes from the email dialog and 10 from the
     * account permission dialog. 550 comes from the account chooser that the 10 branch starts, and
     * the Facebook login code goes to the callback manager. Any other code, or 550 with a non-OK
     * result, returns without doing anything.
     */
    internal fun handleActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Either outcome reaches sign-up: RESULT_OK copies the "email" extra into the entity, and
        // any other result navigates with an empty entity.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                var signUpUser = SignUpUserEntity()
                val email = data?.getStringExtra("email")
                // also runs its block on the same instance, so this only sets email, which is null
                // when data is null.
                signUpUser = signUpUser.also { signUpUser.email = email }
                view.navigateToSignUp(signUpUser)
                return
            } else {
                view.navigateToSignUp(SignUpUserEntity())
                return
            }
        }
        // A permission denial still proceeds to sign-up without an email. Any other result opens
        // the system account chooser limited to "com.google" accounts, with alwaysPromptForAccount
        // true so it shows even for a single account.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_CANCELED) {
                view.navigateToSignUp(SignUpUserEntity())
                return
            } else {
                val intentAccount = AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf("com.google"),
                    true,
                    null,
                    null,
                    null,
                    null
                )
                // Must be set before launch, because SignUpResultListener reads it when the
                // chooser returns and so routes the result to the 550 branch.
                view.requestCode = 550
                view.activityLauncher.launch(intentAccount, null)
                return
            }
        }
        if (requestCode == 550) {
            if (resultCode == Activity.RESULT_OK) {
                // The account chooser returns the picked account name under "authAccount", which
                // becomes the sign-up email.
                val email = data?.getStringExtra("authAccount")
                val signUpUser = SignUpUserEntity().also { it.email = email }
                view.navigateToSignUp(signUpUser)
                return
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            // A NullPointerException from the callback manager is reported and swallowed instead
            // of propagating out of result handling.
            try {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
                return
            } catch (e: NullPointerException) {
                val exceptionForRemoteLogging: Exception = e
                ErrorReporter.report(exceptionForRemoteLogging)
                return
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after state has been saved, where
     * commit would throw. It goes on the parent fragment manager, where the fragment registered
     * its result listeners.
     */
    internal fun showEmailSelectDialog() {
        val emailDialog = EmailPermissionRequestDialog()
        val fragmentManager = view.parentFragmentManager
        fragmentManager.beginTransaction().run {
            add(
                emailDialog,
                ""
            )
            commitAllowingStateLoss()
        }
    }

    /**
     * The callback is registered on the same CallbackManager that handleActivityResult forwards
     * the Facebook request code to. The buttons stay disabled until setupView or the catch block
     * re-enables them.
     */
    fun signInWithFacebook(activity: FragmentActivity) {
        view.disableButtons()
        try {
            val loginManager =
                LoginManager.getInstance()
            loginManager.logInWithReadPermissions(activity, listOf("email"))
            loginManager.registerCallback(
                facebookCallbackManager,
                SearchResultConsumer(this, activity, 9)
            )
        } catch (e: Exception) {
            // Any exception while starting login restores the buttons and shows the generic
            // unknown-error message.
            view.enableButtons()
            AttachmentHelper.showError(view, R.string.signupBasicInfo_error_unknown)
        }
    }

    /**
     * The coroutine is launched through AsyncUtils.launchGlobal rather than a fragment scope; the
     * cancellation shown here is the fragment's onPause calling job.cancel().
     */
    fun signInWithGoogle(fragment: Fragment) {
        view.disableButtons()
        val context = fragment.requireContext()
        job = AsyncUtils.launchGlobal(
            ThreadTask(context, this, null, 21)
        )
    }

    companion object {
        /**
         * Dispatches on the event's type; event types not matched below return without touching
         * the screen.
         */
        fun setupView(presenter: SignUpPresenterImpl, result: SignUpEvent) {
            val view = presenter.view
            // An existing Facebook user goes straight to HomeActivity, gets a "login" install
            // record logged, and the host activity is finished.
            if (result is FacebookSignInSuccess) {
                val facebookIntent = Intent(view.requireContext(), HomeActivity::class.java)
                facebookIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                view.startActivity(facebookIntent)

                Analytics.track(
                    InstallAndPremiumRecognizeLogs(
                        InstallAndPremiumRecognizeLogs.InstallAndPremiumRecognizeParams(
                            type = "login",
                            uuid = DeviceIdProvider.getDeviceId(context = view.requireContext()),
                            deviceModel = InstallAndPremiumRecognizeLogs.deviceModel
                        )
                    )
                )

                view.activity?.finish()
                return
            } else if (result is SignUpUserCreated) {
                val user = result.signUpUser
                Analytics.track(
                    SignUpEditLanguageEvent(
                        eventType = "start_sign_up",
                        oauthType = "Facebook",
                        systemCountry = Locale.getDefault().country,
                        systemLanguage = Locale.getDefault().language,
                        uuid = DeviceIdProvider.getDeviceId(context = view.requireContext())
                    )
                )

                AppPrefs.setTutorialFinished(value = false)

                view.startActivity(
                    Analytics.createFacebookSignUpIntent(
                        context = view.requireContext(),
                        gson = view.gson,
                        signUpUser = user
                    )
                )
                // Buttons are re-enabled before finishing so the view is not left disabled.
                view.enableButtons()

                view.requireActivity().finish()
                return
            } else if (result is SignUpUserUpdated) {
                val user = result.signUpUser

                Analytics.track(
                    SignUpEditLanguageEvent(
                        eventType = "start_sign_up",
                        oauthType = "Google",
                        systemCountry = Locale.getDefault().country,
                        systemLanguage = Locale.getDefault().language,
                        uuid = DeviceIdProvider.getDeviceId(view.requireContext())
                    )
                )

                AppPrefs.setTutorialFinished(value = false)

                view.startActivity(
                    Analytics.createGoogleSignUpIntent(
                        context = view.requireContext(),
                        gson = view.gson,
                        signUpUser = user
                    )
                )
                view.enableButtons()

                view.requireActivity().finish()
                return
            } else {
                return
            }
        }
    }
}
