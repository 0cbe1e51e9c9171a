/*
 * Implements many unrelated library callback interfaces on one object whose role is fixed by the
 * constructor used. The Int constructor creates its own delegate, and the other constructors store
 * the caller's object. Each member reads delegate by casting it to the type its role needs; only
 * apply and toString also branch on kind. Kind 18's map is filled by putEntry and read back by
 * mergeArrays. d stores the handler that u later posts breadcrumb events to, and the pending post
 * that o schedules for a menu can be cancelled by e for that same menu.
 */
package app.signup

import a5.r1_2
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.y1_2
import app.country.ContentKind
import app.data.DataRepository
import app.injected.QuestionDetailServiceWrapper
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.questiondetail.AnswerActionCoroutine
import app.questiondetail.ListCallbacks
import app.questiondetail.QuestionDetailService
import app.questiondetail.QuestionRequestHolder
import app.questiondetail2.QuestionDetailAnswerItem
import billing.BillingException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import java.util.Objects
import kotlin.Result
import kotlin.collections.ArrayDeque
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import questiondetail.QuestionDetailState

/**
 * One class fills many roles; the constructor sets kind and delegate, and each role casts delegate
 * to its own type, so calling a member built for another kind throws ClassCastException.
 */
// The parts of app.signup.AnswerMapFunction (an R8 merge of the app's small classes with library
// internals) that only library code reaches: OkHttp's call, RxJava's operators, Play Billing's
// continuation, Material's corner size, Firebase Crashlytics' breadcrumbs, AppCompat's menu
// callbacks, Compose's layout, pointer and velocity internals, Media3's chunk index. Moved here as
// they stand (members, constructors and the other kinds of apply), with the members and kinds that
// no own file reaches; this file stays out of the build.
class AnswerMapFunctionLibraryParts : ds.n_2<Any?, Any?>, IxbeVoConverter, me.r_2, rb.j_2, xr.b_2, ds.a_2, ds.c_2<Any?, Any?, Any?>, ListCallbacks, zp.p_2<Any?>, pf.b_2, qf.a_2, pt.w_2, y1_2, SuccessContinuation<zf.a_2?, Void?>, ds.f_2<Any?> {
    /**
     * Set once in each constructor. Only apply and toString read it; every other member depends on
     * delegate already having the type it casts to.
     */
    val kind: Int

    /**
     * Stays null after the (Int, Boolean) constructor until d assigns a handler, and u does
     * nothing while it is null.
     */
    var delegate: Any? = null

    constructor(id: Int) {
        kind = id
        // Kind 18 gets an empty map for putEntry and mergeArrays, and kind 27 gets the s2.d2_2
        // used by addNode, removeNode and toString. Kind 7 gets the n2.b_2 that computeMaxVelocity
        // reads. The returns skip the assignment below, which every other id receives, including 0
        // and 12.
        when (id) {
            7 -> {
                delegate = n2.b_2()
                return
            }

            18 -> {
                delegate = LinkedHashMap<Any, Any>()
                return
            }

            27 -> {
                this.delegate = s2.d2_2<s2.j0_2>(s2.m.a)
                return
            }
        }
        // mergeLayout reads and writes this object as previous across calls.
        delegate = x.x_2<Any?>(null)
    }

    constructor(id: Int, flag: Boolean) {
        // The flag is ignored and delegate stays null.
        kind = id
    }

    constructor(delegate: pt.s_2) {
        kind = 20
        this.delegate = delegate
    }

    /**
     * name is ignored; then reads core.r as its controller.
     */
    constructor(core: rf.j_2, name: String) {
        kind = 25
        delegate = core
    }

    override fun b(connection: pt.q_2?): Boolean {
        return (delegate as pt.s_2).b(connection)
    }

    /**
     * Chooses the branch by kind, not by the runtime type of value. Kinds 0, 8, 9 and 12 have
     * fixed conversions; any other kind passes itself and value to js.i_2.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> {
                IxbeVoConverter.toLanguageEntities(value as List<SignUpIxbeVoEntity>)
            }

            12 -> {
                // Kind 12 applies the delegate's p to a one-element array holding value. A null
                // result throws NullPointerException with that message and is never returned.
                val combined = (delegate as ns.v_2<*, *>).p.apply(arrayOf<Any?>(value))
                Objects.requireNonNull(combined, "The combiner returned a null value")
                combined
            }

            8 -> {
                // Kind 8 writes the stored keyword onto the holder's request, even when it is
                // null, and returns the same holder so the chain continues with it.
                val holder = value as QuestionRequestHolder
                holder.request.setChoicedKeyword(delegate as ChoicedKeywordEntity?)
                holder
            }

            // Kinds 8 and 9 moved here from AnswerMapFunction: only the stays-out
            // app/questiondetail/QuestionDetailClickListener passes them.
            9 -> {
                val holder = value as QuestionRequestHolder
                // Kind 9 leaves the request untouched when there is no video URL. Otherwise the
                // thumbnail is the URL with .jpg appended, so clip.mp4 gives clip.mp4.jpg.
                val videoUrl = (delegate as QuestionDetailState).videoUrl
                if (videoUrl != null) {
                    holder.request.setVideoUrl(videoUrl)
                    holder.request.setVideoThumb("$videoUrl.jpg")
                }
                holder
            }

            else -> {
                js.i_2(this, value as qs.u_2)
            }
        }
    }

    // Passes the emitter to the wrapped consumer and keeps the state unchanged.
    override fun apply(state: Any?, emitter: Any?): Any? {
        (delegate as ds.b_2<Any?, Any?>).accept(state, emitter)
        return state
    }

    override fun n(result: rb.d_2, list: List<Any?>) {
        val continuation = delegate as Continuation<Any?>
        // When result.a is 0, the suspended caller resumes with the list. Any other value resumes
        // it with a BillingException built from result, so the awaiting code throws.
        if (result.a == 0) {
            continuation.resumeWith(Result.success(list))
            return
        }
        continuation.resumeWith(Result.failure(BillingException(result)))
    }

    override fun h(cornerSize: me.d_2): me.d_2 {
        // A me.n_2 size passes through unchanged; any other size is wrapped in me.b_2 with the
        // negated value of the delegate's m().
        if (cornerSize is me.n_2) {
            return cornerSize
        }
        return me.b_2(-(delegate as me.j_2).m(), cornerSize)
    }

    /**
     * f, j, k, i, b and isCanceled all forward to the same pt.s_2 delegate, which the kind 20
     * constructor stores.
     */
    override fun f(): lt.a_2 {
        return (delegate as pt.s_2).v
    }

    override fun j(): ArrayDeque<pt.v_2> {
        return (delegate as pt.s_2).B
    }

    override fun k(): pt.v_2 {
        return (delegate as pt.s_2).a()
    }

    override fun i(url: lt.d0_2): Boolean {
        return (delegate as pt.s_2).i(url)
    }

    override fun then(appSettings: zf.a_2?): Task<Void?> {
        val controller = (delegate as rf.j_2).r
        // Null settings log a warning and end with a task that is already complete with null.
        // Otherwise the returned task completes only after both tasks complete.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(rf.l_2.a(controller), controller.m.n(null, controller.e.a))
    }

    override fun d(handler: rf.o_2?) {
        // From now on u reads this value as its handler.
        delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun isCanceled(): Boolean {
        return (delegate as pt.s_2).x.j()
    }

    /**
     * Removes only messages posted with this menu as token, which cancels the delayed post that o
     * schedules for the same menu.
     */
    override fun e(menu: q.j_2, item: MenuItem) {
        (delegate as q.d_2).t.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending message first. If no entry of v has this menu as b, nothing is posted.
     * Otherwise an r1_2 is posted with the next entry (null when the menu's entry is last), tagged
     * with menu as token and due 200 ms later on the uptime clock.
     */
    override fun o(menu: q.j_2, item: q.l_2) {
        with(delegate as q.d_2) {
            t.removeCallbacksAndMessages(null)
            val index = v.indexOfFirst {
                (it as q.c_2).b === menu
            }
            if (index == -1) {
                return
            }
            val next = v.getOrNull(index + 1) as q.c_2?
            t.postAtTime(r1_2(this@AnswerMapFunctionLibraryParts, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
        }
    }

    override fun run() {
        (delegate as io.reactivex.rxjava3.core.w_2).onComplete()
    }

    /**
     * When G() is false, the message goes to p2.a_2.b first; unless that call throws, the node is
     * still added.
     */
    fun addNode(layoutNode: s2.j0_2) {
        if (!layoutNode.G()) {
            p2.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (delegate as s2.d2_2<s2.j0_2>).add(layoutNode)
    }

    /**
     * Builds one change per pointer in event.e, pairing its current data with what previous held
     * for the same id. The changes are returned together with the event.
     */
    fun mergeLayout(event: jo.t0_2, density: t2.u_2): jo.x0_2 {
        val previous = delegate as x.x_2<Any?>
        val changes = x.x_2<Any?>((event.e as List<*>).size)
        val pointers = event.e as List<*>
        val size = pointers.size
        for (index in 0 until size) {
            val data = pointers[index] as m2.y_2
            val id = data.a
            val old = previous.b(id) as m2.x_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer id absent from previous takes its own current time and position as the
            // previous ones, with previousDown false.
            if (old == null) {
                previousTime = data.b
                previousPosition = data.d
                previousDown = false
            } else {
                previousTime = old.a
                previousDown = old.c
                // A stored position goes through density.K before it is reused.
                previousPosition = density.K(old.b)
            }
            val pointerId = data.a
            changes.f(pointerId, m2.w_2(pointerId, data.b, data.d, data.e, data.f, previousTime, previousPosition, previousDown, data.g, data.i_3, data.j, data.k, data.l, data.m))
            val down = data.e
            // Only pointers that are down are written back with f, storing data.b, data.c and the
            // flag; for the other pointers the id is passed to g.
            if (down) {
                previous.f(id, m2.x_2(data.b, data.c, down))
            } else {
                previous.g(id)
            }
        }
        return jo.x0_2(changes, event, 5)
    }

    fun mergeArrays(): p7.j_2 {
        val sizes = ArrayList<IntArray>()
        val offsets = ArrayList<LongArray>()
        val durations = ArrayList<LongArray>()
        val times = ArrayList<LongArray>()
        // Walks the entries in the map's insertion order, which putEntry sets, so the merged
        // arrays follow first-seen order.
        for (entry in (delegate as LinkedHashMap<Long, p7.j_2>).values) {
            sizes.add(entry.b)
            offsets.add(entry.c)
            durations.add(entry.d)
            times.add(entry.e)
        }
        val sizeArrays = sizes.toTypedArray()
        // The sizes are summed as a Long so an overflow can be detected. For example,
        // 3,000,000,000 elements truncate to a different Int, and qu.e_2.k receives false. An
        // empty map yields empty arrays.
        var total = 0L
        for (array in sizeArrays) {
            total += array.size.toLong()
        }
        val count = total.toInt()
        qu.e_2.k(total, "the total number of elements (%s) in the arrays must fit in an int", total == count.toLong())
        val mergedSizes = IntArray(count)
        var position = 0
        for (array in sizeArrays) {
            System.arraycopy(array, 0, mergedSizes, position, array.size)
            position += array.size
        }
        val mergedOffsets = xb.a_2.e(*offsets.toTypedArray())
        val mergedDurations = xb.a_2.e(*durations.toTypedArray())
        val mergedTimes = xb.a_2.e(*times.toTypedArray())
        return p7.j_2(mergedSizes, mergedOffsets, mergedDurations, mergedTimes)
    }

    // Keeps only the first entry seen for each starting time.
    fun putEntry(entry: p7.j_2) {
        val entries = delegate as MutableMap<Long, p7.j_2>
        val times = entry.e
        // An entry with an empty times array is skipped as well.
        if (times.size > 0 && !entries.containsKey(times[0])) {
            entries[entry.e[0]] = entry
        }
    }

    /**
     * Applies the same guard as addNode, then returns the result of remove.
     */
    fun removeNode(layoutNode: s2.j0_2): Boolean {
        if (!layoutNode.G()) {
            p2.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as s2.d2_2<s2.j0_2>).remove(layoutNode)
    }

    fun computeMaxVelocity(maximumVelocity: Long): Long {
        val tracker = delegate as n2.b_2
        // The negated comparison also catches NaN components, because NaN > 0 is false. Each
        // component then goes to its own member of tracker (a or b), and a.b_2.b combines the two
        // results.
        if (!(v3.q_2.b(maximumVelocity) > 0.0f) || !(v3.q_2.c(maximumVelocity) > 0.0f)) {
            p2.a_2.b("maximumVelocity should be a positive value. You specified=" + v3.q_2.f(maximumVelocity))
        }
        return a.b_2.b(tracker.a.b(v3.q_2.b(maximumVelocity)), tracker.b.b(v3.q_2.c(maximumVelocity)))
    }

    fun hideView(view: View) {
        if (view.parent != null) {
            // 8 is View.GONE. A detached view keeps its visibility, but oe.g_2.b(0) is called in
            // both cases.
            view.visibility = 8
        }
        (delegate as oe.g_2).b(0)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 27 shows the delegate's own text; every other kind uses the default.
            27 -> (delegate as s2.d2_2<*>).toString()
            else -> super.toString()
        }
    }

    override fun u(parameters: Bundle?, name: String?) {
        (delegate as rf.o_2?)?.let {
            try {
                val eventName = "\$A\$:" + buildEventJson(parameters!!, name)
                val controller = it.a
                val elapsed = System.currentTimeMillis() - controller.d
                controller.o.a.a(rf.n_2(controller, elapsed, eventName, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(parameters: Bundle, name: String?): String {
            val eventData = JSONObject()
            val eventParams = JSONObject()
            for (paramName in parameters.keySet()) {
                eventParams.put(paramName, parameters.get(paramName))
            }
            eventData.put("name", name)
            eventData.put("parameters", eventParams)
            return (eventData.toString())
        }
    }

    // AnswerMapFunction members that no own file reaches (kind 1's constructor, the provider and
    // the error consumer; kind 0's apply stands in apply above), moved as they stand.
    constructor(repository: DataRepository) {
        kind = 1
        delegate = repository
    }

    override fun get(): Any? {
        // Each call fetches a fresh service from the provider and wraps it in a new wrapper;
        // nothing is cached.
        val service = (delegate as Provider<*>).get() as QuestionDetailService
        return QuestionDetailServiceWrapper(service)
    }

    override fun accept(o: Any) {
        // Prints the trace and hides the loading indicator. The error toast is shown only while
        // the view still has a context.
        val error = o as Throwable
        error.printStackTrace()
        val presenter = delegate as BasePresenter<*>
        (presenter.view as BaseView).hideLoading()
        val context = (presenter.view as BaseView).context
        if (context != null) {
            AbstractAppHelper.showToast(R.string.error_common_message, context)
        }
    }

    // AnswerMapFunction kind 16: the translation view's ListCallbacks, passed only by
    // app/questiondetail2/QuestionDetailAnswerItem (stays out: QuestionDetailFragment builds the
    // app.mapping rows).
    override fun onItems(items: ArrayList<Any?>) {
        (delegate as QuestionDetailAnswerItem).items.apply {
            clear()
            addAll(items)
        }
    }

    override fun onLoad() {
        val item = delegate as QuestionDetailAnswerItem
        val answer = item.answer
        // Nothing is shown when no language has been detected.
        answer.content.detectedLanguageId?.let {
            item.fragment.showTranslation(answer.id, it, ContentKind.ANSWER)
        }
    }

    override fun onClear() {
        val item = delegate as QuestionDetailAnswerItem
        val fragment = item.fragment
        val answerId = item.answer.id
        val viewModel = fragment.viewModel
        // onClear and onRefresh launch the same coroutine for this answer; the only difference is
        // the last argument, 0 here and 1 in onRefresh.
        viewModel.launch(block = AnswerActionCoroutine(viewModel, answerId, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override fun onRefresh() {
        val item = delegate as QuestionDetailAnswerItem
        val fragment = item.fragment
        val answerId = item.answer.id
        val viewModel = fragment.viewModel
        viewModel.launch(block = AnswerActionCoroutine(viewModel, answerId, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
