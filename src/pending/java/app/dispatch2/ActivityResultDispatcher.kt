package app.dispatch2

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileCountryEntity
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import countrydata.InterestedCountriesModel
import profile2.CountryItem
import app.countryselector.InterestedCountryFragment
import androidx.core.content.IntentCompat
import app.util.AbstractAppHelper
import logging.Logger
import nativelanguage.NativeLanguagesModel
import studydata.StudyLanguagesModel
import ixbevo.EditIxbeVoFragment
import ixbevo.NativeLanguageFragment
import executors.ViewUtils
import java.util.Random

/**
 * Single implementation of many callback interfaces; [kind] selects which behaviour runs
 * against the captured [owner]. The library parts that the shrinker merged into this class stand in
 * ActivityResultDispatcherLibraryParts.kt.
 */
class ActivityResultDispatcher(val owner: Any?, val kind: Int) : ActivityResultCallback<ActivityResult> {

    /**
     * The kind set at construction chooses the fragment type that owner is cast to. Any kind
     * without its own branch falls through to the study-language branch, so owner must be an
     * EditIxbeVoFragment in that case.
     */
    override fun onActivityResult(o: ActivityResult) {
        when (kind) {
            10 -> {
                val fragment = owner as InterestedCountryFragment
                val result = o as ActivityResult
                val tag = InterestedCountryFragment.TAG
                // A result code of -1 is Activity.RESULT_OK. Any other result leaves the cache
                // untouched.
                if (result.resultCode == -1) {
                    val data = result.data

                    when (fragment.requestCode) {
                        2004 -> {
                            if (data != null) {
                                val invoke = fragment.presenter
                                val newCountryId = data.getLongExtra("countryId", -1)
                                val oldCountryId = data.getLongExtra("oldCountryId", -1)
                                val countriesModel = invoke.model as InterestedCountriesModel
                                for (country in countriesModel.countries() as List<CountryItem>) {
                                    // A -1 default for oldCountryId only matches a country stored
                                    // with id -1, so a missing extra changes nothing.
                                    if (country.countryId != null && country.countryId == oldCountryId) {
                                        val clickedCountryId = country.id
                                        val newCountryLanguageId = newCountryId.toInt()
                                        val selectedCountryLanguagesId = oldCountryId.toInt()
                                        val cache = ProfileCachePref.cachedProfile
                                        // The three lookups are tried in order: first restore a
                                        // country marked for deletion, then edit an existing one
                                        // in place, then edit a locally added entry that has a
                                        // null id.
                                        val deletedCountry = cache.user.interestedCountries.find { it.id == clickedCountryId?.toInt() && it.destroy }
                                        val existingCountry = cache.user.interestedCountries.find { it.id == clickedCountryId?.toInt() && !it.destroy }
                                        val addedCountry = cache.user.interestedCountries.find { it.id == null && !it.destroy && it.countryId == selectedCountryLanguagesId }

                                        if (clickedCountryId != null && deletedCountry != null) {
                                            deletedCountry.destroy = false
                                            ProfileCachePref.putProfile(cache)
                                        } else if (clickedCountryId != null && existingCountry != null) {
                                            existingCountry.countryId = newCountryLanguageId
                                            ProfileCachePref.putProfile(cache)
                                        } else if (clickedCountryId != null && clickedCountryId == 0L && addedCountry != null) {
                                            addedCountry.countryId = newCountryLanguageId
                                            ProfileCachePref.putProfile(cache)
                                        }

                                        (invoke.view as InterestedCountryFragment).showCountries(countriesModel.countries())
                                    }
                                }
                            }
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                        // A missing countryId extra reads as -1 and shows an error toast. In every
                        // case the profile is still flagged as updated.
                        2005 -> {
                            if (data != null) {
                                val invoke = fragment.presenter
                                val newCountryId = data.getLongExtra("countryId", -1)
                                val countriesModel = invoke.model as InterestedCountriesModel

                                if (newCountryId != -1L) {
                                    val newCountryLanguageId = newCountryId.toInt()
                                    val cache = ProfileCachePref.cachedProfile
                                    // A country that was soft-deleted is revived rather than added
                                    // again, which avoids a duplicate entry.
                                    val existingCountry = cache.user.interestedCountries.find { it.id != null && it.countryId == newCountryLanguageId && it.destroy }

                                    if (existingCountry != null) {
                                        existingCountry.destroy = false
                                    } else {
                                        // Gives the new local entry a random non-negative id.
                                        // Nothing here checks it for collisions with ids already
                                        // in the list.
                                        val newCountry = ProfileCountryEntity(Random().nextInt(Int.MAX_VALUE), newCountryLanguageId, true, false)
                                        cache.user.interestedCountries.add(newCountry)
                                    }

                                    ProfileCachePref.putProfile(cache)
                                    (invoke.view as InterestedCountryFragment).showCountries(countriesModel.countries())
                                } else {
                                    Toast.makeText((invoke.view as InterestedCountryFragment).context, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                                }
                            }
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }

                    }
                }
            }
            26 -> {
                val fragment = owner as NativeLanguageFragment
                val result = o as ActivityResult
                val tag = NativeLanguageFragment.TAG

                // A result with no Intent is ignored entirely, even when its code is OK.
                if (result.data == null) return
                Logger.instance.debug("onActivityResult")
                val rc = result.resultCode
                val data = result.data

                when (fragment.requestCode) {
                    7007 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            // Missing extras default to 0 here but to -1 in the study-language
                            // branch.
                            val id = data!!.getLongExtra("ID", 0)
                            val languageId = data.getLongExtra("LANGUAGE_ID", 0).toInt()
                            val newLevelId = data.getLongExtra("NEW_LEVEL_ID", 0).toInt()
                            val oldLevelId = data.getLongExtra("OLD_LEVEL_ID", 0).toInt()

                            invoke.updateNativeLanguageLevel(languageId, newLevelId, id)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                    // This branch is identical to the 7007 branch.
                    9009 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val id = data!!.getLongExtra("ID", 0)
                            val languageId = data.getLongExtra("LANGUAGE_ID", 0).toInt()
                            val newLevelId = data.getLongExtra("NEW_LEVEL_ID", 0).toInt()
                            val oldLevelId = data.getLongExtra("OLD_LEVEL_ID", 0).toInt()

                            invoke.updateNativeLanguageLevel(languageId, newLevelId, id)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                    5005 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val languageId = data!!.getLongExtra("LANGUAGE_ID", 0).toInt()
                            val levelId = data.getLongExtra("LEVEL_ID", 0).toInt()
                            val coreInvoke = invoke.model as NativeLanguagesModel

                            // A 0 for either id means the extra was absent, and the result is
                            // rejected with an error toast.
                            if (languageId != 0 && levelId != 0) {
                                val cache = ProfileCachePref.cachedProfile
                                val deletedLanguageByLanguageId = cache.user.nativeLanguages.find { it.id != null && it.languageId == languageId && it.destroy }

                                if (deletedLanguageByLanguageId != null) {
                                    deletedLanguageByLanguageId.destroy = false
                                } else {
                                    val nLanguage = ProfileLanguageEntity()
                                    nLanguage.id = Random().nextInt(Int.MAX_VALUE)
                                    nLanguage.languageId = languageId
                                    // Level ids 5 and 6 are the only levels that mark a language
                                    // as native.
                                    when (levelId) {
                                        5 -> nLanguage.isNative = true
                                        6 -> nLanguage.isNative = true
                                    }
                                    nLanguage.destroy = false
                                    nLanguage.level = levelId
                                    nLanguage.isAddedByUser = true
                                    cache.user.nativeLanguages.add(nLanguage)
                                }

                                ProfileCachePref.putProfile(cache)
                                val languages = coreInvoke.languages()
                                (invoke.view as NativeLanguageFragment).showLanguages(languages)
                            } else {
                                Toast.makeText((invoke.view as NativeLanguageFragment).context, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                            }

                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                    3003 -> {
                        if (rc == -1) {
                            // The non-null assertion throws if LANGUAGE_INFO is absent.
                            val selectedLang = IntentCompat.getParcelableExtra(data!!, "LANGUAGE_INFO", LanguageInfo::class.java)!!
                            val dataExtras = data.extras?.getInt("oldLanguageId")

                            // Without oldLanguageId the replacement is skipped, but the flags are
                            // still set. Compare the 1001 branch, which passes 0 instead.
                            dataExtras?.let {
                                fragment.presenter.replaceNativeLanguage(selectedLang.idAsLong.toInt(), it)
                            }

                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                    1001 -> {
                        if (rc == -1) {
                            val selectedLang = IntentCompat.getParcelableExtra(data!!, "LANGUAGE_INFO", LanguageInfo::class.java)!!
                            val dataExtras = data.extras?.getInt("oldLanguageId")

                            // A missing oldLanguageId is passed on as 0.
                            fragment.presenter.replaceNativeLanguage(selectedLang.idAsLong.toInt(), dataExtras ?: 0)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                }
            }
            else -> {
                val fragment = owner as EditIxbeVoFragment
                val result = o as ActivityResult
                val tag = EditIxbeVoFragment.TAG

                if (result.data == null) return
                val rc = result.resultCode
                val data = result.data

                when (fragment.requestCode) {
                    6006 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val languageId = data!!.getLongExtra("LANGUAGE_ID", -1).toInt()
                            val levelId = data.getLongExtra("LEVEL_ID", -1).toInt()
                            val coreInvoke = invoke.model as StudyLanguagesModel

                            // Missing extras here default to -1, not 0, so this check does not
                            // catch an absent extra.
                            if (languageId != 0 && levelId != 0) {
                                val cache = ProfileCachePref.cachedProfile
                                val deletedLanguageByLanguageId = cache.user.studyLanguages.find { it.id != null && it.languageId == languageId && it.destroy }

                                if (deletedLanguageByLanguageId != null) {
                                    deletedLanguageByLanguageId.destroy = false
                                } else {
                                    // The new study language is added with a random non-negative
                                    // id.
                                    cache.user.studyLanguages.add(ProfileLanguageEntity(Random().nextInt(Int.MAX_VALUE), languageId, levelId, false, true, false))
                                }

                                ProfileCachePref.putProfile(cache)
                                val languages = coreInvoke.languages()
                                (invoke.view as EditIxbeVoFragment).showLanguages(languages)
                            } else {
                                Toast.makeText((invoke.view as EditIxbeVoFragment).context, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                            }

                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                    1002 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val id = data!!.getLongExtra("ID", -1)
                            val languageId = data.getLongExtra("LANGUAGE_ID", -1).toInt()
                            val newLevelId = data.getLongExtra("NEW_LEVEL_ID", -1).toInt()
                            val oldLevelId = data.getLongExtra("OLD_LEVEL_ID", -1).toInt()

                            invoke.updateIxbeVoLevel(languageId, newLevelId, id)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                    4004 -> {
                        if (rc == -1) {
                            val selectedLang = IntentCompat.getParcelableExtra(data!!, "LANGUAGE_INFO", LanguageInfo::class.java)!!
                            val dataExtras = data.extras?.getInt("oldLanguageId")

                            dataExtras?.let {
                                fragment.presenter.replaceIxbeVo(selectedLang.idAsLong.toInt(), it)
                            }

                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                    8008 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val id = data!!.getLongExtra("ID", -1)
                            val languageId = data.getLongExtra("LANGUAGE_ID", -1).toInt()
                            val newLevelId = data.getLongExtra("NEW_LEVEL_ID", -1).toInt()
                            val oldLevelId = data.getLongExtra("OLD_LEVEL_ID", -1).toInt()

                            invoke.updateIxbeVoLevel(languageId, newLevelId, id)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                    // Like the 4004 branch, except that a missing oldLanguageId is passed on as 0
                    // instead of skipping the call.
                    2002 -> {
                        if (rc == -1) {
                            val selectedLang = IntentCompat.getParcelableExtra(data!!, "LANGUAGE_INFO", LanguageInfo::class.java)!!
                            val dataExtras = data.extras?.getInt("oldLanguageId")

                            fragment.presenter.replaceIxbeVo(selectedLang.idAsLong.toInt(), dataExtras ?: 0)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                }
            }

        }
    }
}
