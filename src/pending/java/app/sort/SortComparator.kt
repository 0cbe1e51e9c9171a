/*
 * Orders values in one of many ways, picked by the witness number given at construction. Each
 * compare call casts both arguments to the type its case expects and returns a negative, zero or
 * positive result. Most cases sort ascending by a single key. Some reverse the argument order to
 * sort descending, and one chains several keys. Arguments of the wrong type throw
 * ClassCastException.
 */
package app.sort

import android.location.Address
import android.view.View
import com.bratetra.alrovio.data.entity.UserHolderEntity
import entries.LabelEntry
import entries.ValueEntry
import keys.SortKeyHolder
import ordering.OrderedItem
import prefetch.PrefetchTask
import prefetch.PriorityItem
import projects.ProjectInfo
import ranking.RankedItem
import reflection.FieldOrderKey
import scoring.ScoredItem
import java.lang.reflect.Field
import java.util.Locale

/**
 * witness must match the element type of the collection being sorted; any value outside 0 to 21
 * falls to the numeric-string case.
 */
class SortComparator(val witness: Int): Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        when(witness) {
            // Positions are compared with compareTo, which gives ascending order.
            0 -> return (a as PositionedItem).position.compareTo((b as PositionedItem).position)
            1 -> return (a as View).top - (b as View).top
            2 -> return compareValues((a as SortKeyHolder).key, (b as SortKeyHolder).key)
            3 -> return (a as RankedItem).rank - (b as RankedItem).rank
            // Only the first element of each array is compared, so arrays that share a first
            // element compare as equal.
            4 -> return (a as IntArray)[0] - (b as IntArray)[0]
            5 -> {
                // Higher elevation sorts first.
                val first = (a as View).z
                val second = (b as View).z
                return if (first > second) -1 else if (first < second) 1 else 0
            }
            6 -> return (a as PriorityItem).priority - (b as PriorityItem).priority
            7 -> {
                val first = a as PrefetchTask
                val second = b as PrefetchTask
                val recyclerView = first.recyclerView
                // Tasks with a view come first, then urgent ones, then by velocity and distance.
                if ((recyclerView == null) != (second.recyclerView == null)) {
                    return if (recyclerView == null) 1 else -1
                }
                if (first.urgent != second.urgent) {
                    return if (first.urgent) -1 else 1
                }
                // Subtracting in reverse puts higher velocity first: velocities 5 and 3 give 3 - 5
                // = -2, so the faster task comes first. Distance then puts the nearer task first.
                val byVelocity = second.velocity - first.velocity
                if (byVelocity != 0) {
                    return byVelocity
                }
                val byDistance = first.distance - second.distance
                if (byDistance != 0) {
                    return byDistance
                }
                return 0
            }
            8 -> return (a as ScoredItem).score - (b as ScoredItem).score
            // compareValues places a null key before any Int.
            9 -> return compareValues((a as Map.Entry<*, *>).key as Int?, (b as Map.Entry<*, *>).key as Int?)
            10 -> return compareValues((a as Map.Entry<*, *>).key as Int?, (b as Map.Entry<*, *>).key as Int?)
            11 -> return compareValues((a as LabelEntry).label, (b as LabelEntry).label)
            12 -> return compareValues((a as ValueEntry).value, (b as ValueEntry).value)
            // The arguments are swapped, so language ids sort descending and nulls go last. An
            // empty language list throws from get(0).
            13 -> return compareValues((b as UserHolderEntity).user.nativelanguages()?.get(0)?.languageId, (a as UserHolderEntity).user.nativelanguages()?.get(0)?.languageId)
            14 -> return compareValues((b as UserHolderEntity).user.nativelanguages()?.get(0)?.learningLevelId, (a as UserHolderEntity).user.nativelanguages()?.get(0)?.learningLevelId)
            // The text after f$ is parsed as an Int. A name without that marker is kept whole, so
            // it does not parse. For example, f$3 gives 3, and a name like value gives
            // Int.MAX_VALUE and sorts after all numbered fields.
            15 -> return compareValues(
                (a as Field).name.substringAfter("f$").toIntOrNull() ?: Int.MAX_VALUE,
                (b as Field).name.substringAfter("f$").toIntOrNull() ?: Int.MAX_VALUE
            )
            16 -> return compareValues(FieldOrderKey.keyOf(a as Field), FieldOrderKey.keyOf(b as Field))
            // Addresses are ordered by the length of their first address line, shortest first.
            17 -> return compareValues((a as Address).getAddressLine(0).length, (b as Address).getAddressLine(0).length)
            18 -> {
                val first = (a as Number).toInt()
                val second = (b as Number).toInt()
                // Both values are truncated to Int before comparing, so 2.7 and 2.1 compare as
                // equal.
                return if (first < second) -1 else if (first <= second) 0 else 1
            }
            // Lowercasing with Locale.ROOT makes the order case-insensitive and independent of the
            // device locale.
            19 -> return compareValues((a as ProjectInfo).name.lowercase(Locale.ROOT), (b as ProjectInfo).name.lowercase(Locale.ROOT))
            20 -> return (a as OrderedItem).order - (b as OrderedItem).order
            21 -> {
                val first = (a as Number).toInt()
                val second = (b as Number).toInt()
                return if (first < second) -1 else if (first <= second) 0 else 1
            }
            else -> {
                // Keys are numeric strings.
                val first = (a as String).toInt()
                val second = (b as String).toInt()
                return if (first < second) -1 else if (first <= second) 0 else 1
            }
        }
    }
}
