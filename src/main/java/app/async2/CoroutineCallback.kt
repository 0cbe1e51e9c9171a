/*
 * Turns callback-style results into the resumption of one suspended coroutine. Retrofit responses,
 * credential results and boolean consumer signals all resume the same continuation with a value or
 * an exception. Most paths first check that the continuation is still active, so a callback that
 * arrives after cancellation is dropped instead of resuming it.
 */
package app.async2

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import logging.ErrorReporter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the outcome of a Retrofit call or of a listener callback.
 */
class CoroutineCallback(
  private val continuation: CancellableContinuation<Any>
) : Callback<Any>, CredentialManagerCallback<GetCredentialResponse, GetCredentialException>, Consumer<Boolean> {

  override fun onError(e: GetCredentialException) {
    if (continuation.isActive)
      continuation.resumeWithException(e)
  }

  /**
   * The boolean value is ignored, and any signal resumes the coroutine with Unit.
   */
  override fun accept(it: Boolean) {
    continuation.resume(Unit)
  }

  override fun onFailure(call: Call<Any>, t: Throwable) {
    if (!continuation.isCancelled && continuation.isActive) {
      if (t is HttpException) {
        ErrorReporter.logger.d("error: code = ${t.code()}, message = ${t.message()}")
      }
      continuation.resumeWithException(t)
    }
  }

  override fun onResponse(call: Call<Any>, response: Response<Any>) {
    if (!continuation.isCancelled && continuation.isActive)
      if (response.isSuccessful) {
        // A successful response whose body is null resumes with Unit, not null.
        response.body()?.let { continuation.resume(it) } ?: continuation.resume(Unit)
      } else {
        ErrorReporter.logger.d("response error: code = ${response.code()}" +
                ", message = ${response.message()} url = ${response.raw().request.url}")
        // Non-2xx responses become an HttpException, so the awaiting coroutine receives the
        // failure as a thrown exception.
        val exception = HttpException(response)
        continuation.resumeWithException(exception)
      }
  }

  override fun onResult(result: GetCredentialResponse) {
    if (continuation.isActive)
      continuation.resume(result)
  }
}
