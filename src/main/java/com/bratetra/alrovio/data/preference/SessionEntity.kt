package com.bratetra.alrovio.data.preference

/**
 * SessionEntity object(Entity).
 *
 * Stored value is below.<br />
 *
 * @property userName The user name of session user.
 * @property imageUrl The image url of session user.
 * @property accessToken The access token of session.
 */
class SessionEntity(
    var userName: String? = null,
    var imageUrl: String? = null,
    var accessToken: String = ""
) {

    /**
     * Whether the value is empty.
     *
     * @return Whether the value is empty.
     */
    fun isEmpty(): Boolean {
        // Emptiness depends only on the access token; a session with a user name or image URL but
        // a blank token still counts as empty.
        return accessToken.isEmpty()
    }

    /**
     * Whether the value is not empty.
     *
     * @return Whether the value is not empty.
     */
    fun isNotEmpty(): Boolean {
        // Non-empty means an access token string is present, not that it is valid.
        return !isEmpty()
    }
}
