package app.signin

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
        val pref = UserPref.getUser()
        pref.id = profile.user.id
        pref.name = profile.user.name
        pref.email = profile.email
        pref.imageUrl = profile.bigImageUrl
        pref.session = SessionPrefEntity(profile.user.name, profile.bigImageUrl, token)
        UserPref.putUser(pref)
    }
}
