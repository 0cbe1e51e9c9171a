package app.signup

import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.data.entity.SignUpUserEntity

/**
 * Result that carries the user entity together with its sign-up type.
 */
class SignUpTypeState(val signUpUser: SignUpUserEntity, val signUpType: SignUpType): SignUpResult()
