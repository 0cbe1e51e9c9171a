package event

import com.bratetra.alrovio.data.entity.ProfileEntity

/**
 * Posted when a profile changed: the profile edit screen posts the saved [profile], the profile
 * screen's refresh posts none. ProfileFragment refreshes the current user's profile on it.
 */
class ProfileUpdatedEvent(val profile: ProfileEntity? = null, val refresh: Boolean = false)
