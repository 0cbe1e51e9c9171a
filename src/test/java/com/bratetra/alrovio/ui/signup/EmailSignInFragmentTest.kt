package com.bratetra.alrovio.ui.signup

import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import retrofit.RetrofitError
import retrofit.client.Response

class SignInHostActivity : AppCompatActivity(), EmailSignInFragment.SignInListener, EmailSignInFragment.CredentialLoadingListener {
    var failures = 0
    override fun onSignIn() {}
    override fun onSuccess() {}
    override fun onFail() { failures++ }
    override fun onLoadCredential() {}
    override fun onSuccessToLoadCredential() {}
    override fun onFailToLoadCredential() {}
}

/** The e-mail sign-in form: its views are bound, and a refused sign-in says why by HTTP status. */
@RunWith(RobolectricTestRunner::class)
class EmailSignInFragmentTest {

    @Test
    fun aRefusedSignInShowsTheMessageOfItsStatusAndEnablesTheForm() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(SignInHostActivity::class.java).setup().get()
        val fragment = EmailSignInFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.inquiry, fragment.binding.support!!.inquiry.id)

        val cases = mapOf(
            422 to R.string.error_signin_invalid_message,
            423 to R.string.error_signin_access_locked,
            406 to R.string.error_signin_spammer,
            500 to R.string.error_common_message
        )
        for ((status, message) in cases) {
            fragment.setButtonsEnable(false)
            val response = Response("http://localhost/api/v1/users/sign_in", status, "refused", emptyList(), null)
            EmailSignInFragmentSignInClosure(fragment, "kim@example.com", "secret")
                .failure(RetrofitError.httpError(response.url, response, null, null))
            assertEquals(host.getString(message), ShadowToast.getTextOfLatestToast())
            assertTrue(fragment.binding.signIn.isEnabled)
        }
        assertEquals(cases.size, host.failures)
    }
}
