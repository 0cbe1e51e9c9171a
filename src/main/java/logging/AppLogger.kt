package logging

/**
 * The app's logger (see TimberLogger); instance and shared are the logger itself.
 */
object AppLogger : TimberLogger() {
    val instance: AppLogger get() = this
    val shared: AppLogger get() = this
}
