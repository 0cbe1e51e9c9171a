/*
 * Pairs a display label with a key, compares by both fields, and prints only the label.
 */
package app.tormemex

class LabelKeyPair(val label: String, val key: String) {
    /**
     * Hashes both fields, in line with equals.
     */
    override fun hashCode() = 31 * label.hashCode() + key.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelKeyPair) return false
        if (label != other.label) return false
        if (key != other.key) return false
        return true
    }

    override fun toString(): String {
        return label
    }
}
