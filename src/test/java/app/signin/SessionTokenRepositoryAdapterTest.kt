/*
 * Checks which request SessionTokenRepositoryAdapter makes and whether it keeps the token. The
 * ApiService proxy records each called method's name and answers with a token built from that
 * name, so both the token and the calls list show which request ran.
 */
package app.signin

import api.ApiService
import com.bratetra.alrovio.data.entity.CreateTokenResponseEntity
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in token: type 1 asks createToken, other types createSessionToken; a token once had is reused. */
class SessionTokenRepositoryAdapterTest {
    /**
     * Method names of every proxy call, in call order.
     */
    private val calls = mutableListOf<String>()
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        calls += method.name
        CreateTokenResponseEntity("token-of-" + method.name)
    } as ApiService

    @Test
    fun typePicksTheRequestAndTheTokenIsKept() = runBlocking {
        val tokens = SessionTokenRepositoryAdapter(api, 1)
        assertEquals("token-of-createToken", tokens.fetchToken("device"))
        assertEquals("token-of-createToken", tokens.fetchToken("device"))
        // Two fetches gave only one recorded call, so the second fetch used the kept token.
        assertEquals(listOf("createToken"), calls)

        assertEquals("token-of-createSessionToken", SessionTokenRepositoryAdapter(api, 0).fetchToken("device"))
    }
}
