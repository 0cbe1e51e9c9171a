/*
 * Holds a finished sign-up result, a sign-up user and its profile, reported under a fixed status
 * key.
 */
package app.signup

import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity

class CompletedEvent(
	val signUpUser: SignUpUserEntity,
	val profile: ProfileEntity,
) : ApiStatus() {
	override fun key(): String = "check_resolutionrequest_completed"

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CompletedEvent) return false
		// Two events are equal only when both the user and the profile are equal, which are the
		// same fields hashCode combines.
		return signUpUser == other.signUpUser && profile == other.profile
	}

	override fun hashCode(): Int = (profile.hashCode() + signUpUser.hashCode() * 31) * 31 + 1413936824

	override fun toString(): String =
		"Completed(signUpUser=$signUpUser, profile=$profile, log=check_resolutionrequest_completed)"
}
