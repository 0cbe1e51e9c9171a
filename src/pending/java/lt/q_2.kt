/*
 * Bundles many unrelated callback roles into one class: the integer c records which role a
 * constructor set up, and the shared untyped field e holds that role's collaborator. Each method
 * casts e to the type it expects, so calling a method that doesn't match how the instance was
 * built throws ClassCastException. Several roles read notification-style key/value data from a
 * Bundle copy (r feeds d, h, i and q; v filters keys). Others report view geometry or apply
 * insets, forward question-detail actions to a view model, update the cached profile when a
 * country item is tapped, or resume a coroutine from a billing result.
 */
package lt

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import androidx.core.view.WindowInsetsCompat
import app.answer.AnswerImage
import app.countries.CountryListSource
import app.country.ContentKind
import app.countryselector.InterestedCountryFragment
import app.profileedit.CountryItem
import app.questiondetail.ImageBinding
import app.questiondetail.ListCallbacks
import app.questiondetail.QuestionDetailRepository
import app.questiondetail.ValueHolder
import app.questiondetail2.QuestionDetailItem
import app.questions.QuestionUseCase
import billing.BillingException
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzca
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.dockedtoolbar.DockedToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import util.ViewUtils
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class q_2 : m8.d_2, ds.n_2, ds.f_2, od.h_2, xr.b_2, ListCallbacks, pf.a_2, zd.b0_2,
    SuccessContinuation<Any?, Any?>, yk.q0_2, uu.a_2, vd.f_2 {

    // Selects which of the merged roles this instance serves.
    @JvmField
    val c: Int

    /**
     * Collaborator for the active role; constructors set it from c, except the (Int, Boolean) one,
     * which leaves it null.
     */
    @JvmField
    var e: Any? = null

    constructor(kind: Int, flag: Boolean) {
        c = kind
    }

    /**
     * Returns 0 for any negative input and -1 for zero or above, so a(-5) is 0 and a(0) is -1.
     */
    override fun a(l: Long): Int {
        return if (l < 0L) 0 else -1
    }

    override fun accept(o: Any?) {
        // Role 6 forwards a Throwable to the stored observer's onError; any other c treats o as a
        // tapped CountryItem from the interested-country screen.
        when (c) {
            6 -> {
                val throwable = o as Throwable
                (e as io.reactivex.rxjava3.core.w_2).onError(throwable)
            }
            else -> {
                val item = o as CountryItem
                val fragment = e as InterestedCountryFragment
                val presenter = fragment.presenter
                val id = item.id
                // countryId must be set, since !! throws NullPointerException on null.
                val countryId: Long = item.countryId!!
                val source = presenter.source as CountryListSource
                // toInt keeps only the low 32 bits of the Long id before comparing it with the
                // cached entries.
                val targetCountryId = countryId.toInt()
                val profile = ProfileCachePref.getProfile()
                val addedCountry = profile.user.interestedCountries.firstOrNull {
                    it.id == id?.toInt() && it.countryId == targetCountryId && it.isAddedByUser
                }
                val registeredCountry = profile.user.interestedCountries.firstOrNull {
                    it.id == id?.toInt() && it.countryId == targetCountryId && !it.isAddedByUser
                }
                // A user-added match is removed from the cached list outright, while a registered
                // match stays in the list with destroy set to true. If neither matches, the cache
                // is not written, but the list is still redrawn and the activity is still marked
                // as changed.
                if (addedCountry != null) {
                    val user = profile.user
                    user.interestedCountries = profile.user.interestedCountries.filter {
                        !(it.id == id?.toInt() && it.countryId == addedCountry.countryId && it.isAddedByUser)
                    }.toMutableList()
                    ProfileCachePref.putProfile(profile)
                } else if (registeredCountry != null) {
                    registeredCountry.destroy = true
                    ProfileCachePref.putProfile(profile)
                }
                (presenter.view as InterestedCountryFragment).showCountries(source.listItems())
                (fragment.activity as ProfileEditActivity).hasChanges = true
            }
        }
    }

    /**
     * Sets the stored answer image's URL on the binding and returns that same binding.
     */
    override fun apply_2(o: Any?): Any? {
        val binding = o as ImageBinding
        val image = e as AnswerImage
        binding.imageView.setImageUrl(image.imageUrl)
        return binding
    }

    override fun b() {
        (e as ProfileEditActivity).finish()
    }

    /**
     * The question id is read before launch, so the coroutine deletes the question that was
     * current at click time.
     */
    override fun c() {
        val item = e as QuestionDetailItem
        val fragment = item.fragment
        val id = item.question.id
        val viewModel = fragment.viewModel
        viewModel.launch { viewModel.deleteQuestion(id) }
    }

    /**
     * True for exactly "1" or for "true" in any letter case, so "TRUE" gives true and "yes" gives
     * false; a missing key gives false because parseBoolean treats null as false.
     */
    fun d(s: String): Boolean {
        val value = r(s)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Builds window-space bounds from the view's window position and its measured size. For
     * example, a view at (10, 20) measured at 100x50 gives Rect(10, 20, 110, 70), so the result is
     * meaningful only after a measure pass.
     */
    fun e(): Rect {
        val location = IntArray(2)
        val view = e as View
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = view.measuredWidth + left
        val bottom = view.measuredHeight + location[1]
        return Rect(left, top, right, bottom)
    }

    override fun f(i: Int): Long {
        // Passes whether i is zero to qu.e_2.n, and always returns 0.
        qu.e_2.n(i == 0)
        return 0L
    }

    override fun g() {
        val item = e as QuestionDetailItem
        val fragment = item.fragment
        val id = item.question.id
        val viewModel = fragment.viewModel
        viewModel.launch { viewModel.closeQuestion(id) }
    }

    override fun get(): Any {
        // Gets the repository from the stored provider on every call and wraps it in a new
        // QuestionUseCase.
        val repository = (e as pl.a_2<*>).get() as QuestionDetailRepository
        return QuestionUseCase(repository)
    }

    override fun getHeight(): Int {
        return (e as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getPaddingEnd(): Int {
        return (e as ExtendedFloatingActionButton).p0
    }

    override fun getPaddingStart(): Int {
        return (e as ExtendedFloatingActionButton).o0
    }

    /**
     * Swaps the view's own start and end padding for o0 and p0 in its measured width. For example,
     * 200 - 16 - 16 + 12 + 12 gives 192.
     */
    override fun getWidth(): Int {
        val button = e as ExtendedFloatingActionButton
        return button.measuredWidth - button.paddingStart - button.paddingEnd + button.o0 + button.p0
    }

    /**
     * Returns null for a missing, empty or non-integer value, and logs a warning only in the
     * non-integer case.
     */
    fun h(s: String): Int? {
        val value = r(s)
        if (!TextUtils.isEmpty(value)) {
            try {
                return java.lang.Integer.parseInt(value)
            } catch (numberFormatException: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + w(s) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    /**
     * Same contract as h, but parses a JSON array: a missing or empty value gives null silently,
     * and malformed JSON gives null with a warning.
     */
    fun i(s: String): JSONArray? {
        val value = r(s)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (jsonException: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + w(s) + ": " + value + ", falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * An explicit flag wins: false adds no padding on that edge and true adds the full inset. When
     * both flags are explicitly false, the insets pass through with padding untouched.
     */
    override fun j(view: View, insets: WindowInsetsCompat, initialPadding: ViewUtils.RelativePadding): WindowInsetsCompat {
        val layout = e as DockedToolbarLayout
        val bottomFlag = layout.e
        val topFlag = layout.c
        if (topFlag != null && bottomFlag != null && !topFlag && !bottomFlag) {
            return insets
        }
        val systemInsets = insets.getInsets(655)
        val bottomInset = systemInsets.bottom
        val topInset = systemInsets.top
        val layoutParams = view.layoutParams
        // With no explicit flag, an edge gets its inset only if DockedToolbarLayout.a accepts the
        // layout params for that edge's value (48 or 80) and the layout fits system windows.
        val defaultTop =
            if (DockedToolbarLayout.a(layout, layoutParams, 48) && topFlag == null && layout.fitsSystemWindows) topInset else 0
        val defaultBottom =
            if (DockedToolbarLayout.a(layout, layoutParams, 80) && bottomFlag == null && layout.fitsSystemWindows) bottomInset else 0
        val bottomPadding = if (bottomFlag != null) (if (!bottomFlag) 0 else bottomInset) else defaultBottom
        val topPadding = if (topFlag != null) (if (!topFlag) 0 else topInset) else defaultTop
        // Mutates the caller's initialPadding object, then applies it as relative padding.
        initialPadding.top += topPadding
        initialPadding.bottom += bottomPadding
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom)
        return insets
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(l: Long): List<Any?> {
        // Any non-negative l returns the stored list itself, not a copy; a negative l returns an
        // immutable empty list.
        if (l >= 0L) {
            return e as List<Any?>
        }
        return Collections.emptyList()
    }

    override fun l() {
        val item = e as QuestionDetailItem
        val detectedLanguageId = item.question.detectedLanguageId
        // Translation is requested only when a detected language id exists; otherwise the call
        // does nothing.
        if (detectedLanguageId != null) {
            val longValue: Long = detectedLanguageId
            item.fragment.translate(item.question.id, longValue, ContentKind.QUESTION)
        }
    }

    override fun m(items: ArrayList<Any?>) {
        // Replaces the contents in place, so anything already holding this list sees the new
        // items.
        val list = (e as QuestionDetailItem).items
        list.clear()
        list.addAll(items)
    }

    override fun n(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    /**
     * Returns the view's center in window coordinates, using laid-out width and height with
     * integer halving. A view at (10, 20) sized 101x50 gives (60, 45).
     */
    fun o(): Point {
        val location = IntArray(2)
        val view = e as View
        view.getLocationInWindow(location)
        val left = location[0]
        val centerX = view.width / 2 + left
        val top = location[1]
        val centerY = view.height / 2 + top
        return Point(centerX, centerY)
    }

    override fun p(): Int {
        return 1
    }

    /**
     * Resolution order for key K: literal text under K, then a string resource named by K_loc_key
     * in packageName. If K_loc_args holds a JSON array, its items become format arguments. An
     * unknown resource name or a missing format argument returns null so the caller uses its
     * default.
     */
    fun q(packageName: String, resources: Resources, key: String): String? {
        val name = r(key)
        if (!TextUtils.isEmpty(name)) {
            return name
        }
        val name2 = r(key + "_loc_key")
        if (TextUtils.isEmpty(name2)) {
            return null
        }
        val identifier = resources.getIdentifier(name2, "string", packageName)
        if (identifier == 0) {
            Log.w("NotificationParams", w(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }
        val jsonArrayParam = i(key + "_loc_args")
        // optString turns each array element into a string, with non-string items converted by
        // JSONArray.
        val strArr = if (jsonArrayParam == null) null else Array(jsonArrayParam.length()) { index -> jsonArrayParam.optString(index) }
        if (strArr == null) {
            return resources.getString(identifier)
        }
        return try {
            resources.getString(identifier, *strArr)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for " + w(key) + ": " + Arrays.toString(strArr) + " Default value will be used.", e)
            null
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that one is present.
    fun r(s: String): String? {
        // An exact key that is present is always preferred, and a key absent in both forms yields
        // null. For example, "gcm.n.title" that is absent while "gcm.notification.title" is
        // present reads the latter.
        var key = s
        val bundle = e as Bundle
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val alternateKey = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternateKey)) {
                key = alternateKey
            }
        }
        return bundle.getString(key)
    }

    fun t(view: View, i: Int, z: Boolean) {
        // Below SDK 27 the visibility change is not reported.
        if (Build.VERSION.SDK_INT >= 27) {
            (e as AutofillManager).notifyViewVisibilityChanged(view, i, z)
        }
    }

    override fun then(o: Any?): Task<Any?> {
        // A null settings object logs a warning and completes without touching the controller.
        // Both paths return an already-completed task holding null.
        val settings = o as zf.a_2?
        val holder = e as ValueHolder
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = holder.value as rf.l_2
        val controller1 = holder.value as rf.l_2
        rf.l_2.a(controller)
        controller1.m.n(null, controller1.e.a)
        controller1.q.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Resumes the suspended caller with the purchase token when the response code is 0, or with a
     * BillingException carrying the full result otherwise; a continuation may be resumed only
     * once.
     */
    fun u(billingResult: BillingResult, purchaseToken: String) {
        @Suppress("UNCHECKED_CAST")
        val continuation = e as Continuation<String>
        if (billingResult.responseCode == 0) {
            continuation.resumeWith(Result.success(purchaseToken))
            return
        }
        continuation.resumeWith(Result.failure(BillingException(billingResult)))
    }

    fun v(): Bundle {
        val source = e as Bundle
        // Iterates the original's keys while removing from the copy, so the set being looped over
        // is never modified. Only "from" and keys starting with "google.c.a." survive.
        val bundle = Bundle(source)
        for (s in source.keySet()) {
            if (!s.startsWith("google.c.a.") && s != "from") {
                bundle.remove(s)
            }
        }
        return bundle
    }

    override fun x(bundle: Bundle) {
        (e as hf.c_2).a("clx", "_ae", bundle)
    }

    constructor(target: Any?, kind: Int) {
        c = kind
        e = target
    }

    constructor(builder: lp.q0_2) {
        c = 17
        e = builder.e as zzca
    }

    /**
     * Kind 20 stores what xb.a_2.f returns for the main looper, kind 24 an empty insertion-ordered
     * map, and every other kind an empty LinkedHashSet.
     */
    constructor(kind: Int) {
        c = kind
        e = when (kind) {
            20 -> xb.a_2.f(Looper.getMainLooper())
            24 -> LinkedHashMap<Any?, Any?>()
            else -> LinkedHashSet<Any?>()
        }
    }

    constructor(context: Context) {
        c = 23
        tr.h0_2.a
        val systemService = context.getSystemService("activity") as ActivityManager
        // When this application flag bit is set, the larger memory class is used instead of the
        // normal one.
        val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
            systemService.largeMemoryClass
        } else {
            systemService.memoryClass
        }
        // Sizes the cache at one seventh of the memory class converted to bytes. For example, 256
        // gives 268435456 / 7 = 38347922. The multiply runs in Long because 2048 * 1048576 would
        // overflow Int.
        val size = (memoryClass * 1048576L / 7L).toInt()
        e = tr.p_2(size)
    }

    constructor(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        firstFlag: Boolean,
        secondFlag: Boolean,
        routeDatabase: q_2
    ) {
        c = 0
        // Role 0 wraps a p_2 built from the four ints and two flags, sharing the ot.d_2.l task
        // runner with the wrapper.
        val taskRunner = ot.d_2.l
        e = pt.r_2(taskRunner, p_2(taskRunner, first, second, third, fourth, firstFlag, secondFlag, routeDatabase))
    }

    constructor(source: c1.k1_2, value: q3.k_2) {
        c = 15
        e = value
    }

    constructor(bundle: Bundle) {
        c = 21
        // Keeps a copy, so later changes the caller makes to its Bundle don't reach r, q or v.
        e = Bundle(bundle)
    }

    companion object {
        @JvmStatic
        fun s(bundle: Bundle): Boolean {
            // True only when the flag is exactly "1" under either the "gcm.n." or the
            // "gcm.notification." form of the key.
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun w(s: String): String {
            // Strips the six-character "gcm.n." prefix for log text, so "gcm.n.title" becomes
            // "title"; other keys, including "gcm.notification.title", stay whole.
            return if (s.startsWith("gcm.n.")) s.substring(6) else s
        }
    }
}
