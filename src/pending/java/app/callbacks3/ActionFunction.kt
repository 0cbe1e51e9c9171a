package app.callbacks3

/**
 * Behaviour is chosen by type. Each branch casts p1 and throws ClassCastException on the wrong
 * argument type. Type 2 (app/ui/TabAdapter's) is the app's; the other types are library parts
 * (ActionFunctionLibraryParts.kt) and return Unit here.
 */
class ActionFunction(val type: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (type) {
            2 -> {
                // Only checks the argument's type and returns Unit.
                p1 as Int
                Unit
            }
            else -> Unit
        }
}
