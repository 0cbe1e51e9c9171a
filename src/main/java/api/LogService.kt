/*
 * Declares two Retrofit POST calls that send a string-keyed map as the JSON body and return a
 * deferred Call of LogResponseEntity.
 */
package api

import com.bratetra.alrovio.data.entity.LogResponseEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogService {
    @POST("/api/v1/logs/events")
    fun sendEventLog(@Body parameters: HashMap<String, Any>): Call<LogResponseEntity>

    @POST("/api/v1/logs/funnels")
    fun sendFunnelLog(@Body parameters: HashMap<String, Any>): Call<LogResponseEntity>
}
