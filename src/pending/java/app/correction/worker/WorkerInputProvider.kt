/*
 * Reads one value from a correction worker's input data, chosen by kind: ids as longs defaulting
 * to 0, the raw version, a line-number-to-content map, a comment defaulting to empty, or a
 * CorrectionMode.
 */
package app.correction.worker

import com.bratetra.alrovio.data.worker.correction.CorrectionWorker
import kotlin.jvm.functions.Function0

class WorkerInputProvider(val worker: CorrectionWorker, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind){
            0 -> worker.inputData.getLong("question_id", 0L)
            1 -> worker.inputData.getLong("id", 0L)
            2 -> worker.inputData.getValue("version")
            3 -> worker.inputData.getLong("question_keyword_id", 0L)
            4 -> {
                // If any element is not an Int, the whole array is treated as empty rather than
                // partly read.
                val lineNumbers = (worker.inputData.values["correction_line_numbers"] as? Array<*>)?.let { array ->
                    try {
                        IntArray(array.size) { i -> array[i] as Int }
                    } catch (e: ClassCastException) {
                        null
                    }
                } ?: IntArray(0)
                val lineContents = (worker.inputData.values["correction_line_contents"] as? Array<*>)?.let { array ->
                    try {
                        Array(array.size) { i -> array[i] as String }
                    } catch (e: ClassCastException) {
                        null
                    }
                } ?: arrayOf()
                // zip stops at the shorter array and toMap keeps the last entry for each line, so
                // [3,5,3] with [a,b,c] gives {3=c, 5=b}.
                lineNumbers.toList().zip(lineContents.toList()).toMap()
            }
            5 -> worker.inputData.getString("comment") ?: ""
            else -> {
                val type = worker.inputData.getString("type") ?: ""
                CorrectionMode.values().firstOrNull { it.name == type } ?: CorrectionMode.POST
            }
        }
    }
}
