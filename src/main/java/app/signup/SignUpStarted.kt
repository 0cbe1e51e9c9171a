/*
 * Sign-up event that carries a user entity together with its sign-up type.
 */
package app.signup

import com.bratetra.alrovio.data.entity.SignUpUserEntity

import com.bratetra.alrovio.util.enums.SignUpType

class SignUpStarted(val signUpUser: SignUpUserEntity, val signUpType: SignUpType)
    : SignUpEvent()
