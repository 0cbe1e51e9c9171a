package app.api

import retrofit2.Response

/**
 * Outcome of one API call made through a safe call: a success with the response (and its body,
 * none for 204), a failure with the HTTP status and error text, a thrown exception, or nothing.
 */
sealed class ApiResponse<out T>

/** A 2xx response; [data] is its body, null for 204 No Content. */
data class ApiSuccess<T>(val response: Response<T>?, val data: T? = null) : ApiResponse<T>()

/** A non-2xx response, or a 2xx one without a body; [response] is null when only an HttpException was had. */
data class ApiFailure<T>(
    val response: Response<T>?,
    val code: Int,
    val message: String?,
    val error: String?
) : ApiResponse<T>()

/** A call that threw something other than an HTTP error. */
data class ApiThrowable<T>(val throwable: Throwable) : ApiResponse<T>()

/** A result that carries nothing. */
object ApiEmpty : ApiResponse<Nothing>()
