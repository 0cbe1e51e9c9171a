package logging

/**
 * The app's error logger (see TimberLogger); instance, inst, logger and tree are the logger itself.
 */
object ErrorReporter : TimberLogger() {
    val instance: ErrorReporter get() = this
    val inst: ErrorReporter get() = this
    val logger: ErrorReporter get() = this
    val tree: ErrorReporter get() = this
}
