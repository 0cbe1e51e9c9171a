/*
 * Nests an email inside a user object, built by the secondary constructor.
 */
package com.bratetra.alrovio.data.entity.params

data class PatchUserEmailParam(
    var user: UserEmailEntity
) {
    constructor(email: String) : this(UserEmailEntity(email))
    data class UserEmailEntity(var email: String)
}
