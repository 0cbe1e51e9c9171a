/*
 * Holds the token string from an email change, which stays null until it is set.
 */
package com.bratetra.alrovio.data.entity

class ChangeEmailResponseEntity {
    var token: String? = null
}
