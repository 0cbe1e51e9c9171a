package app.menu

/**
 * The kind chosen at construction picks one branch for every call. Each branch casts the argument
 * to the type it expects, so an argument of any other type throws ClassCastException.
 */
class OptionConverter(val kind: Int) : (Any?) -> Any? {


    override fun invoke(action: Any?): Any? {

        return when (kind) {
            0 -> {
                action as ProfileOptionAction
                Unit
            }
            // The other kinds are library code (the LibraryParts file beside this one).
            else -> throw IllegalArgumentException("kind not built: $kind")
        }
    }

}
