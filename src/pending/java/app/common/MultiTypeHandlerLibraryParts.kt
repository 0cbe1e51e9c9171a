// Library parts of the R8-merged app.common.MultiTypeHandler, moved here as they stood (this file
// stays out of the build): the constructors and members of the library classes that the shrinker
// merged into it (graphics-shapes morph cubics, Compose velocity tracker, OkHttp task runner and
// dispatcher executor, emoji text watcher, Play services Tasks latch, MediaCodec adapter, rx3 flat
// map and error consumer, ViewPager2 accessibility, a JSON encoder). No own file constructs those
// kinds or calls those members: own callers construct MultiTypeHandler(delegate, kind) with kinds
// 0, 1, 4, 5 and 29 (MultiTypeHandler(ObserverHolder, TaskHolder) only the stays-out
// NotificationSettingFragment: at the end of this file).
// The class is named MultiTypeHandlerLibraryParts here so that it does not clash with the class it came from.
package app.common


import android.media.MediaCodec
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.b3_2
import androidx.appcompat.widget.c1_2
import androidx.appcompat.widget.m2_2
import androidx.viewpager2.widget.ViewPager2
import api.ApiService
import app.coin.ApiClientHolder
import app.contact.EditQuestionPresenter
import app.camera.AppProviderFactory
import app.alrovio.TabFragment
import app.alrovio.TabPresenter
import app.listeners.NativeLanguageItem
import app.notification.NotificationSettingRepository
import app.notification.settings.MailSettingsHolder
import app.observer.ObserverHolder
import app.playback.TaskHolder
import app.profile.language.NativeLanguageFragment
import app.profile.ui.SelfIntroduceFragment
import app.purchase.LanguageViewModel
import app.utils.CompositeHelper
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import io.reactivex.rxjava3.core.w_2
import java.io.IOException
import java.io.StringWriter
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import o6.h_2
import o6.l
import o6.o_2
import tg.s_2
import u3.q_2
import app.profile3.ProfileRepository
import usecase.ObserverHolder

/**
 * Every constructor sets kind and delegate once. Each method casts delegate to the one type it
 * works with, so a call on an instance whose delegate is of another type throws
 * ClassCastException.
 */
class MultiTypeHandlerLibraryParts : bs.f_2, a5.v_2, vr.b_2, c1_2, b3_2, k7.n_2, ld.b_2,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, bs.n_2, m2_2, rr.e_2 {

    /**
     * Fixed per constructor: 28 for the shape pair, 10 for the TextView, 22 for the thread
     * factory, or the caller's value. Of the methods here, only accept reads it, and every value
     * reaches its single branch.
     */
    val kind: Int
    val delegate: Any

    /**
     * Matches two shapes piece by piece. Both shapes are measured, and their corner features
     * (those whose b is an o6.e_2) are paired to give cutStart, cutEnd and the cutting point. The
     * end shape is rotated to begin at that point, then both cubic lists are walked together so
     * that each step yields one pair. Throws IllegalArgumentException when the cutting point is
     * outside 0..1 or when one list runs out before the other.
     */
    constructor(start: o6.n_2, end: o6.n_2) {
        this.kind = 28
        val measuredStart = android.support.v4.media.session.GeneralUtils.I(h6.e_2(start.b, start.c), start)
        var measuredEnd = android.support.v4.media.session.GeneralUtils.I(h6.e_2(end.b, end.c), end)
        val startFeatures = measuredStart.p
        val endFeatures = measuredEnd.p
        val startCorners = startFeatures.filter { it.b is o6.e_2 }
        val endCorners = endFeatures.filter { it.b is o6.e_2 }

        // The shorter corner list goes first into h_2.a, and the result stands in for the longer
        // side. With 3 start corners and 5 end corners this gives (startCorners,
        // h_2.a(startCorners, endCorners)); equal sizes also take the else branch. zip stops at
        // the shorter list.
        val (smallCornerMeasures, largeCornerMeasures) =
            if (startCorners.size > endCorners.size) {
            (h_2.a(endCorners, startCorners) to endCorners)
        } else {
            (startCorners to h_2.a(startCorners, endCorners))
        }
        // Pairs the progress values of the matched corners of both shapes.
        val progressPairs = smallCornerMeasures.zip(largeCornerMeasures) { first, second -> first.a to second.a }
        val dll = o6.d_2(*progressPairs.toTypedArray())
        val cutStart = dll.a_4
        val cutEnd = dll.b

        // Used twice: as the point where the end shape is cut, and as the offset added to
        // end-shape values in the matching loop and subtracted again when an end cubic is split.
        val jitterStart = a.b_2.M(cutStart, cutEnd, 0.0f)

        val cubics = measuredEnd.e
        val cuttingPoint = jitterStart
        require(cuttingPoint in 0.0f..1.0f) { "Cutting point is expected to be between 0 and 1" }

        // Rotates the end shape so that its outline starts at the cutting point.
        if (cuttingPoint >= 0.0001f) {
            // A cutting point below 0.0001 skips this rotation entirely. Otherwise this finds the
            // first cubic whose range from c to d contains the point; if none does, the index is
            // -1 and the next line throws IndexOutOfBoundsException.
            val cubicOutlinedIndex = cubics.indexOfFirst {
                cuttingPoint <= it.d && it.c <= cuttingPoint
            }
            val cubic = cubics[cubicOutlinedIndex]
            // The found cubic is split in two. Its second half opens the new list, the other
            // cubics follow in order wrapping past the end, and its first half closes the list, so
            // the list grows by one. With 4 cubics and index 2 the order is: second half of 2,
            // then 3, 0, 1, then first half of 2.
            val (cubicStart, cubicEnd) = cubic.a(cuttingPoint)
            val newFeatures =
                mutableListOf<o6.c_2>().apply {
                    add(cubicEnd.a)
                    for (i in 1 until cubics.size) {
                        val currentCubic = cubics[(cubicOutlinedIndex + i) % cubics.size]
                        add(currentCubic.a)
                    }
                    add(cubicStart.a)
                }
            // Holds cubics.size + 2 values: 0, then the end value d of each cubic starting from
            // the split one, shifted back by the cutting point through o_2.d with 1f, then 1.
            val newBoundVertices =
                w.b0_2(cubics.size + 2).apply {
                    for (i in 0 until cubics.size + 2) {
                        c(
                            when (i) {
                                0 -> 0f
                                cubics.size + 1 -> 1f
                                else ->
                                    o_2.d((cubics[(cubicOutlinedIndex + i - 1) % cubics.size].d - cuttingPoint), 1f)
                            }
                        )
                    }
                }
            // Each feature keeps its b and has its progress a shifted by the cutting point, the
            // same way as the boundary values.
            val newCenter =
                endFeatures
                    .map { vertexMeasure ->
                        l(
                            o_2.d((vertexMeasure.a - cuttingPoint), 1f),
                            vertexMeasure.b
                        )
                    }
                    .toList()
            // The rotated shape replaces measuredEnd and keeps its c, so the loop below reads the
            // rotated cubics.
            measuredEnd = o6.j_2(measuredEnd.c, newCenter, newFeatures, newBoundVertices)
        }
        // Splits the cubics of both shapes at the same progress values so they can be matched one to one.
        val pairs = mutableListOf<Pair<o6.c_2, o6.c_2>>()
        // Both indexes start at 1 because element 0 of each shape is already the current cubic. If
        // a shape has no cubics, getOrNull gives null, the loop does not run, and the require
        // below passes only when both shapes are empty.
        var endIndex = 1
        var startIndex = 1
        var dll1 = measuredStart.getOrNull(0)
        var dll2 = measuredEnd.getOrNull(0)
        while (dll1 != null && dll2 != null) {
            // The last cubic of a shape counts as ending at exactly 1. end_b is the end cubic's d
            // plus jitterStart, passed through a.b_2.M with cutEnd and cutStart: the reverse of
            // the order used when an end cubic is split.
            val end_a = if (startIndex == measuredStart.size) 1f else dll1.d
            val end_b =
                if (endIndex == measuredEnd.size) {
                    1f
                } else {
                    val sameMeasureAsA = a.b_2.M(cutEnd, cutStart, o_2.d(dll2.d + jitterStart, 1f))
                    sameMeasureAsA
                }
            // The step ends at the nearer of the two ends. A cubic that goes on more than 1e-6
            // past that point is split there, and its remainder becomes the next current cubic;
            // otherwise it is used whole and the next cubic is taken from its list. With end_a 0.5
            // and end_b 0.3, the start cubic is split at 0.3 and the end cubic is used whole.
            val minMeasure = Math.min(end_a, end_b)
            val threshold = 1e-6f + minMeasure
            val a_aligned: Pair<o6.i_2, o6.i_2?>
            if (end_a > threshold) {
                a_aligned = dll1.a(minMeasure)
            } else {
                a_aligned = dll1 to
                    measuredStart.getOrNull(startIndex).also {
                        startIndex++
                    }
            }
            val (dll_a, candidateDllA) = a_aligned
            dll1 = candidateDllA
            val b_aligned: Pair<o6.i_2, o6.i_2?>
            if (end_b > threshold) {
                b_aligned = dll2.a(o_2.d(a.b_2.M(cutStart, cutEnd, minMeasure) - jitterStart, 1f))
            } else {
                b_aligned = dll2 to
                    measuredEnd.getOrNull(endIndex).also {
                        endIndex++
                    }
            }
            val (dll_b, candidateDllB) = b_aligned
            dll2 = candidateDllB
            pairs.add(dll_a.a to dll_b.a)
        }
        // Both sides must run out in the same iteration.
        require(dll1 == null && dll2 == null) {
            "Expected both Polygon's Cubic to be fully matched"
        }
        this.delegate = pairs
    }

    /**
     * Kind 15 holds a latch of count 1 that onSuccess, onFailure and onCanceled count down. Kind
     * 20 holds the m2.b_2 read by clampVelocity. Every other kind builds an nt.p_2 on mt.d_2.l.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                this.delegate = CountDownLatch(1)
            }
            20 -> {
                this.delegate = m2.b_2()
            }
            else -> {
                val taskRunner = mt.d_2.l
                this.delegate = nt.p_2(taskRunner)
            }
        }
    }

    constructor(view: TextView) {
        this.kind = 10
        this.delegate = k6.g_2(view)
    }

    /**
     * There are zero core threads, no upper limit and a SynchronousQueue. Each task is therefore
     * handed straight to an idle thread or to a new one. A thread idle for 60 seconds ends, so an
     * unused pool holds no threads.
     */
    constructor(threadFactory: kt.f_2) {
        this.kind = 22
        this.delegate = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }

    override fun a(bundle: Bundle) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    /**
     * Every kind takes the else branch: value must be a Throwable, and it goes to the delegate's
     * onError.
     */
    override fun accept(value: Any?) {
        when (kind) {
            else -> {
                val throwable = value as Throwable
                (delegate as w_2).onError(throwable)
            }
        }
    }

    /**
     * The delegate's own apply produces the Iterable. A null result throws NullPointerException
     * with this message before fs.j_2 wraps the Iterable with 7.
     */
    override fun apply(value: Any?): Any {
        val iterable = (delegate as bs.n_2).apply(value)
        Objects.requireNonNull(iterable, "The mapper returned a null Iterable")
        return fs.j_2(iterable as Iterable<*>, 7)
    }

    /**
     * The offset is always 0. flags and presentationTimeUs are passed in queueInputBuffer's order,
     * which differs from this method's parameter order.
     */
    override fun b(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun c(index: Int, cryptoInfo: e7.b_2, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    /**
     * The item index comes from the pager passed in, but the move goes to provider.r, and only
     * when its E is true. From item 3 it asks for item 2; from item 0 it passes -1 unchanged. It
     * returns true whether or not anything moved.
     */
    override fun d(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = delegate as s_2
        val item = pager.currentItem - 1
        val targetPager = provider.r as ViewPager2
        if (targetPager.E) {
            targetPager.c(item)
        }
        return true
    }

    /**
     * e, flush, shutdown and start have empty bodies, so calling them changes nothing.
     */
    override fun e() {
    }

    override fun flush() {
    }

    /**
     * maximumVelocity carries two values, read by q_2.b and q_2.c. Each value goes to its own part
     * of the m2.b_2, and xb.a_2.d combines the two results. If either value is not above zero, the
     * message built with q_2.f is passed to o2.a_2.b first, and the same computation still
     * follows.
     */
    fun clampVelocity(maximumVelocity: Long): Long {
        val sampleBuffers = delegate as m2.b_2
        if ((q_2.b(maximumVelocity) > 0f) && (q_2.c(maximumVelocity) > 0f)) {
            return xb.a_2.d(sampleBuffers.a.b(q_2.b(maximumVelocity)), sampleBuffers.b.b(q_2.c(maximumVelocity)))
        }
        o2.a_2.b("maximumVelocity should be a positive value. You specified=" + q_2.f(maximumVelocity))
        return xb.a_2.d(sampleBuffers.a.b(q_2.b(maximumVelocity)), sampleBuffers.b.b(q_2.c(maximumVelocity)))
    }

    /**
     * The encoder takes the four settings of the hg.e_2 delegate and writes into the StringWriter.
     * An IOException is caught, and whatever text was written so far, possibly none, is returned.
     */
    fun toJsonString(value: Any?): String {
        val stringWriter =
            StringWriter()
        try {
            val config = delegate as hg.e_2
            val encoder = hg.f_2(
                stringWriter,
                config.a,
                config.b,
                config.c,
                config.d
            )
            encoder.h(value)
            encoder.j()
            encoder.b.flush()
        } catch (exception: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * With the latch at count 1, whichever of success, failure or cancellation comes first
     * releases the waiters. Later countDown calls on a latch at zero have no effect.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onSuccess(value: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun shutdown() {
    }

    override fun start() {
    }
}

// MultiTypeHandler's roles that no own file reaches, moved as they stood: the
// SearchView.OnQueryTextListener (CountrySelectorActivity's filter; no own file passes it as one)
// and the provider kinds 16, 17 and 21 (passed by no own file).
internal class MultiTypeHandlerUnreachedParts(val delegate: Any, val kind: Int) :
    androidx.appcompat.widget.SearchView.OnQueryTextListener {
    /**
     * Submitting and typing both filter with the full query and report the event as handled.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        (delegate as CountrySelectorActivity).adapter.filterCountries(query)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        val adapter = (delegate as CountrySelectorActivity).adapter
        adapter.filterCountries(query)
        return true
    }

    /**
     * Each call builds a new object. Kind 16 gives a presenter from the f5.i_2's a, 17 an
     * ApiClientHolder holding the factory's ApiService, and 21 a TabPresenter for holder.value
     * with a new CompositeHelper(27). Any other kind throws NotImplementedError.
     */
    fun get(): Any {
        return when (kind) {
            16 -> EditQuestionPresenter((delegate as f5.i_2).a)
            17 -> {
                val apiClient = (delegate as AppProviderFactory).get() as ApiService
                ApiClientHolder().apply {
                    this.apiClient = apiClient
                }
            }
            21 -> {
                val holder = delegate as TaskHolder
                val useCase = CompositeHelper(27)
                val tabFragment = holder.value as TabFragment
                TabPresenter(tabFragment, useCase)
            }
            else -> throw NotImplementedError()
        }
    }
}

// MultiTypeHandler's (ObserverHolder, TaskHolder) constructor and the provider case it
// reaches (the mail-settings holder), built only by the stays-out
// app/notification/settings/NotificationSettingFragment; moved as they stood.
internal class MultiTypeHandlerMailSettingsParts {
    val kind: Int
    val delegate: Any

    /**
     * The kind is always 27, and the observer is not kept; only the holder is stored.
     */
    constructor(observer: ObserverHolder, holder: TaskHolder) {
        this.kind = 27
        this.delegate = holder
    }

    /**
     * Every call builds a new MailSettingsHolder around the ProfileRepository that the holder's
     * get returns.
     */
    fun get(): Any {
        return when (this.kind) {
            else -> {
                MailSettingsHolder((delegate as TaskHolder).get() as ProfileRepository)
            }
        }
    }
}
