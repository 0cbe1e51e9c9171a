package app.signin

import app.action.UserRepository
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.SessionPrefEntity
import com.bratetra.alrovio.data.preference.UserPref

/**
 * Stores a signed-in (or just signed-up) account as the current user with its session token, as
 * the e-mail sign-in screens do through UserModel.saveCurrentUserSessionWithToken.
 */
object SessionStore {
    @JvmStatic
    fun save(token: String, profile: ProfileEntity) {
        // The whole profile (languages, counts, coins) as a profile load stores it: the home reads the languages.
        val pref = UserRepository.storeProfile(profile.user.id, profile)
        pref.id = profile.user.id
        pref.name = profile.user.name
        pref.email = profile.email
        pref.imageUrl = profile.bigImageUrl
        pref.session = SessionPrefEntity(profile.user.name, profile.bigImageUrl, token)
        UserPref.putUser(pref)
    }
}
