// Library parts of the R8-merged app.chooser.Tag, moved here as they stood (this file stays out of
// the build): WorkManager's WorkSpec-to-WorkInfo mapper and system clock, and the font-scale table
// interpolation of AndroidX core. No own file calls those members: own callers construct Tag() as the
// poll results' use case and the profile's native-language source, and call its companion's intent
// and fragment factories.
// The class is named TagLibraryParts here so that it does not clash with the class it came from.
package app.chooser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.NextScheduleTime
import coin2.CoinHistoryFrom
import app.coin.billing.CoinBillingFragment
import app.profileedit.NativeLanguage
import clock.EventClock
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import java.util.Arrays
import java.util.UUID
import languages.NativeLanguageSource
import mapping.WorkInfoMapper
import app.api.ApiResponse
import app.signup.ApiStatus
import work.Data
import work.TimeSpan
import workspec.WorkSpecRecord

class TagLibraryParts : WorkInfoMapper, EventClock {

    // Maps the first record of the list to its public state; an empty or missing list gives null.
    override fun apply(input: Any?): Any? {
        val records = input as List<*>?
        var periodicity: TimeSpan? = null
        if (records != null && records.size > 0) {
            val record = records[0] as WorkSpecRecord
            val state = record.state
            val progressList = record.progress
            // With no progress entries, Data.EMPTY is used.
            val progress = if (!progressList.isEmpty()) progressList[0] as Data else Data.EMPTY
            // Throws IllegalArgumentException if the id is not a valid UUID string.
            val uuid = UUID.fromString(record.id)
            // Duplicate tags collapse in the set.
            val tags = HashSet(record.tags)
            val output = record.output
            val attemptCount = record.attemptCount
            val generation = record.generation
            val constraints = record.constraints
            val initialDelay = record.initialDelay
            val interval = record.interval
            // Zero interval means a one-time record, so periodicity stays null.
            if (interval != 0L) {
                periodicity = TimeSpan(interval, record.flex)
            }
            val nextScheduleTime = if (state == ApiStatus.ENQUEUED) {
                // Inside this branch the state is always ENQUEUED, so backoff depends only on a
                // prior attempt.
                val isBackedOff = state == ApiStatus.ENQUEUED && attemptCount > 0
                NextScheduleTime.calculate(
                    isBackedOff,
                    attemptCount,
                    record.backoffPolicy,
                    record.backoffDelay,
                    record.lastEnqueueTime,
                    record.periodCount,
                    interval != 0L,
                    initialDelay,
                    record.flex,
                    interval,
                    record.scheduleOverride
                )
            } else {
                // States other than ENQUEUED have no next run time.
                Long.MAX_VALUE
            }
            return ApiResponse(
                uuid,
                state,
                tags,
                output,
                progress,
                attemptCount,
                generation,
                constraints,
                initialDelay,
                periodicity,
                nextScheduleTime,
                record.stopReason,
                record.traceTag
            )
        }
        return null
    }

    /**
     * Monotonic time since boot, including deep sleep and unaffected by wall-clock changes.
     */
    override fun getTime(): Long = SystemClock.elapsedRealtime()

    companion object {

        // Piecewise-linear lookup of |value| in fromTable mapped onto toTable, keeping the sign.
        @JvmStatic
        fun interpolate(value: Float, fromTable: FloatArray, toTable: FloatArray): Float {
            val absValue = Math.abs(value)
            val sign = Math.signum(value)
            // binarySearch needs fromTable sorted ascending, and toTable must have at least as
            // many entries.
            val index = Arrays.binarySearch(fromTable, absValue)
            if (index >= 0) {
                return sign * toTable[index]
            }
            // A miss gives -(insertion point) - 1, so this recovers the index of the first entry
            // larger than absValue.
            val insertionPoint = -(index + 1)
            val lowerIndex = insertionPoint - 1
            // Past the last entry the result extrapolates along the line from the origin through
            // the last pair. fromTable {1, 2} to toTable {10, 30} maps 4 to 30 / 2 * 4 = 60, and
            // the signed value keeps the sign. An empty fromTable fails here.
            if (lowerIndex >= fromTable.size - 1) {
                val lastFrom = fromTable[fromTable.size - 1]
                val lastTo = toTable[fromTable.size - 1]
                if (lastFrom == 0.0f) {
                    return 0.0f
                }
                return lastTo / lastFrom * value
            }
            val startFrom: Float
            val endFrom: Float
            val startTo: Float
            val endTo: Float
            // Below the first entry the segment starts at (0, 0), so 0.5 with the tables above
            // gives 5.
            if (lowerIndex == -1) {
                endFrom = fromTable[0]
                endTo = toTable[0]
                startFrom = 0.0f
                startTo = 0.0f
            } else {
                startFrom = fromTable[lowerIndex]
                endFrom = fromTable[insertionPoint]
                startTo = toTable[lowerIndex]
                endTo = toTable[insertionPoint]
            }
            // Equal ends give fraction 0 instead of dividing by zero. With the same tables, -1.5
            // lands halfway between 1 and 2: (20 * 0.5 + 10) * -1 = -20.
            val fraction = if (startFrom == endFrom) 0.0f else (absValue - startFrom) / (endFrom - startFrom)
            return ((endTo - startTo) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTo) * sign
        }

    }

    // Moved here as it stood from Tag's companion: its only own caller, ClickDispatcher kind 25
    // (app.viewmodel2.CoinFragment, which no file constructs), is moved out too.
    object CompanionParts {
        // Bit 1 of flags drops the flow context, bit 4 clears the question-option flag.
        @JvmStatic
        fun createCoinBillingFragment(
            tag: Tag,
            context: FlowContext?,
            source: CoinHistoryFrom?,
            flags: Int
        ): CoinBillingFragment {
            var flowContext = context
            if ((flags and 1) != 0) {
                flowContext = null
            }
            // The flag is true unless bit 4 is set.
            val isFromQuestionOption = (flags and 4) == 0
            val fragment = CoinBillingFragment()
            val bundle = Bundle()
            if (flowContext != null) {
                bundle.putParcelable(FlowContext.BUNDLE_KEY, flowContext)
            }
            if (source != null) {
                bundle.putSerializable("KEY_COIN_HISTORY_FROM", source)
            }
            bundle.putBoolean("args_is_from_question_option", isFromQuestionOption)
            fragment.arguments = bundle
            return fragment
        }
    }
}
