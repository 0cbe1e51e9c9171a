/*
 * Holds a single Profile, the payload of a profile response.
 */
package com.bratetra.alrovio.data.entity.response;

public class ProfileResponse {
    public Profile profile;
}
