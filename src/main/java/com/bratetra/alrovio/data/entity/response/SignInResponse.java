/*
 * Holds a token string and a Profile, both public.
 */
package com.bratetra.alrovio.data.entity.response;

public class SignInResponse {
    public String token;
    public Profile profile;
}
