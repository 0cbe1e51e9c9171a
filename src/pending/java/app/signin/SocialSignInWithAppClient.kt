/*
 * Completes a legacy social sign-in using the API client taken from the app component. It awaits
 * signInLegacy, resets the country question when the returned user id differs from AppPrefs' last
 * login id, and then stores the session. Afterwards it re-enables the social buttons, notifies the
 * host activity, navigates by tutorial state, and logs out of the Facebook LoginManager. It then
 * posts LoginSuccessEvent and finishes the activity.
 */
package app.signin

import com.facebook.login.LoginManager
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.ui.signin.SignInActivity
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import app.async2.AsyncUtils
import app.audio.AppPrefs
import app.events.LoginSuccessEvent
import app.core.AppContextHolder
import app.data.DataConverter
import org.greenrobot.eventbus.EventBus

class SocialSignInWithAppClient(
    private val params: SignInParamsEntity,
    private val fragment: SocialSignInFragment
) {
    suspend fun run(): Unit {
        val api = AppContextHolder.getInstance().getAppComponent().getNewApiClient()

        val call = api.signInLegacy(params)
        val response = AsyncUtils.await(call)

        if (response.profile.user.id != AppPrefs.getLastLoginUserId()) {
            // a different user is signing in
            AppPrefs.resetCountryQuestion()
        }
        DataConverter.storeSession(response.token, response.profile)

        fragment.setSocialButtonsEnabled(true)

        // finish successfully
        (fragment.listener as SignInActivity?)?.onTutorialSignIn()

        fragment.navigateAfterSignIn(AppPrefs.isTutorialFinished())
        run {
            val it = LoginManager.getInstance()
            it.logOut()
        }
        EventBus.getDefault().post(LoginSuccessEvent())
        fragment.activity?.finish()

    }

}
