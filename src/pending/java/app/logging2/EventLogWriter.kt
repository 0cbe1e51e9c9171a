/*
 * Log writer for the alrovio_event_logs table. It sets a timeout of 10_000 on the incoming config
 * and sends each JSON batch by launching a LogUploadTask in GlobalScope on the background
 * dispatcher, so send returns without waiting.
 */
package app.logging2

import api.LogService
import app.concurrent.AppDispatchers
import app.json.JsonArrayEntity
import app.logging.BaseLogWriter
import app.output.LogResult
import app.tasks.LogUploadTask
import app.tracking.LogConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EventLogWriter(
    val apiClient: LogService
) : BaseLogWriter() {
    override val tableName = "alrovio_event_logs"

    override fun configure(conf: LogConfig): LogConfig {
        // Changes the given instance in place and returns that same instance.
        conf.timeout = 10_000
        return conf
    }

    override fun send(jsonArray: JsonArrayEntity, result: LogResult) {
        GlobalScope.launch(AppDispatchers.background, block = LogUploadTask(jsonArray, result, this, null, 27))
    }
}
