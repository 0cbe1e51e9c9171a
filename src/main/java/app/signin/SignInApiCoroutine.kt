/*
 * Sends a sign-in request, then stores the returned session and hands control back to the sign-in
 * screen, which it navigates onward and finishes.
 */
package app.signin

import api.ApiService
import app.audio.AppPreferences
import retrofit2.await
import com.facebook.login.LoginManager
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.ui.signin.SignInActivity
import com.bratetra.alrovio.ui.signin.SocialSignInFragment
import com.bratetra.alrovio.util.event.LogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun signIn(apiClient: ApiService, params: SignInParamsEntity, targetFragment: SocialSignInFragment) {
    // If the request fails, await throws and nothing below runs.
    val entity = apiClient.signInCall(params).await()
    // Checked before saving, so the country question resets only when the signing-in account
    // differs from the last one.
    if (entity.profile.user.id != AppPreferences.getLastLoginUserId()) {
        AppPreferences.resetCountryQuestion()
    }
    SessionStore.save(entity.token, entity.profile)
    targetFragment.setSocialButtonsEnabled(true)
    targetFragment.signInListener?.let { (it as SignInActivity).completeSignIn() }
    SocialSignInFragment.navigateAfterSignIn(targetFragment, AppPreferences.isTutorialFinished())
    // Clears only the Facebook SDK login state; the app session saved above stays.
    LoginManager.getInstance().logOut()
    EventBus.getDefault().post(LogoutEvent)
    targetFragment.activity?.finish()
}
