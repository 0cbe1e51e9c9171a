/*
 * Serves many unrelated roles through one class, chosen by the constructor that runs. Each
 * constructor sets kind and fills the same five slots (source, extra, cache, store, holder) with
 * that role's data, and each method casts those slots back to the types its role needs. The roles
 * include a saved-state map with flows, a paragraph-end table with cached Bidi results for cursor
 * placement, and a set of sorted times with timed text and image entries. Others are a styled-text
 * splitter that builds one paragraph per range, a node tree resolved into view info, a topic queue
 * read from preferences, a token request and event sending. A method called on an object built for
 * another role fails at its first cast, so each method must be paired with its own constructor.
 */
package app.core

import app.camera.c0_2
import app.coin.g_2
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.b0_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.l1_2
import androidx.lifecycle.n1_2
import app.coroutines3.p0_2
import app.codec.s0_2
import app.tracing.t_2
import app.ui.lambda.l0_2
import app.ui.lambda.o_2
import app.ui.lambda.q_2
import app.ui.lambda.r_2
import com.google.android.gms.cloudmessaging.CloudMessaging
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bratetra.alrovio.data.preference.campaign.CampaignFile
import d3.f_2
import executors.h_2
import app.campaign.n_2
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern
import jt.j0_2
import app.messaging.d0_2
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import app.questiondetail.choice.m_2
import app.session.l
import app.session.q0_2
import q8.d_2
import app.answer2.d1_2
import app.answer2.e1_2
import sh.k_2
import sh.p_2
import tg.s_2
import tg.x_2
import w8.e_2
import xk.j_2

/**
 * Library code that R8 merged into [MultiHolder]: SavedStateHandle's state map, kotlinx.serialization's
 * module maps, Lottie's font assets, the Compose text layout's bidi helper and paragraph intrinsics,
 * the TTML/WebVTT subtitle, Firebase Messaging's token request, topic queue and installation id,
 * the coroutine debug probes' view info, OkHttp's task runner and datatransport's event sending, with
 * their provider cases (10, 14 and the fallback of get). No own file constructs these kinds or calls
 * these members; they are moved here as they stand and stay out of the build.
 */
internal class MultiHolderLibraryParts {
    /**
     * Records which constructor ran. Only get switches on it; the other methods cast the slots
     * without checking it.
     */
    @JvmField var kind: Int = 0
    /**
     * The five untyped slots hold different things for each kind; each constructor shows what goes
     * where, and the methods that read a slot cast it back to that kind's type.
     */
    @JvmField var source: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var cache: Any? = null
    @JvmField var store: Any? = null
    @JvmField var holder: Any? = null

    /**
     * Kind 19 keeps nothing from its argument, and all five slots are null.
     */
    constructor(owner: a3.c_2?) {
        kind = 19
        source = null
        extra = null
        cache = null
        store = null
        holder = null
    }

    /**
     * Kind 13: source is a mutable copy of the initial state, so later writes never touch the
     * caller's map. cache and store start as empty key-to-flow maps that putState checks on every
     * write.
     */
    constructor(initialState: Map<Any?, Any?>) {
        kind = 13
        source = initialState.toMutableMap()
        extra = LinkedHashMap<Any?, Any?>()
        cache = LinkedHashMap<Any?, Any?>()
        store = LinkedHashMap<Any?, Any?>()
        holder = e.f_2(this, 2)
    }

    /**
     * Kind 6 stores the five maps as given, without copying them, one per slot in parameter order.
     */
    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>
    ) {
        kind = 6
        source = class2ContextualFactory
        extra = polyBase2Serializers
        cache = polyBase2DefaultSerializerProvider
        store = polyBase2NamedSerializers
        holder = polyBase2DefaultDeserializerProvider
    }

    /**
     * Kind 5: assets can be reached only when the callback is a View; for any other callback the
     * warning is logged and store stays null. holder holds the suffix .ttf.
     */
    constructor(callback: Drawable.Callback?) {
        kind = 5
        source = ib.i_2(0)
        extra = HashMap<Any?, Any?>()
        cache = HashMap<Any?, Any?>()
        holder = ".ttf"
        if (callback !is View) {
            pb.c_2.b("LottieDrawable must be inside of a view for images to work.")
            store = null
        } else {
            store = callback.context.assets
        }
    }

    /**
     * Kind 4: extra gets the paragraph end offsets and cache gets one empty Bidi slot per
     * paragraph. store gets one flag per paragraph that says whether its slot has been computed,
     * so a computed null is never computed again.
     */
    constructor(layout: Layout?) {
        kind = 4
        source = layout
        // End offset of every paragraph, each one just past its '\n'.
        val ends = ArrayList<Int>()
        var index = 0
        var end = 0
        // Example: for "ab\ncd" the ends are 3 and 5. For "ab\n" the loop stops after a single end
        // of 3, because the end equals the length. Empty text gives a single end of 0, so there is
        // always at least one paragraph.
        do {
            end = (source as Layout).text.indexOf('\n', end)
            if (end < 0) {
                end = (source as Layout).text.length
            } else {
                end++
            }
            ends.add(end)
        } while (end < (source as Layout).text.length)
        extra = ends
        val size = ends.size
        val results = ArrayList<Bidi?>(size)
        while (index < size) {
            results.add(null)
            index++
        }
        cache = results
        store = BooleanArray((extra as ArrayList<*>).size)
    }

    /**
     * Kind 20: whatever Longs root.d adds to the TreeSet come out sorted and without duplicates,
     * and go into the LongArray in extra, which a, c and e later search and index. The styles are
     * kept behind a read-only view.
     */
    constructor(root: w8.c_2, styles: HashMap<*, *>, regions: HashMap<*, *>?, images: HashMap<*, *>?) {
        kind = 20
        source = root
        store = regions
        holder = images
        cache = Collections.unmodifiableMap(styles)
        val times = TreeSet<Long>()
        var index = 0
        root.d(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        extra = eventTimes
    }

    /**
     * Kind 2: splits the annotated text into ranges that do not overlap, each with its combined
     * style, and builds one paragraph per range into holder. cache and store are lazy values that
     * f and g read; each is computed once and has no thread safety.
     */
    constructor(
        text: c3.g_2,
        style: l0_2,
        placeholders: List<*>,
        density: u3.c_2,
        resolver: g3.d_2
    ) {
        kind = 2
        source = text
        extra = placeholders
        val mode = LazyThreadSafetyMode.NONE
        cache = lazy(mode, o_2(this, 0))
        store = lazy(mode, o_2(this, 1))
        val defaultStyle = style.b
        val ranges = text.q
        val string = text.e
        // Ranges are sorted before the sweep, which depends on that order because position only
        // moves forward.
        val sorted: List<*> = ranges?.sortedWith(c3.f_2(1)) ?: emptyList<Any?>()

        // Split the text into non-overlapping style ranges, nesting where needed.
        val merged = ArrayList<c3.e_2<*>>()
        // The stack holds the open ranges, innermost last, and position marks how far the text has
        // been emitted into merged.
        val stack = kotlin.collections.ArrayDeque<c3.e_2<*>>()
        var position = 0
        // Example: with text of length 10, range A over 0..10 and range B over 2..5 give merged
        // pieces A 0..2, the combination of A and B over 2..5, and then A 5..10.
        for (i in 0 until sorted.size) {
            val range = sorted[i] as c3.e_2<*>
            val rangeStyle = defaultStyle.a(range.a as c3.s_2)
            val start = range.b
            val end = range.c
            if (start > end) {
                i3.a_2.a("Reversed range is not supported")
            }
            // Before a new range opens, the text from position up to its start is emitted under
            // the open ranges. The innermost range covers up to the new start if it reaches past
            // it; otherwise it covers up to its own end, and every range ending there is popped.
            while (position < start && !stack.isEmpty()) {
                val top = stack.last()
                val topEnd = top.c
                val topItem = top.a
                if (start < topEnd) {
                    merged.add(c3.e_2(topItem, position, start))
                    position = start
                    continue
                }
                merged.add(c3.e_2(topItem, position, topEnd))
                position = top.c
                while (!stack.isEmpty() && position == stack.last().c) {
                    stack.removeLast()
                }
            }
            // A gap with no open range gets the default style.
            if (position < start) {
                merged.add(c3.e_2(defaultStyle, position, start))
                position = start
            }
            val top = stack.lastOrNull()
            if (top != null) {
                val topEnd = top.c
                val topItem = top.a
                val topStart = top.b
                // A range with the same bounds as the innermost one has its style combined in
                // place. An empty innermost range is emitted as is and replaced. Otherwise the new
                // range must nest inside the innermost one and is pushed with the combined style;
                // a range that crosses the innermost one's end throws.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val combined = (topItem as c3.s_2).a(rangeStyle)
                    stack.add(c3.e_2(combined, start, end))
                } else if (topStart == topEnd) {
                    merged.add(c3.e_2(topItem, topStart, topEnd))
                    stack.removeLast()
                    stack.add(c3.e_2(rangeStyle, start, end))
                } else {
                    if (topEnd < end) {
                        throw IllegalArgumentException()
                    }
                    val combined = (topItem as c3.s_2).a(rangeStyle)
                    stack.add(c3.e_2(combined, start, end))
                }
            } else {
                stack.add(c3.e_2(rangeStyle, start, end))
            }
        }
        // The ranges still open are closed from the innermost out, each emitting from position to
        // its end; afterwards, any tail past the last range gets the default style.
        while (position <= string.length && !stack.isEmpty()) {
            val top = stack.last()
            val topItem = top.a
            val topEnd = top.c
            merged.add(c3.e_2(topItem, position, topEnd))
            while (!stack.isEmpty() && topEnd == stack.last().c) {
                stack.removeLast()
            }
            position = topEnd
        }
        if (position < string.length) {
            val length = string.length
            merged.add(c3.e_2(defaultStyle, position, length))
        }
        // Only empty text with no ranges reaches this, so holder always ends up with at least one
        // paragraph.
        if (merged.isEmpty()) {
            merged.add(c3.e_2(defaultStyle, 0, 0))
        }

        val infos = ArrayList<q_2>(merged.size)
        for (i in 0 until merged.size) {
            val range = merged[i]
            val start = range.b
            val end = range.c
            val substring = if (start != end) string.substring(start, end) else ""
            val annotations = c3.h_2.a(text, start, end, ao.j_2(11)) ?: emptyList()
            val paragraphText = c3.g_2(substring, annotations)
            var paragraphStyle = range.a as c3.s_2
            // A style whose b is 0 takes b from the default style and keeps all its other fields.
            if (paragraphStyle.b == 0) {
                paragraphStyle = c3.s_2(
                    paragraphStyle.a,
                    defaultStyle.b,
                    paragraphStyle.c,
                    paragraphStyle.d,
                    paragraphStyle.e,
                    paragraphStyle.f,
                    paragraphStyle.g,
                    paragraphStyle.h,
                    paragraphStyle.i
                )
            }
            val paragraphTextStyle = l0_2(style.a, defaultStyle.a(paragraphStyle))
            val spans = paragraphText.c ?: emptyList()
            val allPlaceholders = extra as List<*>
            val paragraphPlaceholders = ArrayList<c3.e_2<*>>(allPlaceholders.size)
            // Only the placeholders that c3.h_2.b accepts for this range are kept, moved to
            // offsets relative to the range start, and one that sticks out of the range is
            // reported. A placeholder at 12..13 in a range starting at 10 becomes 2..3.
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j] as c3.e_2<*>
                val placeholderStart = placeholder.b
                val placeholderEnd = placeholder.c
                if (c3.h_2.b(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        i3.a_2.a("placeholder can not overlap with paragraph.")
                    }
                    paragraphPlaceholders.add(
                        c3.e_2(placeholder.a, placeholderStart - start, placeholderEnd - start)
                    )
                }
            }
            val paragraph = k3.e_2(substring, paragraphTextStyle, spans, paragraphPlaceholders, resolver, density)
            infos.add(q_2(paragraph, start, end))
        }
        holder = infos
    }

    /**
     * Kind 17: source is the messaging client for the context, and the other arguments are stored
     * as given for requestToken and isInstallationIdEnabled to read.
     */
    constructor(context: Context?, app: h_2?, installations: ng.d_2?, rpcBridge: b0_2?, metadata: t_2?) {
        kind = 17
        source = CloudMessaging.getClient(context)
        extra = app
        cache = installations
        store = rpcBridge
        holder = metadata
    }

    /**
     * Kind 15: cache maps each node it reaches to its children, holder collects the top nodes, and
     * store saves resolveNode results so each node is resolved only once.
     */
    constructor(
        nodes: Set<*>,
        debugInfo: kotlinx.coroutines.debug.internal.b_2?,
        owner: o3.k_2?,
        extraInfo: c0.b_2?,
        registry: oo.c_2?
    ) {
        kind = 15
        source = owner
        extra = registry
        cache = LinkedHashMap<Any?, Any?>()
        store = LinkedHashMap<Any?, Any?>()
        holder = LinkedHashSet<Any?>()
        // Record each node under its parents; nodes without a parent are roots.
        for (node in nodes as Set<q1.f_2>) {
            var current: p0_2? = if (node is p0_2) node else null
            if (current != null) {
                var parent = current.f()
                while (true) {
                    val child = current
                    current = parent
                    if (current == null) {
                        (holder as LinkedHashSet<Any?>).add(child)
                        break
                    }
                    val children = cache as LinkedHashMap<Any?, Any?>
                    val list = children.getOrPut(current) { ArrayList<Any?>() } as MutableList<Any?>
                    // A child that is already listed had the rest of its chain recorded by an
                    // earlier node, so the climb stops here and shared ancestors never get the
                    // same child twice.
                    if (list.contains(child)) {
                        break
                    }
                    list.add(child)
                    parent = current.f()
                }
            }
        }
    }

    /**
     * Kind 18: store is the in-memory queue, source is the preferences, extra is the preference
     * key and cache is the item separator that createTopicQueue splits on.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        kind = 18
        store = ArrayDeque<String>()
        source = preferences
        extra = "topic_operation_queue"
        cache = ","
        holder = executor
    }

    constructor(taskRunner: mt.d_2) {
        kind = 12
        source = taskRunner
        store = qt.n_2.a
        holder = qt.c_2.a
    }

    companion object {
        /**
         * Reloads the queue while holding the queue's own lock: it clears the queue, then splits
         * the stored string on the separator, keeping the order and skipping empty items. A stored
         * "a,b," gives a and b. A string with no separator, even a single item such as "a", leaves
         * the queue empty.
         */
        @JvmStatic
        fun createTopicQueue(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?): MultiHolder {
            val queue = MultiHolder(preferences, executor)
            synchronized(queue.store as ArrayDeque<String>) {
                (queue.store as ArrayDeque<String>).clear()
                val string = (queue.source as SharedPreferences).getString(queue.extra as String, "")
                if (TextUtils.isEmpty(string) || !string!!.contains(queue.cache as String)) {
                    return queue
                }
                val items = Pattern.compile(queue.cache as String).split(string, -1)
                if (items.size == 0) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        (queue.store as ArrayDeque<String>).add(item)
                    }
                }
            }
            return queue
        }

        /**
         * Always returns an exception: a task with none gets an ExecutionException wrapping a
         * RuntimeException.
         */
        @JvmStatic
        fun getTaskException(task: Task<*>): Exception {
            if (task.exception != null) {
                return task.exception
            }
            return ExecutionException(RuntimeException("Unexpected Error"))
        }
    }

    /**
     * Returns the index that s0_2.a finds in the sorted times when it falls inside the array, and
     * -1 when it is past the end.
     */
    override fun a(time: Long): Int {
        val times = extra as LongArray
        val idx = s0_2.a(times, time, false)
        return if (idx < times.size) idx else -1
    }

    /**
     * Walks the paragraphs built by the kind 2 constructor in order and returns true at the first
     * one whose b() is true; if none is, it returns false.
     */
    override fun b(): Boolean {
        val requests = holder as ArrayList<*>
        val count = requests.size
        var idx = 0
        while (idx < count) {
            if ((requests[idx] as q_2).a.b()) return true
            idx++
        }
        return false
    }

    /**
     * c and e index and size the sorted times from the kind 20 constructor.
     */
    override fun c(index: Int): Long = (extra as LongArray)[index]

    /**
     * Builds the entries for one moment: image entries come first, then text entries in the key
     * order of the TreeMap. Each entry takes its layout values from the region named by its key,
     * so every key must be present in regions or the !! throws.
     */
    override fun d(localTime: Long): List<Any?> {
        val presenter = source as w8.c_2
        val styles = cache as Map<String, Any?>
        val regions = store as HashMap<String, e_2>
        val images = holder as HashMap<String, String>

        val imageRefs = ArrayList<Pair<String, String>>()
        presenter.g(localTime, presenter.h, imageRefs)

        val textSpans = TreeMap<String, a7.a_2>()
        presenter.i(localTime, false, presenter.h, textSpans)
        presenter.h(localTime, styles, regions, presenter.h, textSpans)

        val result = ArrayList<Any?>()

        // Image entries
        for (pair in imageRefs) {
            // Images missing from the images map are skipped; the others are Base64-decoded with
            // flag 0, which is DEFAULT, and made into a bitmap.
            val base64 = images[pair.second] ?: continue
            val decoded = Base64.decode(base64, 0)
            val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
            val msg = regions[pair.first]!!
            result.add(
                a7.b_2(
                    null, null, null, bitmap, msg.c, 0, msg.e, msg.b, 0, Int.MIN_VALUE, -3.4028235E38f,
                    msg.f, msg.g, false, -16777216, msg.j, 0.0f, 0
                )
            )
        }

        // Text entries
        for (entry in textSpans.entries) {
            val msg = regions[entry.key]!!
            val span = entry.value
            val text = span.a as SpannableStringBuilder

            // Drop the text covered by these spans
            for (marker in text.getSpans(0, text.length, w8.a_2::class.java)) {
                // Removing text shifts later offsets, so each marker's start and end are read at
                // the moment it is removed.
                text.replace(text.getSpanStart(marker), text.getSpanEnd(marker), "")
            }

            // Collapse runs of spaces into one
            var i = 0
            while (i < text.length) {
                if (text[i] == ' ') {
                    val next = i + 1
                    var j = next
                    while (j < text.length && text[j] == ' ') j++
                    val count = j - next
                    // Example: for "a   b", at i=1 the run after the space has length 2 and is
                    // deleted, leaving "a b", and i then moves past the space that stays.
                    if (count > 0) text.delete(i, count + i)
                }
                i++
            }

            // Remove leading space
            if (text.length > 0 && text[0] == ' ') text.delete(0, 1)

            // Remove space after newline
            i = 0
            // Spaces were already collapsed above, so at most one space can follow each newline
            // here.
            while (i < text.length - 1) {
                if (text[i] == '\n') {
                    val next = i + 1
                    if (text[next] == ' ') text.delete(next, i + 2)
                }
                i++
            }

            // Remove final trailing space
            if (text.length > 0 && text[text.length - 1] == ' ') text.delete(text.length - 1, text.length)

            // Remove space before newline
            i = 0
            // After a delete the newline moves to i, and i++ steps past it.
            while (i < text.length - 1) {
                if (text[i] == ' ') {
                    val next = i + 1
                    if (text[next] == '\n') text.delete(i, next)
                }
                i++
            }

            // Remove final newline
            if (text.length > 0 && text[text.length - 1] == '\n') text.delete(text.length - 1, text.length)

            // The cleaned text takes its position and size values from the region before it is
            // turned into an entry.
            span.e = msg.c
            span.f = msg.d
            span.g = msg.e
            span.h = msg.b
            span.l = msg.f
            span.k = msg.i
            span.j = msg.h
            span.p = msg.j

            result.add(span.a())
        }

        return result
    }

    override fun e(): Int = (extra as LongArray).size

    /**
     * f and g force the lazy values set by the kind 2 constructor: the first call computes them
     * and later calls reuse the result.
     */
    override fun f(): Float {
        val source = (cache as Lazy<*>).value
        return (source as Number).toFloat()
    }

    override fun g(): Float {
        val source = (store as Lazy<*>).value
        return (source as Number).toFloat()
    }

    /**
     * Kinds 10 and 14 build their result from five providers, each read with get(). Every other
     * kind takes the last branch, which casts the slots to executor and transport types.
     */
    fun get(): Any? {
        when (kind) {
            10 -> {
                return q0_2(
                    (source as ds.b_2).e as h_2,
                    (extra as rh.c_2).get() as ng.d_2,
                    (cache as rh.c_2).get() as k_2,
                    (store as rh.c_2).get() as l,
                    (holder as rh.c_2).get() as CoroutineContext
                )
            }
            14 -> {
                return sh.c_2(
                    (source as rh.c_2).get() as ph.e1_2,
                    (extra as rh.c_2).get() as ng.d_2,
                    (cache as rh.c_2).get() as ph.b_2,
                    (store as rh.c_2).get() as sh.e_2,
                    (holder as rh.c_2).get() as p_2
                )
            }
            else -> {
                val transport = (source as qc.c_2).get() as Executor
                val connectivity = (extra as qc.c_2).get() as pc.d_2
                val serialiser = (cache as d0_2).get() as x_2
                val authenticator = (store as qc.c_2).get() as vc.d_2
                val eventStore = (holder as qc.c_2).get() as wc.c_2
                return tc.a_2(transport, connectivity, serialiser, authenticator, eventStore)
            }
        }
    }
    /**
     * Returns the Bidi for one paragraph and computes it at most once. The flags in store mark
     * computed slots, so a paragraph that needs no reordering, or has only one run, stores null
     * and is not scanned again.
     */
    fun getBidiForRun(run: Int): Bidi? {
        val layout = source as Layout
        val runs = extra as ArrayList<Int>
        val results = cache as ArrayList<Bidi?>
        val hasResult = store as BooleanArray

        if (hasResult[run]) return results[run]

        // The bounds come from the ends table: paragraph 0 starts at 0, and paragraph n starts at
        // the end of paragraph n-1. With ends [3, 5], paragraph 1 spans 3..5.
        val lineStart = if (run == 0) 0 else runs[run - 1]
        val lineEnd = runs[run]
        val lineLength = lineEnd - lineStart

        // holder keeps a spare char buffer between calls; it is reused when it is big enough, and
        // otherwise a new one is made.
        val existingBuffer = holder as CharArray?
        val buffer = if (existingBuffer == null || existingBuffer.size < lineLength) {
            CharArray(lineLength)
        } else {
            existingBuffer
        }

        TextUtils.getChars(layout.text, lineStart, lineEnd, buffer, 0)
        val bidi = if (Bidi.requiresBidi(buffer, 0, lineLength)) {
            // In Layout, a paragraph direction of -1 means right to left, which gives base level
            // 1; otherwise the base level is 0.
            val baseLevel = if (layout.getParagraphDirection(
                    layout.getLineForOffset(getLineStartOffset(run))) == -1
            ) 1 else 0
            val created = Bidi(buffer, 0, null, 0, lineLength, baseLevel)
            if (created.runCount == 1) null else created
        } else {
            null
        }

        results[run] = bidi
        hasResult[run] = true
        // A kept Bidi may still refer to the buffer, so it is not reused then.
        var spare: CharArray? = buffer
        if (bidi != null) {
            val current = holder as CharArray?
            spare = if (buffer === current) null else current
        }
        holder = spare
        return bidi
    }

    /**
     * Clamps the offset to the end of its line before measuring, so an offset past the line's end
     * is measured at the line's end.
     */
    fun getHorizontalOffset(offset: Int, usePrimary: Boolean): Float {
        val layout = source as Layout
        val clamped = offset.coerceAtMost(layout.getLineEnd(layout.getLineForOffset(offset)))
        return if (usePrimary) layout.getPrimaryHorizontal(clamped)
        else layout.getSecondaryHorizontal(clamped)
    }

    /**
     * Only an upstream cursor that sits exactly on a line boundary inside the text needs the Bidi
     * work below; every other case uses the plain horizontal position.
     */
    fun getCursorX(offset: Int, usePrimary: Boolean, upstream: Boolean): Float {
        val layout = source as Layout

        if (!upstream) {
            return getHorizontalOffset(offset, usePrimary)
        }

        val line = d3.h_2.d(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalOffset(offset, usePrimary)
        }

        if (offset == 0 || offset == layout.text.length) {
            return getHorizontalOffset(offset, usePrimary)
        }

        val runIndex = getLineForOffset(offset, upstream)
        var isRtlLine = layout.getParagraphDirection(
            layout.getLineForOffset(getLineStartOffset(runIndex))) == -1

        // Trailing whitespace is left out of the line's Bidi, so its runs cover only visible
        // characters.
        val lastNonWs = findLastNonWhitespace(lineEnd, lineStart)
        // Both bounds are relative to the paragraph start, because createLineBidi takes offsets
        // into the paragraph's Bidi.
        val runStart = lineStart - getLineStartOffset(runIndex)
        val runEnd = lastNonWs - getLineStartOffset(runIndex)

        val bidi = getBidiForRun(runIndex)?.createLineBidi(runStart, runEnd)
        if (bidi == null || bidi.runCount == 1) {
            // Single direction — check the first char of the line
            val firstCharRtl = layout.isRtlCharAt(lineStart)
            if (usePrimary || isRtlLine == firstCharRtl) isRtlLine = !isRtlLine

            return if (offset == lineStart) {
                if (isRtlLine) layout.getLineLeft(line) else layout.getLineRight(line)
            } else {
                if (isRtlLine) layout.getLineRight(line) else layout.getLineLeft(line)
            }
        }

        // Multiple directional runs
        val runs = Array(bidi.runCount) { j ->
            f_2(bidi.getRunStart(j) + lineStart, bidi.getRunLimit(j) + lineStart,
                bidi.getRunLevel(j) % 2 == 1)
        }

        // Runs are put into visual order by their levels, and an odd level marks a right-to-left
        // run.
        val levels = ByteArray(bidi.runCount) { bidi.getRunLevel(it).toByte() }
        Bidi.reorderVisually(levels, 0, runs, 0, runs.size)

        when (offset) {
            lineStart -> {
                // At the line start the run that begins at the offset is found. The cursor then
                // goes to the line's edge or to the start of the neighbouring run in visual order,
                // depending on direction.
                val idx = runs.indexOfFirst { it.a == offset }
                val run = runs[idx]
                if (usePrimary || isRtlLine == run.c) isRtlLine = !isRtlLine

                if (idx == 0 && isRtlLine) return layout.getLineLeft(line)
                if (idx == runs.lastIndex && !isRtlLine) return layout.getLineRight(line)

                return layout.getPrimaryHorizontal(
                    if (isRtlLine) runs[idx - 1].a else runs[idx + 1].a
                )
            }
            else -> {
                // At the line end, trailing whitespace is skipped so that the offset matches the
                // end of a visible run.
                val effectiveOffset = if (offset > lastNonWs) findLastNonWhitespace(offset, lineStart) else offset
                val idx = runs.indexOfFirst { it.b == effectiveOffset }
                val run = runs[idx]
                if (!usePrimary && isRtlLine != run.c) isRtlLine = !isRtlLine

                if (idx == 0 && isRtlLine) return layout.getLineLeft(line)
                if (idx == runs.lastIndex && !isRtlLine) return layout.getLineRight(line)

                return layout.getPrimaryHorizontal(
                    if (isRtlLine) runs[idx - 1].b else runs[idx + 1].b
                )
            }
        }
    }

    /**
     * Finds an offset's paragraph by binary search over the ends: an offset equal to an end
     * belongs to the next paragraph, unless upstream asks for the paragraph ending there. With
     * ends [3, 5], offset 3 gives 1, or 0 when upstream, and offset 4 gives 1.
     */
    fun getLineForOffset(offset: Int, upstream: Boolean): Int {
        val runs = extra as ArrayList<Int>
        var idx = runs.binarySearch(offset)
        idx = if (idx < 0) -(idx + 1) else idx + 1
        if (upstream && idx > 0 && offset == runs[idx - 1]) return idx - 1
        return idx
    }

    fun getLineStartOffset(line: Int): Int {
        if (line == 0) return 0
        val runs = extra as ArrayList<Int>
        return runs[line - 1]
    }

    /**
     * Reads a boolean from the app's manifest meta-data; missing meta-data, a missing key or an
     * unknown package all give false.
     */
    fun isInstallationIdEnabled(): Boolean {
        val app = extra as h_2
        app.a()
        val context = app.a
        try {
            val pm = context.packageManager
            if (pm != null) {
                val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val metaData = appInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return appInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Unknown package: treated as disabled.
        }
        return false
    }

    /**
     * Walks back from runStart while the character before is whitespace and stops at lineStart.
     * U+2007 is left out of the range, so it counts as visible. For "ab  " with lineStart 0 and
     * runStart 4 it returns 2.
     */
    fun findLastNonWhitespace(runStart: Int, lineStart: Int): Int {
        var i = runStart
        while (i > lineStart) {
            val ch = (source as Layout).text[i - 1]
            val isWhitespace = ch == ' ' || ch == '\n' || ch == '\u1680' ||
                    (ch in '\u2000'..'\u200A' && ch != '\u2007') ||
                    ch == '\u205F' || ch == '\u3000'
            if (!isWhitespace) break
            i--
        }
        return i
    }

    /**
     * Resolves a node after its children and stores each result in store, null included, so
     * containsKey stops any second attempt. Resolved children are grouped under a key taken from
     * their slot content, or null when none is found, and the groups go to the builder along with
     * the first element of node.e().
     */
    fun resolveNode(node: p0_2): Any? {
        val resolved = store as LinkedHashMap<Any?, Any?>
        if (resolved.containsKey(node)) return resolved[node]

        val neighbors = ((cache as LinkedHashMap<Any?, Any?>)[node] as List<p0_2>?) ?: emptyList()
        for (neighbor in neighbors) {
            resolveNode(neighbor)
        }

        val grouped = LinkedHashMap<Any?, Any?>()
        val resolvedNeighbors = ArrayList<p0_2>()
        for (neighbor in neighbors) {
            if (resolved[neighbor] != null) {
                resolvedNeighbors.add(neighbor)
            }
        }
        for (neighbor in resolvedNeighbors) {
            var key: Any? = null
            val content = neighbor.c
            val isSlot = content is b1.s_2
            val slot = if (isSlot) content as b1.s_2 else null
            val inner = slot?.c
            val target = inner?.g()
            if (target != null) {
                val start = (target as b1.s_2).s
                if (start != null) {
                    val root = e1.l.f(start)
                    val slot2 = if (isSlot) content as b1.s_2 else null
                    val inner2 = slot2?.c
                    if (inner2 != null) {
                        val reader = root.y()
                        // reader.c() runs in finally, whether or not the lookup throws.
                        val index = try {
                            q1.c_2.b(reader, inner2, 0, reader.c)
                        } finally {
                            reader.c()
                        }
                        if (index != null) {
                            key = e1.k_2(root, index.toInt(), root.x)
                        }
                    }
                }
            }
            val group = grouped.getOrPut(key) { ArrayList<Any?>() } as MutableList<Any?>
            group.add(resolved[neighbor]!!)
        }

        var viewInfo: Any? = null
        val owner = source as o3.k_2
        val registry = extra as oo.c_2
        val first = node.e().firstOrNull() as q1.k_2?
        if (first != null) {
            val builder = t3.b_2(owner, registry.e as LinkedHashMap<*, *>, grouped)
            val infos = ArrayList<Any?>()
            builder.a(first, 0, infos)
            viewInfo = infos.firstOrNull()
        }
        val info = viewInfo as m_2?
        resolved[node] = info
        return info
    }

    /**
     * Takes the installation-based path when the flag is enabled and holder's d() is at least
     * 261200000; otherwise it fills a bundle and sends it through the RPC bridge.
     */
    fun requestToken(): Task<*> {
        val enabled = isInstallationIdEnabled()
        if (enabled && (holder as t_2).d() >= 261200000) {
            // Every call on this path creates its own single-thread executor, and both
            // continuations run on it.
            val executor = Executors.newSingleThreadExecutor(NamedThreadFactory("Firebase-Messaging-Network-Io"))
            return (cache as ng.c_2).d()
                .continueWithTask(executor, tg.n_2(this, executor, 1))
                .continueWithTask(executor, tg.n_2(this, executor, 0))
        }

        val bridge = store as b0_2
        val requestId = t_2.c(bridge.a as h_2)
        val bundle = Bundle()

        var task: Task<Bundle>? = null
        // An interruption or execution failure from bridge.p becomes a failed task, not a thrown
        // exception, and the send is skipped.
        try {
            bridge.p(requestId, bundle, enabled)
        } catch (e: InterruptedException) {
            task = Tasks.forException(e)
        } catch (e: ExecutionException) {
            task = Tasks.forException(e)
        }
        if (task == null) {
            task = (bridge.c as Rpc).send(bundle)
        }
        return task!!.continueWith(f5.d_2(0), r7.b_2(bridge, 15))
    }

    /**
     * Fills a builder with two values read from engine, the transport name, the transformed and
     * encoded payload and the priority when there is one. It then hands the built event, with the
     * destination and listener, to delivery.b for execution. A null transport name or transformer
     * throws NullPointerException before anything is built.
     */
    fun sendEvent(event: lc.a_2, listener: lc.h_2) {
        val engine = holder as oc.p_2
        val clock = source as oc.i_2
        val transportName = extra as String? ?: throw NullPointerException("Null transportName")
        val transformer = store as lc.f_2? ?: throw NullPointerException("Null transformer")
        val encoding = cache as lc.c_2
        val scheduler = engine.c
        val destination = clock.b(event.b)

        val builder = ne.q_2(0)
        builder.f = HashMap()
        builder.d = engine.a.c()
        builder.e = engine.b.c()
        builder.a = transportName
        builder.c = oc.l(encoding, transformer.apply(event.a) as ByteArray)
        builder.b = null

        val priority = event.c
        if (priority != null) {
            builder.g = priority.a
        }

        val eventInternal = builder.c()
        val delivery = scheduler as tc.a_2
        delivery.b.execute(com.facebook.appevents.iap.g_2(9, delivery, destination, listener, eventInternal))
    }

    /**
     * Writes the value into the state map, then pushes it to any flow stored under the key in
     * cache or store so that collectors see it; a key with no flow just updates the map.
     */
    fun putState(value: Any?, key: String) {
        (source as MutableMap<String, Any?>)[key] = value
        val flow = (cache as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (flow != null) {
            flow.value = value
        }
        val otherFlow = (store as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (otherFlow != null) {
            otherFlow.value = value
        }
    }

}
