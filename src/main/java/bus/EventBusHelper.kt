package bus

/**
 * The result listeners that screens register under a key (AnswerEvent, QuestionUpdateEvent: one
 * question's answers or updates) and unregister when their view goes. Keys are compared by value.
 */
object EventBusHelper {
    private val listeners = HashMap<Any, MutableList<Any>>()

    fun register(key: Any, listener: Any) {
        synchronized(listeners) {
            listeners.getOrPut(key) { mutableListOf() }.add(listener)
        }
    }

    fun unregister(key: Any, listener: Any) {
        synchronized(listeners) {
            val registered = listeners[key] ?: return
            registered.remove(listener)
            if (registered.isEmpty()) listeners.remove(key)
        }
    }
}
