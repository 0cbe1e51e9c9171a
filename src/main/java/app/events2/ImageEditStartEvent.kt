/*
 * Immutable value holding one URL string, with data-class equality and copying.
 */
package app.events2

data class ImageEditStartEvent(val url: String)
