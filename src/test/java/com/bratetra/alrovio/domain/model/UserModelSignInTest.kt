package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.entity.param.SignInParams
import com.bratetra.alrovio.data.entity.param.SignInUser
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.data.preference.UserPref
import com.chibatching.kotpref.Kotpref
import localserver.LocalApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import java.util.concurrent.Executor

/** The older screens' e-mail sign-in over HTTP: the session it stores, and a wrong password's 422. */
@RunWith(RobolectricTestRunner::class)
class UserModelSignInTest {

    private lateinit var server: LocalApiServer
    private lateinit var client: ApiClient

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        UserPref.clear()
        server = LocalApiServer().start()
        val now = Executor { it.run() }
        // As ApiClientManager builds it, on the server's URL; callbacks run on the calling thread.
        client = RestAdapter.Builder().setEndpoint(server.baseUrl).setExecutors(now, now).build().create(ApiClient::class.java)
        val account = """{"user":{"name":"mika","email":"mika@mail.test","password":"secret1","password_confirmation":"secret1",
            "native_languages_attributes":[{"language_id":45,"learning_level_id":0,"native":true}]}}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "api/v1/users")
            .post(account.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(password: String): Pair<SignInResponse?, RetrofitError?> {
        val params = SignInParams()
        params.user = SignInUser(RuntimeEnvironment.getApplication())
        params.user.login = "mika@mail.test"
        params.user.password = password
        var result: Pair<SignInResponse?, RetrofitError?> = null to null
        client.signIn(params, object : Callback<SignInResponse> {
            override fun success(response: SignInResponse, raw: Response) { result = response to null }
            override fun failure(error: RetrofitError) { result = null to error }
        })
        return result
    }

    @Test
    fun signInStoresSessionAndProfileWrongPasswordIs422() {
        val (response, _) = signIn("secret1")
        UserModel.saveCurrentUserSessionWithToken(response!!.token, response.profile).toBlocking().single()

        val stored = UserPref.user
        assertTrue(stored.session.accessToken.isNotEmpty())
        assertEquals(response.token, stored.session.accessToken)
        assertEquals("mika", stored.name)
        assertEquals("mika@mail.test", stored.email)
        assertEquals(listOf(45), stored.nativeLanguages.map { it.languageId })

        val (refused, error) = signIn("wrong-password")
        assertEquals(null, refused)
        assertEquals(422, error!!.response.status)
    }
}
