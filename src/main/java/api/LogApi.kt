/*
 * Declares two Retrofit POST endpoints that send a key-value map as the request body for event
 * logs and funnel logs, each returning a Call.
 */
package api

import com.bratetra.alrovio.data.entity.LogResponseEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogApi {

    @POST("/api/v1/logs/events")
    fun postEventLogs(
        @Body map: HashMap<String, Any>
    ): Call<LogResponseEntity>

    @POST("/api/v1/logs/funnels")
    fun postFunnelLogs(
        @Body map: HashMap<String, Any>
    ): Call<LogResponseEntity>
}
