/*
 * Suspend extensions that read user, suggestion and notification preferences, resolve stored
 * country ids through the country registry, or trim the cache directory. Each computes its result
 * without using its receiver, so they can be called in any order.
 */
package app.tasks

import android.view.Choreographer
import app.audio.FileModifiedComparator
import app.country.CountryRegistry
import app.storage.FileDirectory
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.data.preference.SuggestionPref
import com.bratetra.alrovio.data.preference.UserPref
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.alwaysFalse() = run {
    false
}
suspend fun CoroutineScope.alwaysTrue() = run {
    true
}
suspend fun CoroutineScope.isUserLoggedIn() = run {
    // A missing or blank access token counts as logged out.
    !UserPref.user.session.accessToken.isNullOrBlank()
}
suspend fun CoroutineScope.resetEditorBookmarkSession(): Unit = run {
    SuggestionPref.reset("bookmark")
}
suspend fun CoroutineScope.viewSuggestions() = run {
    SuggestionPref.getSuggestions()
}
suspend fun CoroutineScope.hasScheduledFanNotification() = run {
    CylaVanNotificationScheduledPref.hasScheduledNotify
}
suspend fun CoroutineScope.choreographer() = run {
    Choreographer.getInstance()
}
// Once the cache holds 30 files or more, removes the first file in comparator order.
suspend fun CoroutineScope.deleteCachedVoiceSessions(): Unit? {
    val cacheDir = File(FileDirectory.cachePath)
    // Null (listFiles gives null when the path is not a listable directory) means nothing was
    // checked; every other path returns Unit.
    val cacheFiles = cacheDir.listFiles() ?: return null
    // With 29 files nothing is removed; with 30, one goes, leaving 29.
    if (cacheFiles.size < 30) return Unit
    val fileToRemove = cacheFiles
        .sortedWith(FileModifiedComparator()).firstOrNull() ?: return Unit
    fileToRemove.delete()
    return Unit
}
suspend fun CoroutineScope.userPref() = run {
    UserPref.user
}
suspend fun <T> FlowCollector<T>.ignoreFlowStart() = run {
}
suspend fun CoroutineScope.wellknownCountry() = run {
    CountryRegistry.findCountry(UserPref.user.wellknownCountry.countryId)
}
suspend fun CoroutineScope.subscriptionState() = run {
    UserPref.subscriptionState
}
suspend fun CoroutineScope.currentCountryiso() = run {
    UserPref.user
}
suspend fun CoroutineScope.personalCountryInfo() = run {
    // Unresolved ids are dropped first, then countries with a blank alpha2 code.
    UserPref.user.userInterestedCountries.mapNotNull { pref -> CountryRegistry.findCountry(pref.countryId) }
        .filter { it.alpha2.isNotBlank() }
}
