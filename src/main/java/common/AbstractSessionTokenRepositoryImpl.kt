package common

import com.bratetra.alrovio.data.entity.CreateTokenParamsEntity
import com.bratetra.alrovio.data.entity.CreateTokenResponseEntity
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Keeps one token from the API, requested by [requestFunction] and then reused. [data] holds the
 * token; "invalid_token" marks it as to be requested again (the sign-in sets it after a 401).
 * [kind] 4 is the session-token kind that the repositories here are made with.
 */
abstract class AbstractSessionTokenRepositoryImpl(val kind: Int) {

    var data: Any? = "invalid_token"

    abstract val requestFunction: suspend (CreateTokenParamsEntity) -> CreateTokenResponseEntity

    abstract val errorLog: Timber.Tree

    /**
     * The stored token, or a new one for [auContentSource] when the stored one is marked invalid.
     * A failed request leaves null, which later calls return without a request.
     */
    suspend fun fetchToken(auContentSource: String): String? {
        if (data as String? != "invalid_token") {
            return data as String?
        }
        val params = CreateTokenParamsEntity(auContentSource)
        var result: String? = null
        // Up to three attempts: an IOException is logged as a warning and retried, cancellation is
        // rethrown, any other exception is logged as an error and ends the attempts.
        for (attempt in 1..3) {
            try {
                val response: CreateTokenResponseEntity = requestFunction(params)
                result = response.token
                data = result
            } catch (e: IOException) {
                errorLog.w(e)
                result = null
                data = null
            } catch (e: CancellationException) {
                throw e
            } catch (e2: Exception) {
                errorLog.e(e2)
                data = null
                break
            }
            if (result != null) {
                return result
            }
        }
        return data as String?
    }
}
