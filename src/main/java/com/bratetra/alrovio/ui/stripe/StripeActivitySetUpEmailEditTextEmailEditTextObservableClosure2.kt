/*
 * Predicate true for any non-empty text; whitespace-only text still passes.
 */
package com.bratetra.alrovio.ui.stripe

object StripeActivitySetUpEmailEditTextEmailEditTextObservableClosure2 : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.isNotEmpty()
}
