/*
 * Turns each text change event into its current text.
 */
package app.ui.profileedit

import io.reactivex.rxjava3.functions.Function
import ui.text.TextChangeEvent

object ToStringMapper : Function<TextChangeEvent, String> {
    override fun apply(event : TextChangeEvent) = event.text.toString()
}
