/*
 * Carries the URL of an image whose editing is starting.
 */
package app.imageedit

data class ImageEditStartEvent(
    val url: String
)
