package util

/**
 * Orders map keys by their integer value rather than their text, so ids iterate 1, 2, ... 113
 * and not 1, 10, 100, 2. kind 18 compares Integer keys (the country table), kind 19 numeric String
 * keys (the language table); a String key that does not parse as an int throws
 * NumberFormatException.
 */
class NumericKeyComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        18 -> (a as Int).compareTo(b as Int)
        19 -> Integer.parseInt(a as String).compareTo(Integer.parseInt(b as String))
        else -> throw IllegalArgumentException("Unknown key kind: $kind")
    }
}
