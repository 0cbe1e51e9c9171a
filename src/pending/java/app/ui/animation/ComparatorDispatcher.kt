/*
 * Bundles many unrelated orderings behind one Comparator, chosen by the mode given at
 * construction. Each branch casts both arguments to the type its ordering expects, so a mode used
 * with the wrong element type throws ClassCastException. Mode 11 builds on modes 14 and 15 by
 * creating new instances to pick each list's best candidate. Many branches sort in descending
 * order by swapping the operands. The else branch handles every mode outside 0 to 26.
 */
package app.ui.animation

import androidx.media3.common.b_2
import chunks.ChunkEntry
import chunks.TimedChunk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import cues.WeightedItem
import entries.ListEntry
import entries.NamedEntry
import java.io.File
import java.util.Collections
import layout.OrderedNode
import metadata.PriorityEntry
import nodes.LayoutItem
import ordering.ActiveCompareChain
import ordering.CompareChain
import ranking.RankedValue
import selection.CandidateTrack
import selection.RankedTrack
import selection.ScoredTrack
import selection.TrackEntry
import selection.TrackOrderings
import storage.FileNames

/** Comparator whose ordering is chosen by [mode]. */
class ComparatorDispatcher(
    val mode: Int,
) : Comparator<Any?> {

    override fun compare(p1: Any?, p2: Any?): Int {
        return when (mode) {
            0 -> {
                val left = p1 as ScoredEntry
                val right = p2 as ScoredEntry
                // Highest weight first, then name ascending, then id ascending; weights 5 and 3
                // put the 5 first.
                var result = right.weight.compareTo(left.weight)
                if (result == 0) {
                    result = left.name.compareTo(right.name)
                    if (result == 0) {
                        result = left.id.compareTo(right.id)
                    }
                }

                result
            }
            1 -> {
                val left = p1 as ScoredEntry
                val right = p2 as ScoredEntry
                // All three keys are descending: priority, then name, then id.
                var result = right.priority.compareTo(left.priority)
                if (result == 0) {
                    result = right.name.compareTo(left.name)
                    if (result == 0) {
                        result = right.id.compareTo(left.id)
                    }
                }
                result
            }
            2 -> {
                val left = p1 as OrderedNode
                val right = p2 as OrderedNode
                left.order.compareTo(right.order)
            }
            3 -> {
                val left = p1 as Int
                val right = p2 as Int
                // More set bits sort first. compare(7, 8) = 1 − 3 = −2, so 7 comes before 8.
                right.countOneBits() - left.countOneBits()
            }
            4 -> {
                val left = p1 as IntRange
                val right = p2 as IntRange
                (left.last - left.first) - (right.last - right.first)
            }
            5 -> {
                ANRHandler.a(p1 as InstrumentData, p2 as InstrumentData)
            }
            6 -> {
                CrashHandler.b(p1 as InstrumentData, p2 as InstrumentData)
            }
            7 -> {
                ErrorReportHandler.c(p1 as ErrorReportData, p2 as ErrorReportData)
            }
            8 -> {
                val left = p1 as b_2
                val right = p2 as b_2
                // Operands are swapped, so this orders descending on k.
                right.k.compareTo(left.k)
            }
            9 -> {
                val left = p1 as Int
                val right = p2 as Int
                // -1 sorts before every other value, and the rest are ascending, so [5, -1, 2]
                // becomes [-1, 2, 5].
                if (left == -1) {
                    if (right == -1) {
                        0
                    } else {
                        -1
                    }
                } else if (right == -1) {
                    1
                } else {
                    left - right
                }
            }
            10 -> {
                val left = p1 as List<*>
                val right = p2 as List<*>
                // Only the first element of each list is compared, by score ascending; an empty
                // list throws.
                val leftKing = left.get(0) as TrackEntry
                val rightKing = right.get(0) as TrackEntry
                leftKing.score.compareTo(rightKing.score)
            }
            11 -> {
                val left = p1 as List<*>
                val right = p2 as List<*>
                // Collections.max throws NoSuchElementException on an empty list. The mode 14 best
                // decides first, then list size, then each list's best under mode 15.
                val leftBest = Collections.max(left, ComparatorDispatcher(14)) as CandidateTrack
                val rightBest = Collections.max(right, ComparatorDispatcher(14)) as CandidateTrack
                val singleCompare = CandidateTrack.compareByPreference(leftBest, rightBest)

                ActiveCompareChain.fromResult(singleCompare)
                    .compareInts(left.size, right.size)
                    .compareWith(
                        Collections.max(left, ComparatorDispatcher(15)) as CandidateTrack,
                        Collections.max(right, ComparatorDispatcher(15)) as CandidateTrack,
                        ComparatorDispatcher(15),
                    )
                    .result()
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val left = p1 as List<ScoredTrack>
                @Suppress("UNCHECKED_CAST")
                val right = p2 as List<ScoredTrack>
                // Uses ScoredTrack's natural ordering to pick each list's maximum, then compares
                // the two maxima.
                val leftBest = Collections.max(left)
                val rightBest = Collections.max(right)
                leftBest.compareWith(rightBest)
            }
            13 -> {
                val left = p1 as List<*>
                val right = p2 as List<*>
                // Only the first elements are compared; empty lists throw.
                val leftSong = left.get(0) as RankedTrack
                val rightSong = right.get(0) as RankedTrack
                leftSong.compareWith(rightSong)
            }
            14 -> {
                val left = p1 as CandidateTrack
                val right = p2 as CandidateTrack
                CandidateTrack.compareByPreference(left, right)
            }
            15 -> {
                val left = p1 as CandidateTrack
                val right = p2 as CandidateTrack
                // Only the left candidate's flags pick the direction. The size comparison and the
                // last quality comparison use formatOrder when left is within limits and
                // supported, and its reverse otherwise.
                val leftDateTime = left.withinLimits && left.supported
                val order = if (leftDateTime) TrackOrderings.formatOrder else TrackOrderings.formatOrder.reverse()
                val leftAdded = left.settings.preferLowest
                var chain = if (leftAdded) {
                    // With preferLowest set on left, quality is compared first in reversed
                    // formatOrder, before any other key.
                    CompareChain.start.compareWith(left.qualityValue, right.qualityValue, TrackOrderings.formatOrder.reverse())
                } else {
                    CompareChain.start
                }

                chain = chain.compareFlags(left.preferredMatch, right.preferredMatch)

                chain = chain.compareWith(
                    left.sizeValue,
                    right.sizeValue,
                    order,
                )

                // Decoder rank counts only when left has both capabilities; right's flags are not
                // checked.
                if (left.decoderCapable && left.hardwareCapable) {
                    chain = chain.compareInts(left.decoderRank, right.decoderRank)
                }

                chain = chain.compareFlags(left.primaryDecoder, right.primaryDecoder)

                chain = chain.compareWith(
                    left.qualityValue,
                    right.qualityValue,
                    order,
                )

                chain.result()
            }
            16 -> {
                val left = p1 as WeightedItem
                val right = p2 as WeightedItem
                // Ascending by rank, computed by subtraction.
                left.rank - right.rank
            }
            17 -> {
                val left = p1 as WeightedItem
                val right = p2 as WeightedItem
                left.weight.compareTo(right.weight)
            }
            18 -> {
                val left = p1 as PriorityEntry
                val right = p2 as PriorityEntry
                // Higher priority sorts first.
                right.priority.compareTo(left.priority)
            }
            19 -> {
                val left = p1 as File
                val right = p2 as File
                // Most recently modified file first.
                right.lastModified().compareTo(left.lastModified())
            }
            20 -> {
                val left = p1 as ListEntry
                val right = p2 as ListEntry
                (left as NamedEntry).name.compareTo((right as NamedEntry).name)
            }
            21 -> {
                val left = p1 as LayoutItem
                val right = p2 as LayoutItem

                // Lower zOrder first. Equal zOrder falls back to placementIndex, so items in one
                // layer keep their placement order.
                if (left.delegate.measurePass.zOrder == right.delegate.measurePass.zOrder) {
                    left.placementIndex().compareTo(right.placementIndex())
                } else {
                    left.delegate.measurePass.zOrder.compareTo(right.delegate.measurePass.zOrder)
                }
            }
            22 -> {
                val left = p1 as ByteArray
                val right = p2 as ByteArray

                // Shorter arrays sort first, whatever their contents.
                if (left.size != right.size) {
                    left.size - right.size
                } else {
                    // The sizes are equal here, so this starts at 0, and identical arrays compare
                    // as 0.
                    var currentResult = left.size - right.size

                    outer@ for (index in left.indices) {
                        val a = left[index]
                        val b = right[index]
                        if (a != b) {
                            // Bytes are signed, so a byte of -128 sorts before 1.
                            currentResult = a - b
                            break@outer
                        }
                    }

                    currentResult
                }
            }
            23 -> {
                val left = p1 as ChunkEntry
                val right = p2 as ChunkEntry
                // Ascending by the chunk's info index.
                left.info.index.compareTo(right.info.index)
            }
            24 -> {
                val left = p1 as TimedChunk
                val right = p2 as TimedChunk
                // Earlier timestamp first.
                left.timestamp.compareTo(right.timestamp)
            }
            25 -> {
                val left = p1 as File
                val right = p2 as File
                // Names in reverse lexical order, so "b" precedes "a".
                right.name.compareTo(left.name)
            }
            26 -> {
                val left = p1 as File
                val right = p2 as File
                // Only the first prefixLength characters count, so files sharing that prefix
                // compare as 0. A shorter name throws StringIndexOutOfBoundsException.
                left.name.substring(0, FileNames.prefixLength)
                    .compareTo(right.name.substring(0, FileNames.prefixLength))
            }
            else -> {
                val left = p1 as RankedValue
                val right = p2 as RankedValue

                // Lower level first; at equal levels the higher count comes first, so (1, 9)
                // precedes (1, 4), and both precede (2, 0).
                if (left.level < right.level) {
                    -1
                } else if (left.level > right.level) {
                    1
                } else {
                    right.count.compareTo(left.count)
                }
            }
        }
    }
}
