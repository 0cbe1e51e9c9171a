package i

/**
 * One step of a field-by-field hash: adds [value]'s hash to [hash] and multiplies by [multiplier],
 * as a data class's hashCode does for an int field.
 */
object HashCombiner {
    @JvmStatic
    fun a(value: Int, hash: Int, multiplier: Int): Int = (Integer.hashCode(value) + hash) * multiplier
}
