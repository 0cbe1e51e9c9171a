/*
 * Wraps a throwable as a DataState, printed as Error(e=...).
 */
package app.audio

internal data class ErrorState(val e: Throwable) : DataState() {
    override fun toString(): String = "Error(e=$e)"
}
