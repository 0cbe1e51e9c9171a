/*
 * Event that carries the user built from SignUpInfoPref when Next is pressed.
 */
package app.signup

import com.bratetra.alrovio.data.entity.SignUpUserEntity

class SignUpUserEvent(val signUpUser: SignUpUserEntity) : SignUpEvent()
