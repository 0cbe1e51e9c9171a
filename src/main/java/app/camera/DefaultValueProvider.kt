/*
 * Supplies a value picked by the type given at construction. The value can be Unit, a fixed
 * boolean or null, stored preferences, remote settings, the app singleton, or a newly built
 * object.
 */
package app.camera

import app.audio.AppPreferences
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.data.remoteconfig.LivestreamingKonfig
import contentpaste.BookmarkAdapter

class DefaultValueProvider(val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> return Unit
            1 -> return Unit
            2 -> return AppPreferences.isTutorialFinished()
            4 -> return AppController.instance
            // Types 10, 12 and 22 build a new BookmarkAdapter on every call, and type 15 a new
            // empty sorted set, so callers never share them.
            10 -> return BookmarkAdapter()
            12 -> return BookmarkAdapter()
            13 -> return CoinPref.getCoin()
            15 -> return java.util.TreeSet<String>()
            18 -> return FeedKonfig.quickPointLabelColor
            19 -> return LivestreamingKonfig.hiddenGiftIds
            21 -> return true
            22 -> return BookmarkAdapter()
            23 -> return Unit
            24 -> return Unit
            25 -> return false
            27 -> return null
            28 -> return null
            // Types 3 and 11 (a dialog helper, a loading dialog), which no own file passes, stand in
            // DefaultValueProviderLibraryParts.kt.
            else -> return AppController.instance.pendingToken!!
        }
        return null
    }
}
