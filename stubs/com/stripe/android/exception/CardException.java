// Stand-in for the Stripe Android SDK's card error (see com.stripe.android.Stripe): a declined card.
package com.stripe.android.exception;

public class CardException extends Exception {
    public CardException(String message) {
        super(message);
    }
}
