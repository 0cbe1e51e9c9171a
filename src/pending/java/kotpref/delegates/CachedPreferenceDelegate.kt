/*
 * Builds a FeedViewModel from a string-set preference and caches it in cachedValue, reusing it
 * until the model's transaction start time passes lastLoadTime.
 */
package kotpref.delegates

import android.os.SystemClock
import kotlin.reflect.KProperty
import prefmodel.PreferenceModel

class CachedPreferenceDelegate(
    @JvmField val preferenceKey: String?,
    @JvmField val commitOnSet: Boolean,
    @JvmField val defaultFactory: () -> Set<String>
) : SupplementCategory() {
    @JvmField
    var cachedValue: FeedViewModel? = null
    @JvmField
    var lastLoadTime: Long = 0

    override fun getValue(thisRef: PreferenceModel, property: KProperty<*>): FeedViewModel {
        // The cache is reused only when loaded at or after the transaction start; e.g. loaded at
        // 500 with the transaction starting at 600, it reloads.
        if (cachedValue != null && lastLoadTime >= thisRef.kotprefTransactionStartTime) {
            return cachedValue!!
        } else {
            val preference = thisRef.kotprefPreference
            val key = resolveKey()
            val storedSet = preference.preferences.getStringSet(key, null)
            val set = storedSet?.let { HashSet(it) }
            // A missing key falls back to a mutable copy of defaultFactory's set.
            cachedValue = FeedViewModel(this, thisRef, set ?: defaultFactory().toMutableSet(), resolveKey())
            lastLoadTime = SystemClock.uptimeMillis()
            return cachedValue!!
        }
    }

}
