/*
 * Carries one nullable Long, lang, which stays null until a caller assigns it.
 */
package com.bratetra.alrovio.data.entity.param;

@Deprecated
public class PatchMembershipParams {
    public Long lang;
}
