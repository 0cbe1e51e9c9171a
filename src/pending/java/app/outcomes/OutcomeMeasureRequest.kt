/*
 * Sends an outcome JSON body through d3_2.K and picks the endpoint path from the type fixed at
 * construction, while the client goes to the SessionRepository parent.
 */
package app.outcomes

import app.session.SessionRepository
import com.onesignal.d3_2
import com.onesignal.m
import com.onesignal.o_2
import com.onesignal.p3_2
import org.json.JSONObject

class OutcomeMeasureRequest(client: m, val type: Int) : SessionRepository(client) {
    // type 0 posts to outcomes/measure, any other type to outcomes/measure_sources
    override fun sendOutcome(jsonObject: JSONObject, responseHandler: p3_2) {
        when (type) {
            0 ->
                d3_2.K("outcomes/measure", jsonObject, o_2(responseHandler, 2))
            else ->
                d3_2.K("outcomes/measure_sources", jsonObject, o_2(responseHandler, 2))

        }
    }
}
