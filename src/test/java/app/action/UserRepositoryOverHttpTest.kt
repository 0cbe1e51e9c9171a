package app.action

import api.ApiService
import app.auth.AuthInterceptor
import app.coroutines.AppCoroutineDispatchers
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.SessionPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.chibatching.kotpref.Kotpref
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The signed-in user's coins over HTTP: the interceptor recovers from a 401 with the token stored
 * at sign-up, and the repository stores the balance the server holds.
 */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryOverHttpTest {

    private lateinit var server: LocalApiServer
    private lateinit var api: ApiService
    private lateinit var interceptor: AuthInterceptor

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        UserPref.clear()
        CoinPref.clear()
        server = LocalApiServer().start()
        server.store.signUpCoins = 40
        interceptor = AuthInterceptor(RuntimeEnvironment.getApplication())
        // The app's JSON: field names in lower case with underscores.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        api = Retrofit.Builder().baseUrl(server.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(ApiService::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun coinsLoadWithStoredTokenAfter401() {
        val user = SignUpUserEntity(name = "ren", email = "ren@mail.test", password = "secret1", passwordConfirmation = "secret1")
        val session = runBlocking { api.signUp(SignUpParamsEntity(user)) }
        UserPref.putUser(UserPrefEntity(id = session.profile.user.id, session = SessionPrefEntity(accessToken = session.token)))
        assertEquals(null, interceptor.authToken)

        val repository = UserRepository(AppCoroutineDispatchers.DEFAULT, api)
        val coin = runBlocking { repository.getUserCoin(session.profile.user.id) }

        assertEquals(session.token, interceptor.authToken)
        assertEquals(40L, coin.totalCoins)
        assertEquals(40L, CoinPref.getCoin().freeCoins)
    }
}
