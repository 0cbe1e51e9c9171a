/*
 * Backs many unrelated objects with one class. Each constructor writes a tag into c and fills the
 * five untyped slots e, p, q, r and s, and each method casts those slots back to what its own
 * constructor stored, so a method called on an instance built by a different constructor fails at
 * the cast. The tag-2 layout constructor records paragraph ends, which j, l, m and the Bidi cache
 * in e build on, and i combines them to place a caret at line edges. The tag-1 constructor splits
 * styled text into non-overlapping paragraphs that b, c and d read, and the tag-11 constructor
 * gathers sorted event times that a, f and p use while k builds the cues for one time. get picks a
 * provider-backed factory by tag, value lazily creates a view model, and n groups a node tree
 * gathered by the tag-16 constructor; g, o, q and r load a string queue from preferences, hand an
 * event to an executor, publish state into flows and drive page loading.
 */
package androidx.lifecycle

import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.compose.ui.tooling.ComposeViewAdapter
import com.bratetra.alrovio.data.preference.campaign.CampaignFile
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
class m1_2 : Lazy<Any?>, d3.r_2, xr.b_2, rh.b_2, m8.d_2, qc.b_2 {

    /**
     * Tag set by the constructor that built the instance. get() branches on it: 5, 9, 13 and 14
     * have their own branches, and every other tag takes the else branch.
     */
    @JvmField
    val c: Int

    /**
     * Second slot. Depending on the tag it holds paragraph ends, the sorted event times, a
     * provider, a producer function or the preference key.
     */
    @JvmField
    val p: Any?

    @JvmField
    val q: Any?

    @JvmField
    var r: Any? = null

    /**
     * First slot, usually the main input such as the Layout, the region root or the first
     * provider. r and s are vars because r() replaces the job in r, and value and e() write their
     * cached view model or scratch char buffer into s.
     */
    @JvmField
    val e: Any?

    @JvmField
    var s: Any? = null

    /**
     * Maps its arguments by position, not by name: first goes to e, second to p, third to q,
     * fourth to r, fifth to s. Only tag picks which branch of get() later reads them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, tag: Int) {
        c = tag
        e = first
        p = second
        q = third
        r = fourth
        s = fifth
    }

    companion object {
        /** Creates the queue and loads its items from the preferences. */
        @JvmStatic
        fun g(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): m1_2 {
            // The two-argument constructor sets tag 12, puts an empty ArrayDeque in r, the key
            // "topic_operation_queue" in p and the separator "," in q.
            val queue = m1_2(preferences, executor)
            val pending = queue.r as ArrayDeque<String>
            // Clearing and refilling happen while holding the deque's monitor, so other code that
            // locks the same deque never sees a half-loaded queue.
            synchronized(pending) {
                pending.clear()
                // A missing key yields the default "", which the next check treats like an empty
                // stored value.
                val stored = (queue.e as SharedPreferences).getString(queue.p as String, "")
                // A stored value is only read when it holds at least one separator. "a" gives an
                // empty queue, while "a," gives ["a"].
                if (TextUtils.isEmpty(stored) || !stored!!.contains(queue.q as String)) {
                    return queue
                }
                // Kotlin's split keeps empty parts. "a,,b," becomes ["a", "", "b", ""], and the
                // loop below drops the empty ones.
                val items = stored.split(queue.q as String)
                if (items.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        pending.add(item)
                    }
                }
            }
            return queue
        }
    }

    /**
     * Reads the LongArray of event times from the tag-11 constructor. The index the helper returns
     * is passed on only when it is a valid position; an index equal to or past the array size
     * becomes -1.
     */
    override fun a(timeUs: Long): Int {
        val eventTimes = p as LongArray
        val index = x6.j0_2.a(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    /**
     * s holds the paragraph infos from the tag-1 constructor. The loop returns true at the first
     * paragraph whose intrinsics report true, and an empty list returns false.
     */
    override fun b(): Boolean {
        val paragraphInfos = s as ArrayList<*>
        val size = paragraphInfos.size
        for (index in 0 until size) {
            if ((paragraphInfos[index] as d3.q_2).a.b()) {
                return true
            }
        }
        return false
    }

    /**
     * q is the first lazy created in the tag-1 constructor with LazyThreadSafetyMode.NONE. The
     * first read computes it without locking, so concurrent first reads may compute it more than
     * once.
     */
    override fun c(): Float {
        return ((q as Lazy<*>).value as Number).toFloat()
    }

    /**
     * Same as c(), but for the second lazy stored in r.
     */
    override fun d(): Float {
        return ((r as Lazy<*>).value as Number).toFloat()
    }

    /** Returns the cached Bidi of a paragraph, computing it on first use. */
    fun e(paragraphIndex: Int): Bidi? {
        val layout = e as Layout
        val paragraphEnds = p as ArrayList<*>
        val bidis = q as ArrayList<Any?>
        val computed = r as BooleanArray
        // The BooleanArray tells "not computed yet" apart from "computed as null". A paragraph
        // that needs no reordering therefore is not recomputed on every call.
        if (computed[paragraphIndex]) {
            return bidis[paragraphIndex] as Bidi?
        }
        val start: Int
        // A paragraph starts at the end of the previous one, because each end already lies just
        // after its line break.
        if (paragraphIndex == 0) {
            start = 0
        } else {
            start = (paragraphEnds[paragraphIndex - 1] as Number).toInt()
        }
        val end = (paragraphEnds[paragraphIndex] as Number).toInt()
        val length = end - start
        val cachedChars = s as CharArray?
        var chars: CharArray? = if (cachedChars == null || cachedChars.size < length) CharArray(length) else cachedChars
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // A paragraph direction of -1 (right to left) selects Bidi flag 1, the right-to-left
            // base direction; any other direction uses 0, left to right.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(l(paragraphIndex))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A single run means the whole paragraph has one direction, so it is cached as null
            // like plain text.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidis[paragraphIndex] = bidi
        computed[paragraphIndex] = true
        // A buffer held by the new Bidi must not be reused for the next paragraph.
        if (bidi != null) {
            val currentChars = s as CharArray?
            if (chars === currentChars) {
                chars = null
            } else {
                chars = currentChars
            }
        }
        // When no Bidi was kept, the array just used (possibly a larger fresh one) becomes the
        // scratch buffer for the next call.
        s = chars
        return bidi
    }

    /**
     * Returns the event time at the index directly from the sorted array; the index is not
     * range-checked here.
     */
    override fun f(index: Int): Long {
        return (p as LongArray)[index]
    }

    /**
     * Each branch calls get() on its five providers in slot order e, p, q, r, s and passes the
     * results to a new object, so nothing is cached between calls. The else branch serves tag 15;
     * any other tag not listed reaches it too and fails at its casts.
     */
    override fun get(): Any? {
        when (this.c) {
            5 -> {
                val store = (e as ko.a_2).get() as jo.m1_2
                val service = (p as g7.s_2).get() as cp.b_2
                val mapper = (q as hn.b_2).get() as jo.g_2
                val tracker = (r as ko.a_2).get() as il.a_2
                val settings = (s as an.a_2).get() as lt.l0_2
                return jo.l1_2(store, service, mapper, tracker, settings)
            }
            9 -> {
                val app = (e as rh.c_2).c as df.h_2
                val installations = (p as bt.a_2).get() as mg.d_2
                val settings = (q as bt.a_2).get() as sh.i_2
                val eventLogger = (r as bt.a_2).get() as oh.l_2
                val context = (s as bt.a_2).get() as CoroutineContext
                return oh.r0_2(app, installations, settings, eventLogger, context)
            }
            13 -> {
                val context = (e as bt.a_2).get() as CoroutineContext
                val installations = (p as bt.a_2).get() as mg.d_2
                val appInfo = (q as bt.a_2).get() as oh.b_2
                val fetcher = (r as bt.a_2).get() as sh.f_2
                val settingsCacheProvider = s as bt.a_2
                // If the fifth provider already implements qh.a_2, it is passed as is; otherwise
                // it is wrapped in rh.a_2 first.
                val lazySettingsCache: qh.a_2 =
                    if (settingsCacheProvider is qh.a_2) settingsCacheProvider else rh.a_2(settingsCacheProvider)
                return sh.d_2(context, installations, appInfo, fetcher, lazySettingsCache)
            }
            14 -> {
                val executor = (e as bt.a_2).get() as Executor
                val backendRegistry = (p as bt.a_2).get() as pc.d_2
                val workScheduler = (q as l.c0_2).get() as l.c0_2
                val eventStore = (r as bt.a_2).get() as vc.d_2
                val guard = (s as bt.a_2).get() as wc.c_2
                return tc.a_2(executor, backendRegistry, workScheduler, eventStore, guard)
            }
            else -> {
                val apiClient = (e as an.b_2).get() as api.ApiClient
                val dispatchers = (p as an.a_2).get() as dispatch.AppDispatchers
                val billingRepository = (q as an.c_2).get() as billing.BillingRepository
                val userRepository = (r as an.b_2).get() as app.action.UserRepository
                val campaignFile = (s as xr.b_2).get() as CampaignFile
                return campaign.CampaignRepository(apiClient, dispatchers, billingRepository, userRepository, campaignFile)
            }
        }
    }

    /**
     * Tag-0 Lazy. The first read invokes the store, factory and extras producers once, creates the
     * view model and caches it in s. Later reads return the cache. Nothing is locked, so two
     * threads reading first at the same time can both run the producers.
     */
    override val value: Any?
        get() {
            val cached = s as ViewModel?
            if (cached == null) {
                val store = (p as Function0<*>).invoke() as ViewModelStore
                val factory = (q as Function0<*>).invoke() as ViewModelProvider.Factory
                val extras = (r as Function0<*>).invoke() as q6.c_2
                val provider = sg.r_2(store, factory, extras)
                val modelClass = e as KClass<*>
                // A class without a qualified name throws before s is set, so the next read tries
                // again.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the fixed prefix followed by the class's qualified name. For a class
                // a.B it is "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B".
                s = provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
                return s
            }
            return cached
        }

    /**
     * Primary asks the Layout for the primary horizontal position, otherwise for the secondary
     * one. Either way the offset is first limited to the end of the line that contains it.
     */
    fun h(offset: Int, primary: Boolean): Float {
        val layout = e as Layout
        val clampedOffset = offset.coerceAtMost(layout.getLineEnd(layout.getLineForOffset(offset)))
        if (primary) {
            return layout.getPrimaryHorizontal(clampedOffset)
        }
        return layout.getSecondaryHorizontal(clampedOffset)
    }

    /** Horizontal position of an offset that takes the bidi runs at line boundaries into account. */
    fun i(offset: Int, primary: Boolean, upstream: Boolean): Float {
        val layout = e as Layout
        if (!upstream) {
            return h(offset, primary)
        }
        // Only upstream offsets that sit exactly on a line boundary need the run analysis below.
        // Downstream offsets and offsets inside a line go straight to h().
        val line = e3.h_2.d(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return h(offset, primary)
        }
        // Offsets at the very start or the very end of the text also fall back to h().
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = j(offset, upstream)
            var isRtl: Boolean
            if (layout.getParagraphDirection(layout.getLineForOffset(l(paragraph))) == -1) {
                isRtl = true
            } else {
                isRtl = false
            }
            // Trailing whitespace is left out of the line's Bidi. A line "ab  " from 0 to 4 has
            // visibleEnd 2.
            val visibleEnd = m(lineEnd, lineStart)
            val paragraphStart = l(paragraph)
            val lineStartInParagraph = lineStart - paragraphStart
            val lineEndInParagraph = visibleEnd - paragraphStart
            // createLineBidi takes offsets relative to the paragraph, so the paragraph start is
            // subtracted. The run bounds it returns are relative to the line, so lineStart is
            // added back when building runs.
            val paragraphBidi = e(paragraph)
            val lineBidi: Bidi?
            if (paragraphBidi != null) {
                lineBidi = paragraphBidi.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            } else {
                lineBidi = null
            }
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                // Each run keeps its absolute start, its limit, and whether its level is odd,
                // which means right to left.
                val runs = Array(runCount) { run ->
                    e3.f_2(
                        lineBidi.getRunStart(run) + lineStart, lineBidi.getRunLimit(run) + lineStart,
                        lineBidi.getRunLevel(run) % 2 == 1
                    )
                }
                val levelCount = lineBidi.runCount
                val levels = ByteArray(levelCount) { run -> lineBidi.getRunLevel(run).toByte() }
                // After reorderVisually, runs is in visual order from left to right, so
                // neighbouring indexes are neighbours on screen.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At the line start, the caret belongs to the run that begins at the offset,
                // looked up by visual position.
                if (offset == lineStart) {
                    var runIndex = 0
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1
                            break
                        }
                        if (runs[runIndex].a == offset) {
                            break
                        }
                        runIndex++
                    }
                    val run = runs[runIndex]
                    // isRtl is toggled when the primary position is asked for or when the run's
                    // direction equals the paragraph's. Example: an LTR paragraph with primary
                    // true gives isRtl true, and a run at index 0 then returns the line's left
                    // edge.
                    if (primary || isRtl == run.c) {
                        isRtl = !isRtl
                    }
                    if (runIndex == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    if (runIndex == runs.lastIndex && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    // In all other cases the position is the start of the visually adjacent run:
                    // the left neighbour when isRtl, the right one otherwise.
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].a)
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].a)
                }
                // At the line end, an offset in trailing whitespace is moved back to the visible
                // end so it matches a run limit. With lineEnd 10 and visibleEnd 8, target becomes
                // 8.
                var target = offset
                if (target > visibleEnd) {
                    target = m(target, lineStart)
                }
                var runIndex = 0
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1
                        break
                    }
                    if (runs[runIndex].b == target) {
                        break
                    }
                    runIndex++
                }
                val run = runs[runIndex]
                // At the line end the toggle rule is reversed: isRtl flips only for the secondary
                // position, and only when the run's direction differs from the paragraph's.
                if (!primary && isRtl != run.c) {
                    isRtl = !isRtl
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (runIndex == runs.lastIndex && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    // Here the neighbour's limit is used instead of its start, because the caret
                    // stands after the run.
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].b)
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].b)
            }
            // With no Bidi or a single run, the direction of the character at the line start
            // decides. At the line start isRtl picks the left edge; at the line end !isRtl does.
            val rtlAtLineStart = layout.isRtlCharAt(lineStart)
            if (primary || isRtl == rtlAtLineStart) {
                isRtl = !isRtl
            }
            if (if (offset == lineStart) isRtl else !isRtl) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return h(offset, primary)
    }

    /**
     * True once value has created and cached the view model in s.
     */
    override fun isInitialized(): Boolean {
        return (s as ViewModel?) != null
    }

    /** Index of the paragraph that contains the offset. */
    fun j(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = p as ArrayList<Int>
        // The ends are ascending, as the layout constructor builds them. A hit at k means the
        // offset is where paragraph k+1 begins. A miss returns -(insertion point)-1, which is
        // turned back into the insertion point: the first paragraph whose end exceeds the offset.
        var index = paragraphEnds.binarySearch(offset)
        if (index < 0) {
            index++
            index = -index
        } else {
            index++
        }
        // With ends [4, 9, 12], offset 6 gives 1 and offset 4 gives 1. An upstream offset 4
        // instead gives 0, because it equals the end of paragraph 0.
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * Collects image and text cues active at timeUs from the region root. The root fills
     * regionImages with (region id, image id) pairs and regionCues with one builder per region id.
     * Since regionCues is a TreeMap, text cues come out in region-id order, after all image cues.
     */
    override fun k(timeUs: Long): List<w6.b_2> {
        val root = e as s8.c_2
        val globalStyles = q as Map<*, *>
        val regions = r as HashMap<*, *>
        val images = s as HashMap<*, *>
        val regionImages = ArrayList<Pair<String, String>>()
        root.g(timeUs, root.h, regionImages)
        val regionCues = TreeMap<String, w6.a_2>()
        root.i(timeUs, false, root.h, regionCues)
        root.h(timeUs, globalStyles, regions, root.h, regionCues)
        val cues = ArrayList<w6.b_2>()
        for (pair in regionImages) {
            // An image id with no stored data is skipped. The rest are decoded from Base64 with
            // default flags, then turned into a bitmap placed by the region's position, line,
            // anchor and size.
            val imageData = images[pair.second] as String? ?: continue
            val bytes = Base64.decode(imageData, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regions[pair.first] as s8.e_2
            val position = region.b
            val line = region.c
            val lineAnchor = region.e
            val width = region.f
            val height = region.g
            val verticalType = region.j
            cues.add(
                w6.b_2(
                    null, null, null, bitmap, line, 0, lineAnchor, position, 0, Int.MIN_VALUE, -3.4028235E38f, width,
                    height, false, -16777216, verticalType, 0.0f, 0
                )
            )
        }
        for (entry in regionCues.entries) {
            val region = regions[entry.key] as s8.e_2
            val value = entry.value
            val text = value.a as SpannableStringBuilder
            // Text covered by s8.a_2 spans is deleted along with the span. getSpans returns a
            // separate array, so deleting inside the loop does not disturb the iteration.
            for (span in text.getSpans(0, text.length, s8.a_2::class.java)) {
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
            }
            // Collapses runs of spaces into a single space.
            var index = 0
            while (index < text.length) {
                if (text[index] == ' ') {
                    val next = index + 1
                    var scan = next
                    while (scan < text.length && text[scan] == ' ') {
                        scan++
                    }
                    // For "a   b", index 1 scans to 4, extraSpaces is 2, and delete(1, 3) leaves
                    // "a b".
                    val extraSpaces = scan - next
                    if (extraSpaces > 0) {
                        text.delete(index, extraSpaces + index)
                    }
                }
                index++
            }
            // Trims one leading space. After the collapse above, at most one space can be there.
            if (text.length > 0 && text[0] == ' ') {
                text.delete(0, 1)
            }
            index = 0
            // Drops a space that follows a newline, so "x\n y" becomes "x\ny". The loop bound is
            // read again after each deletion.
            while (index < text.length - 1) {
                if (text[index] == '\n') {
                    val next = index + 1
                    if (text[next] == ' ') {
                        text.delete(next, index + 2)
                    }
                }
                index++
            }
            // Drops the single trailing space that the collapse may have left.
            if (text.length > 0 && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            index = 0
            // Drops a space just before a newline, so "x \ny" becomes "x\ny".
            while (index < text.length - 1) {
                if (text[index] == ' ') {
                    val next = index + 1
                    if (text[next] == '\n') {
                        text.delete(index, next)
                    }
                }
                index++
            }
            // Drops one trailing newline, then copies the region's line, anchor, position, size,
            // text size and vertical type into the builder before building the cue.
            if (text.length > 0 && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            val line = region.c
            val lineType = region.d
            value.e = line
            value.f = lineType
            value.g = region.e
            value.h = region.b
            value.l = region.f
            val textSize = region.i
            val textSizeType = region.h
            value.k = textSize
            value.j = textSizeType
            value.p = region.j
            cues.add(value.a())
        }
        return cues
    }

    /** Start offset of the paragraph. */
    fun l(paragraphIndex: Int): Int {
        // With ends [4, 9], paragraph 1 starts at 4 and paragraph 0 always starts at 0.
        if (paragraphIndex == 0) {
            return 0
        }
        return ((p as ArrayList<*>)[paragraphIndex - 1] as Number).toInt()
    }

    /** Moves the end back over trailing whitespace, but not before start. */
    fun m(end: Int, start: Int): Int {
        var offset = end
        while (offset > start) {
            val ch = (e as Layout).text[offset - 1]
            // Counts as whitespace: space, newline, U+1680, U+2000 to U+200A except the figure
            // space U+2007, U+205F and U+3000. If every character is whitespace, start is
            // returned.
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch.code < 8192
                    || ch.code > 8202 || ch == '\u2007') && ch != '\u205f'
                && ch != '\u3000'
            ) {
                return offset
            }
            offset--
        }
        return offset
    }

    /**
     * Memoized depth-first over the children map from the tag-16 constructor. Children are
     * resolved before their parent, so their values are in r. The children's values are grouped by
     * a key worked out from their layout owner, and the groups feed the builder for this node.
     */
    fun n(node: c1.o0_2): Any? {
        val resolved = r as LinkedHashMap<Any?, Any?>
        if (resolved.containsKey(node)) {
            return resolved[node]
        }
        var children = (q as LinkedHashMap<*, *>)[node] as List<*>?
        if (children == null) {
            children = emptyList<Any?>()
        }
        for (child in children) {
            n(child as c1.o0_2)
        }
        val groups = LinkedHashMap<Any?, Any?>()
        val resolvedChildren = ArrayList<Any?>()
        for (child in children) {
            if (resolved.containsKey(child as c1.o0_2)) {
                resolvedChildren.add(child)
            }
        }
        for (item in resolvedChildren) {
            var key: Any? = null
            val child = item as c1.o0_2
            val element = child.c
            val isLayoutElement = element is c1.s_2
            val layoutElement: c1.s_2? = if (isLayoutElement) element as c1.s_2 else null
            val owner = layoutElement?.c
            val ownerElement = owner?.g()
            if (ownerElement != null) {
                val layoutNode = (ownerElement as c1.s_2).s
                if (layoutNode != null) {
                    val rootNode = f1.l_2.f(layoutNode)
                    val sameElement: c1.s_2? = if (isLayoutElement) element as c1.s_2 else null
                    val sameOwner = sameElement?.c
                    if (sameOwner != null) {
                        val reader = rootNode.z()
                        val position: Number?
                        try {
                            position = r1.c_2.b(reader, sameOwner, 0, reader.c)
                        } finally {
                            reader.c()
                        }
                        if (position != null) {
                            val index = position.toInt()
                            key = f1.k_2(rootNode, index, rootNode.x)
                        }
                    }
                }
            }
            val groupKey = key!!
            var group = groups[groupKey]
            if (group == null) {
                group = ArrayList<Any?>()
                groups[groupKey] = group
            }
            val values = group as MutableList<Any?>
            val childValue = resolved[child]!!
            values.add(childValue)
        }
        val adapterConstant = ComposeViewAdapter.E
        val scope = e as oo.z_2
        val index = p as lt.q_2
        val defaultScale = u3.g_2.a
        var info: Any? = null
        // Only the first group the node returns is passed to the builder, and only the first info
        // it produces is used. A node with no group resolves to null.
        val firstGroup = node.e().firstOrNull() as r1.k_2?
        if (firstGroup != null) {
            val builder = u3.b_2(scope, index.e as LinkedHashMap<*, *>, groups)
            val infos = ArrayList<Any?>()
            builder.a(firstGroup, 0, infos)
            info = infos.firstOrNull()
        }
        val viewInfo = info as p3.l_2?
        resolved[node] = viewInfo
        return viewInfo
    }

    /**
     * Builds a record from the event and hands it, with the callback, to the scheduler's executor.
     * The transport name and transformer must be set, otherwise NullPointerException with a
     * message. The payload is transformed on the calling thread before the hand-off.
     */
    fun o(event: lc.a_2, callback: lc.g_2) {
        val runtime = s as oc.q_2
        val destination = e as oc.j_2
        val transportName = p as String? ?: throw NullPointerException("Null transportName")
        val transformer = r as lc.e_2? ?: throw NullPointerException("Null transformer")
        val encoding = q as lc.c_2
        val scheduler = runtime.c
        val context = destination.b(event.b)
        val builder = oc.h_2()
        builder.h = HashMap()
        builder.f = runtime.a.b()
        builder.g = runtime.b.b()
        builder.a = transportName
        // The payload pairs the encoding from q with the bytes the transformer returns for the
        // event's first field.
        builder.e = oc.m(encoding, transformer.apply_2(event.a) as ByteArray)
        builder.c = null
        val productData = event.c
        if (productData != null) {
            builder.d = productData.a
        }
        val recordedEvent = builder.b()
        val defaultScheduler = scheduler as tc.a_2
        // The runtime's scheduler must be a tc.a_2; the work runs on its executor b, not on the
        // caller's thread.
        defaultScheduler.b.execute(com.facebook.appevents.iap.g_2(4, defaultScheduler, context, callback, recordedEvent))
    }

    /**
     * Number of distinct event times collected by the tag-11 constructor.
     */
    override fun p(): Int {
        return (p as LongArray).size
    }

    /**
     * The tag-10 state map is updated first, then the flows registered under the key in q and r
     * get the same value. A key with no flow is only stored in the map.
     */
    fun q(value: Any?, key: String) {
        (e as MutableMap<String, Any?>).put(key, value)
        val flow = (q as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (flow != null) {
            flow.value = value
        }
        val otherFlow = (r as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (otherFlow != null) {
            otherFlow.value = value
        }
    }

    fun r(position: Int) {
        // Position 0 shows the first page directly and leaves any running load alone. It needs the
        // view in s, which no constructor shown here sets.
        if (position == 0) {
            val view = s as pager.PagerView?
            if (view == null) {
                throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            }
            view.showFirstPage()
            return
        }
        (r as Job).cancel()
        r = eq.b_2.b(pager.PageLoadBlock(position, this, null))
    }

    /**
     * Tag 18. r starts as eq.e_2.a so that the first r() call has a job to cancel; s stays null.
     */
    constructor(useCase: domain.UseCase, repository: source.Repository, compositeSubscription: bs.a_2) {
        c = 18
        e = useCase
        p = repository
        q = compositeSubscription
        r = eq.e_2.a
    }

    /**
     * Tag 17 with every slot null. The marker argument is not stored.
     */
    constructor(marker: a1.a_2) {
        c = 17
        p = null
        q = null
        r = null
        e = null
        s = null
    }

    /**
     * Tag 10. toMutableMap makes a new map, so q() never changes the caller's map. p, q and r
     * start as empty LinkedHashMaps.
     */
    constructor(initialState: Map<String, Any?>) {
        c = 10
        e = initialState.toMutableMap()
        p = LinkedHashMap<Any?, Any?>()
        q = LinkedHashMap<Any?, Any?>()
        r = LinkedHashMap<Any?, Any?>()
        s = f.f_2(this, 1)
    }

    /**
     * Tag 6. The five maps are stored as given, in slot order e, p, q, r, s.
     */
    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>
    ) {
        c = 6
        e = class2ContextualFactory
        p = polyBase2Serializers
        q = polyBase2DefaultSerializerProvider
        this.r = polyBase2NamedSerializers
        s = polyBase2DefaultDeserializerProvider
    }

    /**
     * Tag 3. s holds ".ttf" and e a new ib.i_2. The asset manager is taken only when the callback
     * is a View; otherwise a message is logged and r stays null.
     */
    constructor(callback: Drawable.Callback?) {
        c = 3
        e = ib.i_2()
        p = HashMap<Any?, Any?>()
        q = HashMap<Any?, Any?>()
        s = ".ttf"
        if (callback !is View) {
            pb.c_2.b("LottieDrawable must be inside of a view for images to work.")
            r = null
        } else {
            r = callback.context.assets
        }
    }

    constructor(layout: Layout) {
        c = 2
        e = layout
        // End offsets of the paragraphs, each one just after its line break.
        val paragraphEnds = ArrayList<Int>()
        var end = 0
        do {
            // "ab\ncd" gives ends [3, 5]. "ab\n" gives [3], since the loop stops once end reaches
            // the length, and empty text gives [0].
            end = layout.text.indexOf('\n', end)
            if (end < 0) {
                end = layout.text.length
            } else {
                end++
            }
            paragraphEnds.add(end)
        } while (end < layout.text.length)
        p = paragraphEnds
        val size = paragraphEnds.size
        val bidis = ArrayList<Any?>(size)
        for (index in 0 until size) {
            bidis.add(null)
        }
        // One null Bidi slot and one false "computed" flag per paragraph, for the cache in e().
        q = bidis
        r = BooleanArray(paragraphEnds.size)
    }

    constructor(
        viewModelClass: KClass<*>,
        storeProducer: Function0<*>,
        factoryProducer: Function0<*>,
        extrasProducer: Function0<*>
    ) {
        // Tag 0. s starts null until value creates the view model.
        c = 0
        e = viewModelClass
        p = storeProducer
        q = factoryProducer
        this.r = extrasProducer
    }

    constructor(root: s8.c_2, globalStyles: HashMap<*, *>, regionMap: HashMap<*, *>, imageMap: HashMap<*, *>) {
        // Tag 11. The root adds its event times to a TreeSet, so p ends up sorted with no
        // duplicates. globalStyles is stored as an unmodifiable view.
        c = 11
        e = root
        this.r = regionMap
        s = imageMap
        q = Collections.unmodifiableMap(globalStyles)
        val eventTimes = TreeSet<Long>()
        var index = 0
        root.d(eventTimes, false)
        val times = LongArray(eventTimes.size)
        for (time in eventTimes) {
            times[index] = time
            index++
        }
        p = times
    }

    constructor(
        text: d3.g_2,
        style: d3.l0_2,
        placeholders: List<*>,
        density: v3.c_2,
        fontFamilyResolver: h3.d_2
    ) {
        this.c = 1
        e = text
        p = placeholders
        val mode = LazyThreadSafetyMode.NONE
        // Both lazies use NONE mode: they are computed on first read from c() or d() without
        // locking.
        q = lazy(mode, d3.o_2(this, 0))
        r = lazy(mode, d3.o_2(this, 1))
        val defaultParagraphStyle = style.b
        val emptyText = d3.h_2.a
        val paragraphRanges = text.q
        val fullText = text.e
        val sortedRanges: List<*> = paragraphRanges?.sortedWith(d3.f_2(1)) ?: emptyList<Any?>()
        // Splits the text into ranges that do not overlap, merging nested paragraph styles.
        val resolvedRanges = ArrayList<d3.e_2>()
        val openRanges = kotlin.collections.ArrayDeque<d3.e_2>()
        val rangeCount = sortedRanges.size
        var lastIndex = 0
        for (rangeIndex in 0 until rangeCount) {
            val range = sortedRanges[rangeIndex] as d3.e_2
            val currentStyle = defaultParagraphStyle.a(range.a as d3.s_2)
            val start = range.b
            val end = range.c
            if (start > end) {
                j3.a_2.a("Reversed range is not supported")
            }
            // Before a range starting at start is opened, everything up to start is closed. The
            // span up to start is emitted with the style of the innermost open range, and ranges
            // that end there are popped.
            while (lastIndex < start && !openRanges.isEmpty()) {
                val top = openRanges.last()
                val topEnd = top.c
                val topItem = top.a
                if (start < topEnd) {
                    resolvedRanges.add(d3.e_2(lastIndex, start, topItem))
                    lastIndex = start
                    continue
                }
                resolvedRanges.add(d3.e_2(lastIndex, topEnd, topItem))
                lastIndex = top.c
                while (!openRanges.isEmpty() && lastIndex == openRanges.last().c) {
                    openRanges.removeLast()
                }
            }
            if (lastIndex < start) {
                resolvedRanges.add(d3.e_2(lastIndex, start, defaultParagraphStyle))
                lastIndex = start
            }
            val top = openRanges.lastOrNull()
            if (top != null) {
                val topEnd = top.c
                val topItem = top.a
                val topStart = top.b
                // A range identical to the open one replaces it with the two styles merged. An
                // empty open range is emitted as is and replaced.
                if (topStart == start && topEnd == end) {
                    openRanges.removeLast()
                    val mergedStyle = (topItem as d3.s_2).a(currentStyle)
                    openRanges.add(d3.e_2(start, end, mergedStyle))
                } else if (topStart == topEnd) {
                    resolvedRanges.add(d3.e_2(topStart, topEnd, topItem))
                    openRanges.removeLast()
                    openRanges.add(d3.e_2(start, end, currentStyle))
                } else {
                    if (topEnd < end) {
                        throw IllegalArgumentException()
                    }
                    val mergedStyle = (topItem as d3.s_2).a(currentStyle)
                    openRanges.add(d3.e_2(start, end, mergedStyle))
                }
            } else {
                openRanges.add(d3.e_2(start, end, currentStyle))
            }
        }
        // Once all ranges are read, the open stack is drained innermost first, then any tail gets
        // the default style.
        while (lastIndex <= fullText.length && !openRanges.isEmpty()) {
            val top = openRanges.last()
            val topItem = top.a
            val topEnd = top.c
            resolvedRanges.add(d3.e_2(lastIndex, topEnd, topItem))
            while (!openRanges.isEmpty() && topEnd == openRanges.last().c) {
                openRanges.removeLast()
            }
            lastIndex = topEnd
        }
        if (lastIndex < fullText.length) {
            val length = fullText.length
            resolvedRanges.add(d3.e_2(lastIndex, length, defaultParagraphStyle))
        }
        // Text with no ranges and length 0 still gets one empty paragraph.
        if (resolvedRanges.isEmpty()) {
            resolvedRanges.add(d3.e_2(0, 0, defaultParagraphStyle))
        }
        val resolvedCount = resolvedRanges.size
        val paragraphInfos = ArrayList<d3.q_2>(resolvedCount)
        for (index in 0 until resolvedRanges.size) {
            val range = resolvedRanges[index]
            val start = range.b
            val end = range.c
            val paragraphText: String
            if (start != end) {
                paragraphText = fullText.substring(start, end)
            } else {
                paragraphText = ""
            }
            var annotations = d3.h_2.a(text, start, end, com.bratetra.alrovio.data.preference.AnnotationFilter(3))
            if (annotations == null) {
                annotations = emptyList()
            }
            val paragraph = d3.g_2(paragraphText, annotations)
            var paragraphStyle = range.a as d3.s_2
            // A style whose b is 0 becomes a copy that takes b from the default paragraph style
            // and keeps all its other fields.
            if (paragraphStyle.b == 0) {
                val textDirection = defaultParagraphStyle.b
                val textAlign = paragraphStyle.a
                val lineHeight = paragraphStyle.c
                val textIndent = paragraphStyle.d
                val platformStyle = paragraphStyle.e
                val lineHeightStyle = paragraphStyle.f
                val lineBreak = paragraphStyle.g
                val hyphens = paragraphStyle.h
                val textMotion = paragraphStyle.i_3
                paragraphStyle = d3.s_2(
                    textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak,
                    hyphens, textMotion
                )
            }
            val paragraphTextStyle = d3.l0_2(style.a, defaultParagraphStyle.a(paragraphStyle))
            var spans = paragraph.c
            if (spans == null) {
                spans = emptyList()
            }
            val allPlaceholders = p as List<*>
            val placeholderCount = allPlaceholders.size
            val paragraphPlaceholders = ArrayList<d3.e_2>(placeholderCount)
            for (placeholderIndex in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[placeholderIndex] as d3.e_2
                val placeholderStart = placeholder.b
                val placeholderEnd = placeholder.c
                // Placeholders that overlap this paragraph are shifted to paragraph-relative
                // offsets. One crossing the paragraph's bounds is reported through j3.a_2.a.
                if (d3.h_2.b(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        j3.a_2.a("placeholder can not overlap with paragraph.")
                    }
                    val placeholderItem = placeholder.a
                    paragraphPlaceholders.add(d3.e_2(placeholderStart - start, placeholderEnd - start, placeholderItem))
                }
            }
            val intrinsics = l3.e_2(
                paragraphText, paragraphTextStyle, spans, paragraphPlaceholders, fontFamilyResolver, density
            )
            // Each paragraph keeps its intrinsics with its absolute start and end; b() iterates
            // these.
            paragraphInfos.add(d3.q_2(intrinsics, start, end))
        }
        s = paragraphInfos
    }

    constructor(
        module: di.CampaignModule,
        apiClientProvider: an.b_2,
        dispatchersProvider: an.a_2,
        billingRepositoryProvider: an.c_2,
        userRepositoryProvider: an.b_2,
        campaignFileProvider: xr.b_2
    ) {
        // Tag 15, read by the else branch of get(). The module argument is not stored.
        c = 15
        e = apiClientProvider
        p = dispatchersProvider
        q = billingRepositoryProvider
        this.r = userRepositoryProvider
        s = campaignFileProvider
    }

    constructor(nodes: Set<*>, composition: m0.n0_2, scope: oo.z_2, bounds: d0.b_2, index: lt.q_2) {
        // Tag 16. q maps parent to children, r is the memo used by n(), and s collects the roots.
        c = 16
        e = scope
        p = index
        q = LinkedHashMap<Any?, Any?>()
        r = LinkedHashMap<Any?, Any?>()
        s = LinkedHashSet<Any?>()
        // Records each node under its parent; nodes without a parent are the roots.
        for (item in nodes as Set<r1.f_2>) {
            var node: c1.o0_2?
            if (item is c1.o0_2) {
                node = item
            } else {
                node = null
            }
            if (node != null) {
                var parent = node.f()
                while (true) {
                    val child = node
                    node = parent
                    if (node == null) {
                        (s as LinkedHashSet<Any?>).add(child)
                        break
                    }
                    val childrenByParent = q as LinkedHashMap<Any?, Any?>
                    var children = childrenByParent[node]
                    if (children == null) {
                        children = ArrayList<Any?>()
                        childrenByParent[node] = children
                    }
                    val childList = children as MutableList<Any?>
                    // The upward walk stops at a child already recorded. That ancestor chain was
                    // added while walking an earlier node, so it is not added twice.
                    if (childList.contains(child)) {
                        break
                    }
                    childList.add(child)
                    parent = node.f()
                }
            }
        }
    }

    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        // Tag 12, read by g(). The executor is kept in s.
        c = 12
        r = ArrayDeque<String>()
        e = preferences
        p = "topic_operation_queue"
        q = ","
        s = executor
    }
}
