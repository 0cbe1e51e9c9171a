/*
 * Performs the same legacy social sign-in sequence, except that the ApiService is passed into the
 * constructor rather than looked up. After the awaited response, it compares user ids to decide on
 * resetting the country question and stores the session. It then updates the fragment's UI and
 * navigation, logs out of Facebook, posts LoginSuccessEvent and finishes the activity.
 */
package app.signin

import com.facebook.login.LoginManager
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.ui.signin.SignInActivity
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import api.ApiService
import app.async2.AsyncUtils
import app.audio.AppPrefs
import app.events.LoginSuccessEvent
import app.data.DataConverter
import org.greenrobot.eventbus.EventBus

class SocialSignInWithInjectedClient(
    private val apiClient: ApiService,
    private val params: SignInParamsEntity,
    private val fragment: SocialSignInFragment
) {
    suspend fun run(): Unit {
        val call = apiClient.signInLegacy(params)
        // Any failure from the awaited call propagates out of run before prefs or session change.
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
