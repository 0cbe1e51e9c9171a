package app.core2

import app.helpers.AppHelper
import app.listeners.NativeLanguageItem
import app.profile.language.IxbeVoFragment
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import rx.functions.Action1

/**
 * Kind 6 is the study list's delete (IxbeVoFragment's card selections): while more than one study
 * language is active, an entry the user added in this edit leaves the cached profile and one from
 * the profile is only marked destroy; the list is shown again either way. The native list's delete
 * (MultiTypeHandler 1) follows the same rules.
 */
class Dispatcher(val target: Any, val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            6 -> {
                val language = value as NativeLanguageItem
                val fragment = target as IxbeVoFragment
                (fragment.activity as ProfileEditActivity).isEdited = true
                val id = language.id?.toInt()
                val languageId = language.languageId.toInt()
                val profile = ProfileCachePref.cachedProfile
                val studyLanguages = profile.user.studyLanguages.filterNot { it.destroy }
                if (studyLanguages.size > 1) {
                    val added = profile.user.studyLanguages.find { it.id == id && it.languageId == languageId && it.isAddedByUser }
                    val fromProfile = profile.user.studyLanguages.find { it.id == id && it.languageId == languageId && !it.isAddedByUser }
                    if (added != null) {
                        profile.user.studyLanguages =
                            profile.user.studyLanguages.filterNot { it.id == id && it.languageId == languageId }.toMutableList()
                        ProfileCachePref.putProfile(profile)
                    } else if (fromProfile != null) {
                        fromProfile.destroy = true
                        ProfileCachePref.putProfile(profile)
                    }
                }
                fragment.setStudyLanguages((fragment.presenter.first as AppHelper).getIxbeVoItems())
            }
        }
    }
}
