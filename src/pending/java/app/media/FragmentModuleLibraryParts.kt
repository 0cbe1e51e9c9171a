// Library parts of app.media.FragmentModule, moved here as they stood (this file stays out of the
// build; the class is named FragmentModuleLibraryParts here so that it does not clash). The shrinker
// merged into FragmentModule the app's repository providers with library internals: AppCompat's
// menu presenter callbacks, Material's app-bar insets, Compose path parsing and size specs, Lottie's
// animation parsing, spring damping, focus and keyboard helpers. Own files construct
// FragmentModule(provider, 14) (ChangeMailAddressFragment) and FragmentModule(fragment)
// (ActivityListFragment): the (target, kind) constructor and get() stand in FragmentModule.kt.
package app.media

import app.async.b0_2

import a5.d0_2
import a5.j0_2
import a5.v2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Region
import android.os.Parcel
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.callbacks.LanguageViewModel

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView

import cp.ApiRepository

import f2.a0_2
import f2.i_2
import f2.k_2
import f2.l_2
import f2.m
import f2.o_2
import f2.p_2
import f2.r_2
import f2.u_2
import f2.v_2
import f2.w_2
import f2.x_2
import f2.y_2
import f2.z_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Comparator
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import app.core2.HttpClientProvider

import app.bridge.s_2

import app.menu.h_2
import app.menu.j_2

import y3.q_2

import api.ApiClient

import z4.e_2

/**
 * A multi-purpose class whose behaviour is chosen by the kind field, while the single target field
 * holds whatever object that role works on: a Region, an AtomicReference, an AtomicBoolean, a
 * cache, a menu presenter, a view, an app bar, a Parcel, a function or a float buffer. Each
 * constructor fixes kind and usually the type of target. Most instance methods cast target to the
 * type they expect, so calling one on an instance built for another role fails with
 * ClassCastException. The companion builds a styled instance from a theme style and turns path
 * strings into node objects, using a holder's FloatArray as growing scratch space.
 */
open class FragmentModuleLibraryParts : a0.t_2, q.t_2, h_2, xr.b_2, q_2, d0_2, ds.n_2, ds.f_2 {

    /**
     * Set once by each constructor; apply_2 branches on 26 and f branches on 6, while the other
     * methods ignore it.
     */
    @JvmField
    val kind: Int
    /**
     * Its expected type depends on the constructor used; parsePathData replaces it with a larger
     * FloatArray when the buffer fills, so callers must read it again after parsing instead of
     * keeping the old array.
     */
    @JvmField
    var target: Any? = null

    /**
     * target stays null here until the caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) { this.kind = kind }


    /**
     * Kind 10 keeps the ContentView as target.
     */
    constructor(view: app.activitylist.ContentView) { kind = 10; target = view }

    constructor(view: app.tabs.ScreenView) { kind = 24; target = view }

    /**
     * For kind 7 target starts as an AtomicReference holding null; every other kind gets an empty
     * Region, which setBounds later fills.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> target = AtomicReference<Any?>(null)
            else -> target = Region()
        }
    }

    /**
     * Kind 0 keeps the cache as target for parseAnimation.
     */
    constructor(cache: c_2?, fetcher: me.f_2?) { kind = 0; target = cache }

    /**
     * Kind 8 holds the flag in an AtomicBoolean.
     */
    constructor(flag: Boolean) { kind = 8; target = AtomicBoolean(flag) }

    constructor(
        fillColor: ColorStateList?,
        strokeColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeWidth: Int,
        shapeAppearanceModel: s_2?,
        insets: Rect
    ) {
        kind = 13
        // Each inset side passes through e_2.c in left, top, right, bottom order before the shape
        // appearance model becomes target.
        e_2.c(insets.left)
        e_2.c(insets.top)
        e_2.c(insets.right)
        e_2.c(insets.bottom)
        target = shapeAppearanceModel
    }

    /**
     * Kind 1 wraps a b0_2 built from the two floats and a fixed 0.01f, which get() later returns.
     */
    constructor(fl: Float, fr: Float) { kind = 1; target = b0_2(fl, fr, 0.01f) }

    companion object {
        @JvmStatic
        fun fromStyleResource(styleResId: Int, context: Context): FragmentModuleLibraryParts {
            // e_2.b receives the condition styleResId != 0 together with the message, before any
            // attribute is read.
            e_2.b("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            // The indices 0 to 9 below are positions in the cd.a_2.K attribute array, not resource
            // ids; dimension and resource reads fall back to 0 when the style leaves them unset.
            val attributes = context.obtainStyledAttributes(styleResId, cd.a_2.K)
            val itemShape = attributes.getDimensionPixelOffset(0, 0)
            val itemHeight = attributes.getDimensionPixelOffset(2, 0)
            val itemWidth = attributes.getDimensionPixelOffset(1, 0)
            val itemInsetRight = attributes.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right, bottom, so attribute 0 becomes left, 2 top, 1 right and
            // 3 bottom; values 4, 8, 6, 2 at indices 0, 1, 2, 3 give Rect(4, 6, 8, 2).
            val itemInsets = Rect(itemShape, itemHeight, itemWidth, itemInsetRight)
            val itemFillColor = v6.e_2.r(context, attributes, 4)
            val itemStrokeColor = v6.e_2.r(context, attributes, 9)
            val itemTextColor = v6.e_2.r(context, attributes, 7)
            val itemStrokeWidth = attributes.getDimensionPixelSize(8, 0)
            val shapeAppearanceResId = attributes.getResourceId(5, 0);
            val shapeAppearanceOverlayResId = attributes.getResourceId(6, 0);
            val shapeAppearanceModel = s_2.g(context, shapeAppearanceResId, shapeAppearanceOverlayResId).a()
            // Recycled only after every read, because a TypedArray must not be used once it goes
            // back to the pool.
            attributes.recycle()
            return FragmentModuleLibraryParts(itemFillColor, itemStrokeColor, itemTextColor, itemStrokeWidth, shapeAppearanceModel, itemInsets)
        }

        @JvmStatic
        fun parsePathData(holder: FragmentModuleLibraryParts, s: String): ArrayList<Any> {
            val nodes = ArrayList<Any>()

            var length = s.length

            var index = 0
            // Trims characters with codes up to 32 from both ends, so the loops below never start
            // or end on padding.
            while (index < length && s[index].code <= 32) index++
            while (length > index && s[length - 1].code <= 32) length--

            var count = 0
            while (index < length) {
                var next: Int
                var command: Char
                // Find the next command letter; 'e' belongs to a number's exponent
                do {
                    next = index + 1
                    command = s[index]
                    // OR-ing 0x20 folds ASCII upper case to lower case; (lower - 'z') * (lower -
                    // 'a') is at most 0 only for a to z, so any letter other than e ends the scan.
                    val lower = command.code or 0x20
                    if ((lower - 0x7a) * (lower - 0x61) <= 0 && lower != 0x65) break
                    // When the string ends without another command letter, the NUL marker makes
                    // the outer loop stop without emitting a node.
                    if (next >= length) {
                        command = '\u0000'
                        break
                    }
                    index = next
                } while (true)

                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Z and z take no arguments, so number reading is skipped for them.
                    if (lower != 0x7a) {
                        while (next < length && s[next].code <= 32) next++

                        val isArc = lower == 0x61
                        // count restarts at 0 for each command, so values from an earlier command
                        // are overwritten, not appended.
                        count = 0

                        var value: Float
                        do {
                            // The two arc flags are single characters that may be written without separators
                            val packed = if (isArc && 3 <= count && count < 5) {
                                // At argument positions 3 and 4 the read is limited to one
                                // character, so a5 5 0 11 10 20 yields the seven values 5, 5, 0,
                                // 1, 1, 10, 20.
                                f2.b_2.b(next, Math.min(next + 1, length), s)
                            } else {
                                f2.b_2.b(next, length, s)
                            }
                            // The high 32 bits give the position after the number and the low 32
                            // bits the float's raw bits; a NaN value is not stored and ends the
                            // argument loop.
                            next = (packed ushr 32).toInt()
                            value = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())

                            if (!java.lang.Float.isNaN(value)) {
                                val buffer = holder.target as FloatArray
                                val newCount = count + 1
                                buffer[count] = value
                                // The buffer doubles as soon as the slot just written was its
                                // last, so the next write is always in range; a size-4 buffer that
                                // takes its fourth value grows to 8.
                                if (newCount >= buffer.size) {
                                    val grown = FloatArray(newCount * 2)
                                    holder.target = grown
                                    buffer.copyInto(grown, 0, 0, buffer.size)
                                }
                                count = newCount
                            }

                            // Whitespace and commas between numbers are skipped alike, so 1,2 and
                            // 1 2 read the same.
                            while (next < length && (s[next].code <= 32 || s[next] == ',')) next++
                        } while (next < length && !java.lang.Float.isNaN(value))
                    }

                    // Read again here because parsing may have replaced the buffer with a larger
                    // array.
                    val values = holder.target as FloatArray
                    // Each letter, upper or lower case, maps to its own node class, and repeated
                    // argument groups after one letter give one node each; L 1 2 3 4 yields two m
                    // nodes.
                    when (command) {
                        'A' -> {
                            var i = 0
                            while (i <= count - 7) {
                                nodes.add(i_2(values[i], values[i + 1], values[i + 2], java.lang.Float.compare(values[i + 3], 0.0f) != 0,
                                    java.lang.Float.compare(values[i + 4], 0.0f) != 0, values[i + 5], values[i + 6]))
                                i += 7
                            }
                        }
                        'C' -> {
                            var i = 0
                            while (i <= count - 6) {
                                nodes.add(k_2(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5]))
                                i += 6
                            }
                        }
                        'H' -> {
                            var i = 0
                            while (i <= count - 1) {
                                nodes.add(l_2(values[i]))
                                i++
                            }
                        }
                        'L' -> {
                            var i = 0
                            while (i <= count - 2) {
                                nodes.add(m(values[i], values[i + 1]))
                                i += 2
                            }
                        }
                        'M' -> {
                            // The first pair becomes a move node and any later pairs become m line
                            // nodes, so M 0 0 5 5 yields one f2.n_2 and one m.
                            if ((count - 2) >= 0) {
                                nodes.add(f2.n_2(values[0], values[1]))
                                var i = 2
                                while (i <= count - 2) {
                                    nodes.add(m(values[i], values[i + 1]))
                                    i += 2
                                }
                            }
                        }
                        'Q' -> {
                            var i = 0
                            while (i <= count - 4) {
                                nodes.add(o_2(values[i], values[i + 1], values[i + 2], values[i + 3]))
                                i += 4
                            }
                        }
                        'S' -> {
                            var i = 0
                            while (i <= count - 4) {
                                nodes.add(p_2(values[i], values[i + 1], values[i + 2], values[i + 3]))
                                i += 4
                            }
                        }
                        'T' -> {
                            var i = 0
                            while (i <= count - 2) {
                                nodes.add(f2.q_2(values[i], values[i + 1]))
                                i += 2
                            }
                        }
                        'V' -> {
                            var i = 0
                            while (i <= count - 1) {
                                nodes.add(a0_2(values[i]))
                                i++
                            }
                        }
                        'Z', 'z' -> {
                            // Both close letters add the same shared f2.j_2.c node.
                            nodes.add(f2.j_2.c)
                        }
                        'a' -> {
                            var i = 0
                            while (i <= count - 7) {
                                nodes.add(r_2(values[i], values[i + 1], values[i + 2], java.lang.Float.compare(values[i + 3], 0.0f) != 0,
                                    java.lang.Float.compare(values[i + 4], 0.0f) != 0, values[i + 5], values[i + 6]))
                                i += 7
                            }
                        }
                        'c' -> {
                            var i = 0
                            while (i <= count - 6) {
                                nodes.add(f2.s_2(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5]))
                                i += 6
                            }
                        }
                        'h' -> {
                            var i = 0
                            while (i <= count - 1) {
                                nodes.add(f2.t_2(values[i]))
                                i++
                            }
                        }
                        'l' -> {
                            var i = 0
                            while (i <= count - 2) {
                                nodes.add(u_2(values[i], values[i + 1]))
                                i += 2
                            }
                        }
                        'm' -> {
                            if ((count - 2) >= 0) {
                                // Like M, the first pair becomes v_2 and later pairs become u_2,
                                // the node that l also produces.
                                nodes.add(v_2(values[0], values[1]))
                                var i = 2
                                while (i <= count - 2) {
                                    nodes.add(u_2(values[i], values[i + 1]))
                                    i += 2
                                }
                            }
                        }
                        'q' -> {
                            var i = 0
                            while (i <= count - 4) {
                                nodes.add(w_2(values[i], values[i + 1], values[i + 2], values[i + 3]))
                                i += 4
                            }
                        }
                        's' -> {
                            var i = 0
                            while (i <= count - 4) {
                                nodes.add(x_2(values[i], values[i + 1], values[i + 2], values[i + 3]))
                                i += 4
                            }
                        }
                        't' -> {
                            var i = 0
                            while (i <= count - 2) {
                                nodes.add(y_2(values[i], values[i + 1]))
                                i += 2
                            }
                        }
                        'v' -> {
                            var i = 0
                            while (i <= count - 1) {
                                nodes.add(z_2(values[i]))
                                i++
                            }
                        }
                        else -> {
                            // Any other letter, such as B, stops parsing with this exception.
                            throw IllegalArgumentException("Unknown command for: $command")
                        }
                    }

                    // Parsing resumes where the last number ended, at the next command letter or
                    // at a character that the scan above skips.
                    index = next
                } else {
                    index = next
                }
            }

            return nodes
        }

    }

    private fun ignoreMenu(menu: j_2?) {}

    private fun ignoreMenuChange(menu: j_2?) {}

    override fun a(
        bounds: v3.k_2,
        windowSize: Long,
        layoutDirection: v3.m?,
        popupSize: Long
    ): Long {
        // target must be a Function0 returning a v3.j_2, and it is invoked on every call. Only the
        // horizontal d0.c_2.a call depends on the layout direction; the vertical call always
        // passes true.
        val offset = (target as Function0<*>).invoke() as v3.j_2

        // x goes into the high 32 bits, y into the low 32 bits
        var position = ((d0.c_2.a(bounds.a + (offset.a shr (32)).toInt(), (popupSize shr 32).toInt(), (windowSize shr (32)).toInt(), layoutDirection == v3.m.Ltr)
            .toLong() shl 32) or (d0.c_2.a(bounds.b + (offset.a and 0xffffffffL).toInt(), (popupSize and 0xffffffffL).toInt(), (windowSize and 0xffffffffL).toInt(), true).toLong() and 0xffffffffL))

        return position
    }

    /**
     * target must hold the consumer; each value is wrapped in io.reactivex.rxjava3.core.n_2 before
     * delivery, and a null value throws NullPointerException with the message value is null.
     */
    override fun accept(o: Any?) {
        val consumer = target as ds.f_2?
        Objects.requireNonNull(o, "value is null")
        consumer!!.accept(io.reactivex.rxjava3.core.n_2(o))
    }

    /**
     * Kind 26 casts the value with the Class in target; every other kind sorts the list in place
     * with the Comparator in target and returns that same list, with a null comparator sorting by
     * natural order.
     */
    override fun apply_2(o: Any?): Any? {
        return when (kind) {
            26 -> (target as Class<*>).cast(o);
            else -> {
                val list = o as MutableList<Any?>
                Collections.sort(list, target as Comparator<Any?>?);
                list
            }
        }
    }

    /**
     * writeByte2 and writeFloat2 both require target to be the Parcel being filled; writeSizeSpec
     * writes through them.
     */
    fun writeByte2(b1: Byte) {
        (target as Parcel).writeByte(b1)
    }

    fun writeFloat2(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    /**
     * When menu is a q.a0_2, c(false) is called on menu.M.k() first; the close is then forwarded
     * to the callback in the presenter's r field, and skipped when r is null.
     */
    override fun e(menu: j_2?, closeAll: Boolean) {
        if (menu is q.a0_2) {
            menu.M.k().c(false)
        }
        (target as androidx.appcompat.widget.o_2)
            .r?.e(menu, closeAll)
    }

    /**
     * Kind 6 invokes the Function0 in the e field of the b7.p_2 found in target's r and reports
     * true; with no such object, or for any other kind, it returns false.
     */
    override fun f(menu: j_2?, item: MenuItem?): Boolean { return when (kind) {
        6 -> { ((target as sg.r_2).r as b7.p_2?)?.let { (it.e as Function0<*>).invoke(); true } ?: false }
        else -> { target as NavigationView; false } } }

    /**
     * Writes one byte, 1 for type 1 shl 32, 2 for type 2 shl 32 and 0 otherwise, then the float
     * only when the type is not 0. Any other nonzero type therefore writes byte 0 followed by a
     * float.
     */
    fun writeSizeSpec(value: Long) {
        val type = v3.o_2.b(value)
        val unspecified = v3.p_2.a(type, 0L)

        var code = 0

        if (!unspecified) {
            if (v3.p_2.a(type, 4294967296L))
                code = 1
            else if (v3.p_2.a(type, 8589934592L))
                code = 2
        }

        writeByte2(code.toByte())

        if (!v3.p_2.a(v3.o_2.b(value), 0L))
            writeFloat2(v3.o_2.c(value))
    }


    @Throws(IOException::class)
    fun parseAnimation(context: Context, url: String, stream: InputStream, contentType: String?, cacheKey: String?): db.a0_2? {
        // target must be the c_2 cache from the kind 0 constructor.
        val cache = target as c_2

        val type = contentType ?: "application/json"
        val extension = if (type.contains("application/zip") || type.contains("application/x-zip")
            || type.contains("application/x-zip-compressed")
            || url.split("?")[0].endsWith(".lottie") ) { pb.c_2.a(); b_2.ZIP } else if (type.contains("application/gzip") || type.contains("application/x-gzip") ||
            url.split("?")[0].endsWith(".tgs")) { pb.c_2.a(); b_2.GZIP } else { pb.c_2.a(); b_2.JSON };

            // With a cache key the stream is first written to a file through cache.O and parsed
            // from that file; without one it is parsed directly, and zip content gets a null URL.
            val result = if (cacheKey != null) {
                val file = cache.O(url, stream, extension)
                if (extension == b_2.ZIP)
                    db.n_2.g(context, ZipInputStream(FileInputStream(file)), url)
                else if (extension == b_2.JSON)
                    db.n_2.d(url, FileInputStream(file.absolutePath))
                else
                    db.n_2.d(url, GZIPInputStream(FileInputStream(file)))
            } else {
                if (extension == b_2.ZIP)
                    db.n_2.g(context, ZipInputStream(stream), null)
                else
                    db.n_2.d(null, if (extension == b_2.JSON) stream else GZIPInputStream(stream))
            }

            // When result.a is not null, the temporary file named by c_2.y is renamed to the same
            // path with every .temp removed; a failed rename is only logged through pb.c_2.b and
            // the result is still returned.
            if (cacheKey != null && result.a != null) {
                val tempCacheName = c_2.y(url, extension, true)
                val tempFile = File(cache.G(), tempCacheName)
                val cacheFile = File(tempFile.getAbsolutePath().replace(".temp", ""))
                val renamed = tempFile.renameTo(cacheFile)
                pb.c_2.a()
                if (!renamed) pb.c_2.b("Unable to rename cache file ${tempFile.absolutePath} to ${cacheFile.absolutePath}.")
            }

            return result
    }

    override fun i(menu: j_2?) {
        // No kind takes any action here.
        when (kind) {  };
    }

    /**
     * Hides the soft keyboard for target's window; a null target does nothing.
     */
    fun hideKeyboard() {
        val view = (target as View?)
        if (view != null) {
            val service = view.context.getSystemService("input_method")
            val method = (service as InputMethodManager)
            val windowToken = view.windowToken
            method.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Copies edges a, b, c, d of the bounds into target's Region, replacing its previous area;
     * target must come from the int constructor with a kind other than 7.
     */
    fun setBounds(k_: v3.k_2) {
        (target as Region).set(
            k_.a,
            k_.b,
            k_.c,
            k_.d
        )
    }

    /**
     * Focus goes to the view itself when it edits text or is in edit mode, otherwise to whatever
     * already has focus in its root, then to the content container. j0_2 is posted only when that
     * view has window focus, so it runs on a later pass of the view's message queue.
     */
    fun requestViewFocus() {
        val view = (target as View?)
        if (view != null) {
            var findFocus: View?
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                findFocus = view
            } else {
                findFocus = view.rootView.findFocus()
            }
            if (findFocus == null) {
                findFocus = view.rootView.findViewById(android.R.id.content)
            }
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(j0_2(findFocus, 0))
            }
        }
    }

    /**
     * Returns false without notifying the callback when menu is the presenter's own p; otherwise
     * menu must be a q.a0_2, its N.c is stored in L, and the call goes to the callback in r,
     * giving false when r is null.
     */
    override fun t(menu: j_2?): Boolean {
        val presenter = (target as androidx.appcompat.widget.o_2)
        if (menu === presenter.p) {
            return false
        }
        presenter.L = (menu as q.a0_2).N.c
        return presenter.r?.t(menu) ?: false
    }

    /**
     * Keeps the insets only while the app bar fits system windows, otherwise null; drawing and
     * layout are redone only when that kept value changes, and willNotDraw is cleared only while K
     * is set and topInset is positive. The incoming insets are always returned unchanged.
     */
    override fun u(view: View?, v: v2?): v2? {
        val appBar = (target as AppBarLayout)
        val insets = if (appBar.fitsSystemWindows) v else null
        if (!Objects.equals(appBar.t, insets)) {
            appBar.t = insets
            appBar.setWillNotDraw(!(appBar.K != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return v
    }

    /**
     * Returns target as the b0_2 from the two-float constructor whatever the index; a null target
     * gives null.
     */
    override fun get(index: Int): a0.a0_2? { return (target as b0_2?) }
}
