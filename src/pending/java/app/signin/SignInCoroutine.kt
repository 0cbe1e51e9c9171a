/*
 * Signs in with an API client taken from the app component, then saves the session and moves the
 * sign-in screen onward.
 */
package app.signin

import app.audio.AppPreferences
import app.util.AbstractAppHelper
import async.awaitAlt
import com.facebook.login.LoginManager
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.ui.signin.SignInActivity
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import event.LogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun signIn(params: SignInParamsEntity, targetFragment: SocialSignInFragment) {
    val apiClient = app.util6.AppUtils.getAppController().getComponent().getNewApiClient()
    val entity = apiClient.signInSync(params).awaitAlt()
    if (entity.profile.user.id != AppPreferences.getLastLoginUserId()) {
        AppPreferences.resetCountryQuestion()
    }
    AbstractAppHelper.saveUserProfile(entity.token, entity.profile)
    targetFragment.setSocialButtonsEnabled(true)
    // The listener is cast to SignInActivity, so any other listener type throws here, after the
    // profile is already saved.
    targetFragment.signInListener?.let { (it as SignInActivity).completeSignIn() }
    SocialSignInFragment.navigateAfterSignIn(targetFragment, AppPreferences.isTutorialFinished())
    LoginManager.getInstance().logOut()
    EventBus.getDefault().post(LogoutEvent())
    // activity is null once the fragment is detached, in which case finish is skipped.
    targetFragment.activity?.finish()
}
