/*
 * Packs many unrelated orderings into one Comparator whose typeIndex, set at construction, picks
 * the branch that compare runs. Each branch casts both arguments to the type it expects, so an
 * instance must only sort collections of that type; a null or mismatched element fails the cast.
 * Several branches sort in descending order by comparing the right argument to the left. The
 * track-group branch 12 builds nested SortComparator(15) and SortComparator(16) instances to pick
 * each group's best member before comparing the groups.
 */
package app.coroutines3

import app.collect.ValueOrdering
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import java.io.File
import java.util.Collections

class SortComparator(val typeIndex: Int) : java.util.Comparator<Any?> {

    /**
     * Any typeIndex not matched below falls through to the TimestampedEntry branch at the end.
     */
    override fun compare(left: Any?, right: Any?): Int = when (typeIndex) {
        0 -> {
            val a = left as SlotEntry
            val b = right as SlotEntry
            // Ascending by slot index.
            a.index.compareTo(b.index)
        }
        1 -> {
            val e1 = left as MutableMap.MutableEntry<String, Any?>
            val e2 = right as MutableMap.MutableEntry<String, Any?>
            e1.key.compareTo(e2.key)
        }
        // Orders ranges by width, last minus first, narrowest first; 2..5 comes before 0..9.
        2 -> {
            val r1 = left as IntRange
            val r2 = right as IntRange
            (r1.last - r1.first) - (r2.last - r2.first)
        }
        3 -> {
            val l = left as app.ranking.ScoredEntry
            val r = right as app.ranking.ScoredEntry
            // Higher secondaryScore first; ties fall back to ascending firstKey and then
            // secondKey.
            val cmp0 = r.secondaryScore.compareTo(l.secondaryScore)
            if (cmp0 == 0) {
                val cmp1 = l.firstKey.compareTo(r.firstKey)
                if (cmp1 == 0) {
                    l.secondKey.compareTo(r.secondKey)
                } else cmp1
            } else cmp0
        }
        4 -> {
            val l = left as app.ranking.ScoredEntry
            val r = right as app.ranking.ScoredEntry
            // Higher primaryScore first, and on ties the keys are also compared in descending
            // order.
            val cmp0 = r.primaryScore.compareTo(l.primaryScore)
            if (cmp0 == 0) {
                val cmp1 = r.firstKey.compareTo(l.firstKey)
                if (cmp1 == 0) {
                    r.secondKey.compareTo(l.secondKey)
                } else cmp1
            } else cmp0
        }
        5 -> ANRHandler.a(left as InstrumentData, right as InstrumentData)
        // More set bits come first: 7, with three bits, sorts before 8, with one.
        6 -> Integer.bitCount(right as Int) - Integer.bitCount(left as Int)
        7 -> CrashHandler.b(left as InstrumentData, right as InstrumentData)
        8 -> ErrorReportHandler.c(left as ErrorReportData, right as ErrorReportData)
        // Descending by k.
        9 -> (right as androidx.media3.common.b_2).k.compareTo((left as androidx.media3.common.b_2).k)
        10 -> {
            val l = left as Int
            val r = right as Int
            // -1 sorts before every other value and the rest ascend, so [3, -1, 1] becomes [-1, 1,
            // 3].
            if (l == -1) {
                if (r == -1) 0 else -1
            } else if (r == -1) 1 else l - r
        }
        11 -> {
            val l = left as List<*>
            val r = right as List<*>
            val lf = l[0] as app.trackselect.TrackEntry
            val rf = r[0] as app.trackselect.TrackEntry
            // Groups are ordered by the sortIndex of their first element only.
            lf.sortIndex.compareTo(rf.sortIndex)
        }
        12 -> {
            val l = left as List<*>
            val r = right as List<*>
            // Each group's best member under branch 15 is compared first, then the group sizes,
            // then each group's best member under branch 16.
            val lMax = Collections.max(l, SortComparator(15)) as app.trackselect.VideoCandidate
            val rMax = Collections.max(r, SortComparator(15)) as app.trackselect.VideoCandidate
            app.collect.ActiveCompareChain.classify(app.trackselect.VideoCandidate.compareByPreference(lMax, rMax))
                .compareValues(l.size, r.size)
                .compareWith(
                    Collections.max(l, SortComparator(16)) as app.trackselect.VideoCandidate,
                    Collections.max(r, SortComparator(16)) as app.trackselect.VideoCandidate,
                    SortComparator(16)
                )
                .result()
        }
        13 -> {
            val l = left as List<*>
            val r = right as List<*>
            // The group maximum is taken by the candidates' natural ordering, and the two maxima
            // are then compared.
            val lMax = Collections.max(l as List<Comparable<Any?>>) as app.trackselect.AudioCandidate
            val rMax = Collections.max(r as List<Comparable<Any?>>) as app.trackselect.AudioCandidate
            lMax.compareWith(rMax)
        }
        14 -> {
            val l = left as List<*>
            val r = right as List<*>
            val lFirst = l[0] as app.trackselect.TextCandidate
            val rFirst = r[0] as app.trackselect.TextCandidate
            // Only the first candidate of each group is compared.
            lFirst.compareWith(rFirst)
        }
        15 -> app.trackselect.VideoCandidate.compareByPreference(
            left as app.trackselect.VideoCandidate,
            right as app.trackselect.VideoCandidate
        )
        16 -> {
            val l = left as app.trackselect.VideoCandidate
            val r = right as app.trackselect.VideoCandidate
            val lWeight = l.bitrate
            val rWeight = r.bitrate
            val arrangerWeight: ValueOrdering =
                if (l.withinMaxConstraints && l.withinRendererCapabilities) app.trackselect.TrackSelectorRules.VALUE_ORDER
                else app.trackselect.TrackSelectorRules.VALUE_ORDER.reverse()
            val weightComparator = app.collect.CompareChain.ACTIVE
            // When forceLowestBitrate is set, bitrate is compared first in reversed order, ahead
            // of every other criterion.
            val combinedWeight = if (l.parameters.forceLowestBitrate) {
                weightComparator.compareWith(lWeight, rWeight, app.trackselect.TrackSelectorRules.VALUE_ORDER.reverse())
            } else {
                weightComparator
            }
            // Then primaryFlag, then pixel count in an order that is reversed unless the left
            // candidate is within both constraints.
            val withStats = combinedWeight.compareFlags(l.primaryFlag, r.primaryFlag)
                .compareWith(l.pixelCount, r.pixelCount, arrangerWeight)
            // Codec rank counts only when it is both enabled and available for the left candidate.
            val withAlt = if (l.codecRankEnabled && l.codecRankAvailable) {
                withStats.compareValues(l.codecRank, r.codecRank)
            } else {
                withStats
            }
            // The last tie-breakers are secondaryFlag and bitrate, using the same direction as the
            // pixel count.
            withAlt.compareFlags(l.secondaryFlag, r.secondaryFlag)
                .compareWith(lWeight, rWeight, arrangerWeight)
                .result()
        }
        17 -> {
            val l = left as app.adaptive.RankedFormat
            val r = right as app.adaptive.RankedFormat
            // Ascending rank by subtraction.
            l.rank - r.rank
        }
        18 -> {
            val l = left as app.adaptive.RankedFormat
            val r = right as app.adaptive.RankedFormat
            l.weight.compareTo(r.weight)
        }
        19 -> {
            val l = left as app.layout.UiNode
            val r = right as app.layout.UiNode
            val lPrio = l.layoutDelegate.measurePassDelegate.zIndex
            val rPrio = r.layoutDelegate.measurePassDelegate.zIndex
            // Lower zIndex first; equal zIndex falls back to placement order.
            if (lPrio == rPrio) l.placeOrder().compareTo(r.placeOrder()) else lPrio.compareTo(rPrio)
        }
        20 -> {
            val l = left as app.scoring.ScoredOption
            val r = right as app.scoring.ScoredOption
            // Highest score first.
            r.score.compareTo(l.score)
        }
        21 -> {
            val l = left as File
            val r = right as File
            // Most recently modified file first.
            r.lastModified().compareTo(l.lastModified())
        }
        22 -> {
            val l = left as app.model.BaseRecord
            val r = right as app.model.BaseRecord
            (l as app.model.NamedRecord).key.compareTo((r as app.model.NamedRecord).key)
        }
        23 -> {
            val l = left as ByteArray
            val r = right as ByteArray
            // Shorter arrays come first. Equal lengths compare at the first differing byte as
            // signed values, so [1, -1] sorts before [1, 5], since -1 - 5 = -6.
            if (l.size == r.size) {
                var cmp = 0
                for (i in l.indices) {
                    val diff = l[i] - r[i]
                    if (diff != 0) {
                        cmp = diff
                        break
                    }
                }
                cmp
            } else {
                l.size - r.size
            }
        }
        24 -> {
            val l = left as app.sorting.PriorityItem
            val r = right as app.sorting.PriorityItem
            when {
                // Lower priority first; on equal priority, the higher order value comes first.
                l.priority < r.priority -> -1
                l.priority > r.priority -> 1
                else -> r.order.compareTo(l.order)
            }
        }
        25 -> {
            val l = left as File
            val r = right as File
            // Descending by file name.
            r.name.compareTo(l.name)
        }
        26 -> {
            val l = left as File
            val r = right as File
            // Only the first NAME_PREFIX_LENGTH characters are compared; a shorter name makes
            // substring throw.
            val lStart = l.name.substring(0, app.storage.SessionFiles.NAME_PREFIX_LENGTH)
            val rStart = r.name.substring(0, app.storage.SessionFiles.NAME_PREFIX_LENGTH)
            lStart.compareTo(rStart)
        }
        27 -> {
            val l = left as app.timing.TimedEntry
            val r = right as app.timing.TimedEntry
            // Ascending by the header's index.
            l.header.index.compareTo(r.header.index)
        }
        else -> {
            val l = left as app.timing.TimestampedEntry
            val r = right as app.timing.TimestampedEntry
            // Ascending by timestamp.
            l.timestamp.compareTo(r.timestamp)
        }
    }
}
