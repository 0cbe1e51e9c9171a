/*
 * Handles an activity result by choosing a branch from the kind given at construction. Kind 10
 * casts the owner to an InterestedCountryFragment and acts only on an OK result. Request code 2004
 * swaps one interested country for another, and 2005 adds or restores a country. Each change is
 * made on the cached profile from ProfileCachePref, saved with putProfile, and then the
 * presenter's view redraws the model's country list. The owning ProfileEditActivity is then
 * flagged so it updates the profile.
 */
package app.dispatch2

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileCountryEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import countrydata.InterestedCountriesModel
import profile2.CountryItem
import app.countryselector.InterestedCountryFragment
import ixbevo.EditIxbeVoFragment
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
        // In the code shown, every kind except 10 throws NotImplementedError, so the owner is
        // never cast to any other fragment type.
        when (kind) {
            10 -> {
                val fragment = owner as InterestedCountryFragment
                val result = o as ActivityResult
                val tag = InterestedCountryFragment.TAG
                // -1 is Activity.RESULT_OK. Any other result, such as a cancel, changes nothing
                // and leaves shouldProfileUpdate as it was.
                if (result.resultCode == -1) {
                    val data = result.data

                    // The request code is read from the fragment, not from the result, so the
                    // fragment must have stored the code for the launch that produced this result.
                    when (fragment.requestCode) {
                        2004 -> {
                            if (data != null) {
                                val invoke = fragment.presenter
                                // Both ids default to -1 when the extra is missing, and these
                                // defaults are compared like any real id.
                                val newCountryId = data.getLongExtra("countryId", -1)
                                val oldCountryId = data.getLongExtra("oldCountryId", -1)
                                val countriesModel = invoke.model as InterestedCountriesModel
                                // Every model item whose countryId equals oldCountryId triggers
                                // its own cache lookup, save and redraw.
                                for (country in countriesModel.countries() as List<CountryItem>) {
                                    if (country.countryId != null && country.countryId == oldCountryId) {
                                        val clickedCountryId = country.id
                                        // The cache stores Int ids, so the Long ids are narrowed,
                                        // for example 12L becomes 12.
                                        val newCountryLanguageId = newCountryId.toInt()
                                        val selectedCountryLanguagesId = oldCountryId.toInt()
                                        val cache = ProfileCachePref.cachedProfile
                                        // The three lookups are tried in order. The first is a
                                        // deleted entry with the clicked id, then a live entry
                                        // with that id, then an unsaved entry with a null id whose
                                        // countryId is still the old one.
                                        val deletedCountry = cache.user.interestedCountries.find { it.id == clickedCountryId?.toInt() && it.destroy }
                                        val existingCountry = cache.user.interestedCountries.find { it.id == clickedCountryId?.toInt() && !it.destroy }
                                        val addedCountry = cache.user.interestedCountries.find { it.id == null && !it.destroy && it.countryId == selectedCountryLanguagesId }

                                        if (clickedCountryId != null && deletedCountry != null) {
                                            // Restoring a deleted entry only clears its destroy
                                            // flag. Its countryId is not set to the new id.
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
                        // Once either branch finishes, shouldProfileUpdate is set even when data
                        // was null or nothing changed.
                        2005 -> {
                            if (data != null) {
                                val invoke = fragment.presenter
                                val newCountryId = data.getLongExtra("countryId", -1)
                                val countriesModel = invoke.model as InterestedCountriesModel

                                // A missing countryId extra keeps its -1 default. That shows an
                                // error toast and leaves the cache unchanged.
                                if (newCountryId != -1L) {
                                    val newCountryLanguageId = newCountryId.toInt()
                                    val cache = ProfileCachePref.cachedProfile
                                    // Reusing a previously deleted entry that has a server id
                                    // avoids adding a second entry for the same country.
                                    val existingCountry = cache.user.interestedCountries.find { it.id != null && it.countryId == newCountryLanguageId && it.destroy }

                                    if (existingCountry != null) {
                                        existingCountry.destroy = false
                                    } else {
                                        // The new entry's id comes from Random in the range 0
                                        // until Int.MAX_VALUE.
                                        val newCountry = ProfileCountryEntity(Random().nextInt(Int.MAX_VALUE), newCountryLanguageId, true, false)
                                        cache.user.interestedCountries.add(newCountry)
                                    }

                                    // The cache is saved before the redraw. showCountries is given
                                    // the model's list, not the cache.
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
            else -> throw NotImplementedError()
        }
    }
}
