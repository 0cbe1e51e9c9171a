// Library parts of the R8-merged app.callbacks2.ProviderSupplier, moved here as they stood in its
// invoke (this file stays out of the build): kind 0 (a Compose int-key parameter) and kind 1
// (Compose's grouping of keyed entries into a scatter map). No own file passes those kinds; the
// class keeps the view-model owner kinds 2 to 28 and the unanswered feed's. Kind 27, the owner
// of RequiredCoinDialogFragment (which stays out: nothing built constructs it, and no own file
// passes 27), moved here as it stood.
// The class is named ProviderSupplierLibraryParts here so that it does not clash with the class it came from.
package app.callbacks2

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.lifecycle.o1_2
import app.coroutines3.CompositeKey
import app.coroutines3.KeyedEntries
import coin.CoinFragment
import coin.CoinHistoryFragment
import app.feed.FeedFragmentThunk
import app.feed.unanswered.UnansweredFeedFragment
import app.gift.GifterBottomSheetDialog
import app.purchase.QuestionCreateFragment
import app.purchase.RequiredCoinDialogFragment
import app.changepassword.AccountSettingFragment
import app.changepassword.ActivationEmailFragment
import app.changepassword.FragmentLazyProvider
import coin.gift.GiftSelectionDialog
import grouping.GroupedEntryMap
import lazyowner.OwnerProducer
import ownercallback.OwnerCallback
import ownerprovider.OwnerProvider
import ownersource.OwnerSource
import ownersupply.OwnerSupplier
import ownersupply.OwnerThunk
import registration.FinishRegistrationDialog
import kotlin.jvm.functions.Function0

class ProviderSupplierLibraryParts(
    val source: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (source as IntKeyParam).invoke() as o1_2
            1 -> {
                // Groups the entries by key; entries sharing a key are collected into a list.
                val entries = (source as KeyedEntries).entries
                // Sized for the worst case, where every entry has its own key.
                val map = MutableScatterMap<Any, Any>(entries.size)
                entries.forEach { entry ->
                    val entryId = entry.key
                    val objectKey = entry.objectKey
                    // Entries with the same key but different non-null objectKey values land in
                    // separate groups.
                    val key: Any = if (objectKey != null) CompositeKey(entryId, objectKey) else entryId
                    // A value stays a lone entry until its key repeats. Three entries under key k
                    // give e1, then [e1, e2], then [e1, e2, e3].
                    map.compute(key) { _, existing ->
                        when (existing) {
                            null -> entry
                            is MutableObjectList<*> -> {
                                @Suppress("UNCHECKED_CAST")
                                (existing as MutableObjectList<Any?>).add(entry)
                                existing
                            }
                            else -> MutableObjectList<Any?>(2).apply {
                                add(existing)
                                add(entry)
                            }
                        }
                    }
                }
                GroupedEntryMap(map)
            }
            27 -> (source as RequiredCoinDialogFragment)
            else -> null
        }
    }
}
