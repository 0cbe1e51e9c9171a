package app.error

import com.bratetra.alrovio.data.entity.ErrorMessagesResponseEntity
import com.google.gson.Gson
import retrofit2.HttpException

object ErrorMessages {
    /**
     * The server's error messages in the body of an HTTP error, joined; null for any other failure
     * or a body that holds none.
     */
    fun messageOf(exception: Exception): String? {
        val body = (exception as? HttpException)?.response()?.errorBody()?.string() ?: return null
        return runCatching { Gson().fromJson(body, ErrorMessagesResponseEntity::class.java).joinMessage() }.getOrNull()
    }
}
