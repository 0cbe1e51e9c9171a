/*
 * Keeps one ProfileCacheEntity as a JSON string in Kotpref preferences: putProfile writes it,
 * cachedProfile parses it again on every read, and reset empties it so later reads return a
 * default entity.
 */
package com.bratetra.alrovio.data.preference

import app.util.AbstractAppHelper
import com.chibatching.kotpref.KotprefModel

object ProfileCachePref : KotprefModel() {
    private var profile by stringPref()

    val cachedProfile: ProfileCacheEntity
        get() = getObject(profile)

    fun canUpdateNativeLanguage(): Boolean =
        if (DebugMenuPref.isForceUpdateNativeLanguage) {
            true
        } else {
            cachedProfile.canUpdateNativeLanguage
        }

    private fun getObject(entityString: String): ProfileCacheEntity {
        // An empty string, as after reset, gives a fresh default entity instead of being parsed.
        if (entityString.isNotEmpty()) {
            return AbstractAppHelper.getGson().fromJson(entityString, ProfileCacheEntity::class.java)!!;
        } else {
            return ProfileCacheEntity()
        }
    }

    fun putProfile(cache: ProfileCacheEntity) {
        profile = AbstractAppHelper.getGson().toJson(cache)
    }

    fun reset() {
        profile = ""
    }

}
