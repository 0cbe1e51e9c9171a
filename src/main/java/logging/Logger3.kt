package logging

/**
 * The app's logger (see TimberLogger); instance, logger and Default are the logger itself.
 */
object Logger3 : TimberLogger() {
    val instance: Logger3 get() = this
    val logger: Logger3 get() = this
    val Default: Logger3 get() = this
}
