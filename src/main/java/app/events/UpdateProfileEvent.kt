/*
 * Event asking for a profile refresh, optionally forced, that on construction drops language
 * entries with _destroy equal to 1 from the given profile.
 */
package app.events

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity

data class UpdateProfileEvent(val profile: ProfileEntity? = null, val isForceUpdate: Boolean = false) {
    /**
     * Replaces the lists inside the passed profile itself, so every holder of that ProfileEntity
     * sees the filtered lists.
     */
    init {
        profile?.let {
            val nativeList: MutableList<LanguageEntity> = profile.user.nativeLanguagesAttributes?.let {
                it.toMutableList()
            } ?: return@let

            // Iterates the original list and removes from the copy, which keeps removal from
            // disturbing the loop; for example [A(_destroy=0), B(_destroy=1)] becomes [A].
            profile.user.nativeLanguagesAttributes?.forEach { nativeAttributesEntity ->
                // _destroy=1の要素は削除
                if (nativeAttributesEntity._destroy == 1L) {
                    nativeList.remove(nativeAttributesEntity)
                }
            }
            profile.user.nativeLanguagesAttributes = nativeList

            profile.user.studyLanguagesAttributes?.let { studyAttributes ->
                val studyList: MutableList<LanguageEntity> = studyAttributes.toMutableList()

                profile.user.studyLanguagesAttributes?.forEach { nativeAttributesEntity ->
                    // _destroy=1の要素は削除
                    if (nativeAttributesEntity._destroy == 1L) {
                        studyList.remove(nativeAttributesEntity)
                    }
                }
                profile.user.studyLanguagesAttributes = studyList
            }
        }
    }
}
