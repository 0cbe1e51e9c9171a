/*
 * Turns taps on the logged-out home screen into sign-in or sign-up actions, choosing the behaviour
 * from the action number given at construction. Actions 1 to 3 first log a click_sign_up analytics
 * event. The event carries the provider name, the default locale's country and language, and the
 * device id. After logging, those actions hand off to the fragment's presenter. Action 0 opens the
 * sign-in screen directly without logging.
 */
package app.loggedout

import android.content.Intent
import android.view.View
import analytics.Analytics
import com.bratetra.alrovio.ui.signin.SignInActivity
import device.DeviceIdProvider
import tracking.SignUpEditLanguageEvent
import java.util.Locale

/**
 * Every branch reads fragment.presenter and casts it to SignUpPresenterImpl, so the fragment's
 * onCreate must have run before any click.
 */
class SignUpButtonClickListener(private val fragment: LoggedOutHomeFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The sign-in screen is started from the fragment held by the presenter rather
                // than the one passed here. CLEAR_TOP closes any activities above an existing
                // SignInActivity in its task.
                val homeFragment = (fragment.presenter as SignUpPresenterImpl).view
                val activity = homeFragment.requireActivity()
                val intent = Intent(activity, SignInActivity::class.java)
                intent.putExtra("email", "")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                homeFragment.startActivity(intent)
            }
            // Facebook route: the presenter disables the buttons and runs the LoginManager flow
            // with the host activity.
            1 -> {
                val context = fragment.requireContext()
                Analytics.track(
                    SignUpEditLanguageEvent(
                        eventType = "click_sign_up",
                        oauthType = "Facebook",
                        systemCountry = Locale.getDefault().country,
                        systemLanguage = Locale.getDefault().language,
                        uuid = DeviceIdProvider.getDeviceId(context)
                    )
                )
                (fragment.presenter as SignUpPresenterImpl)
                    .signInWithFacebook(fragment.requireActivity())
            }
            // Email route: the presenter adds its email dialog to the parent fragment manager.
            2 -> {
                val context = fragment.requireContext()
                Analytics.track(
                    SignUpEditLanguageEvent(
                        eventType = "click_sign_up",
                        oauthType = "Email",
                        systemCountry = Locale.getDefault().country,
                        systemLanguage = Locale.getDefault().language,
                        uuid = DeviceIdProvider.getDeviceId(context)
                    )
                )
                (fragment.presenter as SignUpPresenterImpl).showEmailSelectDialog()
            }
            // Google route: the presenter launches a background job and keeps it in job, which the
            // fragment's onPause cancels.
            3 -> {
                val context = fragment.requireContext()
                Analytics.track(
                    SignUpEditLanguageEvent(
                        eventType = "click_sign_up",
                        oauthType = "Google",
                        systemCountry = Locale.getDefault().country,
                        systemLanguage = Locale.getDefault().language,
                        uuid = DeviceIdProvider.getDeviceId(context)
                    )
                )
                (fragment.presenter as SignUpPresenterImpl).
                signInWithGoogle(fragment)
            }
            else -> {
                // Any action number other than 0 to 3 logs and behaves exactly like action 2.
                val context = fragment.requireContext()
                Analytics.track(
                    SignUpEditLanguageEvent(
                        eventType = "click_sign_up",
                        oauthType = "Email",
                        systemCountry = Locale.getDefault().country,
                        systemLanguage = Locale.getDefault().language,
                        uuid = DeviceIdProvider.getDeviceId(context)
                    )
                )
                (fragment.presenter as SignUpPresenterImpl).showEmailSelectDialog()
            }
        }
    }
}
