/*
 * Completed state that carries the user and the profile and is tagged with a fixed log string.
 */
package app.signup

import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity

data class SignUpCompleted(val signUpUser: SignUpUserEntity, val profile: ProfileEntity)
    : SignUpState() {
    val log: String
        get() = "check_resolutionrequest_completed"

    override fun getTag(): String = log

    override fun hashCode(): Int {
        // The hash chains both properties and the constant log string, using a factor of 31.
        return (signUpUser.hashCode() * 31 + profile.hashCode()) * 31 + log.hashCode()
    }

    override fun toString(): String {
        return "Completed(signUpUser=$signUpUser, profile=$profile, log=$log)"
    }
}
