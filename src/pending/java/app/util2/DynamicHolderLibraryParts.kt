/*
 * Gathers adapter methods that each forward to whatever objects a constructor placed in two
 * untyped slots, with `type` recording which constructor ran. The MediaCodec methods, the
 * lock-free linked queue, the RxJava single observer and mapper, the action-mode callbacks, the
 * remote-config rollout builder and the bounds checks each read `primary` and `secondary` with
 * their own casts. Each method therefore only works on an instance built by the constructor that
 * fills those slots with the matching types; any other pairing fails with a ClassCastException at
 * the first cast.
 */
package app.util2

import analytics.EventReceiver
import android.content.Context
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.Surface
import android.view.View
import actionmode.SupportActionMode
import animation.AnimationTransition
import com.bratetra.alrovio.data.api.ApiClient
import bounds.BoundCallback
import bounds.BoundFlags
import breadcrumbs.BreadcrumbReceiver
import clock.AnimationClockAction
import codec.CodecAdapter
import codec.FrameRenderedCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import compat.CompatDelegate
import compat.FadeListener
import compat.SharedHandler
import config.ConfigSource
import contexts.ContextModule
import crypto.SampleCryptoInfo
import database.AppDatabase
import database.DrawResult
import disposables.DisposableHandle
import drawing.DrawParams
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiSpannable
import emoji.GlyphSpan
import factories.HandlerProvider
import failures.RolloutsParseException
import functions.MapperFunction
import functions.PairFunction
import functions.ValueConsumer
import helpers.Checks
import helpers.Toasts
import holders.ValueHolder
import inject.ValueProvider
import com.bratetra.alrovio.ui.main.home.feed.di.UseCase
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleObserver
import loaders.TimedLoader
import maps.LookupMap
import menus.MenuModel
import menus.WrappedMenu
import app.di.providers.ModuleProvider
import nodes.QueueNode
import observables.MappedObservable
import org.json.JSONException
import pointer.PointerChange
import pointer.PointerIds
import preview.ServiceProvider
import preview.VisibilityAnimation
import app.questiondetail.LazyProvider
import queues.ItemQueue
import remoteconfig.ConfigSnapshot
import remoteconfig.ConfigStore
import reporting.ReportHelper
import repository.Repository
import retrofit2.HttpException
import rollouts.RolloutEntryBuilder
import rollouts.RolloutsSnapshot
import scoped.CallScope
import scoped.ScopedCall
import services.ServiceHelper
import subscriptions.SubscriptionGroup
import throwables.ErrorChecks
import transforms.Transform
import usecases.LoadUseCase
import video.FrameListener
import views.ContractView
import viewcompat.ViewCompatUtil
import wrappers.CallbackWrapper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

// The parts of app.util2.DynamicHolder (an R8 merge of the app's small classes with library
// internals) that only library code reaches: Media3's codec adapter, EmojiCompat's span callback,
// RxJava's single-map observer and linked queue, AppCompat's action-mode callback, RecyclerView's
// bounds check, Firebase's rollouts, cross-process lock and analytics listener, Compose's pointer
// and animation internals. Moved here as they stand; this file stays out of the build.
open class DynamicHolderLibraryParts : EmojiCallback<EmojiSpannable?>, CodecAdapter, MapperFunction<Any?, Any?>,
    ValueProvider<Any?>, SingleObserver<Any?>, ItemQueue<Any?>, ScopedCall, Transform,
    AnimationClockAction, ValueConsumer<Any?> {

    /**
     * Set once by every constructor. `get()` reads it to pick what it builds: 15 builds a
     * TimedLoader and any other value builds a ReportHelper.
     */
    val type: Int
    /**
     * First slot, whose meaning depends on the constructor: a MediaCodec, queue tail,
     * CallbackWrapper, DrawParams, BoundCallback, lock path and so on. Methods cast it without
     * checking.
     */
    var primary: Any? = null
    /**
     * Second slot, paired with `primary` by the same constructor: a loudness helper, queue head,
     * CompatDelegate, DrawResult, BoundFlags or similar. It may stay null.
     */
    var secondary: Any? = null

    /**
     * Sets only the kind and leaves both slots null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(context: Context, view: ContractView) {
        type = 29
        primary = context
        secondary = view
    }

    /**
     * The set is backed by an IdentityHashMap, so membership is by reference and two equal but
     * distinct objects both stay in it.
     */
    constructor(database: AppDatabase) {
        type = 9
        primary = database
        secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    /**
     * Stores the lock path that `lock()` opens, so "cache/data" becomes "cache/data.lck".
     */
    constructor(filename: String) {
        type = 11
        primary = filename + ".lck"
    }

    /**
     * The direction is fixed from the transition's state at construction time. Later changes to
     * that state do not alter what `updateStates()` applies.
     */
    constructor(animation: VisibilityAnimation) {
        type = 26
        primary = animation
        secondary = if (animation.transition.currentState() as Boolean) "Exit" else "Enter"
    }

    /**
     * Kind 27 gets a fresh DrawParams and no result, so `update()` returns null for it. Every
     * other kind becomes an empty linked queue.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            27 -> {
                primary = DrawParams()
                secondary = null
            }
            else -> {
                // Linked queue: the producer side swaps in new nodes, the consumer side follows them.
                val tail = AtomicReference<QueueNode>()
                primary = tail
                val head = AtomicReference<QueueNode>()
                secondary = head
                // Head and tail start on the same empty sentinel node, so `isEmpty()` reports true
                // before the first `offer()`.
                val node = QueueNode()
                head.lazySet(node)
                tail.getAndSet(node)
            }
        }
    }

    constructor(context: Context) {
        type = 25
        primary = context
        secondary = null
    }

    /**
     * `update()` returns this same result on every call, whatever parameters it writes.
     */
    constructor(result: DrawResult) {
        type = 27
        primary = DrawParams()
        secondary = result
    }

    constructor(data: ByteArray) {
        type = 2
        primary = data
    }

    constructor(source: ConfigSource) {
        type = 12
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        primary = source
    }

    constructor(codec: MediaCodec, loudnessHelper: SharedHandler?) {
        type = 8
        primary = codec
        secondary = loudnessHelper
        // Registration happens only from API 35 on and only when a helper is given. Otherwise
        // `release()` has nothing to unregister.
        if (Build.VERSION.SDK_INT >= 35 && loudnessHelper != null) {
            val controller = loudnessHelper.loudnessController as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                // The codec is recorded when there is no controller or the controller accepted it.
                // Checks.verify is handed the set's add result, which is false if the codec was
                // already in the set.
                Checks.verify((loudnessHelper.codecs as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    /**
     * One BoundFlags object is reused and overwritten by every bounds check on this instance.
     */
    constructor(callback: BoundCallback) {
        type = 5
        primary = callback
        val flags = BoundFlags()
        flags.flags = 0
        secondary = flags
    }

    /**
     * Colours and stop positions are paired by index. `positions` must be at least as long as
     * `colors`, and their elements must be Int and Float, or the loop throws.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        type = 20
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (secondary as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two colours with stops at 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        type = 20
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three colours with the centre colour placed at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        type = 20
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * The action-mode callbacks read the wrapper from `primary` and the delegate from `secondary`.
     */
    constructor(delegate: CompatDelegate, wrapper: CallbackWrapper) {
        type = 7
        secondary = delegate
        primary = wrapper
    }

    /**
     * Builds one rollout assignment per entry of the snapshot's rollout metadata. Each entry's
     * value comes from the active config store in `primary`, then the default store in
     * `secondary`, then "". Any JSONException while reading an entry stops the whole build with a
     * RolloutsParseException, so no partial snapshot is returned.
     */
    @Throws(RolloutsParseException::class)
    fun buildRolloutsState(snapshot: ConfigSnapshot): RolloutsSnapshot {
        val rolloutMetadata = snapshot.rolloutMetadata
        val templateVersion = snapshot.templateVersion
        val assignments = HashSet<Any?>()
        var i = 0
        while (i < rolloutMetadata.length()) {
            try {
                val rollout = rolloutMetadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val parameterKeys = rollout.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used. With keys ["a","b"] a warning is logged and
                // the assignment is built for "a" alone.
                if (parameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, parameterKeys
                        )
                    )
                }
                // An empty key array gives "" as the key rather than throwing.
                val parameterKey = parameterKeys.optString(0, "")
                // A missing key in the active configs counts as no value, so the lookup falls
                // through to the defaults.
                val activeConfigs = (primary as ConfigStore).getCached()
                var defaultValue: String? = null
                var parameterValue: String?
                if (activeConfigs != null) {
                    parameterValue = try {
                        activeConfigs.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    parameterValue = null
                }
                // Fall back to the default configs, then to an empty value.
                if (parameterValue == null) {
                    val defaultConfigs = (secondary as ConfigStore).getCached()
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = if (defaultValue != null) defaultValue else ""
                }
                // Each assignment carries the rollout and variant ids, the chosen key and value,
                // and the snapshot's template version. The bit set with `or 1` is written before
                // `build()`.
                val builder = RolloutEntryBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                builder.setBits = builder.setBits or 1
                assignments.add(builder.build())
                // The index advances only after a successful entry. A failure leaves the loop
                // through the throw below.
                i++
            } catch (e: JSONException) {
                throw RolloutsParseException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsSnapshot(assignments)
    }

    /**
     * Ignores `params` and returns the stored result.
     */
    fun resultFor(params: DrawParams): Any? {
        return secondary as DrawResult?
    }

    /**
     * Overwrites the single shared DrawParams in place before asking for the result. A caller that
     * keeps the params object sees it change on the next call.
     */
    fun update(
        x: Float,
        y: Float,
        start: Any?,
        end: Any?,
        scaleX: Float,
        scaleY: Float,
        fraction: Float
    ): Any? {
        val params = primary as DrawParams
        params.x = x
        params.y = y
        params.start = start
        params.end = end
        params.scaleX = scaleX
        params.scaleY = scaleY
        params.fraction = fraction
        return resultFor(params)
    }

    /**
     * Loads the parent's and the child's start and end into the shared flags, then tests them
     * against a fixed mask through `matches()`.
     */
    fun isViewWithinBounds(view: View): Boolean {
        val flags = secondary as BoundFlags
        val callback = primary as BoundCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)
        flags.parentStart = parentStart
        flags.parentEnd = parentEnd
        flags.childStart = childStart
        flags.childEnd = childEnd
        flags.flags = 24579
        return flags.matches()
    }

    /**
     * Does nothing if a channel is already held, so repeated calls keep the first one. Opening
     * through FileOutputStream creates the file and its missing parent directories. On any failure
     * the channel is closed and cleared, so a later call can retry, and the error is rethrown as
     * IllegalStateException naming the path.
     */
    @Throws(IOException::class)
    fun lock() {
        val path = primary as String
        if (secondary as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val channel = FileOutputStream(file).channel
                secondary = channel
                channel?.lock()
            } catch (e: Throwable) {
                val channel = secondary as FileChannel?
                if (channel != null) {
                    channel.close()
                }
                secondary = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    /**
     * Forwards the destroy to the wrapped framework callback first, then tears down the delegate's
     * action-mode UI.
     */
    fun onDestroyActionMode(mode: SupportActionMode) {
        val wrapper = primary as CallbackWrapper
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrapMode(mode))
        val delegate = secondary as CompatDelegate
        // A pending show of the popup is cancelled so it cannot appear after the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showPopupRunnable)
        }
        if (delegate.actionModeView != null) {
            // Any running fade is cancelled before the fade-out to alpha 0 starts, so two
            // animators never drive the same view.
            val previous = delegate.fadeAnimator
            if (previous != null) {
                previous.cancel()
            }
            val fadeOut = ViewCompatUtil.animate(delegate.actionModeView)
            fadeOut.alpha(0.0f)
            delegate.fadeAnimator = fadeOut
            fadeOut.setListener(FadeListener(this, 2))
        }
        delegate.actionMode = null
        delegate.subDecor.requestApplyInsets()
        delegate.updateBackCallback()
    }

    /**
     * Forwards an analytics event to one of two receivers. The event's params default to an empty
     * Bundle when absent.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        // Messages without a "name" extra are only logged and go nowhere.
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events raised by Crashlytics itself go to the first receiver, all others to the breadcrumb receiver.
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                primary as SharedHandler?
            } else {
                secondary as BreadcrumbReceiver?
            }
            if (receiver != null) {
                receiver.onEvent(params, name)
            }
        }
    }

    /**
     * Insets are requested before the callback runs. The framework menu is wrapped once and cached
     * in the wrapper's map, so repeated prepare calls hand the callback the same wrapped menu.
     */
    fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        (secondary as CompatDelegate).subDecor.requestApplyInsets()
        val wrapper = primary as CallbackWrapper
        val callback = wrapper.callback as ActionMode.Callback
        val wrappedMode = wrapper.wrapMode(mode)
        val menuCache = wrapper.menuCache as LookupMap<Menu, Menu>
        var wrappedMenu: Menu? = menuCache.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = WrappedMenu(wrapper.context as Context, menu as MenuModel)
            menuCache.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * Releases the lock before closing its channel. An IOException from either step is logged and
     * swallowed, so callers never see a release failure.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    override fun setParameters(params: Bundle) {
        (primary as MediaCodec).setParameters(params)
    }

    /**
     * Maps the value to an ObservableSource with the mapper in `secondary`. A null source fails
     * with a NullPointerException. The result pairs that source with the combiner in `primary` and
     * the original value.
     */
    override fun apply(value: Any?): Any? {
        val source = (secondary as MapperFunction<Any?, Any?>).apply(value)
        Objects.requireNonNull(source, "The mapper returned a null ObservableSource")
        return MappedObservable(source as ObservableSource<*>, ValueHolder(primary as PairFunction, value, 15), 3)
    }

    /**
     * The offset is always 0, and the interface's flags and timestamp are passed to MediaCodec in
     * its own argument order.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Same fixed zero offset, with the framework crypto info taken from the sample's wrapper.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: SampleCryptoInfo, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, flags)
    }

    /**
     * Drains by polling until a poll yields null or the queue reports empty.
     */
    override fun clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * Every emoji the callback sees returns true, including skipped ones. A glyph with the 4 bit
     * set gets no span.
     */
    override fun onEmojiFound(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if ((glyph.flags and 4) > 0) {
            return true
        }
        // The spannable is created on the first emoji only. Non-Spannable text is copied into a
        // SpannableString, and text with no spanned emoji leaves `getResult()` null.
        if (primary as EmojiSpannable? == null) {
            primary = EmojiSpannable(if (text is Spannable) text else SpannableString(text))
        }
        val span = GlyphSpan(glyph)
        (primary as EmojiSpannable).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Releases the buffer without rendering it.
     */
    override fun discardOutputBuffer(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    // DynamicHolder.get(), the kinds other than 23 (the diamond screen's view model, kept there)
    override fun get(): Any? {
        return when (type) {
            // Builds a new TimedLoader on each call, reading the delay and the API client from
            // their providers at that moment.
            15 -> {
                val delay = (primary as ValueProvider<*>).get() as Long
                val apiClient = (secondary as LazyProvider).get() as ApiClient
                TimedLoader(delay, apiClient)
            }
            else -> {
                val context = (primary as ContextModule).context as Context
                val handler = (secondary as HandlerProvider).get()
                ReportHelper(context, handler as SharedHandler)
            }
        }
    }

    /**
     * Null until `onEmojiFound` has added at least one span.
     */
    override fun getResult(): EmojiSpannable? {
        return primary as EmojiSpannable?
    }

    override fun transform(value: Any?): Any? {
        return (secondary as (Any?) -> Any?).invoke(value)
    }

    override fun detachOutputSurface() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * The queue is empty exactly when head and tail reference the same node.
     */
    override fun isEmpty(): Boolean {
        return (secondary as AtomicReference<QueueNode?>).get() === (primary as AtomicReference<QueueNode?>).get()
    }

    /**
     * Releases the buffer for rendering at the given timestamp in nanoseconds.
     */
    override fun renderOutputBuffer(index: Int, renderTimeNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * A zero timeout makes this non-blocking, so a negative index comes back when no input buffer
     * is free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        // Skip "output buffers changed" notifications (-3).
        do {
            index = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (index == -3)
        return index
    }

    /**
     * A holder built while the transition was showing ("Exit") animates from true to false. Any
     * other stored value animates from false to true.
     */
    override fun updateStates() {
        val transition: AnimationTransition = (primary as VisibilityAnimation).transition
        val (initial, target) = if (secondary == "Enter") {
            false to true
        } else {
            true to false
        }
        transition.setStates(initial, target)
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (primary as MediaCodec).setVideoScalingMode(scalingMode)
    }

    override fun offer(value: Any?): Boolean {
        if (value == null) {
            throw NullPointerException("Null is not a valid element")
        }
        // Swaps the new node in as the tail, then links the old tail to it. Between those two
        // steps a consumer can see a tail that is not yet reachable, which `poll()` waits out.
        // Nulls are rejected because `poll()` uses null to mean empty.
        val node = QueueNode()
        node.value = value
        (primary as AtomicReference<QueueNode>).getAndSet(node).lazySet(node)
        return true
    }

    override fun onError(e: Throwable) {
        (primary as SingleObserver<Any?>).onError(e)
    }

    override fun onSubscribe(disposable: DisposableHandle) {
        (primary as SingleObserver<Any?>).onSubscribe(disposable)
    }

    /**
     * Delivers exactly one terminal signal downstream: either the mapped value or an error.
     */
    override fun onSuccess(value: Any?) {
        val mapped: Any? = try {
            val result = (secondary as MapperFunction<Any?, Any?>).apply(value)
            Objects.requireNonNull(result, "The mapper function returned a null value.")
            result
        } catch (e: Throwable) {
            // Fatal errors are rethrown. Everything else, including a null result, goes to
            // `onError`.
            ErrorChecks.throwIfFatal(e)
            onError(e)
            // Returning here keeps `onSuccess` from following the error.
            return
        }
        (primary as SingleObserver<Any?>).onSuccess(mapped)
    }

    override fun call(scope: CallScope, value: Any?): Any? {
        return (primary as (CallScope, Any?) -> Any?).invoke(scope, value)
    }

    /**
     * The head node is always a valueless sentinel, and the next value lives in the node after it.
     * For example, after offer(a) the head S links to A. Poll returns a, clears A's value, makes A
     * the new head and unlinks S, so head and tail are both A and the queue is empty.
     */
    override fun poll(): Any? {
        val head = secondary as AtomicReference<QueueNode>
        val current = head.get()
        val next = current.get()
        // The value is cleared from the node that becomes the new sentinel, so the queue stops
        // referencing it.
        if (next != null) {
            val value = next.value
            next.value = null
            head.lazySet(next)
            current.lazySet(null)
            return value
        }
        if (current !== (primary as AtomicReference<QueueNode>).get()) {
            // A producer has swapped in a node but not linked it yet; wait for the link.
            var node: QueueNode?
            do {
                node = current.get()
            } while (node == null)
            val value = node.value
            node.value = null
            head.lazySet(node)
            current.lazySet(null)
            return value
        }
        return null
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    /**
     * On API 30–32 the codec is stopped before release. If that stop throws, the codec is still
     * unregistered and released before the error propagates, so it is freed on every path.
     */
    override fun release() {
        val loudnessHelper = secondary as SharedHandler?
        val codec = primary as MediaCodec
        val sdk: Int
        try {
            sdk = Build.VERSION.SDK_INT
            if (sdk >= 30 && sdk < 33) {
                codec.stop()
            }
        } catch (e: Throwable) {
            if (Build.VERSION.SDK_INT >= 35 && loudnessHelper != null) {
                loudnessHelper.unregisterCodec(codec)
            }
            codec.release()
            throw e
        }
        // This mirrors the API 35 registration in the constructor.
        if (sdk >= 35 && loudnessHelper != null) {
            loudnessHelper.unregisterCodec(codec)
        }
        codec.release()
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    override fun subscribeToVendorParameters(names: ArrayList<String>) {
        (primary as MediaCodec).subscribeToVendorParameters(names)
    }

    /**
     * The listener is wrapped together with this adapter before it reaches the codec, and
     * callbacks run on the given handler.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(FrameRenderedCallback(this, listener, 1), handler)
    }

    override fun unsubscribeFromVendorParameters(names: ArrayList<String>) {
        (primary as MediaCodec).unsubscribeFromVendorParameters(names)
    }

    /**
     * Scans the current pointer changes for the first one whose id matches. It returns that
     * change's pressed state, or false when no change has the id.
     */
    fun isPointerPressed(pointerId: Long): Boolean {
        val changes = (secondary as ValueHolder).value as List<*>
        val size = changes.size
        var i = 0
        var found: Any? = null
        while (true) {
            if (i >= size) {
                found = null
                break
            }
            found = changes[i]
            if (PointerIds.matches((found as PointerChange).id, pointerId)) {
                break
            }
            i++
        }
        val change = found as PointerChange?
        if (change != null) {
            return change.pressed
        }
        return false
    }

    /**
     * Walks from `fromIndex` toward `toIndex`, excluding `toIndex`. The first child matching
     * `preferredFlags` is returned at once; otherwise the last child matching `acceptableFlags` is
     * returned. For example, going from 0 to 3 with children 0 and 2 acceptable and none preferred
     * gives child 2. Equal indices return null.
     */
    fun findViewInBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val flags = secondary as BoundFlags
        val callback = primary as BoundCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        // A negative step lets the scan run backwards, for example from 4 down to -1.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.childAt(index)
            val childStart = callback.childStart(child)
            val childEnd = callback.childEnd(child)
            flags.parentStart = parentStart
            flags.parentEnd = parentEnd
            flags.childStart = childStart
            flags.childEnd = childEnd
            // A zero mask turns that test off.
            if (preferredFlags != 0) {
                flags.flags = preferredFlags
                if (flags.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                flags.flags = acceptableFlags
                if (flags.matches()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    companion object {
        /**
         * Takes a blocking exclusive lock on a file in the app's files directory and returns a
         * holder owning both channel and lock. IO errors, Errors and overlapping-lock failures are
         * logged, the partial lock and channel are closed on a best-effort basis, and null is
         * returned. Any other throwable propagates.
         */
        @JvmStatic
        fun acquireLock(context: Context): DynamicHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return DynamicHolder(channel, lock, 17)
            } catch (e: Throwable) {
                // An overlapping-lock failure means this JVM already holds an overlapping lock on
                // the file. It is treated like an IO failure.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                // Null means the caller continues without the lock.
                return null
            }
        }
    }
}
