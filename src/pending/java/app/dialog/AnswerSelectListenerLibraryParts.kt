/*
 * Holds one multi-role object whose kind, target and payload fields are read differently by each
 * constructor and method. Its roles are a recursive layout-node dispatch with a sorted
 * pending-node queue, extended floating action button sizing, mapping a point to window
 * coordinates, a layer list from a graphics context, locked cache lookups, a WebVTT parser with
 * CSS style blocks, a crash report send-or-delete step, a Play Billing event logger and a font
 * result callback. Each method casts target and payload to what its own constructor stored, so
 * calling it on an instance built for another role fails at the cast. The second class forwards
 * like and unlike taps and applies question responses.
 */
package app.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.coroutines3.l1_2
import app.coroutines3.r2_2
import databinding.aj_2
import com.facebook.CallbackManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjj
import com.google.android.gms.internal.play_billing.zzjl
import com.google.android.gms.internal.play_billing.zzjp
import com.google.android.gms.internal.play_billing.zzju
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzke
import com.google.android.gms.internal.play_billing.zzkg
import com.google.android.gms.internal.play_billing.zzko
import com.google.android.gms.internal.play_billing.zzkw
import com.google.android.gms.internal.play_billing.zzld
import com.google.android.gms.internal.play_billing.zzlg
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.util.customView.LikeButton
import com.bratetra.alrovio.util.customView.StickerImageView
import app.callbacks3.g2_2
import app.ui.widget.t_2
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher
import k9.x_2
import kotlin.coroutines.Continuation
import p2.o0_2
import q8.l
import r1.o_2
import r2.e0_2
import r2.j0_2
import r2.k_2
import r2.p_2
import r2.q1_2
import billing.b0_2
import rr.w_2
import s2.y0
import firebase.installations.n_2
import app.factory.h_2
import app.mapping.g_2
import w.k0_2
import x0.f0_2
import y1.a0_2
import y1.u_2
import y6.n0_2
import yp.i_2
import za.j_2
import api.ApiService
import app.auth2.SignInRepository
import app.payout.DiamondPayoutRepository
import app.view.mvp.ViewHolderPresenter
import app.ui.widget.LikeButtonListener
import app.work2.SwitchSupplier
import billing.BillingException
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import signup.SignUpPresenterImpl
import javax.inject.Provider

/**
 * Library code that R8 merged into [AnswerSelectListener]: Compose's layout-node dispatch and
 * graphics layers, the pointer matrix, Material's extended FAB size, ExoPlayer's WebVTT parser and
 * cache lock, Crashlytics' report sending, Play Billing's logger and a font callback. No own file
 * constructs these kinds or calls these members; they are moved here as they stand and stay out
 * of the build.
 */
internal open class AnswerSelectListenerLibraryParts {
    /**
     * kind is set by every constructor: 5, 8, 9 or 10, the passed value, or 26 through the Int
     * constructor. After construction only toString reads it, to pick the kind 27 format.
     */
    var kind: Int = 0
    /**
     * target and payload carry each role's two pieces of state. For example, the FloatArray
     * constructor keeps the scratch matrix in target and a two-int location buffer in payload.
     */
    var target: Any? = null
    var payload: Any? = null

    companion object {
        /**
         * Works only on nodes whose Z is positive. When the node is in e0_2.Idle, none of o(), p()
         * and a0 hold, and H() holds, it searches the chain starting at R.f for p_2 entries with
         * the 0x100 bit and calls m0 on each with k_2.e(current, 256). Afterwards Y is cleared and
         * every child from y() is visited recursively.
         */
        @JvmStatic
        fun dispatchPendingNodes(node: j0_2) {
            if (node.Z > 0) {
                if (node.S.d == e0_2.Idle && !node.o() && !node.p() &&
                    !node.a0 && node.H()) {
                    var prevNode: o_2? = node.R.f
                    // The first entry's q gates the whole walk. The outer loop also stops at the
                    // first entry whose q lacks the 0x100 bit, after that entry has been searched.
                    if ((prevNode!!.q and 0x100).toInt() != 0) {
                        while (prevNode != null) {
                            if ((prevNode.p and 0x100).toInt() != 0) {
                                var current: o_2? = prevNode
                                var nodes: c1.e_2<o_2>? = null
                                // Depth-first search without recursion. A single matching child is
                                // followed by reassigning current. Extra matches go into nodes,
                                // and current is refilled from k_2.b(nodes).
                                while (current != null) {
                                    if (current is p_2) {
                                        current.m0(k_2.e(current, 256))
                                    }
                                    else if ((current.p and 0x100).toInt() != 0 && current is
                                        r2.l) {
                                        // branchCount counts children carrying the 0x100 bit. With
                                        // exactly one, continue re-enters the loop on that child.
                                        // For example, children [x with the bit, y without] make x
                                        // the next current without touching nodes.
                                        var branchCount = 0
                                        var child: o_2? = current.C
                                        while (child != null) {
                                            if ((child.p and 0x100).toInt() != 0) {
                                                branchCount++
                                                if (branchCount == 1) {
                                                    current = child
                                                }
                                                else {
                                                    // The 16-slot nodes collection is created only when
                                                    // a second matching child appears. The first match,
                                                    // still held in current, is added before the new
                                                    // one, and current is emptied.
                                                    if (nodes == null) {
                                                        nodes = c1.e_2<o_2>(
                                                            arrayOfNulls(
                                                                16
                                                            )
                                                        )
                                                    }
                                                    if (current != null) {
                                                        nodes.b(current)
                                                        current = null
                                                    }
                                                    nodes.b(child)
                                                }
                                            }
                                            child = child.s
                                        }
                                        if (branchCount == 1) {
                                            continue
                                        }
                                    }
                                    current = k_2.b(nodes)
                                }
                            }
                            if ((prevNode.q and 0x100).toInt() == 0) {
                                break
                            }
                            prevNode = prevNode.s
                        }
                    }
                }
                // Y is cleared before recursing, so recycleNodes' Y check skips this node if it is
                // reached again later in the same pass.
                node.Y = false
                // Every y() child is visited in order whatever its Y value, but each does work
                // only when its own Z is positive.
                val range = node.y()
                val items = range.c
                val len = range.p
                var i = 0
                while (i < len) {
                    val child = items[i] as j0_2
                    dispatchPendingNodes(child)
                    i += 1
                }
            }
        }
    }

    /**
     * Billing logger setup. A failure while building the transport is caught and only sets
     * metrics.c, so construction still completes. target keeps the starting metadata, which the
     * logging methods attach to events.
     */
    constructor(context: Context, initialMetrics: zzkg) {
        kind = 8
        val metrics = g2_2()
        try {
            oc.p_2.b(context)
            metrics.e = oc.p_2.a().c(mc.a_2.e).a(
                "PLAY_BILLING_LIBRARY", lc.c_2("proto"),
                ql.a_2()
            )
        } catch (e: Throwable) {
            metrics.c = true
        }
        payload = metrics
        target = initialMetrics
    }

    /**
     * Kinds 12, 26 and 28 get their own state. Any other value gets a c1.e_2 with 16 slots in
     * target, the list that recycleNodes sorts and drains.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                target = AtomicInteger()
                payload = AtomicInteger()
            }
            26 -> {
                target = androidx.compose.runtime.d_2.g(false)
            }
            28 -> {
                target = b7.b0_2()
                payload = z8.a_2()
            }
            else -> {
                target = c1.e_2<j0_2>(arrayOfNulls(16))
            }
        }
    }

    /**
     * payload wraps content through d_2.g. getLazyState later reads it back as an r2_2 and returns
     * its value cast to o0_2.
     */
    constructor(onCompleted: j0_2, content: o0_2) {
        kind = 5
        target = onCompleted
        payload = androidx.compose.runtime.d_2.g(content)
    }

    /**
     * payload is a fresh plain object used only as the lock for the three cache lookups. They
     * therefore serialize on this instance's own lock object, not on the delegate.
     */
    constructor(delegate: x_2) {
        kind = 10
        target = delegate
        payload = Any()
    }

    /**
     * Runs the kind 26 setup first, then replaces payload with a wrapper of state. target keeps
     * the wrapper of false made by kind 26.
     */
    constructor(state: f0_2) : this(26) {
        payload = androidx.compose.runtime.d_2.g(state)
        androidx.compose.runtime.d_2.g(state)
    }

    /**
     * The given array is the scratch matrix rebuilt by every step of mapPointsToRoot. The two-int
     * payload receives getLocationInWindow results.
     */
    constructor(overlayContainer: FloatArray) {
        kind = 9
        target = overlayContainer
        payload = IntArray(2)
    }

    /**
     * Width is always MATCH_PARENT (-1). Height is WRAP_CONTENT (-2) when w0 is 0, otherwise w0 as
     * stored; for example, w0 = 120 gives a height of 120.
     */
    fun k(): ViewGroup.LayoutParams {
        val fab = payload as ExtendedFloatingActionButton
        val layoutHeight: Int = fab.w0
        return ViewGroup.LayoutParams(-1, if ((layoutHeight == 0)) -2 else layoutHeight)
    }

    /**
     * Fills the parent's content width: parent width minus horizontal padding minus the button's
     * left and right margins. For example, 400 - (16 + 16) - (8 + 8) = 352. A non-View parent, or
     * a parent whose own width is WRAP_CONTENT, falls back to mAnimatingView.getWidth().
     */
    fun getWidth(): Int {
        val mAnimatingView: h_2 = target as h_2
        val fab = payload as ExtendedFloatingActionButton
        if (fab.getParent() !is View) return mAnimatingView.getWidth()
        val parent = fab.getParent() as View
        val parentLp: ViewGroup.LayoutParams? = parent.getLayoutParams()
        if ((parentLp != null) && (parentLp.width == -2)) return mAnimatingView.getWidth()
        val availableWidth: Int =
            parent.getWidth() - (parent.getPaddingLeft() + parent.getPaddingRight())
        val lp: ViewGroup.LayoutParams? = fab.getLayoutParams()
        if (lp is ViewGroup.MarginLayoutParams) return availableWidth -
                ((lp as ViewGroup.MarginLayoutParams).leftMargin +
                        (lp as ViewGroup.MarginLayoutParams).rightMargin)
        return availableWidth
    }

    /**
     * w0 selects the rule. -1 fills the parent height the same way getWidth fills width. Any value
     * other than -1, 0 and -2 is returned as is. 0 or -2 fall back to the measured height of the
     * button held in h_2.e.
     */
    fun getHeight(): Int {
        val mAnimatingView: View = (target as h_2).e as ExtendedFloatingActionButton
        val fab = payload as ExtendedFloatingActionButton
        val height: Int = fab.w0
        if (height == -1) {
            if (fab.getParent() !is View) return mAnimatingView.getMeasuredHeight()
            val parent = fab.getParent() as View
            val parentLp: ViewGroup.LayoutParams? = parent.getLayoutParams()
            if ((parentLp != null) && (parentLp.height == -2))
                return mAnimatingView.getMeasuredHeight()
            val availableHeight: Int =
                parent.getHeight() - (parent.getPaddingTop() + parent.getPaddingBottom())
            val lp: ViewGroup.LayoutParams? = fab.getLayoutParams()
            if (lp is ViewGroup.MarginLayoutParams) return availableHeight -
                    ((lp as ViewGroup.MarginLayoutParams).topMargin +
                            (lp as ViewGroup.MarginLayoutParams).bottomMargin)
            return availableHeight
        } else if ((height != 0) && (height != -2)) {
            return height
        } else {
            return mAnimatingView.getMeasuredHeight()
        }
    }

    fun getPaddingStart(): Int {
        return (payload as ExtendedFloatingActionButton).o0
    }

    fun getPaddingEnd(): Int {
        return (payload as ExtendedFloatingActionButton).p0
    }

    /**
     * localPoint goes through a0_2.d, the same call that starts every matrix step below, before
     * mapPointsToRoot updates it.
     */
    fun b(view: View, localPoint: FloatArray) {
        a0_2.d(localPoint)
        mapPointsToRoot(view, localPoint)
    }

    /**
     * Recurses to the top view first, so ancestors are applied before this view. Each view
     * contributes minus its own scroll, then its left and top; the top view uses its window
     * location instead. For example, a view at left 10 with scrollX 5 adds -5 and then +10. Every
     * step rebuilds matrix33 with a0_2.d and a0_2.f and applies it with s2.j0_2.b.
     */
    fun mapPointsToRoot(node: View, localPoint: FloatArray) {
        val matrix33: FloatArray = target as FloatArray
        val parent = node.getParent()
        if (parent is View) {
            mapPointsToRoot(parent, localPoint)
            val dx: Float = -node.getScrollX().toFloat()
            val dy: Float = -node.getScrollY().toFloat()
            a0_2.d(matrix33)
            a0_2.f(matrix33, dx, dy)
            s2.j0_2.b(localPoint, matrix33)
            val dx0: Float = node.getLeft().toFloat()
            val dy0: Float = node.getTop().toFloat()
            a0_2.d(matrix33)
            a0_2.f(matrix33, dx0, dy0)
            s2.j0_2.b(localPoint, matrix33)
        } else {
            val viewPos: IntArray = payload as IntArray
            node.getLocationInWindow(viewPos)
            val dx: Float = -node.getScrollX().toFloat()
            val dy: Float = -node.getScrollY().toFloat()
            a0_2.d(matrix33)
            a0_2.f(matrix33, dx, dy)
            s2.j0_2.b(localPoint, matrix33)
            val dx0: Float = viewPos.get(0).toFloat()
            val dy0: Float = viewPos.get(1).toFloat()
            a0_2.d(matrix33)
            a0_2.f(matrix33, dx0, dy0)
            s2.j0_2.b(localPoint, matrix33)
        }

        // A non-identity view matrix, such as one with rotation or scale, is copied into matrix33
        // by y1.w_2.q. It is applied after the view's offsets.
        val matrix = node.getMatrix()
        if (!matrix.isIdentity()) {
            y1.w_2.q(matrix, matrix33)
            s2.j0_2.b(localPoint, matrix33)
        }
    }

    /**
     * Each item from graphicsContext.e() is recorded in target, which is created with k0_2(1) on
     * first use, so clearCallbacks can later return every item handed out. A missing context goes
     * to o2.a_2.b before the !! dereference.
     */
    fun e(): b2.c_2 {
        val graphicsContext = payload as u_2?
        if (graphicsContext == null) {
            o2.a_2.b("GraphicsContext not provided")
        }
        val state: b2.c_2 = graphicsContext!!.e()
        @Suppress("UNCHECKED_CAST")
        val layers = target as k0_2<b2.c_2>?
        if (layers == null) {
            val created = k0_2<b2.c_2>(1)
            created.g(state)
            target = created
            return state
        }
        layers.g(state)
        return state
    }

    /**
     * Hands one item back to the graphics context; with no context set, nothing happens.
     */
    fun c(drawState: b2.c_2) {
        (payload as u_2?)?.c(drawState)
    }

    // Releases every layer handed out by e() and empties the list.
    fun clearCallbacks() {
        val reusableNodes = target as k0_2<*>?
        if (reusableNodes != null) {
            val buffer = reusableNodes.a
            val size = reusableNodes.b
            for (i in 0 until size) {
                c(buffer[i] as b2.c_2)
            }
            reusableNodes.j()
        }
    }

    /**
     * All three lookups lock on payload, the object made by the kind 10 constructor.
     * hasCachedEntry tests the key in x_2.a, while getEntry and getCachedEntry return c(id) and
     * d(id).
     */
    fun hasCachedEntry(id: j_2): Boolean {
        synchronized(payload!!) {
            val mTarget = target as x_2
            return mTarget.a.containsKey(id)
        }
    }

    fun getEntry(id: j_2): sa.i_2? {
        synchronized(payload!!) {
            return (target as x_2).c(id)
        }
    }

    fun getCachedEntry(id: j_2): sa.i_2? {
        synchronized(payload!!) {
            return (target as x_2).d(id)
        }
    }

    /**
     * Reads bytes from offset to offset + length. After the opening checks, each block is
     * classified by its first line: end of input, NOTE, STYLE, or a cue. Rules from STYLE blocks
     * become definitions passed to every cue parsed afterwards. At end of input the collected cues
     * go to ra.e0_2.V together with output and consumer.
     */
    fun n(bytes: ByteArray, offset: Int, length: Int, output: q8.k_2, consumer: b7.j_2) {
        val mTarget = target as b7.b0_2
        mTarget.L(offset + length, bytes)
        mTarget.N(offset)
        val definitions: ArrayList<z8.b_2> = ArrayList()
        try {
            // An n0_2 from z8.i_2.c is rethrown as IllegalArgumentException, so callers see a
            // single exception type.
            z8.i_2.c(mTarget)
        }
        catch (e: n0_2) {
            throw IllegalArgumentException(e)
        }
        // Lines are read up to and including the first empty one. A null line also ends the loop,
        // because TextUtils.isEmpty treats null as empty.
        while (!TextUtils.isEmpty(mTarget.n(StandardCharsets.UTF_8))) {
            //nop
        }
        val props: ArrayList<z8.c_2> = ArrayList()
        blocks@
        while (true) {
            var type = -1
            var endPos = 0
            var line: String?
            while (type == -1) {
                // endPos holds mTarget.b from before the line is read, and is handed to N once the
                // type is known.
                endPos = mTarget.b
                line = mTarget.n(StandardCharsets.UTF_8)
                // The codes are 0 for end of input, 1 for a line starting 'NOTE', 2 for exactly
                // 'STYLE', and 3 for anything else, which is parsed as a cue. For example, 'NOTE
                // hi' gives 1 and '00:01.000 --> 00:02.000' gives 3.
                type = when {
                    line == null -> 0
                    "STYLE" == line -> 2
                    line.startsWith("NOTE") -> 1
                    else -> 3
                }
            }
            mTarget.N(endPos)
            when (type) {
                0 -> {
                    ra.e0_2.V(tg.x_2(props), output, consumer)
                    return
                }
                1 -> {
                    // A NOTE block is dropped up to its first empty line.
                    while (!TextUtils.isEmpty(mTarget.n(StandardCharsets.UTF_8))) {
                        //nop
                    }
                    continue@blocks
                }
                2 -> {
                    // A STYLE block after any cue is rejected, because definitions reach only the
                    // cues parsed after them.
                    if (!props.isEmpty()) {
                        throw IllegalArgumentException("A style block was found after the first cue.")
                    }
                    // The STYLE line is consumed. cssInput then receives mTarget's array a_4 with
                    // the positions from before and after the block's lines, so the rules are
                    // tokenized from the CSS parser's own buffer.
                    mTarget.n(StandardCharsets.UTF_8)
                    val cssParser = payload as z8.a_2
                    val cssInput: b7.b0_2 = cssParser.a
                    val stringBuilder: StringBuilder = cssParser.b
                    stringBuilder.setLength(0)
                    val position: Int = mTarget.b
                    while (!TextUtils.isEmpty(mTarget.n(StandardCharsets.UTF_8))) {
                        //nop
                    }
                    cssInput.L(mTarget.b, mTarget.a_4)
                    cssInput.N(position)
                    val overrides: ArrayList<z8.b_2> = ArrayList()
                    // Each pass reads one rule: '::cue', an optional parenthesised selector, then
                    // a body in braces. The loop ends at the first rule that does not fit this
                    // form, such as 'p {' or '::cue(' with no ')'.
                    while (true) {
                        z8.a_2.c(cssInput)
                        var selector: String?
                        if (cssInput.a() >= 5 && "::cue" == cssInput.y(5, StandardCharsets.UTF_8)) {
                            val mark: Int = cssInput.b
                            val token: String? = z8.a_2.b(cssInput, stringBuilder)
                            if (token == null) {
                                selector = null
                            }
                            else if ("{" == token) {
                                // '::cue {' without parentheses gives an empty selector, which
                                // applies to every cue. The '{' is read again by the brace check
                                // further down.
                                cssInput.N(mark)
                                selector = ""
                            }
                            else {
                                if ("(" == token) {
                                    // The selector is the text up to the first ')', trimmed; for
                                    // example, '::cue(c.red)' yields 'c.red'. The next token must
                                    // then be ')' or the selector is dropped.
                                    var ptr: Int = cssInput.b
                                    val end: Int = cssInput.c
                                    var closingFound = false
                                    while ((ptr < end) && !closingFound) {
                                        val ch: Char = cssInput.a_4.get(ptr++).toInt().toChar()
                                        closingFound = ch == ')'
                                    }
                                    selector = cssInput.y(--ptr - cssInput.b, StandardCharsets.UTF_8)
                                        .trim { it <= ' ' }
                                }
                                else {
                                    selector = null
                                }
                                if (")" != z8.a_2.b(cssInput, stringBuilder)) {
                                    selector = null
                                }
                            }
                        }
                        else {
                            selector = null
                        }
                        if (selector == null || "{" != z8.a_2.b(cssInput, stringBuilder)) {
                            break
                        }
                        // Every field starts at its unset value (-1, false or empty), so only
                        // properties present in the body change the definition.
                        val styleDefn = z8.b_2()
                        styleDefn.a = ""
                        styleDefn.b = ""
                        styleDefn.c = Collections.emptySet<String>()
                        styleDefn.d = ""
                        styleDefn.e = null
                        styleDefn.g = false
                        styleDefn.i = false
                        styleDefn.j = -1
                        styleDefn.k = -1
                        styleDefn.l = -1
                        styleDefn.m = -1
                        styleDefn.n = -1
                        styleDefn.p = -1
                        styleDefn.q = false
                        // Text from '[' is matched with z8.a_2.c, and a match stores group 1 in d.
                        // The rest is split on dots: the part before '#' goes to b, the part after
                        // '#' to a, and the remaining dot parts to c. For example, 'v#x.red.big'
                        // gives b 'v', a 'x' and c {red, big}.
                        if (!selector.isEmpty()) {
                            val voiceStartIndex: Int = selector.indexOf('[')
                            if (voiceStartIndex != -1) {
                                val m: Matcher = z8.a_2.c.matcher(
                                    selector.substring(voiceStartIndex)
                                )
                                if (m.matches()) {
                                    styleDefn.d = m.group(1)!!
                                }
                                selector = selector.substring(0, voiceStartIndex)
                            }
                            val split: Array<String> = selector.split("\\.".toRegex()).toTypedArray()
                            val tagAndIdHalves: String = split[0]
                            val idIndex: Int = tagAndIdHalves.indexOf('#')
                            if (idIndex != -1) {
                                styleDefn.b = tagAndIdHalves.substring(0, idIndex)
                                styleDefn.a = tagAndIdHalves.substring(idIndex + 1)
                            }
                            else {
                                styleDefn.b = tagAndIdHalves
                            }
                            if (split.size > 1) {
                                val len: Int = split.size
                                a.b_2.i(len <= split.size)
                                styleDefn.c =
                                        HashSet(
                                            Arrays.asList(*Arrays.copyOfRange(split, 1, len))
                                        )
                            }
                        }
                        var token: String? = null
                        var isClosed = false
                        // Each declaration is 'key : value' ended by ';' or by the closing '}'. A
                        // declaration with an empty key, no ':' or an empty value sets nothing.
                        // The loop ends at '}' or at end of input.
                        while (!isClosed) {
                            val property: Int = cssInput.b
                            token = z8.a_2.b(cssInput, stringBuilder)
                            isClosed = (token == null) || ("}" == token)
                            if (!isClosed) {
                                cssInput.N(property)
                                z8.a_2.c(cssInput)
                                val key: String = z8.a_2.a(cssInput, stringBuilder)
                                if (!key.isEmpty() && ":" == z8.a_2.b(cssInput, stringBuilder)) {
                                    z8.a_2.c(cssInput)
                                    var rawValue: String? = null
                                    val value: StringBuilder = StringBuilder()
                                    var valueEnded = false
                                    // Value tokens are concatenated until ';' or '}', which is
                                    // left to be read again as endToken. End of input leaves
                                    // valueEnded false and rawValue null.
                                    while (!valueEnded) {
                                        val peekIndex: Int = cssInput.b
                                        val valueToken: String? = z8.a_2.b(cssInput, stringBuilder)
                                        if (valueToken == null) {
                                            break
                                        } else if (("}" == valueToken) || (";" == valueToken)) {
                                            cssInput.N(peekIndex)
                                            valueEnded = true
                                        } else {
                                            value.append(valueToken)
                                        }
                                    }
                                    if (valueEnded) {
                                        rawValue = value.toString()
                                    }
                                    if ((rawValue != null) && !rawValue.isEmpty()) {
                                        val valueEndPosition: Int = cssInput.b
                                        val endToken: String? = z8.a_2.b(cssInput, stringBuilder)
                                        var terminated = true
                                        // A ';' is consumed, a '}' is left for the property loop.
                                        if (";" != endToken) {
                                            if ("}" != endToken) {
                                                terminated = false
                                            } else {
                                                cssInput.N(valueEndPosition)
                                            }
                                        }
                                        // Only the listed keys and values change the definition;
                                        // values such as 'font-weight: normal' or
                                        // 'text-decoration: none' leave the defaults. For example,
                                        // 'ruby-position: under' sets p to 2, and a color sets f
                                        // with its flag g.
                                        if (terminated) {
                                            if ("color" == key) {
                                                styleDefn.f = b7.h_2.a(rawValue, true)
                                                styleDefn.g = true
                                            }
                                            else if ("background-color" == key) {
                                                styleDefn.h = b7.h_2.a(rawValue, true)
                                                styleDefn.i = true
                                            }
                                            else if ("ruby-position" == key) {
                                                if ("over" == rawValue) {
                                                    styleDefn.p = 1
                                                } else if ("under" == rawValue) {
                                                    styleDefn.p = 2
                                                }
                                            }
                                            else if ("text-combine-upright" == key) {
                                                styleDefn.q = ("all" == rawValue) ||
                                                        rawValue.startsWith("digits")
                                            }
                                            else if ("text-decoration" == key) {
                                                if ("underline" == rawValue) {
                                                    styleDefn.k = 1
                                                }
                                            }
                                            else if ("font-family" == key) {
                                                styleDefn.e = xb.a_2.Y(rawValue)
                                            }
                                            else if ("font-weight" == key) {
                                                if ("bold" == rawValue) {
                                                    styleDefn.l = 1
                                                }
                                            }
                                            else if ("font-style" == key) {
                                                if ("italic" == rawValue) {
                                                    styleDefn.m = 1
                                                }
                                            }
                                            else if ("font-size" == key) {
                                                val matcher: Matcher =
                                                    z8.a_2.d.matcher(xb.a_2.Y(rawValue))
                                                if (!matcher.matches()) {
                                                    b7.a_2.l(
                                                        "WebvttCssParser",
                                                        (
                                                                "Invalid font-size: '" +
                                                                        rawValue +
                                                                        "'."
                                                                )
                                                    )
                                                } else {
                                                    // Group 2 selects n: '%' gives 3, 'em' gives 2 and
                                                    // 'px' gives 1. Group 1 is stored in o as a float.
                                                    // Any other unit throws, while text that does not
                                                    // match the pattern is only logged.
                                                    when (matcher.group(2)!!) {
                                                        "%" -> styleDefn.n = 3
                                                        "em" -> styleDefn.n = 2
                                                        "px" -> styleDefn.n = 1
                                                        else -> throw IllegalStateException()
                                                    }
                                                    styleDefn.o = matcher.group(1)!!.toFloat()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only a rule closed by '}' is kept; a rule cut off by end of input is
                        // dropped.
                        if ("}" == token) {
                            overrides.add(styleDefn)
                        }
                    }
                    // Rules from this block are appended, so every later cue sees definitions from
                    // all earlier STYLE blocks.
                    definitions.addAll(overrides)
                    continue@blocks
                }
                3 -> {
                    // The first line is matched against z8.h_2.a_4. Without a match it is taken as
                    // the cue id and passed trimmed, and the next line must match instead. A block
                    // where neither line matches adds no cue.
                    val cueHeaderLine: String? = mTarget.n(StandardCharsets.UTF_8)
                    var cue: z8.c_2? = null
                    if (cueHeaderLine != null) {
                        // Try parsing the cue header line.
                        val cueHeaderMatcher: Matcher = z8.h_2.a_4.matcher(cueHeaderLine)
                        if (cueHeaderMatcher.matches()) {
                            cue = z8.h_2.d(null, cueHeaderMatcher, mTarget, definitions)
                        }
                        else {
                            // The header line may be the first line of the cue text.
                            val cueText: String? = mTarget.n(StandardCharsets.UTF_8)
                            if (cueText != null) {
                                val cueTextMatcher: Matcher = z8.h_2.a_4.matcher(cueText)
                                if (cueTextMatcher.matches()) {
                                    cue = z8.h_2.d(
                                        cueHeaderLine.trim { it <= ' ' },
                                        cueTextMatcher,
                                        mTarget,
                                        definitions
                                    )
                                }
                            }
                        }
                    }
                    if (cue != null) {
                        props.add(cue)
                    }
                }
            }
        }
    }

    /**
     * Returns the value stored by the kind 5 constructor; on an instance of any other kind the
     * cast fails.
     */
    fun getLazyState(): o0_2 {
        return ((payload as l1_2<*>) as r2_2<*>).value as o0_2
    }

    /**
     * Sorts the first p entries of the pending list with q1_2.e, copies them into the reusable
     * payload array, then visits them from the last index to the first. Only nodes whose Y is
     * still set are dispatched. For example, 20 pending nodes with a 16-slot array get a new array
     * of 20 slots.
     */
    fun recycleNodes() {
        @Suppress("UNCHECKED_CAST")
        val pending = target as c1.e_2<j0_2>
        Arrays.sort(pending.c, 0, pending.p, q1_2.e)
        val end: Int = pending.p
        @Suppress("UNCHECKED_CAST")
        var oldBlock = payload as Array<j0_2?>?
        if (oldBlock == null || oldBlock.size < end) {
            oldBlock = arrayOfNulls(Math.max(16, end))
        }
        // payload stays null while the copy is in use. A nested call during dispatch therefore
        // allocates its own array instead of overwriting this one, and the array is put back at
        // the end.
        payload = null
        for (i in 0..<end) {
            oldBlock[i] = pending.c[i] as j0_2?
        }
        pending.g()
        var i: Int = end - 1
        while (-1 < i) {
            val node: j0_2 = oldBlock[i]!!
            if (node.Y) {
                dispatchPendingNodes(node)
            }
            // Each slot is emptied after use, so the kept array holds no node references between
            // calls.
            oldBlock[i] = null
            i--
        }
        payload = oldBlock
    }

    /**
     * A false value deletes files in controller.g's q directory that match n_2.u, passes the
     * listings of three report directories to yf.c_2.b, completes controller.r and returns a
     * finished task. A true value completes the task source in the arbiter's f and chains target's
     * task to oo.c_2 on controller.e.a.
     */
    fun then(value: Any?): Task<Any?> {
        val shouldSend = value as Boolean
        val controller = payload as n_2
        if (!shouldSend) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.g
            val filter = n_2.u
            @Suppress("UNCHECKED_CAST")
            val files = yf.e_2.h((fileStore.q as File).listFiles(filter)) as List<File>
            for (file in files) {
                file.delete()
            }
            val reportStore = (controller.m.b as yf.c_2).b
            yf.c_2.b(yf.e_2.h((reportStore.s as File).listFiles()))
            yf.c_2.b(yf.e_2.h((reportStore.t as File).listFiles()))
            yf.c_2.b(yf.e_2.h((reportStore.u as File).listFiles()))
            controller.r.trySetResult(null)
            return Tasks.forResult<Any?>(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val dataCollectionArbiter = controller.b
        if (!shouldSend) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        @Suppress("UNCHECKED_CAST")
        (dataCollectionArbiter.f as TaskCompletionSource<Any?>).trySetResult(null)
        @Suppress("UNCHECKED_CAST")
        return (target as Task<Any?>).onSuccessTask(controller.e.a, oo.c_2(this, 19)) as Task<Any?>
    }

    /**
     * Copies the event and its options with zzq, sets z, and rebuilds both with zzi. A non-zero
     * elapsedTime is added only to a copy of the metadata for this one event, and target is left
     * unchanged. Any failure, including a null event at !!, is caught and logged under
     * BillingLogger.
     */
    fun logBillingEvent(event: zzjl?, elapsedTime: Long, z: Boolean) {
        try {
            val builder = event!!.zzq() as zzjj
            val options = event.zze().zzq() as zzko
            options.zza(z)
            builder.zzd(options)
            val updatedEvent = builder.zzi() as zzjl
            val metadata: zzkg?
            if (elapsedTime == 0L) {
                metadata = target as zzkg?
            } else {
                val metadataBuilder = (target as zzkg).zzq() as zzke
                metadataBuilder.zze(elapsedTime)
                metadata = metadataBuilder.zzi() as zzkg
            }
            logEvent(updatedEvent, metadata)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    /**
     * Unlike the timed variants, count is written into target permanently, so every later event
     * carries it too. After count 3, a plain logSimpleEvent still sends 3. elapsedTime goes only
     * into this event's copy.
     */
    fun logBillingEventWithCount(event: zzjl?, count: Int, elapsedTime: Long) {
        try {
            val metadataBuilder = (target as zzkg).zzq() as zzke
            metadataBuilder.zzc(count)
            var metadata = metadataBuilder.zzi() as zzkg
            target = metadata
            if (elapsedTime != 0L) {
                val timedBuilder = metadata.zzq() as zzke
                timedBuilder.zze(elapsedTime)
                metadata = timedBuilder.zzi() as zzkg
            }
            logEvent(event, metadata)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    /**
     * Combines both rules: count is stored in target for later events, z is set on the event's
     * options, and a non-zero elapsedTime goes only into this event's metadata.
     */
    fun logBillingEventWithCode(event: zzjl?, count: Int, elapsedTime: Long, z: Boolean) {
        try {
            val metadataBuilder = (target as zzkg).zzq() as zzke
            metadataBuilder.zzc(count)
            target = metadataBuilder.zzi() as zzkg
            val builder = event!!.zzq() as zzjj
            val options = event.zze().zzq() as zzko
            options.zza(z)
            builder.zzd(options)
            val updatedEvent = builder.zzi() as zzjl
            val metadata: zzkg?
            if (elapsedTime == 0L) {
                metadata = target as zzkg?
            } else {
                val timedBuilder = (target as zzkg).zzq() as zzke
                timedBuilder.zze(elapsedTime)
                metadata = timedBuilder.zzi() as zzkg
            }
            logEvent(updatedEvent, metadata)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    /**
     * Sends the event with the stored metadata unchanged.
     */
    fun logSimpleEvent(event: zzjl?) {
        try {
            logEvent(event, target as zzkg?)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    /**
     * Every logging path here ends in payload's p with one built entry holding the metadata and
     * the event. A null event is dropped before any entry is built, and failures are caught and
     * logged, not thrown.
     */
    fun logEvent(event: zzjl?, metadata: zzkg?) {
        if (event == null) {
            return
        }
        try {
            val logEntry = zzkw.zza()
            logEntry.zzp(metadata)
            logEntry.zza(event)
            (payload as g2_2).p(logEntry.zzi() as zzkw)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    /**
     * Same as logEvent, except that the event enters the entry through zzb.
     */
    fun logSubscriptionEvent(event: zzjp?, metadata: zzkg?) {
        if (event == null) {
            return
        }
        try {
            val logEntry = zzkw.zza()
            logEntry.zzp(metadata)
            logEntry.zzb(event)
            (payload as g2_2).p(logEntry.zzi() as zzkw)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    /**
     * A null billingResult still logs the action, only without a result part. A present result
     * contributes its a and c fields.
     */
    fun logPurchaseResult(billingResult: rb.e_2?, elapsedTime: Long) {
        try {
            val action = zzkd.zza()
            action.zze(4)
            action.zza(zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION)
            if (billingResult != null) {
                val result = zzju.zza()
                result.zzp(billingResult.a)
                result.zzb(billingResult.c)
                action.zzb(result)
            }
            val logEntry = zzkw.zza()
            val metadata: zzkg?
            if (elapsedTime == 0L) {
                metadata = target as zzkg?
            } else {
                val metadataBuilder = (target as zzkg).zzq() as zzke
                metadataBuilder.zze(elapsedTime)
                metadata = metadataBuilder.zzi() as zzkg
            }
            logEntry.zzp(metadata)
            logEntry.zzd(action)
            (payload as g2_2).p(logEntry.zzi() as zzkw)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    fun logPurchaseFlow(event: zzlg?) {
        try {
            val g2 = payload as g2_2
            val logEntry = zzkw.zza()
            logEntry.zzp(target as zzkg?)
            logEntry.zzq(event)
            g2.p(logEntry.zzi() as zzkw)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    /**
     * The action carries the receiver name and zze(2) before the event is attached through zzd.
     */
    fun logProxyBroadcast(event: zzld?) {
        try {
            val logEntry = zzkw.zza()
            logEntry.zzp(target as zzkg?)
            val action = zzkd.zza()
            action.zzc("ProxyBillingBroadcastReceiver")
            action.zze(2)
            action.zzd(event)
            logEntry.zzd(action)
            (payload as g2_2).p(logEntry.zzi() as zzkw)
        } catch (e: Throwable) {
            zzc.zzo(
                "BillingLogger",
                "Unable to log.",
                e
            )
        }
    }

    /**
     * font.b selects the branch: 0 delivers the typeface font.a, and any other value delivers that
     * code instead. Both run the callback wrapper through the executor.
     */
    fun onFontRetrieved(font: u4.e_2) {
        val executor: t4.c_2 = payload as t4.c_2
        val callbackWrapper: no.e_2 = target as no.e_2
        val reason = font.b
        if (reason == 0) {
            val typeface: Typeface = font.a
            executor.execute(com.google.common.util.concurrent.x_2(callbackWrapper, typeface, 20))
            return
        }
        executor.execute(com.google.android.material.datepicker.e_2(callbackWrapper, reason, 4))
    }

    /**
     * Only kind 27 gets the custom format: the nine values of z3.e_2.u, each followed by a space
     * inside brackets, then the object's own text. A null target gives '[ ] null'.
     */
    override fun toString(): String {
        if (kind != 27) {
            return super.toString()
        }
        val range: z3.e_2? = target as z3.e_2?
        var outString = "[ "
        if (range != null) {
            for (i in 0..<9) {
                outString += (target as z3.e_2).u[i]
                outString += " "
            }
        }
        return outString + "] " + (target as z3.e_2?)
    }
}

// AnswerSelectListener's roles that no own file reaches, moved as they stood: the
// LikeButtonListener (no own file passes an instance as one) and accept's kind 3 (the question
// detail presenter's previous answers) and fallback (a question list's response), which no own
// file passes.
internal class AnswerSelectListenerUnreachedParts(var kind: Int, var target: Any?, var payload: Any?) : LikeButtonListener {
    /**
     * Like and unlike both hand payload's aj_2 to the dialog, through p and r respectively.
     */
    override fun onLiked(button: LikeButton) {
        val dialog: g_2 = target as g_2
        dialog.p(payload as aj_2)
    }

    override fun onUnliked(button: LikeButton) {
        val dialog: g_2 = target as g_2
        dialog.r(payload as aj_2)
    }

    /**
     * kind 3 puts the items built from the new answers before the view state's existing list,
     * stores prevId in a, and passes the state to the view. For example, existing [c, d] and new
     * [a, b] give [a, b, c, d].
     */
    fun accept(object_: Any) {
        when (kind) {
            3 -> {
                val entity = object_ as QuestionEntity
                val presenter = target as com.bratetra.alrovio.ui.questiondetail.g_2
                val questionItems = com.bratetra.alrovio.ui.questiondetail.g_2.a(
                    presenter, payload as QuestionEntity, entity.answers
                )
                val viewState: to.d_2 = presenter.s
                viewState.b = questionItems.plus(viewState.b)
                viewState.a = entity.prevId
                presenter.view.l1(viewState)
            }
            else -> {
                // The fragment's question list is replaced in place with the response, and a new
                // adapter is installed and filled with it. An empty or null search text in payload
                // selects the general no-questions text; otherwise the search no-results text is
                // used.
                val response = object_ as QuestionsResponseEntity
                val fragment: i_2 = target as i_2
                fragment.z0()

                val questions = fragment.L
                questions.clear()
                questions.addAll(response.questions)
                val context = fragment.requireContext()
                val adapter = jo.a_2(context, fragment)
                fragment.M = adapter
                fragment.r0(adapter)

                fragment.M?.b(questions)
                if (TextUtils.isEmpty(payload as String?)) {
                    fragment.u0(questions, fragment.t0(), R.string.contents_noQuestions_maintext)
                } else {
                    fragment.u0(questions, fragment.t0(), R.string.search_noquestions_maintext)
                }
            }
        }
    }
}
