/*
 * Reads the wrapped state's current value through StateValue on every getValue call.
 */
package app.tasks3

data class DynamicValueHolder(
    val state: ChatStreamController
) : ValueHolder {
    override fun getValue(holder: ActivityHolder): Any? {
        return (state as StateValue).value
    }
}
