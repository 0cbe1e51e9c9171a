/*
 * Adds an authorization token, platform, app version, language and, when remote flags allow, a
 * DRM-derived device id header to every outgoing OkHttp request. The token sits in a shared field
 * that intercept reloads from the stored user session before each addHeaders call, so that order
 * must be kept. A 401 gets one retry, and a second 401 posts an UnauthorizedEvent. A 503 posts a
 * MaintenanceEvent and returns the response.
 */
package app.network2

import android.content.Context
import android.media.MediaDrm
import android.util.Base64
import app.events.MaintenanceEvent
import app.events.UnauthorizedEvent
import app.alrovio.support2.Analytics
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.ChainCodeKonfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import java.util.UUID

class AuthInterceptor(context: Context) : Interceptor {

    private var accessToken: String? = null
    private val appVersion: String = Analytics.getAppVersionName(context)
    @Volatile
    private var cachedDeviceId: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        accessToken = UserPref.user.session.accessToken
        val response = chain.proceed(addHeaders(originalRequest))
        // Codes other than 401 and 503 return the first response unchanged.
        when (response.code) {
            401 -> {
                val session = UserPref.user.session
                if (session.isNotEmpty()) {
                    // A 401 reloads the token from the stored session before one retry.
                    accessToken = session.accessToken
                    // With no usable token, the original 401 is returned without a retry or an
                    // event.
                    if (accessToken.isNullOrEmpty()) return response
                } else {
                    return response
                }
                // The first response's body is closed before proceeding again so its resources are
                // released.
                response.body?.close()
                val retryResponse = chain.proceed(addHeaders(originalRequest))
                if (retryResponse.code == 401) {
                    EventBus.getDefault().post(UnauthorizedEvent)
                }
                return retryResponse
            }
            503 -> {
                EventBus.getDefault().post(MaintenanceEvent)
                return response
            }
        }
        return response
    }

    private fun addHeaders(request: Request): Request {
        val builder = request.newBuilder()
            .addHeader("Authorization", "Token token=\"${accessToken}\"")
        // If reading the first flag or the device id throws, the second flag decides whether the
        // header is still added; a throw there propagates.
        runCatching {
            if (ChainCodeKonfig.shouldLockUserWithChainCode) {
                builder.addHeader("X-Chaincode", deviceId)
            }
        }.onFailure {
            if (ChainCodeKonfig.shouldLockUserCannotUseChainCode) {
                builder.addHeader("X-Chaincode", deviceId)
            }
        }
        builder.addHeader("X-Platform", "android")
            .addHeader("X-App-Version", appVersion)
            .addHeader("Accept-Language", Locale.getDefault().language)
            .method(request.method, request.body)
        return builder.build()
    }

    private val deviceId: String
        get() {
            // Later reads reuse the cached value, and @Volatile makes it visible across threads.
            cachedDeviceId?.let {
                return it
            }
            // Widevine DRM system id
            return MediaDrm(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")).run {
                try {
                    val byteArrayId = getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                    Base64.encodeToString(byteArrayId, Base64.NO_WRAP).also { cachedDeviceId = it }
                } finally {
                    // The MediaDrm instance is released even when reading the property throws.
                    release()
                }
            }
        }
}
