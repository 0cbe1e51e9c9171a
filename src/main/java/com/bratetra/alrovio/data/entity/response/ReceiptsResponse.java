/*
 * Holds a nullable validity flag, an expiration Date and a reason string, all public.
 */
package com.bratetra.alrovio.data.entity.response;

import java.util.Date;

public class ReceiptsResponse {
    public  Boolean validated;
    public Date expirationTimestamp;
    public String reason;
}
