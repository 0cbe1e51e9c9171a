/*
 * Bundles many unrelated small behaviours into one holder: each constructor records a kind number
 * and fills two untyped slots, first and second, and each method casts those slots to the types it
 * needs. Which methods work therefore depends on the constructor used; encode, for example,
 * expects the Galois field constructor, and setPlaybackState expects the media session
 * constructor. Several methods change the slots in place: handleEmoji fills first lazily,
 * updateAttributes replaces second, and the DRM provisioning pair tracks the in-flight session in
 * second. toString picks its text from kind.
 */
package app.misc

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.session.b_2
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.EditText
import androidx.media3.session.legacy.MediaSessionCompat
import androidx.media3.session.legacy.PlaybackStateCompat
import androidx.media3.session.legacy.a_2
import androidx.recyclerview.widget.RecyclerView
import app.animation.EndReason
import app.animation.EndState
import api.ApiService
import app.atomic.AtomicFlag
import app.attributes.AttributeMap
import app.common.Logs
import app.composition.SlotInspector
import app.data.DataSource
import app.data.DataSourceProvider
import app.di.InstanceProvider
import rx.subscriptions.CompositeSubscription
import app.domain.QueryUseCase
import app.drm.MediaDrmSession
import app.drm.RequestTask
import app.editing.EmojiWatcher
import app.editing.WatchingEditableFactory
import app.emoji.CopyOnWriteSpannable
import app.emoji.EmojiCallback
import app.emoji.EmojiGlyph
import app.emoji.GlyphSpan
import app.events.EventSubject
import app.functions.ItemConsumer
import app.functions.MapFunction
import app.galois.GaloisField
import app.galois.GaloisPoly
import app.holders.Payload
import app.influence.OSInfluenceConstants
import app.insets.InsetsValue
import app.layout.BoundsCheckCallback
import app.layout.BoundsCheckFlags
import app.lists.FrozenList
import app.loading.LoadIds
import app.presentation.ScreenView
import app.recycler.RecyclerViewWatcher
import app.repository.SourceRepository
import app.slots.SlotCursor
import app.state.EqualityPolicies
import app.storage.DataRepository
import app.tasks.CancelHandler
import app.tasks.Cancellable
import app.timing.TimedValue
import app.trace.StackTrimmer
import app.trackers.ChannelTracker
import app.trackers.InAppMessageTracker
import app.trackers.NotificationTracker
import app.tracing.SourceEntries
import app.trimming.MiddleOutTrimmer
import app.user.UserRepository
import app.util.Lists
import app.work.WorkContext
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import com.onesignal.l3_2
import com.onesignal.m
import io.reactivex.rxjava3.core.Scheduler
import kotlin.text.Regex
import org.json.JSONArray
import retrofit2.HttpException
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class SearchViewModel : StackTrimmer, Cancellable, EmojiCallback, InstanceProvider, MapFunction, SlotInspector,
    ItemConsumer {
    /**
     * Fixed at construction; toString gives custom text only for 1, 3 and 17, and other methods
     * ignore it.
     */
    val kind: Int
    /**
     * Its type depends on the constructor, and each method casts it without checking, so a
     * mismatched holder throws ClassCastException.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Lets the caller choose kind freely, for example 1 for an animation result whose slots
     * toString prints as end state (first) and end reason (second).
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    companion object {
        @JvmStatic
        fun updateAttributes(holder: SearchViewModel, attributes: AttributeMap) {
            // Iterates a copy of the map.
            val copy = HashMap(holder.first as HashMap<Any?, Any?>)
            for (entry in copy.entries) {
                // no listener type is left for a non-null key
                if (entry.key != null) {
                    throw ClassCastException()
                }
                val value = entry.value as List<Any?>
                if (filterAttributes(attributes, value) != filterAttributes(holder.second as AttributeMap, value)) {
                    throw NullPointerException()
                }
            }
            holder.second = attributes
        }

        @JvmStatic
        fun filterAttributes(attributes: AttributeMap, keys: List<Any?>): AttributeMap {
            val source = attributes.values
            val map = HashMap(source)
            val set = HashSet<Any?>(keys)
            // Iterates the source keys rather than the copy, so removing from map does not disturb
            // the loop.
            for (key in source.keys) {
                if (!set.contains(key)) {
                    map.remove(key)
                }
            }
            return AttributeMap(map)
        }

        // Splits a template into trimmed text parts and its %N$s placeholders
        @JvmStatic
        fun splitTemplate(template: String): ArrayList<String> {
            // The pattern allows a single digit only, so "%1$s" matches but "%10$s" does not match
            // as one placeholder.
            val matcher = Regex("%\\d\\\$s").toPattern().matcher(template)
            val list = ArrayList<String>()
            var index = 0
            while (matcher.find()) {
                // Adjacent placeholders add no part between them, but a whitespace-only gap is
                // kept as an empty string: "%1$s %2$s" gives ["%1$s", "", "%2$s"], and "Hi %1$s!"
                // gives ["Hi", "%1$s", "!"].
                if (index < matcher.start()) {
                    val part = template.substring(index, matcher.start())
                    list.add(part.trim())
                }
                val placeholder = template.substring(matcher.start(), matcher.end())
                list.add(placeholder)
                index = matcher.end()
            }
            if (index < template.length) {
                val part = template.substring(index, template.length)
                list.add(part.trim())
            }
            return list
        }
    }

    /**
     * Takes the inner inspector's list and, when the cursor has an enclosing group, puts that
     * group's source entries in front of it.
     */
    override fun collectList(invert: Int?): List<Any?> {
        val list = (first as SlotInspector).collectList(null)
        val cursor = second as SlotCursor
        val parent = cursor.parent
        // A negative parent means no enclosing group, so the inner list is returned unchanged.
        if (parent < 0) {
            return list
        }
        return SourceEntries.entries(cursor, invert, parent, cursor.keyAt(parent, cursor.groups)) + list
    }

    /**
     * Only HTTP errors lead to action; any other Throwable is ignored, and a non-Throwable
     * argument throws ClassCastException at the cast.
     */
    override fun accept(o: Any?) {
        val error = o as Throwable
        val entity = second as UserPrefEntity
        val activity = first as MainActivity
        if (error is HttpException) {
            // A 401 shows the common error message and resets the session, whatever the stored
            // preferences hold.
            if (error.code() == 401) {
                val string = activity.getString(R.string.error_common_message)
                b_2.P(activity, string)
                activity.resetSession()
                return
            }
            // For other HTTP codes, a profile with both native and study languages goes to the
            // home screen; anything else resets the session.
            if (!entity.isEmpty() && !entity.nativeLanguages.isEmpty() && !entity.studyLanguages.isEmpty()) {
                MainActivity.showHome(activity)
                return
            }
            activity.resetSession()
        }
    }

    /**
     * Stamps the value with the scheduler's current time, read in the unit stored in first.
     */
    override fun apply(o: Any?): Any {
        val unit = first as TimeUnit
        return TimedValue(o, (second as Scheduler).now(unit), unit)
    }

    override fun hasItems(): Boolean {
        return (first as SlotInspector).hasItems()
    }

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Glyphs with this cache bit set get no span, but returning true keeps the scan going.
        if ((glyph.cache and 4) > 0) {
            return true
        }
        // The spannable is created only on the first glyph that needs a span, so getResult stays
        // null for text without such glyphs.
        if ((first as CopyOnWriteSpannable?) == null) {
            // A plain CharSequence is wrapped in a SpannableString first, because spans can only
            // be set on a Spannable.
            first = CopyOnWriteSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = GlyphSpan(glyph)
        (first as CopyOnWriteSpannable).setSpan(span, start, end, 33)
        return true
    }

    override fun cancel() {
        // The flag moves from 0 to 1 only once, so the handler runs at most once even with
        // repeated or concurrent cancel calls.
        if ((second as AtomicFlag).compareAndSet(0, 1)) {
            (first as CancelHandler).invoke()
        }
    }

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer are returned unchanged.
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = first as Array<StackTrimmer>
        var trimmed = elements
        // The loop covers index 0 only, so strategies must hold at least one element and only the
        // first strategy is tried, on the original array.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        // Example: 3000 frames that the first strategy cuts to 1500 are still over 1024, so the
        // middle-out trimmer cuts them further.
        if (trimmed.size > 1024) {
            return (second as MiddleOutTrimmer).trim(trimmed)
        }
        return trimmed
    }

    // Writes the Reed-Solomon error correction bytes into the tail of toEncode
    fun encode(ecBytes: Int, toEncode: IntArray) {
        // toEncode carries the data in its first size minus ecBytes cells; this method fills the
        // last ecBytes cells with the remainder.
        val galoisField = first as GaloisField
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        // Example: 26 cells with 10 error correction bytes leave 16 data bytes.
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = second as ArrayList<GaloisPoly>
        // second caches generator polynomials by degree, starting from the constant 1 that the
        // constructor adds. The cache only grows, so later calls with the same or smaller ecBytes
        // reuse it.
        if (ecBytes >= generators.size) {
            var last = Lists.fromEnd(1, generators) as GaloisPoly
            // Each pass multiplies the last generator by (x + α^(degree-1+generatorBase)).
            // Starting from size 1 with ecBytes 2, this adds degrees 1 and 2, so index 2 then
            // holds the degree-2 generator.
            for (degree in generators.size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                val expIndex = degree - 1 + galoisField.generatorBase
                factor[1] = galoisField.expTable[expIndex]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val newLength = 2 - firstNonZero
                        val trimmed = IntArray(newLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, newLength)
                        factor = trimmed
                    }
                }
                val multiplierField = last.field
                if (multiplierField != galoisField) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = last.coefficients
                // A zero leading coefficient marks the zero polynomial, so the product is zero.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    last = multiplierField.zero
                } else {
                    val length = coefficients.size
                    val otherLength = factor.size
                    val product = IntArray(length + otherLength - 1)
                    // Coefficients are stored highest degree first. Field addition is XOR, so the
                    // partial products accumulate with xor.
                    for (i in 0 until length) {
                        val coefficient = coefficients[i]
                        for (j in 0 until otherLength) {
                            product[i + j] = product[i + j] xor multiplierField.multiply(coefficient, factor[j])
                        }
                    }
                    last = GaloisPoly(multiplierField, product)
                }
                generators.add(last)
            }
        }
        val generator = generators[ecBytes]
        var info = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, info, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero coefficients are dropped so the degree used in the division is right: [0,
        // 0, 5, 7] becomes [5, 7], and all zeros become [0].
        if (dataBytes > 1 && info[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && info[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                info = intArrayOf(0)
            } else {
                val newLength = dataBytes - firstNonZero
                val trimmed = IntArray(newLength)
                System.arraycopy(info, firstNonZero, trimmed, 0, newLength)
                info = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = info.size
        // Appending ecBytes zero coefficients multiplies the data polynomial by x^ecBytes, which
        // makes room for the remainder.
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            shifted[i] = galoisField.multiply(info[i], 1)
        }
        var remainder = GaloisPoly(galoisField, shifted)
        val generatorField = generator.field
        val generatorCoefficients = generator.coefficients
        val sameField = galoisField == generatorField
        val zero = galoisField.zero
        if (!sameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        // With coefficients stored highest first, this picks the generator's leading coefficient.
        val leadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        // The multiplicative group has size-1 elements, so α^(size-1-log a) is the inverse of a.
        // Its precomputation lets each division step multiply instead of divide.
        val inverseLeading = galoisField.expTable[galoisField.size - galoisField.logTable[leadingTerm] - 1]
        var quotient = zero
        // Long division: each pass cancels the remainder's leading term and stops once the
        // remainder's degree is below the generator's or the remainder is zero.
        while (true) {
            val remainderCoefficients = remainder.coefficients
            if (remainder.degree() < generator.degree() || remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            // The leading remainder coefficient times the inverse of the generator's leading
            // coefficient gives the factor that cancels the leading term.
            val scale = galoisField.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree],
                inverseLeading
            )
            val termField = generator.field
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val term: GaloisPoly
            if (scale == 0) {
                term = termField.zero
            } else {
                val length = generatorCoefficients.size
                // The extra degreeDifference trailing zeros multiply the scaled generator by
                // x^degreeDifference.
                val product = IntArray(length + degreeDifference)
                for (i in 0 until length) {
                    product[i] = termField.multiply(generatorCoefficients[i], scale)
                }
                term = GaloisPoly(termField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GaloisPoly
            if (scale == 0) {
                monomial = zero
            } else {
                // A monomial of degree d needs d+1 coefficients, with scale at the front.
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = GaloisPoly(galoisField, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // Only the remainder is written out; the quotient is not used.
        val remainderCoefficients = arrayOf(quotient, remainder)[1].coefficients
        // The remainder can have fewer than ecBytes coefficients. Example: 10 error correction
        // bytes with an 8-coefficient remainder put zeros at dataBytes and dataBytes+1, then the 8
        // values.
        val numZero = ecBytes - remainderCoefficients.size
        for (i in 0 until numZero) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(remainderCoefficients, 0, toEncode, dataBytes + numZero, remainderCoefficients.size)
    }

    /**
     * Builds a new repository on each call from the data source provider and the work context
     * provider.
     */
    override fun get(): Any {
        val source = (first as DataSourceProvider).get() as DataSource
        val context = (second as InstanceProvider).get() as WorkContext
        return SourceRepository(source, context)
    }

    override fun getResult(): Any? {
        // Stays null until handleEmoji has set at least one span.
        return first as CopyOnWriteSpannable?
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex. It returns the first child
     * matching preferredFlags at once; otherwise it returns the last child matching
     * acceptableFlags, or null. A flag value of 0 turns that check off. Example: from 0 to 5 with
     * only children 1 and 3 acceptable, child 3 is returned.
     */
    fun findViewWithinBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val boundFlags = second as BoundsCheckFlags
        val callback = first as BoundsCheckCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        // The walk runs backwards when toIndex is below fromIndex; equal indices return null
        // without visiting any child.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.childAt(index)
            val childStart = callback.childStart(child)
            val childEnd = callback.childEnd(child)
            // The same flags object is overwritten for every child, so calls on one holder must
            // not overlap.
            boundFlags.parentStart = parentStart
            boundFlags.parentEnd = parentEnd
            boundFlags.childStart = childStart
            boundFlags.childEnd = childEnd
            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags
                if (boundFlags.boundsMatch()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.flags = acceptableFlags
                if (boundFlags.boundsMatch()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    /**
     * APP_CLOSE gives an empty list, and APP_OPEN gives the notification tracker followed by the
     * in-app message tracker. Any other action gives the in-app message tracker alone.
     */
    fun getTrackersForAction(entryAction: l3_2): ArrayList<ChannelTracker> {
        val trackerList = ArrayList<ChannelTracker>()
        if (entryAction == l3_2.APP_CLOSE) {
            return trackerList
        }
        val tracker: ChannelTracker? = if (entryAction == l3_2.APP_OPEN) {
            histogramNotificationTracker
        } else {
            null
        }
        if (tracker != null) {
            trackerList.add(tracker)
        }
        trackerList.add(histogramInfluenceTracker)
        return trackerList
    }

    val histogramInfluenceTracker: ChannelTracker
        get() {
            // The map is filled only by the kind 7 constructor. On other holders the cast or the
            // !! on a missing key throws.
            val trackers = first as ConcurrentHashMap<String, Any>
            return trackers[OSInfluenceConstants.IAM_TAG]!! as ChannelTracker
        }

    val histogramNotificationTracker: ChannelTracker
        get() {
            val trackers = first as ConcurrentHashMap<String, Any>
            return trackers[OSInfluenceConstants.NOTIFICATION_TAG]!! as ChannelTracker
        }

    /**
     * Merges ixbeVoInfo and then nativeLanguageInfo, keeping the first entry for each code in its
     * original order. If both lists hold the same code, the ixbeVoInfo entry wins.
     */
    fun distinctLanguages(): MutableList<LanguageInfo> {
        val languageInfoList = ArrayList<LanguageInfo>()
        languageInfoList.addAll(UserPref.user.ixbeVoInfo)
        languageInfoList.addAll(UserPref.user.nativeLanguageInfo)
        val ids = HashSet<Any?>()
        val distinctLanguages = ArrayList<LanguageInfo>()
        for (languageInfo: LanguageInfo in languageInfoList) {
            if (ids.add(languageInfo.code)) {
                distinctLanguages.add(languageInfo)
            }
        }
        return distinctLanguages
    }

    /**
     * Loads the parent's and the view's start and end into the shared flags and tests them against
     * one fixed flag combination.
     */
    fun isViewFullyVisible(view: View): Boolean {
        val boundFlags = second as BoundsCheckFlags
        val callback = first as BoundsCheckCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)
        boundFlags.parentStart = parentStart
        boundFlags.parentEnd = parentEnd
        boundFlags.childStart = childStart
        boundFlags.childEnd = childEnd
        boundFlags.flags = 24579
        return boundFlags.boundsMatch()
    }

    fun onProvisionError(error: Exception, thrownByDrm: Boolean) {
        // Clearing the in-flight session first lets a session that asks again during onError start
        // a new request.
        second = null
        val sessions = first as HashSet<MediaDrmSession>
        // The set is copied and emptied before the callbacks run, so sessions that re-register
        // from onError go into the empty set rather than the one being iterated.
        val copy = FrozenList.copyOf(sessions)
        sessions.clear()
        val iterator = copy.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as MediaDrmSession
            // The code passed depends on whether the DRM framework threw the error.
            session.onError(error, if (thrownByDrm) 1 else 3)
        }
    }

    /**
     * Every session waits in the set, but only one provisioning request is active at a time: later
     * sessions return early while second holds the first one.
     */
    fun provisionRequired(session: MediaDrmSession) {
        (first as HashSet<MediaDrmSession>).add(session)
        if ((second as MediaDrmSession?) != null) {
            return
        }
        second = session
        val request = session.mediaDrm.provisionRequest()
        session.currentProvisionRequest = request
        val handler = session.requestHandler
        // The request goes to the session's own handler as message 1, with a fresh id from the
        // shared counter and the current elapsed time.
        handler.obtainMessage(
            1,
            RequestTask(LoadIds.nextId.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)
        ).sendToTarget()
    }

    fun setCallback(callback: SessionCallback, handler: Handler) {
        val impl = first as SessionImpl
        // The session lock is taken before the callback lock; other code that takes both must use
        // the same order.
        synchronized(impl.lock) {
            impl.callback = callback
            impl.session.setCallback(callback.frameworkCallback as FrameworkCallback, handler)
            synchronized(callback.lock) {
                callback.sessionImpl = WeakReference(impl)
                val previous: Handler? = callback.handler as CallbackHandler?
                previous?.removeCallbacksAndMessages(null)
                // The new handler runs on the looper of the handler passed in.
                callback.handler = CallbackHandler(callback, handler.looper, 0)
            }
        }
    }

    fun setPlaybackState(state: PlaybackStateCompat) {
        val impl = first as SessionImpl
        impl.playbackState = state
        synchronized(impl.lock) {
            // Iterates from the last registered controller to the first. A failing controller is
            // logged and skipped, so the others still get the state.
            for (i in impl.controllerCallbacks.beginBroadcast() - 1 downTo 0) {
                val broadcastItem = impl.controllerCallbacks.getBroadcastItem(i) as ControllerCallback
                try {
                    broadcastItem.onPlaybackStateChanged(state)
                } catch (e: RemoteException) {
                    Logs.error("MediaSessionCompat", "Dead object in setPlaybackState.", e)
                } catch (e: SecurityException) {
                    Logs.error("MediaSessionCompat", "Dead object in setPlaybackState.", e)
                }
            }
            // Must pair with the beginBroadcast above, inside the same lock.
            impl.controllerCallbacks.finishBroadcast()
        }
        val session: MediaSession = impl.session
        // The framework PlaybackState is built once and cached in state.y, so passing the same
        // state again reuses it.
        if (state.y == null) {
            val builder = PlaybackState.Builder()
            builder.setState(state.c, state.e, state.q, state.u)
            builder.setBufferedPosition(state.p)
            builder.setActions(state.r)
            builder.setErrorMessage(state.t)
            val iterator = (state.v as List<*>).iterator()
            while (iterator.hasNext()) {
                val action = iterator.next() as PlaybackStateCompat.CustomAction
                val actionBuilder = PlaybackState.CustomAction.Builder(action.c, action.e, action.p)
                actionBuilder.setExtras(action.q)
                // Only custom actions that build successfully are added.
                val frameworkAction: PlaybackState.CustomAction? = actionBuilder.build()
                if (frameworkAction != null) {
                    builder.addCustomAction(frameworkAction)
                }
            }
            builder.setActiveQueueItemId(state.w)
            builder.setExtras(state.x)
            state.y = builder.build()
        }
        session.setPlaybackState(state.y)
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "AnimationResult(endReason=" + (second as EndReason) + ", endState=" + (first as EndState) + ")"
            3 -> "Bounds{lower=" + (first as InsetsValue) + " upper=" + (second as InsetsValue) + "}"
            17 -> "OSOutcomeSourceBody{notificationIds=" + (first as JSONArray) + ", inAppMessagesIds=" +
                (second as JSONArray) + "}"
            else -> super.toString()
        }
    }

    /**
     * Kind 10 stores the context and API client.
     */
    constructor(context: Context, apiClient: ApiService) {
        kind = 10
        first = context
        second = apiClient
    }

    /**
     * Kind 17 starts with two empty JSON arrays, which toString prints as notification and in-app
     * message ids.
     */
    constructor(flag: Int) {
        kind = 17
        val notificationIds = JSONArray()
        val inAppMessagesIds = JSONArray()
        first = notificationIds
        second = inAppMessagesIds
    }

    /**
     * Both slots are set before the watcher is registered, so the watcher sees a filled holder.
     */
    constructor(recyclerView: RecyclerView) {
        kind = 24
        first = recyclerView
        val subject = EventSubject()
        second = subject
        recyclerView.j(RecyclerViewWatcher(this, 0))
    }

    constructor(apiClient: ApiService, repository: UserRepository) {
        kind = 11
        first = apiClient
        second = repository
    }

    /**
     * Kind 6 stores only the subscription, in first; second is left null.
     */
    constructor(useCase: QueryUseCase, compositeSubscription: CompositeSubscription) {
        kind = 6
        first = compositeSubscription
    }

    constructor(context: Context, view: ScreenView) {
        kind = 28
        first = context
        second = view
    }

    /**
     * Both trackers share one DataRepository built from the preferences and are stored under the
     * tags that the two tracker getters read.
     */
    constructor(preferences: m, logger: m, timeProvider: m) {
        kind = 7
        val trackers = ConcurrentHashMap<String, Any>()
        first = trackers
        val dataRepository = DataRepository(preferences)
        second = dataRepository
        trackers[OSInfluenceConstants.IAM_TAG] = InAppMessageTracker(dataRepository, logger, timeProvider)
        trackers[OSInfluenceConstants.NOTIFICATION_TAG] = NotificationTracker(dataRepository, logger, timeProvider)
    }

    /**
     * The middle-out trimmer in second is trim's fallback once the strategy has run.
     */
    constructor(strategies: Array<StackTrimmer>) {
        kind = 5
        first = strategies
        second = MiddleOutTrimmer(1)
    }

    /**
     * The generator cache starts with the degree-0 polynomial 1, which encode extends on demand.
     */
    constructor(galoisField: GaloisField) {
        kind = 22
        first = galoisField
        val generators = ArrayList<GaloisPoly>()
        second = generators
        generators.add(GaloisPoly(galoisField, intArrayOf(1)))
    }

    constructor(handler: CancelHandler) {
        kind = 12
        first = handler
        // The flag starts at 0, meaning not yet cancelled, which is what cancel's compare-and-set
        // expects.
        second = AtomicFlag(0)
    }

    /**
     * The flags start at 0; both bounds methods overwrite them before each check.
     */
    constructor(callback: BoundsCheckCallback) {
        kind = 25
        first = callback
        val boundFlags = BoundsCheckFlags()
        boundFlags.flags = 0
        second = boundFlags
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kinds 4, 8, 15 and 16 get typed slots; any other kind gets two empty LinkedHashMaps.
        // Kind 8 matches what updateAttributes expects: an empty listener map and empty
        // attributes.
        when (kind) {
            4 -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                // The data stream writes into the byte buffer held in first.
                second = DataOutputStream(stream)
            }
            8 -> {
                first = HashMap<Any?, Any?>()
                second = AttributeMap.EMPTY
            }
            15 -> first = HashSet<Any?>()
            16 -> {
                first = Rect()
                second = Rect()
            }
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 3 keeps the lower and upper insets, which toString prints as Bounds.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 3
        first = InsetsValue.fromPlatform(bounds.lowerBound)
        second = InsetsValue.fromPlatform(bounds.upperBound)
    }

    constructor(editText: EditText) {
        kind = 23
        first = editText
        val watcher = EmojiWatcher(editText)
        second = watcher
        // The watcher is attached as a text listener, and the shared editable factory is installed
        // on the same EditText.
        editText.addTextChangedListener(watcher)
        // One factory is shared by every EditText. The null check is repeated under the lock so
        // that threads racing here create only one.
        if (WatchingEditableFactory.instance == null) {
            synchronized(WatchingEditableFactory.LOCK) {
                if (WatchingEditableFactory.instance == null) {
                    val factory = WatchingEditableFactory()
                    try {
                        // The class is looked up without initializing it; on failure watcherClass
                        // stays unset and the factory is still published.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                        // the watcher class is optional
                    }
                    WatchingEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatchingEditableFactory.instance)
    }

    /**
     * Kind 14 keeps only the payload, in second.
     */
    constructor(payload: Payload) {
        kind = 14
        second = payload
    }

    constructor(
        context: Context,
        tag: String?,
        receiver: ComponentName?,
        mediaButtonIntent: PendingIntent?,
        extras: Bundle?
    ) {
        kind = 0
        // A null or empty tag is rejected before anything is created.
        if (TextUtils.isEmpty(tag)) {
            throw IllegalArgumentException("tag must not be null or empty")
        }
        var component = receiver
        var intent = mediaButtonIntent
        // Without an explicit receiver, the app's own media button receivers are looked up.
        // Exactly one match is used; zero or several leave the component null.
        if (component == null) {
            val query = Intent("android.intent.action.MEDIA_BUTTON")
            query.setPackage(context.packageName)
            val list: List<ResolveInfo> = context.packageManager.queryBroadcastReceivers(query, 0)
            if (list.size == 1) {
                val activityInfo: ActivityInfo = list[0].activityInfo
                val packageName = activityInfo.packageName
                val className = activityInfo.name
                component = ComponentName(packageName, className)
            } else {
                if (list.size > 1) {
                    Logs.warn(
                        "MediaButtonReceiver",
                        "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null."
                    )
                }
                component = null
            }
            if (component == null) {
                Logs.info(
                    "MediaSessionCompat",
                    "Couldn't find a unique registered media button receiver in the given context."
                )
            }
        }
        // A broadcast PendingIntent is built only when a component is known and the caller passed
        // no intent.
        if (component != null && intent == null) {
            val buttonIntent = Intent("android.intent.action.MEDIA_BUTTON")
            buttonIntent.component = component
            intent = PendingIntent.getBroadcast(
                context, 0, buttonIntent,
                if (Build.VERSION.SDK_INT >= 31) 33554432 else 0
            )
        }
        val sdk = Build.VERSION.SDK_INT
        // The session implementation is chosen by API level: 37 and up, 29 to 36, 28, or the base
        // class below that.
        first = if (sdk >= 37) {
            SessionImplApi37(context, tag, extras)
        } else if (sdk >= 29) {
            SessionImplApi29(context, tag, extras)
        } else if (sdk >= 28) {
            SessionImplApi28(context, tag, extras)
        } else {
            SessionImpl(context, tag, extras)
        }
        val looper = Looper.myLooper()
        // Callbacks run on the calling thread's looper, or on the main looper when the thread has
        // none.
        val callbackLooper = looper ?: Looper.getMainLooper()
        val handler = Handler(callbackLooper)
        setCallback(DefaultSessionCallback(), handler)
        (first as SessionImpl).session.setMediaButtonReceiver(intent)
        val token: MediaSessionCompat.Token = (first as SessionImpl).token
        val controller = SessionController()
        Collections.synchronizedSet(HashSet<Any?>())
        // The controller implementation likewise depends on API level 29.
        if (Build.VERSION.SDK_INT >= 29) {
            controller.impl = ControllerImplApi29(context, token)
        } else {
            controller.impl = a_2(context, token)
        }
        second = controller
    }

    /**
     * Kind 13 pairs the repository with the default equality policy.
     */
    constructor(dataRepository: DataRepository) {
        kind = 13
        val policy = EqualityPolicies.defaultPolicy
        first = dataRepository
        second = policy
    }
}
