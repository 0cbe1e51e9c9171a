/*
 * Sends funnel log batches through the LogOutput base under a fixed log name. configure sets a
 * batch size of 10000 on the passed ApiConfig and returns that same object, and upload starts
 * sending each batch on AsyncUtils.ioDispatcher.
 */
package analytics

import androidx.lifecycle.u0_2
import api.LogApi
import app.async2.AsyncUtils
import app.json.JsonArray
import app.log.LogOutput
import app.remoteconfig.ApiConfig
import app.result.LogProcessingContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FunnelLogSender(val apiClient: LogApi) : LogOutput() {
    override val logName: String
        get() = "alrovio_funnel_logs"
    override fun configure(conf: ApiConfig): ApiConfig {
        conf.batchSize = 10000
        return conf
    }

    /**
     * Returns at once; the work runs in GlobalScope, so it is not tied to any lifecycle and can
     * outlive the caller.
     */
    override fun upload(jsonArray: JsonArray, result: LogProcessingContext) {
        // Sends the batch in the background
        GlobalScope.launch(AsyncUtils.ioDispatcher, block = u0_2(jsonArray, result, this, null, 12))
    }
}
