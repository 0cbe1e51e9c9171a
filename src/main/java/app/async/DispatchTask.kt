package app.async


/**
 * Runs one of several small actions on two captured values; [kind] selects the action.
 */
class DispatchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // The other kinds, which no own file passes, stand in DispatchTaskLibraryParts.kt.
            else -> throw IllegalArgumentException("DispatchTask has no case $kind")
        }
    }
}
