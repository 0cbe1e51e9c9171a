// Library parts of app.instrumentation.DelegatingHandler, moved here as they stood (this file stays
// out of the build; the class is named DelegatingHandlerLibraryParts here so that it does not clash).
// The shrinker merged into DelegatingHandler the app's profile-name change consumer with library
// internals: Firebase Performance trace records, Crashlytics' settings cache, groupie's section list
// updates, Material's floating toolbar insets, AppCompat's text matcher, the fling calculator,
// core-splashscreen's view host (the MainActivity constructor, used only by app/player/SplashScreenState,
// the copy of core-splashscreen) and a Dagger provider. The core caller (app/ui/profileedit/
// ProfileEditFragment) builds DelegatingHandler(fragment, 10) as the name field's doOnNext consumer:
// accept stands in DelegatingHandler.kt. Also here, reached by no own file: the ImageOrVideoView
// load callbacks (hideLoading, onError), which no file constructs.
package app.instrumentation

import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.View

import androidx.appcompat.widget.g0_2

import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.util.customView.ImageOrVideoView

import consumers.ValueConsumer

import display.DensityProvider

import fileutil.StreamUtils

import fling.FlingCalculator

import groups.AdapterUpdateTarget
import groups.GroupSection

import imageloading.LoadCallback

import insets.WindowInsetsListener
import insets.WindowInsetsResult

import insetvalues.InsetValues

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import listupdates.ListUpdateTarget

import modules.DependencyModule

import org.json.JSONObject

import perfproto.TraceRecord

import physics.FlingFriction

import app.util.AppHelper

import profileform.ProfileFormFragment

import provision.InstanceProvider

import services.ProvidedService

import app.core3.ViewHost

import splashhosts.ModernViewHost

import storage.FileStore

import textlayout.TextLayoutHelper

import typefaces.TypefaceCallback

/**
 * Shared callback holder: [target] is the object the callbacks act on, and [boxingR]
 * selects the behaviour of the list update callbacks.
 */
class DelegatingHandlerLibraryParts(@JvmField val target: Any?, @JvmField val boxingR: Int) : MatchStrategy,
    InstanceProvider, WindowInsetsListener, ListUpdateTarget, ValueConsumer, LoadCallback, TypefaceCallback {

    /**
     * Target is a FlingCalculator set up from the density; kind 11.
     */
    constructor(densityProvider: DensityProvider) : this(createFlingCalculator(densityProvider), 11)

    /**
     * Kind 12 gets an AtomicBoolean starting false, every other kind an AtomicInteger starting at
     * 0; none of this class's methods casts target to either type.
     */
    constructor(kind: Int) : this(
        when (kind) {
            12 -> AtomicBoolean(false)
            else -> AtomicInteger(0)
        },
        kind
    )

    /**
     * The target is the Crashlytics settings file in the store's files directory, the file that
     * readCachedSettings reads.
     */
    constructor(fileStore: FileStore) : this(File(fileStore.filesDir as File, "com.crashlytics.settings.json"), 14)

    /**
     * Building this object already creates and installs a view host for the activity, through
     * createViewHost; kind 3.
     */
    constructor(activity: MainActivity) : this(createViewHost(activity), 3)

    constructor(field: Field) : this(field, 5) {
        // Access checks are turned off once at construction, on the Field that is kept as target.
        field.isAccessible = true
    }

    /**
     * Stops the shimmer and sets its tag to false; onError does the same and ignores the
     * exception.
     */
    override fun hideLoading() {
        val imageOrVideoView = target as ImageOrVideoView
        imageOrVideoView.binding.shimmerLayout.stopShimmer()
        imageOrVideoView.binding.shimmerLayout.tag = false
    }

    override fun onError(e: Exception) {
        val imageOrVideoView = target as ImageOrVideoView
        imageOrVideoView.binding.shimmerLayout.stopShimmer()
        imageOrVideoView.binding.shimmerLayout.tag = false
    }

    override fun onTypefaceLoaded(typeFace: Typeface?) {
        val fontPickerAdapter = target as TextLayoutHelper
        // refresh(false) runs only when applyTypeface reports true; a null typeface is passed on
        // as is.
        if (fontPickerAdapter.applyTypeface(typeFace)) {
            fontPickerAdapter.refresh(false)
        }
    }


    override fun findMatches(
        matcher: g0_2,
        sequence: CharSequence
    ): Iterator<*> {
        // Each call returns a new iterator over sequence, starting from 0 and holding this handler
        // and the matcher.
        return MatchIterator(
            this,
            matcher, sequence, 0
        )
    }

    override fun onApplyWindowInsets(
        view: View?,
        insets: WindowInsetsResult
    ): WindowInsetsResult {
        val floatingToolbarLayout = target as FloatingToolbarLayout
        // Only when one of c, p, e or q is set are the insets for mask 655 copied into s, t, v and
        // u and a() called; the insets object is returned unchanged in both branches.
        return if (floatingToolbarLayout.c ||
            floatingToolbarLayout.p ||
            floatingToolbarLayout.e ||
            floatingToolbarLayout.q
        ) {
            val b: InsetValues = insets.impl.getInsets(655)
            floatingToolbarLayout.s = b.bottom
            floatingToolbarLayout.t = b.top
            floatingToolbarLayout.v = b.right
            floatingToolbarLayout.u = b.left
            floatingToolbarLayout.a()
            insets
        } else {
            insets
        }
    }

    override fun onRangeInserted(i: Int, i2: Int) {
        // Kind 1 forwards the start and count to the target's adapter; any other kind casts target
        // to GroupSection and lets it handle the range.
        when (boxingR) {
            1 -> (target as AdapterUpdateTarget).adapter.dispatchRangeInserted(i, i2)
            else -> (target as GroupSection).onRangeInserted(i, i2)
        }
    }

    override fun onRangeRemoved(i: Int, i2: Int) {
        when (boxingR) {
            1 -> (target as AdapterUpdateTarget).adapter.dispatchRangeRemoved(i, i2)
            else -> (target as GroupSection).onRangeRemoved(i, i2)
        }
    }

    override fun onRangeChanged(i: Int, i2: Int) {
        when (boxingR) {
            1 -> (target as AdapterUpdateTarget).adapter.dispatchRangeChanged(i, i2)
            else -> {
                // The section branch reports through its observer and passes the section itself as
                // the source.
                val section = target as GroupSection
                section.observer.onGroupRangeChanged(section, i, i2)
            }
        }
    }

    override fun get(): Any? {
        val module = target as DependencyModule
        // provided is read on every call, so nothing is cached here; the value goes through
        // AppHelper.checkProvidesReturn before it is returned.
        val service: ProvidedService = module.provided as ProvidedService
        AppHelper.checkProvidesReturn(service)
        return service
    }

    override fun onRangeMoved(i: Int, i2: Int, obj: Any?) {
        when (boxingR) {
            1 -> (target as AdapterUpdateTarget).adapter.dispatchRangeMoved(i, i2, obj)
            else -> {
                val section = target as GroupSection
                // In the section branch the payload obj is not passed on; only the two positions
                // reach the observer.
                section.observer.onGroupRangeMoved(section, i, i2)
            }
        }
    }

    /**
     * Builds the record recursively: each subtrace gets a fresh handler of kind 15 and its record
     * is nested, so the depth of the result follows the nesting of traces.
     */
    fun buildTraceProto(): TraceRecord {
        val w = TraceRecord.newBuilder()
        val trace = target as Trace
        w.setName(trace.q)
        w.setStartTimeUs(trace.x.c)
        w.setDurationUs(trace.x.b(trace.y))
        // One counter entry is added per value of r.
        for (counter: Counter in trace.r.values) {
            w.putCounter(
                counter.e.get(),
                counter.c
            )
        }
        if (!trace.u.isEmpty()) {
            for (subtrace: Trace in trace.u) {
                w.addSubtrace(
                    DelegatingHandlerLibraryParts(
                        subtrace, 15
                    ).buildTraceProto()
                )
            }
        }
        val attributes = trace.attributes
        // copyOnWrite comes before each direct change to the builder's instance so a message
        // already built from this builder is not altered.
        w.copyOnWrite()
        TraceRecord.mutableAttributes(
            w.instance as TraceRecord
        ).putAll(attributes)

        // Copy the non-null sessions while holding the list's lock
        val sessions: List<PerfSession>
        // The lock on t is released before PerfSession.b runs, which then works only on this
        // snapshot.
        synchronized(trace.t) {
            val nonNullSessions = ArrayList<PerfSession>()
            for (session in trace.t) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions)
        }

        val sessionRecords = PerfSession.b(sessions)
        // When b returns null the record gets no sessions.
        if (sessionRecords != null) {
            w.copyOnWrite()
            TraceRecord.addAllSessions(
                w.instance as TraceRecord,
                Arrays.asList(*sessionRecords)
            )
        }
        return w.build() as TraceRecord
    }

    /**
     * Returns null when the file is missing or when reading or parsing throws; the finally block
     * runs on both of these paths and on success.
     */
    fun readCachedSettings()
            : JSONObject?
    {
        // Level 3 is Log.DEBUG and level 2, below, Log.VERBOSE; each message is written only when
        // that level is enabled for the tag.
        if (Log.isLoggable(
                "FirebaseCrashlytics",
                3
            )
        ) {
            Log.d(
                "FirebaseCrashlytics",
                "Checking for cached settings...",
                null
            )
        }
        var fileInputStream: FileInputStream? = null
        return try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable(
                        "FirebaseCrashlytics",
                        2
                    )
                ) {
                    Log.v(
                        "FirebaseCrashlytics",
                        "Settings file does not exist.",
                        null
                    )
                }
                // This early return still passes through finally, with the stream still null.
                return null
            }
            fileInputStream = FileInputStream(file)

            // The file's whole content must be one JSON object; a parse failure lands in the catch
            // and yields null.
            JSONObject(
                StreamUtils.readFully(
                    fileInputStream
                )
            )
        } catch (e: Exception) {
            // Every Exception is caught here, so callers never see a read or parse error, only
            // null.
            Log.e(
                "FirebaseCrashlytics",
                "Failed to fetch cached settings",
                e
            )
            null
        } finally {
            // The stream is closed here on every path; it is null when the file was missing.
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.")
        }
    }

    companion object {

        // Deceleration coefficient: gravity in inches/s^2, times 160 dpi, times the screen density
        private fun createFlingCalculator(densityProvider: DensityProvider): FlingCalculator {
            // friction is read from FlingFriction.value each time a calculator is created.
            val friction = FlingFriction.value
            val calculator = FlingCalculator()
            calculator.friction = friction
            // Example: density 2.0 gives 2 × 386.0878 × 160 × 0.84, about 103,780.
            calculator.physicalCoeff = densityProvider.density() * 386.0878f * 160.0f * 0.84f
            return calculator
        }

        // Android 12 and later use a dedicated host implementation
        private fun createViewHost(activity: MainActivity): ViewHost {
            val host: ViewHost = if (Build.VERSION.SDK_INT >= 31) {
                ModernViewHost(activity)
            } else {
                ViewHost(activity)
            }
            // install runs on the chosen host before it is returned, so the caller gets an
            // installed host.
            host.install()
            return host
        }
    }

}
