/*
 * Wraps a suspending Retrofit call and turns its outcome into an ApiResponse instead of letting
 * errors escape. safeCall runs the call once and sorts the Response by status and body into
 * ApiSuccess or ApiFailure. Thrown errors become ApiFailure or ApiThrowable, but coroutine
 * cancellation still passes through. The companion holds three separately built instances, a
 * static safeCall that goes through defaultCaller, and logError.
 */
package app.audio

import app.api.ApiFailure
import app.api.ApiResponse
import app.api.ApiSuccess
import app.api.ApiThrowable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

open class ApiCaller {

    open suspend fun <T: Any> safeCall(function: suspend () -> Response<T>): ApiResponse<T> {
        try {
            val resp = function()
            val body = resp.body()
            // The 2xx test runs first, so the later branches only see successful responses. A 204
            // gives ApiSuccess without data, a 2xx with a body gives ApiSuccess with data, and a
            // 200 with a null body falls to the last branch as ApiFailure.
            when {
                !resp.isSuccessful -> {
                    // response is not http status 2xx
                    Timber.d("response error: code = ${resp.code()}, message = ${resp.message()} url = ${resp.raw().request.url}")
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
                    Timber.d("response error: code = ${resp.code()}, message = ${resp.message()} url = ${resp.raw().request.url}")
                    return ApiFailure(response = resp, code = resp.code(), message = resp.message(), error = resp.errorBody()?.string())
                }
            }
        } catch (e: HttpException) {
            // http exception
            Timber.e(e)
            // No Response exists on this path, so response and error are null and only the
            // exception's code and message are kept.
            return ApiFailure(response = null, code = e.code(), message = e.message(), error = null)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine does not come back as an
            // ApiThrowable result.
            throw e
        } catch (t: Throwable) {
            // other exception
            Timber.e(t)
            return ApiThrowable(t)
        }
    }

    companion object {
        val defaultCaller = ApiCaller()
        val cancelCaller = ApiCaller()
        val networkCaller = ApiCaller()

        /** The default caller's [ApiCaller.safeCall], for callers that have no caller of their own. */
        suspend fun <T : Any> safeCall(function: suspend () -> Response<T>): ApiResponse<T> =
            defaultCaller.safeCall(function)

        /**
         * HttpException is only printed, never recorded.
         */
        @JvmStatic
        fun logError(throwable: Throwable) {
            when (throwable) {
                is HttpException -> {
                    // 404, 401 and so on...
                    throwable.printStackTrace()
                }
                else -> {
                    // hand the exception to the crash reporter
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
        }
    }
}
