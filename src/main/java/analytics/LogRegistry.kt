/*
 * Records a Gson instance and two log outputs, and adds a builder extension that routes one Puree
 * output to several log classes by appending it to each class's list in the builder's output map.
 */
package analytics

import com.google.gson.Gson
import kotlin.reflect.KClass
import com.cookpad.puree.outputs.PureeOutput
import output.EventLogOutput
import output.FunnelLogOutput
import com.cookpad.puree.PureeConfiguration

class LogRegistry(
    val gson: Gson,
    val outAlroVioFunnelLogs: FunnelLogOutput,
    val outAlroVioEventLogs: EventLogOutput
) {


    companion object {
        // 指定した各ログクラスの出力先リストに output を追加する
        fun PureeConfiguration.Builder.register(output: PureeOutput, vararg logs: KClass<*>) {
            for (log in logs) {
                val javaClass = log.java
                val map = this.outputs as HashMap<Class<*>, MutableList<PureeOutput>>
                // A class seen for the first time gets a fresh list.
                val list = map[javaClass] ?: ArrayList()
                list.add(output)
                map[javaClass] = list
            }
        }
    }


}
