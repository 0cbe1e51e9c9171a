package v4

/**
 * One step of a field-by-field hash for a string field: adds [value]'s hash to [hash] and
 * multiplies by [multiplier].
 */
object HashCodeUtils {
    @JvmStatic
    fun b(hash: Int, multiplier: Int, value: String): Int = (value.hashCode() + hash) * multiplier

    /** Puts two tag-to-id entries into [map]: [tag1] to [id1], then [tag2] to [id2]. */
    @JvmStatic
    fun putPair(id1: Int, map: HashMap<Any?, Any?>, tag1: String, id2: Int, tag2: String) {
        map[tag1] = id1
        map[tag2] = id2
    }
}
