/*
 * Nests a SignInUserEntity under a user field as sign-in parameters.
 */
package com.bratetra.alrovio.data.entity

/**
 * A plain class rather than a data class, so it has no generated equals or copy.
 */
class SignInParamsEntity(val user: SignInUserEntity)
