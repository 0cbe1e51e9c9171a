/*
 * Checks AuthInterceptor's headers and its 401 handling against a fake Interceptor.Chain. The
 * chain records each sent request and answers with status codes taken in order from a list. With a
 * session token stored in UserPref, a 401 is resent once with that token, and when the resend also
 * got 401, InvalidSession was posted on the default EventBus. Without a stored session the first
 * 401 is returned as it is and nothing is posted. Each test clears UserPref and registers this
 * class on EventBus to collect what is posted.
 */
package app.auth

import app.events.InvalidSession
import com.bratetra.alrovio.data.preference.SessionPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.chibatching.kotpref.Kotpref
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The API headers and the one retry with the stored session token after a 401. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    /**
     * codes is consumed front to back, one per proceed call. A call with the list empty throws
     * IndexOutOfBoundsException.
     */
    private class Chain(private val codes: MutableList<Int>) : Interceptor.Chain {
        val sent = mutableListOf<Request>()
        private val original = Request.Builder().url("http://localhost/api/me").build()
        /**
         * request() always returns the same bare request, so the interceptor's headers show only
         * in sent.
         */
        override fun request() = original
        override fun proceed(request: Request): Response {
            sent += request
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                    .code(codes.removeAt(0)).message("").build()
        }
        override fun connection(): Connection? = null
        /**
         * call() throws, so these tests pass only if the interceptor never asks for the Call.
         */
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }

    /**
     * Filled by onInvalidSession. JUnit makes a new instance for each test, so each test starts
     * with an empty list.
     */
    private val posted = mutableListOf<Any>()

    @Subscribe
    fun onInvalidSession(event: InvalidSession) {
        posted += event
    }

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        UserPref.clear()
        // register needs at least one @Subscribe method, which onInvalidSession provides.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistering stops this instance from receiving events after its test.
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun headersCarryTokenPlatformAndVersion() {
        val interceptor = AuthInterceptor(RuntimeEnvironment.getApplication())
        interceptor.authToken = "abc"
        // With authToken set directly, addHeaders writes it as Token token="abc".
        val request = interceptor.addHeaders(Request.Builder().url("http://localhost/x").build())
        assertEquals("Token token=\"abc\"", request.header("Authorization"))
        assertEquals("android", request.header("X-Platform"))
        // The version header is whatever appVersion holds, so it is not hard-coded.
        assertEquals(interceptor.appVersion, request.header("X-App-Version"))
        // No X-Chaincode header is added in this setup.
        assertNull(request.header("X-Chaincode"))
    }

    @Test
    fun unauthorizedRetriesOnceWithStoredTokenThenReportsInvalidSession() {
        // The stored access token "stored" is what the retry uses.
        UserPref.putUser(UserPrefEntity(id = 1, session = SessionPrefEntity(accessToken = "stored")))
        val interceptor = AuthInterceptor(RuntimeEnvironment.getApplication())
        // Two queued 401s: one for the first send and one for the retry.
        val chain = Chain(mutableListOf(401, 401))
        val response = interceptor.intercept(chain)
        assertEquals(401, response.code)
        assertEquals(2, chain.sent.size)
        // The second request carries the stored token in Authorization.
        assertEquals("Token token=\"stored\"", chain.sent[1].header("Authorization"))
        // EventBus delivers on the posting thread by default, so InvalidSession is already in
        // posted when intercept returns.
        assertEquals(listOf<Any>(InvalidSession), posted)
    }

    @Test
    fun unauthorizedWithoutStoredSessionIsNotRetried() {
        // UserPref was cleared in setUp, so there is no stored session.
        val interceptor = AuthInterceptor(RuntimeEnvironment.getApplication())
        val chain = Chain(mutableListOf(401))
        assertEquals(401, interceptor.intercept(chain).code)
        assertEquals(1, chain.sent.size)
        // A 401 without a stored session posts no InvalidSession.
        assertEquals(emptyList<Any>(), posted)
    }
}
