package app.audio

import app.api.ApiFailure
import app.api.ApiResponse
import app.api.ApiSuccess
import app.api.ApiThrowable
import of.b_2
import pu.d_2
import retrofit2.HttpException
import retrofit2.Response
import app.result.c_2

open class ApiCaller {

    /**
     * The order of checks matters. Non-2xx fails first, and 204 succeeds with no data. Any other
     * 2xx needs a body, or it becomes a failure.
     */
    open suspend fun <T: Any> safeCall(function: suspend () -> Response<T>): ApiResponse<T> {
        try {
            val resp = function()
            val body = resp.body()
            when {
                !resp.isSuccessful -> {
                    // response is not http status 2xx
                    d_2.a.d("response error: code = ${resp.code()}, message = ${resp.message()} url = ${resp.raw().c.a}")
                    return ApiFailure(response = resp, code = resp.code(), message = resp.message(), error = resp.errorBody()?.string())
                }
                resp.code() == 204 -> {
                    // no content
                    return ApiSuccess(response = resp)
                }
                body != null -> {
                    // success
                    return ApiSuccess(response = resp, data = body)
                }
                else -> {
                    // unknown error
                    d_2.a.d("response error: code = ${resp.code()}, message = ${resp.message()} url = ${resp.raw().c.a}")
                    return ApiFailure(response = resp, code = resp.code(), message = resp.message(), error = resp.errorBody()?.string())
                }
            }
        } catch (e: HttpException) {
            // http exception
            d_2.a.e(e)
            // The response object is unavailable here, so the failure carries only the code and
            // message.
            return ApiFailure(response = null, code = e.code(), message = e.message(), error = null)
        } catch (t: Throwable) {
            // other exception
            d_2.a.e(t)
            // Non-HTTP errors are wrapped as they are.
            return ApiThrowable(t)
        }
    }

    companion object {
        val defaultCaller = ApiCaller()
        val cancelCaller = ApiCaller()
        val networkCaller = ApiCaller()

        @JvmStatic
        fun levelOf(id: Long): Level = Level.values().firstOrNull { it.id == id } ?: Level.BEGINNER

        @JvmStatic
        fun signUpTypeOf(key: String?): SignUpType {
            // Null and unknown keys both map to VIA_EMAIL.
            if (key == null) return SignUpType.VIA_EMAIL
            return SignUpType.values().firstOrNull { it.key == key } ?: SignUpType.VIA_EMAIL
        }

        @JvmStatic
        fun logError(throwable: Throwable) {
            // HTTP errors are only printed; every other throwable goes to the reporter.
            when (throwable) {
                is HttpException -> {
                    // 404, 401 and so on...
                    throwable.printStackTrace()
                }
                else -> {
                    // hand the exception to the crash reporter
                    val core = b_2.a().a
                    core.o.a.a(c_2(core, throwable))
                }
            }
        }
    }
}
