package logging

/**
 * The app's logger (see TimberLogger); instance, tree, DEFAULT and a are the logger itself.
 */
object Logger : TimberLogger() {
    val instance: Logger get() = this
    val tree: Logger get() = this
    val DEFAULT: Logger get() = this
    val a: Logger get() = this
}
