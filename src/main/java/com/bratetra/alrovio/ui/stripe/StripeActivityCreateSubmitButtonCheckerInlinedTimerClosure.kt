/*
 * On each timer tick, enables the submit button only when the email is non-blank and checkEmail's
 * second value is true, and the card's number, expiry and CVC all validate.
 */
package com.bratetra.alrovio.ui.stripe

import java.util.TimerTask

class StripeActivityCreateSubmitButtonCheckerInlinedTimerClosure(
        private val activity: StripeActivity
) : TimerTask() {

    override fun run() {
        // Timer tasks run off the main thread, so all view access is posted here.
        activity.runOnUiThread {
            val validEmail = activity.binding.emailEditText
                    .text
                    ?.let {
                    // 空でなく && nullでない
                    it.isNotBlank() && activity.presenter
                    .checkEmail(
                            activity.binding.emailEditText.text.toString()
                    ).second
            } ?: false

            val validCard = activity.binding.cardInputWidget
                    .card
                    ?.let {
                        it.validateNumber() && it.validateExpiryDate() && it.validateCVC()
                    } ?: false

            activity.binding.submitButton.isEnabled = (validEmail && validCard)
        }
    }
}
