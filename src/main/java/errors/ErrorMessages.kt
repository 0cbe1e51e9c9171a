package errors

import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.ErrorResponseEntity
import retrofit2.HttpException

/**
 * The first message of the server's error body ({"errors": [{"message": ...}]}) when this is an
 * HTTP error that has one; null otherwise, so callers fall back to their own text.
 */
fun Throwable.messageFor(): String? {
    val body = (this as? HttpException)?.response()?.errorBody()?.string() ?: return null
    return runCatching { AbstractAppHelper.gson.fromJson(body, ErrorResponseEntity::class.java)?.errors?.firstOrNull()?.message }.getOrNull()
}
