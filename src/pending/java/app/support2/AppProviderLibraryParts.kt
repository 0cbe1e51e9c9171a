/*
 * Keeps a CardView's shadow drawable in step with the card's elevation and padding flags, then
 * pads the card content to fit that shadow. It also fills a rect with the anchor's display size
 * and turns a list of work records into one status object. The mapper reads only the first record
 * and computes a next run time only for enqueued work. get() returns the Firebase Performance
 * SessionManager singleton; onDestroy, createSession and onResult throw
 * UnsupportedOperationException.
 */
package app.support2

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.answer2.TaggedHolder
import billing.PremiumParams
import app.card.ShadowDrawable
import app.card.ShadowPadding
import app.checks.ProvisionChecks
import app.mapping.Mapper
import app.popup.PopupPositioner
import app.scoped.ScopedProvider
import app.spec.WorkRecord
import app.spec.WorkerParams
import app.timing.RunTimeCalculator
import app.tracking.SessionEvent
import app.tracking.TrackingOutput
import app.tracking.TrackingTarget
import app.util.DialogHelper
import com.google.firebase.perf.session.SessionManager
import com.bratetra.alrovio.ui.billing.BillingActivity
import follow.FollowedUserDialog
import app.api.ApiResponse
import result.Data
import result.IntervalInfo
import result.ResponseStatus
import java.util.UUID
import kotlin.math.ceil

// The parts of app.support2.AppProvider (an R8 merge of the app's helpers with library internals)
// that only library code reaches: CardView's shadow padding, a popup's screen rect, WorkManager's
// work-info mapping, Firebase Performance's session manager and its tracking stubs. Moved here as
// they stand (the supertypes and members); this file stays out of the build.
open class AppProviderLibraryParts : Mapper, TrackingOutput, ScopedProvider {
    /**
     * The holder's first slot must be the ShadowDrawable and its second the CardView; otherwise
     * the casts throw.
     */
    fun updateCardElevation(
        cardViewHolder: TaggedHolder,
        elevation: Float
    ) {
        val background = cardViewHolder.first as ShadowDrawable
        val cardView = cardViewHolder.second as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable is updated only when the elevation or either flag differs, so an unchanged
        // card skips the bounds pass and the redraw.
        if (elevation != background.elevation || (background.useCompatPadding != useCompatPadding) || (background.preventCornerOverlap != preventCornerOverlap)) {
            background.elevation = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            // Bounds are recomputed before invalidateSelf, so the redraw uses the new shadow
            // geometry.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, the content gets zero padding on all four sides.
        if (!cardView.useCompatPadding) {
            cardViewHolder.setCardPadding(0, 0, 0, 0)
            return
        }
        // The drawable is read again after the update, so the padding uses the elevation just
        // stored.
        val background1 = cardViewHolder.first as ShadowDrawable
        val shadowElevation = background1.elevation
        val radius = background1.cornerRadius
        // ceil rounds fractional padding up, so 3.2 becomes 4 and the padding is never smaller
        // than computed. dx goes on both left and right, dy on both top and bottom.
        val dx = ceil(ShadowPadding.horizontalPadding(shadowElevation, radius, cardView.preventCornerOverlap)).toInt()
        val dy = ceil(ShadowPadding.verticalPadding(shadowElevation, radius, cardView.preventCornerOverlap)).toInt()
        cardViewHolder.setCardPadding(dx, dy, dx, dy)
    }

    /**
     * The anchor's position is not used. A 1080 by 2400 display always yields Rect(0, 0, 1080,
     * 2400).
     */
    fun getScreenRect(outRect: Rect, attachmentAnchor: View) {
        val metrics: DisplayMetrics = attachmentAnchor.resources.displayMetrics
        outRect.set(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Position changes are ignored here.
     */
    fun onDataChanged(popupPositioner: PopupPositioner, x: Int, y: Int) {
    }

    // Maps the first work record of the list to its status snapshot.
    override fun apply(o1: Any?): Any? {
        // A null or empty list skips all mapping, and the method returns null.
        val list = o1 as List<*>?
        var periodicity: IntervalInfo? = null
        if (list != null && list.size > 0) {
            val tuple = list[0] as WorkRecord
            val responseStatus = tuple.state
            val progressList = tuple.progress
            // Only the first progress entry is used; with no progress, Data.EMPTY is used.
            val data = if (!progressList.isEmpty()) progressList[0] as Data else Data.EMPTY
            // UUID.fromString throws IllegalArgumentException if the record id is not UUID text.
            val uuid = UUID.fromString(tuple.id)
            val tags = tuple.tags
            // Tags are copied into a new HashSet, so later changes to the record's tags do not
            // reach the result.
            val hashSet = HashSet(tags)
            val data2 = tuple.output
            val runAttemptCount = tuple.runAttemptCount
            val generation = tuple.generation
            val constraints = tuple.constraints
            val initialDelay = tuple.initialDelay
            val intervalDuration = tuple.intervalDuration
            // A zero interval leaves periodicity null. Any other interval is paired with the
            // record's flex duration.
            if (intervalDuration != 0L) {
                periodicity = IntervalInfo(intervalDuration, tuple.flexDuration)
            }
            val nextScheduleTimeMillis: Long
            if (responseStatus == ResponseStatus.ENQUEUED) {
                val defaultValue = WorkerParams.defaultValue
                // In this branch the state is always ENQUEUED, so backoff depends only on the
                // attempt count: 0 attempts gives false, 2 gives true.
                val isBackedOff = responseStatus == ResponseStatus.ENQUEUED && runAttemptCount > 0
                nextScheduleTimeMillis = RunTimeCalculator.calculateNextRunTime(
                    isBackedOff,
                    runAttemptCount,
                    tuple.backoffPolicy,
                    tuple.backoffDelayDuration,
                    tuple.lastEnqueueTime,
                    tuple.periodCount,
                    intervalDuration != 0L,
                    initialDelay,
                    tuple.flexDuration,
                    intervalDuration,
                    tuple.nextScheduleTimeOverride
                )
            } else {
                // Work in any state other than ENQUEUED gets Long.MAX_VALUE as its next schedule
                // time.
                nextScheduleTimeMillis = Long.MAX_VALUE
            }
            return ApiResponse(uuid,
                responseStatus,
                hashSet,
                data2,
                data,
                runAttemptCount,
                generation,
                constraints,
                initialDelay,
                periodicity,
                nextScheduleTimeMillis,
                tuple.stopReason,
                tuple.traceTag)
        }
        return null
    }

    override fun onDestroy() {
        throw UnsupportedOperationException()
    }

    override fun get(): Any {
        // The singleton is checked by ProvisionChecks.checkProvidesNotNull before it is returned.
        val instance = SessionManager.getInstance()
        ProvisionChecks.checkProvidesNotNull(instance)
        return instance
    }

    override fun createSession(id: Int, type: Int): TrackingTarget {
        throw UnsupportedOperationException()
    }

    override fun onResult(event: SessionEvent) {
        throw UnsupportedOperationException()
    }
}
