/*
 * Implements the common player commands on top of a session. Most methods cast the instance to
 * app.billing.CameraSession, read its timeline, window index and repeat and shuffle settings, and
 * turn the request into one call to the abstract seekInternal or into a playlist call on the
 * session. The same class also serves as a keyed string store, a keyframe list and a token cache,
 * depending on what the kind-driven data field holds. Callers must match each method to the
 * content of data: timeline queries need a TimelineWindow, the stored-value methods a TreeMap, the
 * keyframe methods a list, and fetchToken a string or null. Subclasses supply seekInternal and the
 * token, logging and channel hooks.
 */
package app.coroutines3

import android.os.SystemClock
import app.codec.LocaleSettings
import app.emoji.EmojiMetadataRepo
import app.io.FileCopier
import app.logging.Logger2
import app.util5.AppUtils
import com.bratetra.alrovio.data.entity.CreateTokenParamsEntity
import com.bratetra.alrovio.data.entity.CreateTokenResponseEntity
import java.io.IOException
import java.util.TreeMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

// Marks an unknown or unset time.
private const val TIME_UNSET = -9223372036854775807L

/**
 * Acts as a data holder, a keyframe source and a playback control at once; which role works
 * depends on the object placed in data, because each role casts data to its own type.
 */
abstract class PlayerBase : app.common.DataHolder, app.animation.KeyframeSource, app.media.PlaybackControl {

    /**
     * Fixed at construction; it picks the initial data in the one-argument constructor and the
     * format of toString, where kind 2 prints the list.
     */
    val kind: Int

    // Mutable container: TreeMap for kind 1, null for kind 3, the token (initially "invalid_token") for kind 4,
    // a TimelineWindow for kind 5, a plain Any for other kinds, or whatever the (data, kind) constructor was given
    var data: Any?

    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * For kind 1 the map ignores case, so putStoredValue("Key", v) followed by
     * getStoredValue("key") returns v.
     */
    constructor(kind: Int) : this(
        data = when (kind) {
            1 -> TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            3 -> null
            4 -> "invalid_token"
            5 -> app.media.TimelineWindow()
            else -> Any()
        },
        kind = kind
    )

    /**
     * Passes TIME_UNSET instead of a position, leaving the choice of start point in the current
     * window to seekInternal.
     */
    override fun seekToDefaultPosition() {
        // This cast only succeeds when the concrete player is also a CameraSession; otherwise it
        // throws ClassCastException, as the same cast does in the other player methods.
        val cast = this as app.billing.CameraSession
        seekInternal(positionMs = TIME_UNSET, windowIndex = cast.currentWindowIndex(), resetPosition = false)
    }

    override fun setMediaItem(item: app.media.ResultItem) {
        val items = app.collect.ListFactory.singleton(item)
        val cast = this as app.billing.CameraSession
        cast.setMediaItems(items)
    }

    /**
     * Wraps the item in a one-element list and forwards it together with l and 0.
     */
    override fun setMediaItemWithPosition(item: app.media.ResultItem, l: Long) {
        val items = app.collect.ListFactory.singleton(item)
        val cast = this as app.billing.CameraSession
        cast.setMediaItemsStartingAt(l, 0, items)
    }

    override fun replaceMediaItem(i: Int, item: app.media.ResultItem) {
        val items = app.collect.ListFactory.singleton(item)
        val cast = this as app.billing.CameraSession
        // Uses i and i + 1 as the bounds, so the span is one item wide; for i = 2 the bounds are 2
        // and 3.
        cast.replaceMediaItems(i, i + 1, items)
    }

    override fun seekToNext() {
        val cast = this as app.billing.CameraSession
        // An empty timeline or a playing ad leads only to clearPendingSeek; every branch under the
        // final else returns on its own.
        val shouldClear = if (cast.currentTimeline().isEmpty()) {
            true
        } else if (cast.isPlayingAd()) {
            true
        } else {
            // Computes the target the same way hasNextWindow just did, so that the index is
            // available here.
            if (hasNextWindow()) {
                val timeline = cast.currentTimeline()
                val targetIndex = if (timeline.isEmpty()) {
                    -1
                } else {
                    val index = cast.currentWindowIndex()
                    // A thread check comes before each read of repeatMode and shuffleModeEnabled.
                    cast.verifyApplicationThread()
                    var repeatMode = cast.repeatMode
                    // Mode 1 is treated as 0 for this lookup, so the neighbour index is computed
                    // as if that mode were off.
                    if (repeatMode == 1) repeatMode = 0
                    cast.verifyApplicationThread()
                    timeline.getNextWindowIndex(index, repeatMode, cast.shuffleModeEnabled)
                }
                if (targetIndex == -1) {
                    clearPendingSeek()
                    return
                }
                // The next window can equal the current one, for instance when the lookup wraps
                // around a one-window timeline; the seek then resets the position in place instead
                // of changing the window.
                if (targetIndex == cast.currentWindowIndex()) {
                    seekInternal(positionMs = TIME_UNSET, windowIndex = cast.currentWindowIndex(), resetPosition = true)
                    return
                } else {
                    seekInternal(positionMs = TIME_UNSET, windowIndex = targetIndex, resetPosition = false)
                    return
                }
            } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekInternal(positionMs = TIME_UNSET, windowIndex = cast.currentWindowIndex(), resetPosition = false)
                return
            } else {
                clearPendingSeek()
                return
            }
        }
        // Reached only from the empty-timeline and ad branches, both of which set shouldClear to
        // true.
        if (shouldClear) {
            clearPendingSeek()
        }
    }

    override fun seekForward() {
        val cast = this as app.billing.CameraSession
        cast.verifyApplicationThread()
        // seekByOffset clamps the result to the duration when the duration is known, and to 0.
        seekByOffset(command = 12, l = cast.seekForwardIncrementMs)
    }

    override fun removeMediaItem(i: Int) {
        val cast = this as app.billing.CameraSession
        cast.removeMediaItems(i, i + 1)
    }

    override fun seekTo(l: Long) {
        val cast = this as app.billing.CameraSession
        seekInternal(positionMs = l, windowIndex = cast.currentWindowIndex(), resetPosition = false)
    }

    override fun seekBack() {
        val cast = this as app.billing.CameraSession
        cast.verifyApplicationThread()
        // The increment is negated, so from 3000 ms with a 5000 ms step the raw target of -2000 is
        // clamped to 0.
        seekByOffset(command = 11, l = -cast.seekBackIncrementMs)
    }

    /**
     * Valid only when data holds a list, which only the two-argument constructor can supply.
     */
    override fun getKeyframes(): List<*> = data as List<*>

    override fun seekToPrevious() {
        val cast = this as app.billing.CameraSession
        // Same guard as seekToNext: no timeline or an ad means no seek.
        if (cast.currentTimeline().isEmpty() || cast.isPlayingAd()) {
            clearPendingSeek()
            return
        }
        val hasPrev = hasPreviousWindow()
        // A live window that is not seekable never restarts at 0. It either moves to the previous
        // window or does nothing.
        if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
            if (hasPrev) {
                seekToAdjacentWindow(targetIndex = 7)
            } else {
                clearPendingSeek()
            }
            return
        }
        if (hasPrev) {
            val currentPosition = cast.getCurrentPosition()
            cast.verifyApplicationThread()
            // Near the start of the item the call moves to the previous window. With a threshold
            // of 3000, a position of 2500 goes back one window, while 5000 falls through and
            // restarts the current window at 0.
            if (currentPosition <= cast.maxSeekToPreviousPositionMs) {
                seekToAdjacentWindow(targetIndex = 7)
                return
            }
        }
        // Reached when there is no previous window or the position is past the threshold; it
        // restarts the current window at 0.
        seekInternal(positionMs = 0L, windowIndex = cast.currentWindowIndex(), resetPosition = false)
    }

    override fun isCurrentWindowLive(): Boolean {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        // getWindow fills the shared TimelineWindow held in data, so every call overwrites it, and
        // data must be a TimelineWindow, as kind 5 provides.
        return if (timeline.isEmpty()) false
        else timeline.getWindow(cast.currentWindowIndex(), data as app.media.TimelineWindow, 0L).isLive()
    }

    override fun seekToWindow(i: Int) {
        seekInternal(positionMs = TIME_UNSET, windowIndex = i, resetPosition = false)
    }

    fun getStoredValue(key: String): String {
        val map = data as TreeMap<String, String>
        // A missing key yields an empty string instead of null.
        return map[key] ?: ""
    }

    suspend fun fetchToken(auContentSource: String): String? {
        // Any value other than the sentinel is returned as cached, including null; after a failed
        // fetch, later calls therefore return null without another request.
        if (data as String? != "invalid_token") {
            return data as String?
        }
        val params = CreateTokenParamsEntity(auContentSource)
        var result: String? = null
        // Up to three attempts. An IOException is logged as a warning and retried; cancellation is
        // rethrown; any other exception is logged as an error and ends the loop at once.
        for (attempt in 1..3) {
            try {
                // Asks for the request function on each attempt and suspends on it with the same
                // params.
                val response: CreateTokenResponseEntity = getTokenRequest()(params)
                result = response.token
                data = result
            } catch (e: IOException) {
                getErrorLogger().warn(e)
                result = null
                data = null
            } catch (e: CancellationException) {
                throw e
            } catch (e2: Exception) {
                getErrorLogger().error(e2)
                data = null
                break
            }
            // A response whose token is null also leads to another attempt.
            if (result != null) {
                return result
            }
        }
        // Reached after three failed attempts or a break; each of those paths has set data to
        // null, so this returns null.
        return data as String?
    }

    override fun isCurrentWindowDynamic(): Boolean {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        // Reads isDynamic from the shared window filled by getWindow; an empty timeline gives
        // false.
        return if (timeline.isEmpty()) false
        else timeline.getWindow(cast.currentWindowIndex(), data as app.media.TimelineWindow, 0L).isDynamic
    }

    override fun seekToNextWindow() {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        // Same lookup as hasNextWindow; -1 means no next window.
        val targetIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val index = cast.currentWindowIndex()
            cast.verifyApplicationThread()
            var repeatMode = cast.repeatMode
            if (repeatMode == 1) repeatMode = 0
            cast.verifyApplicationThread()
            timeline.getNextWindowIndex(index, repeatMode, cast.shuffleModeEnabled)
        }
        if (targetIndex == -1) {
            clearPendingSeek()
            return
        }
        // If the lookup lands on the current window, the seek keeps the window and resets the
        // position.
        if (targetIndex == cast.currentWindowIndex()) {
            seekInternal(positionMs = TIME_UNSET, windowIndex = cast.currentWindowIndex(), resetPosition = true)
        } else {
            seekInternal(positionMs = TIME_UNSET, windowIndex = targetIndex, resetPosition = false)
        }
    }

    fun hasNextWindow(): Boolean {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        val targetIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val index = cast.currentWindowIndex()
            cast.verifyApplicationThread()
            var repeatMode = cast.repeatMode
            if (repeatMode == 1) repeatMode = 0
            cast.verifyApplicationThread()
            timeline.getNextWindowIndex(index, repeatMode, cast.shuffleModeEnabled)
        }
        // True only when the timeline is non-empty and the lookup finds a neighbour.
        return targetIndex != -1
    }

    override fun setPlaybackSpeed(f: Float) {
        val cast = this as app.billing.CameraSession
        val params = cast.getPlaybackParameters()
        // Keeps the current pitch and replaces only the speed.
        cast.setPlaybackParameters(app.media.PlaybackParams(f, params.pitch))
    }

    fun hasPreviousWindow(): Boolean {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        val targetIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val index = cast.currentWindowIndex()
            cast.verifyApplicationThread()
            var repeatMode = cast.repeatMode
            if (repeatMode == 1) repeatMode = 0
            cast.verifyApplicationThread()
            // Same lookup as hasNextWindow but in the backward direction.
            timeline.getPreviousWindowIndex(index, repeatMode, cast.shuffleModeEnabled)
        }
        return targetIndex != -1
    }

    /**
     * Performs only a thread check on the session; the seek methods call it when they have no
     * target.
     */
    fun clearPendingSeek() {
        val cast = this as app.billing.CameraSession
        cast.verifyApplicationThread()
    }

    fun putStoredValue(key: String, value: String) {
        val map = data as TreeMap<String, String>
        // Because the map ignores case, putting "KEY" after "key" replaces the value but keeps the
        // key as first stored.
        map.put(key, value)
    }

    override fun play() {
        val cast = this as app.billing.CameraSession
        cast.setPlayWhenReady(true)
    }

    fun seekByOffset(command: Int, l: Long) {
        val cast = this as app.billing.CameraSession
        // Example: position 58000 ms plus 15000 ms with a duration of 60000 ms gives 73000, which
        // is clamped to 60000; with an unknown duration only the lower bound of 0 applies.
        var newPosition = cast.getCurrentPosition() + l
        val duration = cast.getDuration()
        if (duration != TIME_UNSET) {
            newPosition = Math.min(newPosition, duration)
        }
        seekInternal(maxOf(newPosition, 0L), cast.currentWindowIndex(), false)
    }

    override fun isPlaying(): Boolean {
        val cast = this as app.billing.CameraSession
        // All three conditions must hold: the state value, playWhenReady, and no suppression
        // reason.
        return cast.getPlaybackState() == 3 && cast.getPlayWhenReady() && cast.getPlaybackSuppressionReason() == 0
    }

    override fun isStatic(): Boolean {
        val list = data as List<*>
        // True for an empty list or a single static keyframe; two or more keyframes give false,
        // even if each is static.
        return list.isEmpty() || (list.size == 1 && (list[0] as app.keyframe.AnimationKeyframe).isStatic())
    }

    override fun getCurrentLiveOffset(): Long {
        val window = data as app.media.TimelineWindow
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        // Unset when the timeline is empty or the window has no start time. Otherwise the current
        // epoch time, taken from the wall clock or from the window's epoch offset plus elapsed
        // realtime, minus the window start and the content position. Example: offset 1000000 plus
        // realtime 500, minus start 900000 and position 50000, gives 50500.
        return if (timeline.isEmpty()) TIME_UNSET
        else if (timeline.getWindow(cast.currentWindowIndex(), window, 0L).windowStartTimeMs == TIME_UNSET) TIME_UNSET
        else (if (window.elapsedRealtimeEpochOffsetMs == TIME_UNSET) System.currentTimeMillis() else window.elapsedRealtimeEpochOffsetMs + SystemClock.elapsedRealtime()) - window.windowStartTimeMs - cast.getContentPosition()
    }

    fun seekToAdjacentWindow(targetIndex: Int) {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        val windowIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val index = cast.currentWindowIndex()
            cast.verifyApplicationThread()
            var repeatMode = cast.repeatMode
            if (repeatMode == 1) repeatMode = 0
            cast.verifyApplicationThread()
            // Looks up the previous window with the same repeat-mode adjustment as the next-window
            // methods.
            timeline.getPreviousWindowIndex(index, repeatMode, cast.shuffleModeEnabled)
        }
        if (windowIndex == -1) {
            clearPendingSeek()
            return
        }
        // A previous index equal to the current one resets the position in place instead of
        // changing windows.
        if (windowIndex == cast.currentWindowIndex()) {
            seekInternal(positionMs = TIME_UNSET, windowIndex = cast.currentWindowIndex(), resetPosition = true)
        } else {
            seekInternal(positionMs = TIME_UNSET, windowIndex = windowIndex, resetPosition = false)
        }
    }

    /**
     * Every seek path in this class ends here; positionMs can be TIME_UNSET and resetPosition is
     * true only when the target equals the current window.
     */
    abstract fun seekInternal(positionMs: Long, windowIndex: Int, resetPosition: Boolean)

    override fun isCommandAvailable(i: Int): Boolean {
        val cast = this as app.billing.CameraSession
        cast.verifyApplicationThread()
        // The thread check runs before the command set is read.
        return cast.availableCommands.contains(i)
    }

    override fun seekToWindowPosition(windowIndex: Int, positionMs: Long) {
        seekInternal(positionMs = positionMs, windowIndex = windowIndex, resetPosition = false)
    }

    override fun replaceWithMediaItem(item: app.media.ResultItem) {
        val items = app.collect.ListFactory.singleton(item)
        val cast = this as app.billing.CameraSession
        cast.setMediaItems(items)
    }

    override fun clearMediaItems() {
        val cast = this as app.billing.CameraSession
        // Int.MAX_VALUE as the end makes the range reach past any playlist length.
        cast.removeMediaItems(0, Int.MAX_VALUE)
    }

    override fun getCurrentMediaItem(): app.media.ResultItem? {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        // Null for an empty timeline; otherwise the item of the shared window filled by getWindow.
        return if (timeline.isEmpty()) null
        else timeline.getWindow(cast.currentWindowIndex(), data as app.media.TimelineWindow, 0L).mediaItem
    }

    override fun pause() {
        val cast = this as app.billing.CameraSession
        cast.setPlayWhenReady(false)
    }

    override fun moveMediaItem(fromIndex: Int, toIndex: Int) {
        // Equal indices mean there is nothing to move, so no session call is made.
        if (fromIndex == toIndex) return
        // End bound for a move of exactly one item.
        val mediaSourceHolderSnapshot = fromIndex + 1
        val cast = this as app.billing.CameraSession
        cast.moveMediaItems(fromIndex, mediaSourceHolderSnapshot, toIndex)
    }

    override fun getBufferedPercentage(): Int {
        var result = 0
        // Stays 0 unless command 16 is available and both positions are known.
        if (isCommandAvailable(16)) {
            val cast = this as app.billing.CameraSession
            val elapsed = cast.getBufferedPosition()
            val duration = cast.getDuration()
            if (elapsed != TIME_UNSET && duration != TIME_UNSET) {
                // A zero duration counts as fully buffered. Otherwise buffered times 100 divided
                // by duration: 30000 buffered of 120000 gives 3000000 / 120000 = 25.
                result = if (duration == 0L) 100
                else {
                    val percent = AppUtils.saturatedMultiply(elapsed, 100L)
                    // When the product comes back as Long.MAX_VALUE or Long.MIN_VALUE, the
                    // duration is divided by 100 first instead.
                    val computed: Long = if (percent == Long.MAX_VALUE || percent == Long.MIN_VALUE) {
                        elapsed / (duration / 100L)
                    } else {
                        percent / duration
                    }
                    val androidInt = FileCopier.toIntSaturated(computed)
                    // The result is narrowed to an Int and passed to constrain with bounds 0 and
                    // 100.
                    LocaleSettings.constrain(androidInt, 0, 100)
                }
            }
        }
        return result
    }

    override fun isCurrentWindowSeekable(): Boolean {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        return if (timeline.isEmpty()) false
        else timeline.getWindow(cast.currentWindowIndex(), data as app.media.TimelineWindow, 0L).isSeekable
    }

    override fun toString(): String = when (kind) {
        2 -> {
            val sb = StringBuilder()
            val list = data as List<*>
            // An empty list prints as an empty string; otherwise the output looks like "values=[a,
            // b]".
            if (list.isNotEmpty()) {
                sb.append("values=")
                sb.append(list.toTypedArray().contentToString())
            }
            sb.toString()
        }
        else -> super.toString()
    }

    override fun getCurrentWindowDurationMs(): Long {
        val cast = this as app.billing.CameraSession
        val timeline = cast.currentTimeline()
        return if (timeline.isEmpty()) TIME_UNSET
        else LocaleSettings.usToMs(timeline.getWindow(cast.currentWindowIndex(), data as app.media.TimelineWindow, 0L).durationUs)
    }

    override fun addMediaItems(items: List<*>) {
        val cast = this as app.billing.CameraSession
        // An insert index of Int.MAX_VALUE places the items after any existing ones.
        cast.insertMediaItems(Int.MAX_VALUE, items)
    }

    override fun seekToPreviousWindow() {
        // Uses the same backward lookup as seekToPrevious but without its live and position
        // checks.
        seekToAdjacentWindow(targetIndex = 6)
    }

    /**
     * These hooks are left to subclasses; in this class only getTokenRequest and getErrorLogger
     * are called, both from fetchToken.
     */
    abstract fun attachChannel(channel: SendChannel<*>)
    abstract fun consumeChannel(channel: Channel<*>)
    abstract fun createCallback(channel: SendChannel<*>): (Any?) -> Any?
    abstract fun getErrorLogger(): Logger2
    /**
     * Returns a suspending request function; fetchToken fetches it again on each of its up to
     * three attempts.
     */
    abstract fun getTokenRequest(): suspend (CreateTokenParamsEntity) -> CreateTokenResponseEntity
    abstract fun getTokenValue(): String
    abstract fun handleStatus(status: EmojiMetadataRepo)
    abstract fun onStartSignal()
    abstract fun onStopSignal()
}
