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

/**
 * Log writer for the alrovio_funnel_logs table. It sets a timeout of 10_000 on the config and
 * hands each JSON batch to a LogUploadTask, which is launched in GlobalScope on the background
 * dispatcher, so send does not block.
 */
class FunnelLogWriter(
    val apiClient: LogService
) : BaseLogWriter() {
    override val tableName = "alrovio_funnel_logs"

    override fun configure(conf: LogConfig): LogConfig {
        // The passed config is changed in place and then returned.
        conf.timeout = 10_000
        return conf
    }

    override fun send(jsonArray: JsonArrayEntity, result: LogResult) {
        GlobalScope.launch(AppDispatchers.background, block = LogUploadTask(jsonArray, result, this, null, 28))
    }
}
