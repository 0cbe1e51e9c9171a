/*
 * Supplies one value from the correction worker's input data, picked by the kind number fixed at
 * construction. Kinds 0, 1 and 3 read long ids that default to 0, kind 2 returns the raw version
 * entry, kind 4 builds a map from line numbers to line contents, kind 5 reads the comment or an
 * empty string, and any other kind resolves a CorrectionType by name.
 */
package correction.worker

import com.bratetra.alrovio.data.worker.correction.CorrectionWorker

class CorrectionInputSupplier(@JvmField val worker: CorrectionWorker, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return worker.inputData.getLong("question_id", 0L)
            1 -> return worker.inputData.getLong("id", 0L)
            2 -> return worker.inputData.keyValueMap["version"]
            3 -> return worker.inputData.getLong("question_keyword_id", 0L)
            4 -> {
                val inputData = worker.inputData
                val numbersValue = inputData.keyValueMap["correction_line_numbers"]
                var lineNumbers: IntArray? = null
                if (numbersValue is Array<*>) {
                    try {
                        // A single element that is not an Int throws, and the whole number array
                        // is then discarded, leaving no line numbers.
                        lineNumbers = IntArray(numbersValue.size) { index -> numbersValue[index] as Int }
                    } catch (e: ClassCastException) {
                        lineNumbers = null
                    }
                }
                val numbers = lineNumbers ?: IntArray(0)
                val contentsValue = inputData.keyValueMap["correction_line_contents"]
                var lineContents: Array<String>? = null
                if (contentsValue is Array<*>) {
                    try {
                        lineContents = Array(contentsValue.size) { index -> contentsValue[index] as String }
                    } catch (e: ClassCastException) {
                    }
                }
                val contents = lineContents ?: emptyArray()
                // zip stops at the shorter list, so numbers [3, 7, 9] with contents [a, b] give
                // {3=a, 7=b}; a repeated line number keeps its last content.
                return numbers.toList().zip(contents.toList()).toMap()
            }
            5 -> return worker.inputData.getString("comment") ?: ""
            else -> {
                val name = worker.inputData.getString("type") ?: ""
                for (type in CorrectionType.values()) {
                    if (type.name == name) {
                        return type
                    }
                }
                // An empty or unmatched type name falls back to POST.
                return CorrectionType.POST
            }
        }
    }
}
