/*
 * Groups two unrelated sets of code. The abstract class declares player-control hooks: some have
 * default bodies that do nothing or return false or null, and the rest must be supplied by a
 * subclass. The companion holds static helpers that work independently of one another: HTTP method
 * checks, EdgeEffect calls split by API level, copies of slot arrays with entries inserted or
 * removed, precondition checks that throw, decoder capability probing, conversion of a TLS
 * session, a cached database wrapper, a walk over a dependency graph and a WorkManager enqueue.
 * Each helper works only on what its caller passes in, apart from the enqueue, which reads the
 * application instance itself.
 */
package app.util

import a5.f0_2
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.os.Build
import android.system.Os
import android.text.Spanned
import android.text.TextUtils
import android.view.Display
import android.view.KeyEvent
import android.view.RoundedCorner
import android.widget.EdgeEffect
import android.widget.TextView
import ba.v_2
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.questiondetail.QuestionDetailWorker
import com.bratetra.alrovio.data.worker.registertoken.RegisterTokenWorker
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import app.country.LanguageRegistry
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import app.questiondetail.x0_2
import z1.q_2

// The parts of app.util.AppHelper (an R8 merge of the app's helpers with library internals) that
// only library code reaches: the abstract player-control members (a media controller's), OkHttp's
// method checks and handshake, EdgeEffect compat, rx disposables, Compose's slot arrays, Guava's
// checks, SQLite and Room's database cache, WorkManager's dependency walk, Media3's codec support,
// RoundedCorner info. Moved here as they stand; this file stays out of the build.
abstract class AppHelperLibraryParts {

    /**
     * The default does nothing, so a subclass overrides it only when it reacts to stopping.
     */
    open fun onStop() {}

    open fun shouldShowHome(): Boolean {
        return false
    }

    /**
     * Subclasses must implement every abstract member; the open members with bodies default to
     * false, null or doing nothing.
     */
    abstract fun onStart()
    abstract fun getCurrentPosition(): Int
    abstract fun getContext(): Context
    abstract fun isPlaying(): Boolean

    abstract fun setActive(active: Boolean)

    abstract fun setProgress(progress: Int)
    abstract fun setPaused(paused: Boolean)

    open fun isLoading(): Boolean {
        return false
    }

    abstract fun setLooping(looping: Boolean)

    abstract fun setSeeking(seeking: Boolean)

    abstract fun setSubtitle(id: CharSequence?)

    abstract fun setTitle(id: CharSequence?)

    abstract fun setFullscreen(fullscreen: Boolean)

    open fun hasFeature(): Boolean {
        return false
    }

    abstract fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean

    /**
     * The default reports the shortcut as not handled.
     */
    open fun onKeyShortcut(keyCode: KeyEvent): Boolean {
        return false
    }

    abstract fun refresh()

    abstract fun invalidate()

    abstract fun setVisibleState(visible: Boolean)

    /**
     * The default returns null, so callers must cope with a subclass that creates no session.
     */
    open fun createSession(impression: x0_2): p.a_2? {
        return null
    }

    abstract fun resetState()


    companion object {

        @JvmStatic
        fun isWriteHttpMethod(method: String): Boolean {
            // This is an exact, case-sensitive match: "post" or " POST" returns false, as do GET,
            // HEAD and OPTIONS.
            return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"
        }

        /**
         * [factor]が NaN または 1 以上なら[value]をそのまま返し、
         * それ以外は q_2.c で得た値に[factor]を掛けて q_2.b で適用する
         */
        @JvmStatic
        fun applyFactor(value: Long, factor: Float): Long {
            // NaN and factors of 1 or more return value unchanged; for example, a factor of 0.5
            // passes half of q_2.c(value) to q_2.b.
            if (factor.isNaN() || factor >= 1f) {
                return value
            }

            return q_2.b(value, q_2.c(value) * factor)
        }

        /**
         * API 31 以上では f5.b_2 に委譲する
         */
        @JvmStatic
        fun onPullCompat(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // On API 31 (S) and above, the result of f5.b_2.c is passed back; below that, onPull
            // is applied and deltaDistance is returned unchanged.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                f5.b_2.c(edgeEffect, deltaDistance, displacement)
            } else {
                edgeEffect.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }

        @JvmStatic
        fun addDisposable(compositeDisposable: bs.a_2, disposable: bs.b_2) {
            compositeDisposable.b(disposable)
        }

        /**
         * [throwable]のスタックトレースを現在のスレッドのトラックに書き出してから再送出する
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun logAndRethrow(v: v_2, throwable: Throwable) {
            // The cast requires v to be a ba.m; any other v_2 throws ClassCastException before
            // anything is written.
            val callback = v as ba.m
            val state = callback.c
            val thread = Thread.currentThread()
            val threadId = thread.id
            var track = state.t
            val previousTrack = state.u
            // Keeps the current track if it belongs to this thread, otherwise reuses the previous
            // track if that one does; only when neither matches does it create a track and move
            // the current one into the previous slot.
            if (track == null || track.s != threadId) {
                if (previousTrack != null && previousTrack.s == threadId) {
                    track = previousTrack
                } else {
                    track = state.h(threadId, Os.gettid(), thread.name)
                    state.u = state.t
                    state.t = track
                }
            }
            val tracer = ba.j_2.a
            val writer = tracer.e as a.b_2
            // Writes one entry per stack frame in the throwable's own order, innermost first, then
            // calls l() on the writer once.
            for (element in throwable.stackTrace) {
                writer.d(element.lineNumber, element.className + "." + element.methodName, element.fileName)
            }
            (tracer.e as a.b_2).l()
            // The same throwable is always rethrown, so the method never returns normally.
            throw throwable
        }

        @JvmStatic
        fun insertTwo(
            array: Array<Any?>,
            i: Int,
            oldItems: Any?,
            newItems: Any?
        ): Array<Any?> {
            // Example: [A, B, C] with i = 1 gives [A, oldItems, newItems, B, C]; i may range from
            // 0 to size, and the input array is left as it was.
            val copy = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(copy, 0, 0, i)
            array.copyInto(copy, i + 2, i, array.size)
            copy[i] = oldItems
            copy[i + 1] = newItems
            return copy
        }

        @JvmStatic
        fun removeTwo(i: Int, array: Array<Any?>): Array<Any?> {
            // Drops entries i and i + 1: [A, B, C, D] with i = 1 gives [A, D]; an i where i + 2
            // exceeds the size makes the copy throw.
            val copy = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(copy, 0, 0, i)
            array.copyInto(copy, i, i + 2, array.size)
            return copy
        }

        @JvmStatic
        fun removeOne(i: Int, array: Array<Any?>): Array<Any?> {
            // Example: [A, B, C] with i = 1 gives [A, C]; an empty array throws because size - 1
            // is negative.
            val copy = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(copy, 0, 0, i)
            array.copyInto(copy, i, i + 1, array.size)
            return copy
        }

        @JvmStatic
        fun requireSet(clazz: Class<*>, t: Any?) {
            // Only null is rejected; canonicalName is null for anonymous and local classes, so the
            // message can then read "null must be set".
            if (t == null) {
                throw IllegalStateException("${clazz.canonicalName} must be set")
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            // Zero passes; -1 with the name "count" throws IllegalArgumentException with the
            // message "count (-1) must be >= 0".
            require(value >= 0) { "$name ($value) must be >= 0" }
        }

        @JvmStatic
        fun checkRoundingNecessary(b: Boolean) {
            if (!b) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        @JvmStatic
        fun throwSqlError(status: Int, message: String?) {
            // Status 5 with a null message gives "Error code: 5"; with message "x", it gives
            // "Error code: 5, message: x".
            throw SQLException("Error code: $status${if (message != null) ", message: $message" else ""}")
        }

        @JvmStatic
        fun rectContains(rect: y1.c_2, x: Float, y: Float): Boolean {
            // All four edges are inclusive, so a point on the border counts as inside; a and c
            // bound x, and b and d bound y.
            return rect.a <= x && x <= rect.c && rect.b <= y && y <= rect.d
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Keeps five bits: value 224 (0b11100000) with shift 5 gives 7, and every bit above
            // shift + 4 is masked off.
            return (value shr shift) and 0x1F
        }

        /**
         * Returns 2 if an AVC decoder reports a performance point covering the reference point,
         * 1 if decoders report performance points but none covers it, and 0 otherwise.
         */
        @JvmStatic
        fun getAvcDecoderSupport(videoRequired: Boolean): Int {
            // Builds a format with the video/avc mime type and gathers decoder infos for it and
            // for its alternative mime type. The answer comes from the first decoder that lists
            // any performance points; decoders after it are not consulted.
            try {
                val formatBuilder = u6.q_2()
                formatBuilder.o = u6.l0_2.l("video/avc")
                val format = androidx.media3.common.b_2(formatBuilder)
                val sampleMimeType = format.p
                if (sampleMimeType != null) {
                    val decoderInfos = g7.z_2.e(sampleMimeType, videoRequired, false)
                    val alternativeMimeType = g7.z_2.c(format)
                    // When there is no alternative mime type, we.e2_2.r is used instead of a
                    // second lookup.
                    val alternativeDecoderInfos =
                        if (alternativeMimeType == null) we.e2_2.r else g7.z_2.e(alternativeMimeType, videoRequired, false)
                    val listBuilder = we.p0_2.k()
                    listBuilder.d(decoderInfos)
                    listBuilder.d(alternativeDecoderInfos)
                    val allDecoderInfos = listBuilder.g()
                    for (i in 0 until allDecoderInfos.q) {
                        if ((allDecoderInfos.get(i) as g7.p_2).d != null) {
                            val videoCapabilities = (allDecoderInfos.get(i) as g7.p_2).d.videoCapabilities
                            if (videoCapabilities != null) {
                                val supportedPerformancePoints = videoCapabilities.supportedPerformancePoints
                                if (supportedPerformancePoints != null && supportedPerformancePoints.isNotEmpty()) {
                                    ca.c0_2.j()
                                    // The same reference point from ca.c0_2.f() is checked against
                                    // every point the decoder lists.
                                    val point = ca.c0_2.f()
                                    for (j in 0 until supportedPerformancePoints.size) {
                                        if (supportedPerformancePoints[j].covers(point)) {
                                            return 2
                                        }
                                    }
                                    // Returns 1 as soon as one decoder lists performance points
                                    // and none of them covers the reference point.
                                    return 1
                                }
                            }
                        }
                    }
                }
            } catch (ignored: g7.w_2) {
            }
            // Zero covers a null mime type, no decoder with any performance points, and a g7.w_2
            // thrown during the lookups.
            return 0
        }

        @JvmStatic
        fun executeSql(connection: u9.a_2, sql: String) {
            // `use` closes the statement even if i0() throws.
            connection.p0(sql).use { statement ->
                statement.i0()
            }
        }

        @JvmStatic
        fun getRoundedCornerInfo(display: Display, radius: Int): f0_2? {
            // Returns null below API 31 (S), and also when the display reports no corner for the
            // value passed to getRoundedCorner. The corner positions map to 0 top-left, 1
            // top-right, 2 bottom-right and 3 bottom-left.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                display.getRoundedCorner(radius)?.let {
                    val position = when (it.position) {
                        RoundedCorner.POSITION_TOP_LEFT -> 0
                        RoundedCorner.POSITION_TOP_RIGHT -> 1
                        RoundedCorner.POSITION_BOTTOM_RIGHT -> 2
                        RoundedCorner.POSITION_BOTTOM_LEFT -> 3
                        else -> throw IllegalArgumentException("Invalid position: ${it.position}")
                    }
                    f0_2(position, it.radius, it.center)
                }
            } else null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun toHandshake(session: SSLSession): lt.z_2 {
            // A null cipher suite or protocol throws IllegalStateException, while the null-cipher
            // names and "NONE" throw IOException instead.
            val cipherSuiteString = session.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null")
            if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString || "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString) {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite = lt.n_2.b.c(cipherSuiteString)
            val tlsVersionString = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = lt.u_2.d(tlsVersionString)
            val peerCertificates: List<Certificate>
            // An unverified peer gives an empty peer list rather than an exception; local
            // certificates are read without that guard.
            peerCertificates = try {
                mt.e_2.k(session.peerCertificates)
            } catch (ignored: SSLPeerUnverifiedException) {
                emptyList()
            }
            val localCertificates = mt.e_2.k(session.localCertificates)
            return lt.z_2(tlsVersion, cipherSuite, localCertificates, lo.n_2(peerCertificates, 6))
        }

        @JvmStatic
        fun getCachedDatabase(refHolder: vo.a_2, sqLiteDatabase: SQLiteDatabase): w9.c_2 {
            // The cached wrapper is reused only while it wraps the database passed in, compared
            // with ==; otherwise a new wrapper is made and replaces the cache.
            val cached = refHolder.e as w9.c_2?
            if (cached != null && cached.c == sqLiteDatabase) {
                return cached
            }
            return w9.c_2(sqLiteDatabase).also {
                refHolder.e = it
            }
        }

        @JvmStatic
        fun collectAllDescendants(graph: za.c_2, id: String): List<String> {
            // A depth-first walk that uses the deque as a stack. The set both collects results and
            // blocks revisits, so cycles end. Example: with edges a→b, b→c and c→a, starting from
            // a gives [b, c, a], including the start id itself.
            val allDescendants = mutableSetOf<String>()
            val toProcess = ArrayDeque(graph.a(id))

            while (toProcess.isNotEmpty()) {
                val currentId = toProcess.removeLast()
                if (allDescendants.add(currentId)) {
                    toProcess.addAll(graph.a(currentId))
                }
            }

            return allDescendants.toList()
        }

        /**
         * API 31 以上では f5.b_2 に委譲し、それ以外は 0 を返す
         */
        @JvmStatic
        fun getDistanceCompat(edgeEffect: EdgeEffect): Float {
            // Below API 31 (S), reports 0 without touching the EdgeEffect.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                f5.b_2.b(edgeEffect)
            } else {
                0f
            }
        }

        // Returns null when source.i is empty; otherwise its first element, cast to pq.l_2.
        @JvmStatic
        fun firstItem(source: pq.i_2): pq.l_2? = source.i.firstOrNull() as pq.l_2?


        // withBlock (the rx1 eq.g_2 wrapper) moved here as it stood: only the staying-out
        // app/signup/LanguageSelectListener and search/SearchCallbackHandlerLibraryParts call it.
        /**
         * [source]を eq.g_2 で包み、[block]を設定する
         */
        @JvmStatic
        fun withBlock(source: Single, block: Function1<*, *>): eq.g_2 {
            // The block is stored in the wrapper's d field, and the wrapper is returned.
            val wrapper = eq.g_2(source)
            wrapper.d = block
            return wrapper
        }

        // Members of app.util.AppHelper's companion that no own file calls (the balloon colour
        // setters over BalloonLayout's library fields, the question-detail work enqueue), moved here
        // as they stood.
        @JvmStatic
        fun setBalloonBorderColor(view: BalloonLayout, color: Int) {
            (view.e.c as Paint).color = color
        }

        // Works like the border setter but on view.q's Paint; neither setter calls invalidate.
        @JvmStatic
        fun setBalloonBackgroundColor(view: BalloonLayout, color: Int) {
            (view.q.c as Paint).color = color
        }

        /**
         * enqueue question detail worker with action and questionId
         *
         * @param questionId id of the question
         * @param action     the action to pass to the worker
         */
        @JvmStatic
        fun enqueueQuestionDetailWork(questionId: Long, action: String) {
            // The input data carries "action" as a String and "questionId" as a Long, put by the
            // loop below.
            val requestBuilder = OneTimeWorkRequest.Builder(QuestionDetailWorker::class.java)
            val pairs = arrayOf("action" to action, "questionId" to questionId)
            val dataBuilder = Data.Builder()
            for (pair in pairs) {
                dataBuilder.put(pair.first, pair.second)
            }
            val inputData = dataBuilder.build()
            requestBuilder.setInputData(inputData)
            // Takes the application instance from AppController rather than a Context passed in by
            // the caller.
            val controller = AppController.instance
            val workManager = WorkManager.getInstance(controller)
            // Unique work under QuestionDetailWorker.TAG with REPLACE: a new enqueue cancels any
            // pending or running request of that name, so only the latest question id and action
            // are kept.
            workManager.enqueueUniqueWork(QuestionDetailWorker.TAG, ExistingWorkPolicy.REPLACE, requestBuilder.build())
        }

    }
}
