/*
 * Pairs a display label with a key; toString returns the label, and equality and hashing use both
 * fields.
 */
package app.contact

// Label と key のペア
class LabelKey(val label: String, val key: String) {

    override fun toString(): String {
        return label
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelKey) return false

        if (label != other.label) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
