/*
 * Carries a user name, image URL and access token as one session record.
 */
package com.bratetra.alrovio.data.preference

/**
 * SessionPref に永続化されているデータ。
 */
class SessionPrefEntity(
    var userName: String? = null,
    var imageUrl: String? = null,
    var accessToken: String = ""
) {
    /**
     * Only the token decides emptiness, so a set name or image URL alone still counts as empty.
     */
    val isEmpty: Boolean get() = accessToken.isEmpty()
    val isNotEmpty: Boolean get() = !isEmpty
}
