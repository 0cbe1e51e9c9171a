/*
 * Packs several small suspend queries into one function object, with the constructor's kind
 * choosing which branch invoke runs, and no branch reads the receiver argument. The branches read
 * user, suggestion and notification preferences, look up country info, hand out the Choreographer,
 * or trim the voice cache directory.
 */
package app.coroutines

import android.view.Choreographer
import app.audio.FileModifiedComparator
import app.binding.CacheDirectory
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.data.preference.SuggestionPref
import com.bratetra.alrovio.data.preference.UserPref
import java.io.File

class PrefQueryLambda(private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> {
                val filesDir = File(CacheDirectory.voice.path)
                val fileList = filesDir.listFiles()
                // listFiles returns null when the path is not a directory or cannot be read, and
                // the branch then yields null instead of Unit.
                if (fileList != null) {
                    // At 30 or more entries, only the first file in FileModifiedComparator order is
                    // deleted. The count can therefore stay at or above the limit.
                    if (fileList.size >= MAX_CACHE_SIZE_COUNT) {
                        val olderFiles =
                            fileList.sortedWith(FileModifiedComparator())
                        val topCacheFile = olderFiles.firstOrNull()
                        topCacheFile?.delete()
                    }
                    Unit
                } else {
                    null
                }
            }
            2 -> UserPref.getUser()
            3 -> UserPref.getSubscriptionState()
            4 -> UserPref.getUser()
            5 -> {
                val entities = UserPref.getUser().userInterestedCountries
                // Ids with no CountryInfoManager entry are dropped first, then blank names, so
                // three ids with one unknown and one blank name give a one-item list.
                entities.mapNotNull { CountryInfoManager.get(it.countryId) }
                    .filter { !it.name.isBlank() }
            }
            6 -> {
                val countries = UserPref.getUser().wellknownCountry
                CountryInfoManager.get(countries.countryId)
            }
            7 -> false
            8 -> true
            // True only for a non-null token that has at least one non-whitespace character.
            9 -> !UserPref.getUser().session.accessToken.isNullOrBlank()
            10 -> Choreographer.getInstance()
            11 -> {
                SuggestionPref.reset("bookmark")
                Unit
            }
            12 -> {
                SuggestionPref.getSuggestions()
            }
            else -> {
                // Any kind outside 0..12, negatives included, ends up here.
                CylaVanNotificationScheduledPref.hasScheduledNotify
            }
        }
    }

    companion object {
        /**
         * Kind 1 counts directory entries, not bytes, against this limit.
         */
        const val MAX_CACHE_SIZE_COUNT = 30
    }
}
