/*
 * Holds six public request fields; the constructor fills only stripe_type, from
 * StripePublishableKey.INSTANCE, so the other five start null until set.
 */
package com.bratetra.alrovio.data.entity.param;

import com.bratetra.alrovio.data.StripePublishableKey;

@Deprecated
public class PostStripesParams {
    public String card_token;
    public String currency;
    public String email;
    public Long lang;
    public String plan;
    public String stripe_type;

    public PostStripesParams() {
        this.stripe_type = StripePublishableKey.INSTANCE.getStripeType();
    }
}
