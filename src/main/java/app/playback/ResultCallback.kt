package app.playback

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.helpers.AppHelper
import app.profile.language.IxbeVoFragment
import app.profile.language.NativeLanguageFragment
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import usecase.ObserverHolder

/**
 * The answer of the language and level selectors that the profile editor's language lists open:
 * kind 1 the native list (NativeLanguageFragment), 2 the study list (IxbeVoFragment). The list's
 * requestCode tells what was asked: a language to add with its level (5005, 6006), another language
 * for a row (1001, 3003, 2002, 4004), or another level for a row (7007, 9009, 8008, 1002). The
 * change lands in the cached profile that the editor saves, by the rules of the older editor's
 * repository, and the list is shown again. A cancelled selector changes nothing.
 */
class ResultCallback(val fragment: Fragment, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val isNative = kind == 1
        val requestCode = if (isNative) (fragment as NativeLanguageFragment).requestCode else (fragment as IxbeVoFragment).requestCode
        val profile = ProfileCachePref.cachedProfile
        val languages = if (isNative) profile.user.nativeLanguages else profile.user.studyLanguages
        when (requestCode) {
            5005, 6006 -> add(languages, data.getLongExtra("LANGUAGE_ID", -1L).toInt(), data.getLongExtra("LEVEL_ID", -1L).toInt(), isNative)
            1001, 3003, 2002, 4004 -> changeLanguage(languages, data)
            7007, 9009, 8008, 1002 -> changeLevel(languages, data, isNative)
            else -> return
        }
        ProfileCachePref.putProfile(profile)
        (fragment.activity as ProfileEditActivity).isEdited = true
        if (isNative) {
            val languageView = fragment as NativeLanguageFragment
            languageView.setNativeLanguages((languageView.presenter.first as ObserverHolder).getLanguages())
        } else {
            val languageView = fragment as IxbeVoFragment
            languageView.setStudyLanguages((languageView.presenter.first as AppHelper).getIxbeVoItems())
        }
    }

    /**
     * A language that this edit removed from the profile is restored; any other is added as the
     * user's, without an id (the server gives one on saving). Native levels 5 and 6 mark it native.
     */
    private fun add(languages: MutableList<ProfileLanguageEntity>, languageId: Int, level: Int, isNative: Boolean) {
        val removed = languages.firstOrNull { it.id != null && it.languageId == languageId && it.destroy }
        if (removed != null) {
            removed.destroy = false
        } else {
            languages.add(ProfileLanguageEntity(null, languageId, level, isNative && (level == 5 || level == 6), true, false))
        }
    }

    /**
     * The row's id comes back as "oldLanguageId" and the chosen language as "LANGUAGE": a removed
     * entry with that id is restored (keeping its language), else the active one takes the new
     * language.
     */
    private fun changeLanguage(languages: MutableList<ProfileLanguageEntity>, data: Intent) {
        val id = data.getIntExtra("oldLanguageId", -1)
        val newLanguageId = data.getParcelableExtra<LanguageEntity>("LANGUAGE")?.languageId?.toInt() ?: return
        val removed = languages.firstOrNull { it.id == id && it.destroy }
        val active = languages.firstOrNull { it.id == id && !it.destroy }
        if (removed != null) {
            removed.destroy = false
        } else if (active != null) {
            active.languageId = newLanguageId
        }
    }

    /**
     * An entry added in this edit (no id) with that language wins over the row matched by id; a
     * native level 5 marks the language native, 6 clears it.
     */
    private fun changeLevel(languages: MutableList<ProfileLanguageEntity>, data: Intent, isNative: Boolean) {
        val id = data.getLongExtra("ID", -1L).toInt()
        val languageId = data.getLongExtra("LANGUAGE_ID", -1L).toInt()
        val level = data.getLongExtra("NEW_LEVEL_ID", -1L).toInt()
        val entry = languages.firstOrNull { it.id == null && it.languageId == languageId && !it.destroy }
            ?: languages.firstOrNull { it.id == id && it.languageId == languageId && !it.destroy }
            ?: return
        entry.level = level
        if (isNative) {
            when (level) {
                5 -> entry.isNative = true
                6 -> entry.isNative = false
            }
        }
    }
}
