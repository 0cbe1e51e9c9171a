package v4

/**
 * One step of a field-by-field hash for a string field: adds [value]'s hash to [hash] and
 * multiplies by [multiplier].
 */
object HashCodeUtils {
    @JvmStatic
    fun b(hash: Int, multiplier: Int, value: String): Int = (value.hashCode() + hash) * multiplier
}
