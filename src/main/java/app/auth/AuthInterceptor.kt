/*
 * Adds an authorization token, platform, app version and language to each outgoing OkHttp request,
 * and a device identifier from the DRM framework when remote config flags ask for it. intercept
 * sends the request decorated by addHeaders. On a 401 it reloads authToken from the stored user
 * session and retries once, posting InvalidSession if the retry is also a 401; on a 503 it posts
 * MaintenanceEvent. authToken and deviceId hold state across calls.
 */
package app.auth

import android.content.Context
import android.media.MediaDrm
import android.util.Base64
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.ChainCodeKonfig
import app.events.InvalidSession
import app.events.MaintenanceEvent
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import app.util3.CommonUtils
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import java.util.Locale
import java.util.UUID

@Suppress("unused")
class AuthInterceptor(context: Context) : Interceptor {

    /**
     * Read by addHeaders on every request and replaced from UserPref after a 401.
     */
    var authToken: String? = null
    val appVersion = CommonUtils.getAppVersionName(context)

    /**
     * Volatile so a value cached by one network thread is visible to others, though two threads
     * can still both read the DRM property.
     */
    @Volatile
    var deviceId: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(addHeaders(originalRequest))
        when (response.code){
            HTTP_UNAUTHORIZED ->{
                // Reload the stored token and retry once
                val user = UserPref.user
                // Without a stored session this branch does nothing, and the first 401 response is
                // returned.
                if (user.session.isNotEmpty){
                    authToken = user.session.accessToken
                    if (authToken.isNullOrEmpty()){
                        return response
                    }
                    // The first body is closed before proceeding again so its connection is not
                    // held.
                    response.body?.close()
                    // The undecorated original is rebuilt, since addHeader appends and reusing the
                    // decorated request would duplicate every header.
                    val secondResponse  = chain.proceed(addHeaders(originalRequest))
                    if (secondResponse.code == HTTP_UNAUTHORIZED) {
                        EventBus.getDefault().post(InvalidSession)
                    }
                    return secondResponse
                }
            }
            HTTP_UNAVAILABLE ->{
                EventBus.getDefault().post(MaintenanceEvent)
            }
            else ->{

            }
        }
        return response
    }

    fun addHeaders(request: Request) : Request{
        val builder = request.newBuilder()
            .addHeader("Authorization", "Token token=\"$authToken\"")
        // If the flag read or deviceUniqueId throws, onFailure checks the second flag and tries
        // once more; an exception there propagates out of intercept.
        runCatching {
            if (ChainCodeKonfig.shouldLockUserWithChainCode)
            builder.addHeader("X-Chaincode", deviceUniqueId)
        }.onFailure {
            if(ChainCodeKonfig.shouldLockUserCannotUseChainCode)
            builder.addHeader("X-Chaincode", deviceUniqueId)
        }
        builder.addHeader("X-Platform", "android")
            .addHeader("X-App-Version", appVersion)
            .addHeader("Accept-Language", Locale.getDefault().language)
            .method(request.method, request.body)

        return builder.build()
    }

    val deviceUniqueId: String
        get() {
            // Returns the cached value, so MediaDrm is opened only until one read succeeds.
            deviceId?.let {
                return it
            }

            // Widevine DRM scheme
            @Suppress("DEPRECATION")
            val mediaDrm = MediaDrm(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"))
            try {
                val byteArray = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                deviceId = Base64.encodeToString(byteArray, Base64.NO_WRAP)
                return deviceId!!
            } finally {
                // Runs even when the property read throws, so the DRM object is always freed.
                mediaDrm.release()
            }
        }

}
