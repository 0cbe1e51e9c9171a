package app.signup

import com.bratetra.alrovio.data.entity.SignUpUserEntity

/**
 * Result that carries the sign-up user entity.
 */
class SignUpUserState(val signUpUser: SignUpUserEntity): SignUpResult()
