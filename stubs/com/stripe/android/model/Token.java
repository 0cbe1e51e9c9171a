// Stand-in for the Stripe Android SDK's token (see com.stripe.android.Stripe, which never makes one).
package com.stripe.android.model;

public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
