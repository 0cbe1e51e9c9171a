// Library parts of the R8-merged app.callbacks3.ActionFunction, moved here as they stood (this file
// stays out of the build): the types whose arguments are library internals (Compose pointer kinds,
// kotlinx-serialization parsing, snapshot release callbacks, SQLite statement steps, DataStore
// preference pruning, kotlin.time unit parsing, coroutine dispatcher keys, exception printers). No own
// file passes those types: the own caller (app/ui/TabAdapter) constructs ActionFunction(2).
// The class is named ActionFunctionLibraryParts here so that it does not clash with the class it came from.
package app.callbacks3

import app.db.OperationQueue
import app.errors.ErrorFactory
import app.json.JsonInput
import app.model.Item
import app.pointer.PointerKind
import app.prefs.MutablePrefs
import app.prefs.PrefKey
import app.scope.ReleaseCallback
import app.stats.TimeKeys
import app.text.TextEntry
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Behaviour is chosen by type. Each branch casts p1 and throws ClassCastException on the wrong
 * argument type. Types 29 and above fall to the last branch.
 */
class ActionFunctionLibraryParts(val type: Int) : Function1<Any?, Any?> {
    /**
     * The argument is ignored, and the instance always runs type 21.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(keys: TimeKeys) : this(21)

    override fun invoke(p1: Any?): Any? =
        when (type) {
            0 -> {
                // Yields false only for a non-null kind whose value is 2, so null yields true.
                val kind = p1 as PointerKind?
                !(kind != null && kind.value == 2)
            }
            1 -> CoinProductResponseEntity.parse(p1 as JsonInput)
            3 -> {
                p1 as ReleaseCallback
                Unit
            }
            4 -> {
                p1 as ReleaseCallback
                Unit
            }
            // Types 5 to 8 always throw.
            5 -> throw ErrorFactory.unsupported(p1)
            6 -> throw ErrorFactory.unsupported(p1)
            7 -> throw ErrorFactory.unsupported(p1)
            8 -> throw ErrorFactory.unsupported(p1)
            9 -> {
                p1 as ReleaseCallback
                Unit
            }
            10 -> (p1 as TextEntry).label
            11 -> (p1 as TextEntry).value
            12 -> (p1 as Long).toString()
            13 -> (p1 as Long).toString()
            14 -> (p1 as Long).toString()
            15 -> {
                p1 as Item
                Unit
            }
            16 -> {
                p1 as Throwable
                Unit
            }
            17 -> {
                (p1 as Throwable).printStackTrace()
                Unit
            }
            18 -> {
                (p1 as Throwable).printStackTrace()
                Unit
            }
            // Advances one row and returns step's result.
            19 -> (p1 as OperationQueue).step()
            // Reads column 0 of every remaining row, truncated to Int. Duplicate values collapse
            // in the set.
            20 -> {
                val statement = p1 as OperationQueue
                buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            21 -> {
                // Keep only today's entry in every set preference and store how many were kept
                val prefs = p1 as MutablePrefs
                val countKey = TimeKeys.countKey
                var count = 0L
                for (entry in prefs.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as PrefKey
                        val value = entry.value as Set<*>
                        val today = TimeKeys.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            prefs.set(key, java.util.Set.of(today))
                            count += 1L
                            continue
                        }
                        // A set without today's entry is removed entirely rather than emptied.
                        prefs.remove(key)
                    }
                }
                // When nothing was kept, the count key is removed instead of being stored as zero.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs.set(countKey, count)
                }
                null
            }
            22 -> kotlin.time.b(p1 as Char)
            23 -> kotlin.time.e(p1 as Char)
            24 -> kotlin.time.c(p1 as Char)
            25 -> kotlin.time.a(p1 as Char)
            26 -> kotlin.time.f(p1 as Char)
            27 -> kotlin.time.d(p1 as Char)
            28 -> CoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
            else -> ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
        }
}
