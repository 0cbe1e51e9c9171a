/*
 * Immutable value record holding a session id, a timestamp and extra custom key-value pairs.
 */
package event

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>
)
