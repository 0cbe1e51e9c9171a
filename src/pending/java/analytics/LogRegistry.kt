package analytics

import json.JsonParser
import kotlin.reflect.KClass
import logger.LogOutput
import output.EventLogOutput
import output.FunnelLogOutput
import routing.LogRouter

class LogRegistry(
    val gson: JsonParser,
    val outAlroVioFunnelLogs: FunnelLogOutput,
    val outAlroVioEventLogs: EventLogOutput
) {


    companion object {
        // 指定した各ログクラスの出力先リストに output を追加する
        fun LogRouter.register(output: LogOutput, vararg logs: KClass<*>) {
            for (log in logs) {
                val javaClass = log.java
                // Appends instead of replacing, so one log class can feed several outputs;
                // registering the same output twice adds it twice.
                val map = this.outputs as HashMap<Class<*>, MutableList<LogOutput>>
                val list = map[javaClass] ?: ArrayList()
                list.add(output)
                map[javaClass] = list
            }
        }
    }


}
