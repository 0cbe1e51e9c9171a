/*
 * Pairs each sign-up method with a fixed string name; there is no lookup from name back to
 * constant.
 */
package com.bratetra.alrovio.enums;

public enum SignUpType {
    EMAIL(""),
    TWITTER("twitter"),
    FACEBOOK("facebook"),
    LANG8("lang8");

    public final String name;

    SignUpType(String name) {
        this.name = name;
    }
}
