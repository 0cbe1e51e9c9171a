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

/**
 * Lazily yields an object chosen by kind. The source must be the type that kind casts to, and any
 * kind outside 0 to 28 is treated as an UnansweredFeedFragment.
 */
class ProviderSupplier(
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
            2 -> (source as CoinFragment)
            // Delegates to another ProviderSupplier and casts its result, so a chain of suppliers
            // resolves in one call.
            3 -> (source as ProviderSupplier).invoke() as o1_2
            4 -> (source as CoinHistoryFragment)
            5 -> (source as ProviderSupplier).invoke() as o1_2
            6 -> (source as FeedFragmentThunk).invoke() as o1_2
            7 -> (source as FeedFragmentThunk).source
            8 -> (source as OwnerProducer).invoke() as o1_2
            9 -> (source as GifterBottomSheetDialog)
            10 -> (source as ProviderSupplier).invoke() as o1_2
            11 -> (source as GiftSelectionDialog)
            12 -> (source as ProviderSupplier).invoke() as o1_2
            13 -> (source as OwnerSupplier).invoke() as o1_2
            14 -> (source as OwnerThunk).invoke() as o1_2
            15 -> (source as FinishRegistrationDialog)
            16 -> (source as ProviderSupplier).invoke() as o1_2
            17 -> (source as OwnerProvider).invoke() as o1_2
            18 -> (source as OwnerSource).invoke() as o1_2
            19 -> (source as OwnerCallback).invoke() as o1_2
            20 -> (source as AccountSettingFragment)
            21 -> (source as ProviderSupplier).invoke() as o1_2
            22 -> (source as ActivationEmailFragment)
            23 -> (source as ProviderSupplier).invoke() as o1_2
            24 -> (source as FragmentLazyProvider).invoke() as o1_2
            25 -> (source as QuestionCreateFragment)
            26 -> (source as ProviderSupplier).invoke() as o1_2
            27 -> (source as RequiredCoinDialogFragment)
            28 -> (source as ProviderSupplier).invoke() as o1_2
            else -> (source as UnansweredFeedFragment)
        }
    }
}
