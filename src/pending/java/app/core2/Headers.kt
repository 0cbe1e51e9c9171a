/*
 * Stores header lines in one flat array of alternating names and values, so entry i sits at 2i and
 * 2i+1. Name lookups ignore case. get scans from the end so the last duplicate wins, while values
 * returns every match in order. Equality and hashing compare the whole array, so order and letter
 * case matter there.
 */
package app.core2

import httputil.isSensitiveHeader
import java.util.Collections

class Headers(val namesAndValues: Array<String>) : Iterable<Pair<String, String>> {

    operator fun get(name: String): String? {
        // For the array [A, 1, a, 2], get("A") returns 2, while values("a") returns [1, 2].
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    fun name(index: Int): String {
        return namesAndValues.getOrNull(index * 2) ?: throw IndexOutOfBoundsException("name[$index]")
    }

    fun newBuilder(): Builder {
        val result = Builder()
        result.namesAndValues += namesAndValues
        return result
    }

    fun value(index: Int): String {
        return namesAndValues.getOrNull(index * 2 + 1) ?: throw IndexOutOfBoundsException("value[$index]")
    }

    fun values(name: String): List<String> {
        var result: MutableList<String>? = null
        for (i in 0 until size()) {
            if (name.equals(name(i), ignoreCase = true)) {
                if (result == null) result = ArrayList(2)
                result.add(value(i))
            }
        }
        // Unmodifiable, and emptyList when nothing matches, so callers never get null.
        return result?.let { Collections.unmodifiableList(it) } ?: emptyList()
    }

    override fun equals(other: Any?): Boolean {
        return other is Headers && namesAndValues.contentEquals(other.namesAndValues)
    }

    override fun hashCode(): Int = namesAndValues.contentHashCode()

    override fun iterator(): Iterator<Pair<String, String>> {
        // Pairs are built on each call, so the iterator reflects the array as it is then.
        return Array(size()) { name(it) to value(it) }.iterator()
    }

    /**
     * Integer division, so an odd trailing element is not counted as an entry.
     */
    fun size(): Int = namesAndValues.size / 2

    override fun toString(): String {
        val sb = StringBuilder()
        for (i in 0 until size()) {
            val name = name(i)
            val value = value(i)
            sb.append(name).append(": ")
            // Values of sensitive headers are masked
            sb.append(if (isSensitiveHeader(name)) "██" else value).append("\n")
        }
        return sb.toString()
    }

    companion object {

        val EMPTY: Headers = Headers(emptyArray<String>())

    }

}
