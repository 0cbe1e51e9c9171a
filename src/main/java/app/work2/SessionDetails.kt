/*
 * A value type around one session id, whose equality, hash code and text all depend only on that
 * id.
 */
package app.work2

class SessionDetails(
        val sessionId: String
) {
    override fun toString(): String = "SessionDetails(sessionId=$sessionId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails) return false

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int = sessionId.hashCode()
}
