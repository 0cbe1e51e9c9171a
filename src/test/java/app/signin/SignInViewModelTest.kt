/*
 * Checks SignInViewModel.toErrorMessageRes by giving it Retrofit HttpExceptions built from bare
 * error responses, and one exception that is not HTTP.
 */
package app.signin

import com.bratetra.alrovio.R
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The sign-in refusal messages: 406 is a spammer, 422 wrong credentials, anything else the common message. */
class SignInViewModelTest {
    /**
     * Wraps an error Response with the given status code and an empty body that has no media type,
     * so only the code differs between cases.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    @Test
    fun errorCodesPickTheirMessages() {
        assertEquals(R.string.error_signin_spammer, SignInViewModel.toErrorMessageRes(http(406)))
        assertEquals(R.string.error_signin_invalid_message, SignInViewModel.toErrorMessageRes(http(422)))
        assertEquals(R.string.error_common_message, SignInViewModel.toErrorMessageRes(http(500)))
        assertEquals(R.string.error_common_message, SignInViewModel.toErrorMessageRes(IllegalStateException()))
    }
}
