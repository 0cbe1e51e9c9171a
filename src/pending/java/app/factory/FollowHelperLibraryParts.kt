// Library and unreached parts of app.factory.FollowHelper, moved here as they stood (this file stays
// out of the build; the class is named FollowHelperLibraryParts here so that it does not clash). The
// shrinker merged into FollowHelper the app's block-list providers with library internals: the
// SQLite driver's open helper, Guava's interner, Region bounds, the fling calculator, Material's
// extended FAB measurements and spring damping. Own files construct FollowHelper(argsFactory,
// providerFactory) (BlockUsersFragment's presenter provider, get()) and FollowHelper(fragment, 0)
// (FollowListFragment): those stand in FollowHelper.kt. Also here, built by no file: onToggled's
// question-audio toggle over QuestionDetailItem.
package app.factory

import android.graphics.Region
import android.view.ViewGroup
import api.ApiService
import app.fragment.args.FragmentArgsFactory
import app.changepassword.BlockUsersPresenter
import app.blockuser.BlockViewModel
import app.api.ApiClientHolder
import app.connection.DriverConnection
import app.database.DatabaseConnection
import app.database.OpenHelperFactory
import app.equivalence.EqualsEquivalence
import app.fab.FabMeasurements
import app.fling.FlingCalculator
import app.geometry.DensityContext
import app.geometry.EdgeInsets
import app.intern.EntryHelpers
import app.intern.InternEntry
import app.intern.InternMap
import app.intern.InternMapBuilder
import app.intern.Interning
import app.util4.Placeholder
import app.intern.ReferenceStrength
import app.core.DataProviderFactory
import app.mapping.QuestionDetailItem
import app.ui.widget.BooleanCallback
import app.scoped.ScopedProvider
import app.scoped.SingletonProvider
import app.scroll.ScrollFriction
import app.spring.DampingParams
import app.spring.IndexedProvider
import app.spring.SpringValue
import app.sqlite.DriverOpenHelper
import app.toggle.SwitchListener
import app.util.DialogHelper
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

// Multi-purpose implementation; the behaviour in use depends on [kind] and the type of [target].
class FollowHelperLibraryParts(var target: Any?, val kind: Int) : ScopedProvider, BooleanCallback, SwitchListener, OpenHelperFactory, Interning, FabMeasurements, IndexedProvider {

    /**
     * Kind 5 is the only constructor that stores a DriverOpenHelper, which open casts target to.
     */
    constructor(driver: DriverOpenHelper) : this(driver, 5)

    constructor(coroutineDispatchers: InternMapBuilder) : this(null, 6) {
        val keyEquivalence = coroutineDispatchers.keyEquivalence
        // Precondition: the builder must not already have a key equivalence; the message shows the
        // one already set.
        DialogHelper.checkState(keyEquivalence == null, "key equivalence was already set to %s", keyEquivalence)
        coroutineDispatchers.keyEquivalence = EqualsEquivalence.INSTANCE
        coroutineDispatchers.useCustomMap = true
        val strong = ReferenceStrength.STRONG
        // Strong keys with strong values get the strong-key map, and weak keys with strong values
        // get the weak-key map.
        target = if (coroutineDispatchers.keyStrength() === strong && coroutineDispatchers.valueStrength() === strong) {
            InternMap(coroutineDispatchers, EntryHelpers.STRONG_KEYS)
        } else {
            val weak = ReferenceStrength.WEAK
            // Every other pairing ends at the AssertionError below after checkArgument has seen
            // the weak-values condition, so no map is built for it.
            if (coroutineDispatchers.keyStrength() !== weak || coroutineDispatchers.valueStrength() !== strong) {
                DialogHelper.checkArgument(
                    "Map cannot have both weak and dummy values",
                    coroutineDispatchers.valueStrength() !== weak
                )
                throw AssertionError()
            }
            InternMap(coroutineDispatchers, EntryHelpers.WEAK_KEYS)
        }
    }

    constructor(coreExecutor: DensityContext) : this(null, 7) {
        target = FlingCalculator().apply {
            friction = ScrollFriction.value
            // The coefficient scales with screen density; for a density of 2.0 it is 2 × 386.0878
            // × 160 × 0.84 ≈ 103780.4.
            physicalCoefficient = coreExecutor.getDensity() * 386.0878f * 160.0f * 0.84f
        }
    }

    /**
     * Only kind 10 starts with a Region, which setBounds needs; any other kind starts with a null
     * target, so a method that casts it fails.
     */
    constructor(kind: Int) : this(if (kind == 10) Region() else null, kind)

    /**
     * Kind 9 wraps both values and a fixed 0.01f in one DampingParams, which get returns for every
     * index.
     */
    constructor(lowStiffness: Float, dampingRatio: Float) : this(DampingParams(lowStiffness, dampingRatio, 0.01f), 9)


    override fun open(fileName: String): DatabaseConnection {
        val openHelper = (target as DriverOpenHelper)
        openHelper.apply {
            val dbName = getDatabaseName()
            // A null database name means the helper is in-memory, so only the name ":memory:" is
            // accepted; require throws IllegalArgumentException on a mismatch.
            if (dbName == null) {
                require(fileName == ":memory:") { "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested." }
            } else {
                // Leading slashes are ignored in the comparison, so "/app.db" and "app.db" match.
                require(dbName == fileName || dbName.trimStart('/') == fileName.trimStart('/')) {
                    "This driver is configured to open a database named '${getDatabaseName()}' but '$fileName' was requested."
                }
            }
        }

        // The writable database is opened only after the name check has passed.
        return DriverConnection(openHelper.writableDatabase())
    }

    override fun hasConnectionPool(): Boolean {
        return true
    }

    override fun onToggled(isOn: Boolean) {
        val detailListener = (target as QuestionDetailItem).fragment
        detailListener.apply {
            // A null or blank audio URL returns at once, so the toggle then neither stops nor
            // plays anything.
            val audioUrl = question.audioUrl?.takeIf { it.isNotBlank() }
                ?: return
            // Turning on stops playback; turning off starts playback of the question's URL.
            if (isOn) {
                detailViewModel.stopAudio()
                return
            }
            detailViewModel.playAudio(-10, audioUrl)
        }
    }

    fun intern(value: String?): Any? {
        val map = target as InternMap
        // The loop first looks for a live entry for the value and returns its key, the instance
        // already held. If none is found, putIfAbsent stores the value with a placeholder. A
        // non-null result means another entry got in first, so the lookup runs again. Otherwise
        // the value itself becomes the held instance.
        do {
            val entry: InternEntry? = if (value == null)
                null
            else {
                val hash = map.hash(value)
                map.segmentFor(hash).getLiveEntry(hash, value)
            }

            entry?.key?.let { return it }
        } while (map.putIfAbsent(value, Placeholder.VALUE) != null)
        return value
    }

    fun setBounds(insets: EdgeInsets) {
        val region = target as Region
        // Replaces the whole region with this rectangle; earlier bounds are not kept.
        region.set(insets.left, insets.top, insets.right, insets.bottom)
    }


    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).p0
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).o0
    }

    override fun getWidth(): Int {
        val extendedFab = target as ExtendedFloatingActionButton
        // The view's own padding is swapped for o0 and p0. For example, measured width 200,
        // paddings 16 and 16, o0 24 and p0 20 give 200 − 16 − 16 + 24 + 20 = 212.
        return extendedFab.measuredWidth - extendedFab.paddingStart - extendedFab.paddingEnd + extendedFab.o0 + extendedFab.p0
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // -2 is WRAP_CONTENT for both width and height.
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun get(i: Int): SpringValue {
        // The index is not used; every index returns the same DampingParams.
        return target as DampingParams
    }
}
