package app.bridge

// Library parts of the R8-merged ListenerHub, moved here as they stood: its interfaces and every
// member, which only library code reaches (Media3 extractor clock, Play Billing zz* internals,
// Material carousel keylines, insets, scroll hooks, Compose text). Own files only name the type
// (a static field read in app/callbacks/Repository.java), which stays in ListenerHub with its
// constructor. This file stays out of the build.

import core.PeriodSource
import core.WindowInsetsResult

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.view.View

import media.MediaConnection
import practice.PracticeKind

import timeout.TimeoutNode
import timeout.WatchdogThread

import com.google.android.gms.internal.play_billing.zzkw

import duration.DurationOption

import function.ItemPredicate
import function.MapFunction

import scroll.ScrollListener

import span.DeletableSpan

import marker.Marker

import input.BatchInputConnection

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

import hook.Hook

import tag.Tagged

import billing.BillingPlansFragment
import billing.PremiumParams

import extractor.Clock
import extractor.ExtractorInput
import extractor.FixedClock

import clock.ClockFactory

import widgets.PaddingState

import text.SpannedSequence

import insets.InsetsAware

import kotlin.math.max
import kotlin.math.min

open class ListenerHubLibraryParts(@JvmField val mode: Int) :
    PeriodSource, ClockFactory, MapFunction, ItemPredicate, ScrollListener, InsetsAware, Hook, Marker, Tagged {

    /**
     * Built from a context, the mode is always 3.
     */
    constructor(context: Context) : this(3)

    /**
     * Always returns -1, whatever the input.
     */
    override fun getPeriod(p: ExtractorInput?): Long = -1

    open fun isCallback(): Boolean = this is CoinFlowStep

    override fun test(p: Any?): Boolean {
        return false
    }

    override fun apply(p0: Any?): Any {
        // Any mode other than 10 or 11 casts the argument to zzkw; another type throws
        // ClassCastException.
        return when (mode) {
            10 -> {
                val values = p0 as Array<*>
                if (values.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + values.size)
                }
                throw NullPointerException()
            }
            11 -> {
                val values = p0 as Array<*>
                if (values.size != 8) {
                    throw IllegalArgumentException("Array of size 8 expected but got " + values.size)
                }
                throw NullPointerException()
            }
            else -> (p0 as zzkw).zzQ()
        }
    }

    override fun newClock(): Clock {
        // Each call returns a new clock fixed at the same value.
        return FixedClock(-9223372036854775807L)
    }

    override fun onTimeout(timeoutMillis: Long) {
    }

    // ScrollListener

    override fun onScrollLimit(disX: Int, disY: Int, scrollX: Int, scrollY: Boolean) {
    }

    override fun onScrollProgress(scrollOffset: Int, scrollRange: Int, scrollExtent: Int, orientation: Int) {
    }

    open fun applyKeyline(width: Float, height: Float, cornerSize: Float, interpolation: FactoryLambda) {
        interpolation.place(width, 0f)
    }

    /**
     * Insets are added onto initialPadding in place, so each call stacks on the last; e.g. bottom
     * 16 plus a 48 inset gives 64.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsResult, initialPadding: PaddingState): WindowInsetsResult {
        // Apply bottom padding to include in the final bottom padding.
        initialPadding.bottom = initialPadding.bottom + windowInsets.bottom()

        // Apply the start/end padding in the correct direction depending on the direction of the view.
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val systemLeftInset = windowInsets.start()
        val systemRightInset = windowInsets.end()
        // In right-to-left layouts, start takes the end inset and end takes the start inset.
        initialPadding.start = initialPadding.start + if (isRtl) systemRightInset else systemLeftInset
        initialPadding.end = initialPadding.end + if (isRtl) systemLeftInset else systemRightInset

        // Set the padding on the view.
        view.setPaddingRelative(
            initialPadding.start,
            initialPadding.top,
            initialPadding.end,
            initialPadding.bottom
        )
        // The insets are returned unchanged, so they still reach other handlers.
        return windowInsets
    }

    open fun isSpannedSequence(chars: CharSequence): Boolean = chars is SpannedSequence

    companion object {
        @JvmField
        var instance: ListenerHub? = null

        @JvmStatic
        fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (TimeoutNode.head == null) {
                // The head node and the watchdog start only once. The daemon flag keeps the thread
                // from holding the process open.
                TimeoutNode.head = TimeoutNode()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }

            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline.
                node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // The caller must schedule only a node with a timeout, a deadline or both.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            var prev = TimeoutNode.head!!
            while (true) {
                val next = prev.next
                // The strict less-than puts a node after others with the same time, so ties run
                // first-in first-out.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = prev.next
            prev.next = node

            // Notify the watchdog thread about the newly scheduled timeout. If the timeout is at the head
            // of the queue, always notify so the timer can be set correctly.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNext(): TimeoutNode? {
            // Get the next eligible node.
            var node = TimeoutNode.head!!.next

            // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
            if (node == null) {
                val start = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.idleMillis, TimeUnit.MILLISECONDS)
                // Returning head means the queue stayed empty for the whole idle time; null means
                // the caller should check again.
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - start >= TimeoutNode.idleNanos) {
                    TimeoutNode.head // The idle timeout elapsed.
                } else {
                    return null // The situation has changed.
                }
            }

            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Waiting for the condition may return when either the condition is met or after timeout
                // elapses. In either case, just return null and reevaluate everything.
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            TimeoutNode.head!!.next = node.next
            // Unlinking the removed node keeps it from holding the rest of the queue.
            node.next = null
            node.state = 2
            return node
        }

        @JvmStatic
        fun findByType(type: String): PracticeKind {
            for (kind in PracticeKind.values()) {
                if (kind.code.equals(type)) {
                    return kind
                }
            }
            // Any type that matches no code, including an unknown one, maps to ERROR.
            return PracticeKind.ERROR
        }

        @JvmStatic
        fun toDurationOption(value: Long): DurationOption = when {
            value <= 5 -> DurationOption.FIVE
            value <= 10 -> DurationOption.TEN
            value <= 15 -> DurationOption.FIFTEEN
            value <= 30 -> DurationOption.THIRTY
            value <= 45 -> DurationOption.FORTY_FIVE
            value <= 60 -> DurationOption.SIXTY
            else -> DurationOption.ERROR
        }

        @JvmStatic
        fun deleteSpanText(inputConnection: BatchInputConnection, editable: Editable?, beforeLength: Int, afterLength: Int, twoStage: Boolean): Boolean {
            var beforeLength = beforeLength
            var afterLength = afterLength
            // A missing editable or a negative length deletes nothing.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1) {
                return false
            }
            // Only a collapsed cursor is handled; a selected range returns false.
            if (start != end) {
                return false
            }
            // Two-stage counts code points, so a surrogate pair counts as one. Otherwise lengths
            // are plain chars.
            if (twoStage) {
                // Step back over beforeLength code points; -1 marks an unpaired surrogate.
                beforeLength = max(beforeLength, 0)
                var waitingHighSurrogate = false
                if (start < 0 || editable.length < start) {
                    start = -1
                } else {
                    while (beforeLength != 0) {
                        start--
                        if (start < 0) {
                            // Running off the start halfway through a pair is treated as an
                            // unpaired surrogate.
                            start = if (waitingHighSurrogate) -1 else 0
                            break
                        }
                        val c = editable[start]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            }
                            waitingHighSurrogate = false
                            beforeLength--
                        } else if (!Character.isSurrogate(c)) {
                            beforeLength--
                        } else if (Character.isHighSurrogate(c)) {
                            start = -1
                            break
                        } else {
                            // A low surrogate seen when stepping back must be preceded by its high
                            // surrogate before it counts.
                            waitingHighSurrogate = true
                        }
                    }
                }
                // Step forward over afterLength code points; -1 marks an unpaired surrogate.
                afterLength = max(afterLength, 0)
                val limit = editable.length
                var waitingLowSurrogate = false
                if (end < 0 || limit < end) {
                    end = -1
                } else {
                    while (afterLength != 0) {
                        if (end >= limit) {
                            // Reaching the end after a high surrogate, with no low surrogate to
                            // follow, is treated as unpaired.
                            end = if (waitingLowSurrogate) -1 else limit
                            break
                        }
                        val c = editable[end]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            waitingLowSurrogate = false
                            afterLength--
                            end++
                        } else if (!Character.isSurrogate(c)) {
                            afterLength--
                            end++
                        } else if (Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        } else {
                            end++
                            waitingLowSurrogate = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Char counts are clamped to the text; e.g. a cursor at 3 with beforeLength 5
                // gives start 0.
                start = max(start - beforeLength, 0)
                end = min(end + afterLength, editable.length)
            }
            val l: Array<DeletableSpan?>? = editable.getSpans(start, end, DeletableSpan::class.java)
            // Nothing is deleted unless a DeletableSpan overlaps the range.
            if (l == null || l.size <= 0) {
                return false
            }
            // The range grows to cover every overlapping span whole, so no span is left half
            // deleted.
            for (span in l) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                start = min(spanStart, start)
                end = max(spanEnd, end)
            }
            start = max(start, 0)
            end = min(end, editable.length)
            // The batch lets the input method see the deletion as one edit.
            inputConnection.beginBatchEdit()
            editable.delete(start, end)
            inputConnection.endBatchEdit()
            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): MediaConnection {
            // A URL that is not HTTP fails this cast. connect() throws IOException when the host
            // can't be reached.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()

            // The open connection goes to MediaConnection; nothing here disconnects it.
            return MediaConnection(connection)
        }

        @JvmStatic
        fun newInstance(params: PremiumParams): BillingPlansFragment {
            val fragment = BillingPlansFragment()
            val args = Bundle()
            // The params are stored as Serializable under the key "params"; any lookup must use
            // that same key.
            args.putSerializable("params", params)
            fragment.arguments = args
            return fragment
        }
    }
}
