package app.utils

import android.content.Context
import android.content.Intent
import app.profileedit.CountryItem
import usecase.ObserverHolder
import question.QuestionType
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileCountryEntity
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity

/**
 * The app's helpers that the shrinker merged into this class: question types by id and name, the
 * web view and profile edit intents, and the cached profile's interested countries (kind 14, the
 * interested-country screen's store). The library internals merged with them (Crashlytics' settings
 * defaults, media renderers and samplers, the data matrix encoder, the analytics connector) stand in
 * CompositeHelperLibraryParts.kt.
 */
class CompositeHelper(
    @JvmField val kind: Int
) {

    /**
     * Sets kind to 14; the repository argument is not kept.
     */
    constructor(repository: ObserverHolder) : this(14)
    /**
     * Sets kind to 3; the context is not kept.
     */
    constructor(context: Context?) : this(3)

    companion object {
        @JvmStatic
        fun fromId(l: Long?): QuestionType {
            for (type in QuestionType.values()) {
                if (type.id.toLong() == l!!) {
                    return type
                }
            }
            // Reached only when no id matches, for example an id absent from every QuestionType.
            return QuestionType.ERROR
        }

        @JvmStatic
        fun fromName(str: String?): QuestionType {
            // Unlike fromId, a null input maps straight to ERROR.
            if (str == null) {
                return QuestionType.ERROR
            }
            for (type in QuestionType.values()) {
                // The match is exact and case-sensitive against value, and the first match in
                // declaration order is returned.
                if (type.value == str) {
                    return type
                }
            }
            return QuestionType.ERROR
        }

        @JvmStatic
        fun createWebViewIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            // The web view screen is opened with its navigation bar hidden.
            intent.putExtra("show_navigation_bar", false)
            return intent
        }

        @JvmStatic
        fun createProfileEditIntent(context: Context, openFrom: String, isFromProfileFragment: Boolean): Intent {
            return Intent(context, ProfileEditActivity::class.java).apply {
                putExtra("isFromProfileFragment", isFromProfileFragment)
                putExtra("open_from", openFrom)
                // Assigning flags replaces any flags already on the intent, so this is the only
                // one set.
                flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            }
        }
    }

    val interestedCountries2: MutableList<CountryItem>
        get() {
            // Rebuilt from the cached profile on every read, so callers get a fresh list that does
            // not write back to the cache.
            val interestedCountries2 = ProfileCachePref.cachedProfile.user.interestedCountries
            val arrayList = ArrayList<ProfileCountryEntity>()
            for (entity in interestedCountries2) {
                // Entities marked destroy are dropped, for example countryIds 5 (kept) and 7
                // (destroy) yield one item, 5.
                if (!entity.destroy) {
                    arrayList.add(entity)
                }
            }
            val arrayList2 = ArrayList<CountryItem>(arrayList.size)
            for (countryEntity in arrayList) {
                val countryOption = CountryItem()
                // A null entity id stays null, while countryId is always converted to Long.
                countryOption.id = countryEntity.id?.toLong()
                countryOption.countryId = countryEntity.countryId.toLong()
                countryEntity.destroy
                arrayList2.add(countryOption)
            }
            return arrayList2.toMutableList()
        }

    val interestedCountryIds: Array<Int>
        get() {
            val ids = ArrayList<Int>()
            // Each read builds a new interestedCountries2, so ids follow the current cache in the
            // same order; the earlier example gives [5].
            for (countryOption in this.interestedCountries2) {
                val countryId = countryOption.countryId
                ids.add(countryId!!.toInt())
            }
            return ids.toTypedArray()
        }
}
