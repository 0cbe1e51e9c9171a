/*
 * Holds two public strings, with plan defaulting to "premium" and stripe_type read from
 * StripePublishableKey.INSTANCE at construction.
 */
package com.bratetra.alrovio.data.entity.param;

import com.bratetra.alrovio.data.StripePublishableKey;

@Deprecated
public class DeleteStripesParams {
    public String plan;
    public String stripe_type;

    public DeleteStripesParams() {
        this.plan = "premium";
        this.stripe_type = StripePublishableKey.INSTANCE.getStripeType();
    }
}
