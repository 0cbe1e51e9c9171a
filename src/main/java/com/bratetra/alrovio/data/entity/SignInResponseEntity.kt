/*
 * Pairs a token string with a ProfileEntity in one sign-in response.
 */
package com.bratetra.alrovio.data.entity

data class SignInResponseEntity(val token: String, val profile: ProfileEntity)
