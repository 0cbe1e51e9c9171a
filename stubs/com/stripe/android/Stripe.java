// Stand-in for the Stripe Android SDK's old token API (com.stripe:stripe-android 8.x-16.x: Stripe, model.Card,
// model.Token; the served 20.x aar no longer has them). Payments are a billing service that is not rebuilt: no token
// is ever made, so no card is ever charged; every token request is declined.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

public class Stripe {
    public Stripe(Context context) {
    }

    /** Always declines: this build has no payment service, so no card is tokenized or charged. */
    public Token createTokenSynchronous(Card card, String publishableKey) throws CardException {
        throw new CardException("The card was declined: no payment service is available in this build.");
    }
}
