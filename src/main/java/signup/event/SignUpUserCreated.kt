/*
 * Sign-up event that carries a SignUpUserEntity as its only payload.
 */
package signup.event

import app.signup.SignUpEvent
import com.bratetra.alrovio.data.entity.SignUpUserEntity

class SignUpUserCreated(val signUpUser: SignUpUserEntity) : SignUpEvent()
