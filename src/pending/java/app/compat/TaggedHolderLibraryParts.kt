// Library parts of the R8-merged app.compat.TaggedHolder, moved here as they stood (this file stays
// out of the build): the constructors, interfaces and members of the library classes that the
// shrinker merged into it (AppCompat/Material toolbar, menu, drawer, navigation-rail and
// collapsing-toolbar internals, ContentInfoCompat, WindowInsetsControllerCompat, NestedScrollView
// fling, accessibility collection info, a byte-buffer pool, ExoPlayer's audio renderer, OneSignal,
// rx filters and coroutine completions). No own file constructs those or calls those members: own
// callers construct TaggedHolder(target, kind) with kinds 5 and 19, and the class in TaggedHolder.kt
// keeps that constructor, get() (kinds 19, 23 and the activity tab presenter) and accept() kind 5.
// The class is named TaggedHolderLibraryParts here so that it does not clash with the class it came from.
package app.compat

import actionbar.ToolbarBar
import app.activitylist.ActivityListFragment
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.s_2
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import com.bratetra.alrovio.data.api.ApiClient
import audio.AudioCodecRenderer
import audio.SinkErrorRunnable
import callback.ResultCallback
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigationrail.NavigationRailView
import com.onesignal.m
import errors.ResultException
import fling.FlingTarget
import indexed.IndexedEntry
import indexed.IndexedLookup
import indexed.KeyedFactory
import inject.InstanceProvider
import insets.RelativePadding
import java.util.HashSet
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import logging.PlayerLog
import material.InsetsAware
import executors.ViewUtils
import menu.MenuCallback
import menu.MenuTree
import module.FeatureModule
import pool.BufferHolder
import pool.PoolItem
import presenter.ActivityListSecondBinding
import app.tabs.ActivityTabPresenter
import provision.ClientProvider
import remote.ApiCallConfig
import repository.EditRepository
import rx.RunAction
import rx.ValueConsumer
import rx.ValueFilter
import state.TrackedState
import support.DetailHolder
import support.MediaWrapper
import toolbar.MenuClickForwarder
import usecase.ActivityTypeResolver
import viewcompat.CaptureStateHolder
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoHelper
import viewcompat.ContentInfoWrapper
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.MenuItemProvider
import viewcompat.ViewCommand
import app.tormemex.QuestionEditViewModel
import app.di.providers.ComponentProvider
import repository.AccountRepository

/**
 * Shared holder whose [kind] selects which of the implemented callbacks applies to [target].
 */
class TaggedHolderLibraryParts(target: Any?, val kind: Int) : IndexedLookup, ContentInfoBuilder, ValueConsumer<Any?>, MenuCallback, s_2,
    ResultCallback<Any?, Any?>, InstanceProvider<Any>, InsetsListener, ViewCommand, InsetsAware, ValueFilter<Any?>, FlingTarget {

    /**
     * Set by the constructor and mutable. Each method casts it to the one type that method needs,
     * so a call on any other kind of target throws ClassCastException.
     */
    var target: Any? = target

    /**
     * Leaves target null, so methods that cast it fail until it is assigned.
     */
    constructor(kind: Int) : this(null, kind)

    constructor(preferences: m) : this(preferences, 9)

    /**
     * Kind 12: acquire draws from this BufferHolder, whose factory is a KeyedFactory(19).
     */
    constructor(countAcquires: Boolean) : this(BufferHolder(countAcquires, KeyedFactory(19)), 12)

    /**
     * This constructor and the View one both use kind 4. This one wraps the controller in a
     * CaptureStateHolder.
     */
    constructor(builder: WindowInsetsController) : this(CaptureStateHolder(null, 3).also { it.controller = builder }, 4)

    /**
     * From API 30 the view goes into a CaptureStateHolder, below that into a DetailHolder. The
     * type of target under kind 4 therefore depends on the device.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) CaptureStateHolder(view, 3).also { it.view = view } else DetailHolder(view, 3),
        4
    )

    constructor() : this(HashSet<Any?>(), 0)

    /**
     * The module is not kept; only the holder becomes target, under kind 23.
     */
    constructor(module: FeatureModule, holder: DetailHolder) : this(holder, 23)

    /**
     * Kind 3: build, setFlags, accept(Uri) and setExtras all cast this builder back to
     * ContentInfo.Builder.
     */
    constructor(clip: ClipData, i: Int) : this(ContentInfoHelper.createBuilder(clip, i), 3)

    /**
     * target must be a Class. A null t gives false, as Class.isInstance does for null.
     */
    override fun test(t: Any?): Boolean {
        return  (target as Class<*>).isInstance(t)
        }

    /**
     * The isActive check skips a continuation that is already resumed or cancelled, since resuming
     * a CancellableContinuation twice throws IllegalStateException.
     */
    override fun acceptCompletion(o: Any?) {
        val t = o as ResultException
        val e = target as CancellableContinuation<Unit>
        if (e.isActive)e.resumeWithException(t)
    }

    /**
     * Uses the same guard as acceptCompletion, resuming with Unit instead of an exception.
     */
    override fun onResult(o: Any?) {
        val e = target as CancellableContinuation<Unit>
        if (e.isActive)e.resume(Unit)

    }

        /**
         * Takes the first pooled item, or asks the factory for a new one when the pool is empty.
         * The counter goes up only when countAcquires is set and acquireCount is non-null. Nothing
         * here puts the item back.
         */
        fun acquire(): PoolItem {
            var byteArray = this.target as BufferHolder
            var bufferHolder = byteArray.pool.removeFirstOrNull()
            var byteArray2: PoolItem
            if (bufferHolder == null) {
                bufferHolder = byteArray.factory.invoke(byteArray)
            }
            if (byteArray.countAcquires) {
                byteArray.acquireCount?.incrementAndGet()
            }
            byteArray2 = bufferHolder as PoolItem
            return byteArray2
        }


    /**
     * The error is always logged. A SinkErrorRunnable is posted only when the dispatcher has a
     * handler; otherwise nothing else happens.
     */
    fun onAudioSinkError(e: Exception) {
            val bufferHolder = "MediaCodecAudioRenderer"
            PlayerLog.error(bufferHolder, "Audio sink error", e)
            val dispatcher = (this.target as AudioCodecRenderer).eventDispatcher
            var b = dispatcher.handler
            if (b != null) b.post(SinkErrorRunnable(dispatcher, e, 7))
        }
    /**
     * Every kind runs the RunAction.
     */
    override fun  accept(o: Any?) {
            when(kind) {

                else -> (target as RunAction).run()
            }
        }

    /**
     * If the menu view has no callback, the change is dropped.
     */
    override fun onMenuModeChange(menu: MenuTree) {
        val callback = (target as ActionMenuView).I
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }


    /**
     * Only checks the type: it throws ClassCastException unless target is a TrackedState, and does
     * nothing else.
     */
    fun checkState() {
        target as TrackedState
        null == null
    }

    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(MediaWrapper((target as ContentInfo.Builder).build()))
    }

    override fun stopFling() {
        (target as NestedScrollView).q.abortAnimation()
    }
    

    /**
     * Returns the negated factor: 64 gives -64.
     */
    override fun scrollFactor(): Float {
          val  vc  =(target as NestedScrollView).verticalScrollFactorCompat
        return -vc
        }

    /**
     * Returns false when the menu view has no listener. Otherwise the listener must be a
     * TaggedHolder around a Toolbar, and providers are asked in order until one returns true. If
     * none does, the item goes to the window callback with 0 as the first argument. With no
     * fallback listener the result is false.
     */
    override fun onMenuItemSelected(menu: MenuTree, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).N
        if (listener != null) {
            val toolbar = (listener as TaggedHolder).target as Toolbar
            var handled = false
            // Menu providers get the item first, then the toolbar's own click listener.
            for (provider in toolbar.T.menuProviders) {
                if ((provider as MenuItemProvider).onMenuItemSelected(item)) {
                    handled = true
                    break
                }
            }
            if (!handled) {
                val fallback = toolbar.V
                handled = if (fallback != null) ((fallback as MenuClickForwarder).owner as ToolbarBar).windowCallback.onMenuItemSelected(0, item) else false
            }
            return handled
        }
        return false
    }

    /**
     * When DrawerLayout.k accepts the view and g for it is not 2, c is called with true and the
     * method returns true. Otherwise nothing changes and it returns false.
     */
    override fun test(t: View): Boolean {
        val obj2 = target as DrawerLayout
        if (DrawerLayout.k(t) && obj2.g(t) != 2) {
            obj2.c(t, true)
            return true
        }
        return false
    }

    override fun setFlags(i: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, i)
    }



    override fun accept(uri: Uri) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * Only exactly 0 is rejected, and in that case the running fling is left alone. Otherwise the
     * running fling is stopped first and the velocity is truncated: 1500.7 becomes 1500, and 0.5
     * becomes 0.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopFling()
        (target as NestedScrollView).j(velocity.toInt())
        return true
    }

    /**
     * The insets are kept only while fitsSystemWindows is set, and null otherwise. Layout is
     * requested only when the kept value changes. Either way, system insets are consumed in the
     * returned value.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val layout = target as CollapsingToolbarLayout
        val applied = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.R, applied)) {
            layout.R = applied
            layout.requestLayout()
        }
        return insets.impl.consumeSystemInsets()
    }

    /**
     * Each side's flag (w, x or y), when non-null, overrides fitsSystemWindows. The start padding
     * takes the larger of the bar and cutout insets on the leading edge: right in RTL, left
     * otherwise. In LTR with bars.left 0 and cutout.left 48, it grows by 48. End padding never
     * changes, padding is updated in place, and the insets are returned unconsumed.
     */
    override fun applyInsets(view: View, insets: InsetsSnapshot, padding: RelativePadding): InsetsSnapshot {
        val impl = insets.impl
        val bars = impl.getInsets(519)
        val cutout = impl.getInsets(128)
        val rail = target as NavigationRailView
        val padTop = rail.w
        if (padTop ?: rail.fitsSystemWindows) {
            padding.top += bars.top
        }
        val padBottom = rail.x
        if (padBottom ?: rail.fitsSystemWindows) {
            padding.bottom += bars.bottom
        }
        val padStart = rail.y
        if (padStart ?: rail.fitsSystemWindows) {
            if (ViewUtils.isLayoutRtl(view)) {
                padding.start += max(bars.right, cutout.right)
            } else {
                padding.start += max(bars.left, cutout.left)
            }
        }
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    /**
     * The index is ignored, so every index gives the same target.
     */
    override fun get(index: Int): IndexedEntry {
        return target as IndexedEntry
    }


    companion object {

        /**
         * Volatile, so a value written by one thread is seen by readers on other threads;
         * sFallbackInstance has no such marking.
         */
        @Volatile
        @JvmField
        var sInstance: TaggedHolder? = null

        @JvmField
        var sFallbackInstance: TaggedHolder? = null

        /**
         * Builds a TaggedHolder of kind 10 around a new CollectionItemInfo with these values.
         */
        @JvmStatic
        fun collectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): TaggedHolder {
            return TaggedHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                10
            )
        }
    }
}

// TaggedHolder's provider kind 23 and fallback, which no own file passes, moved as they
// stood (the original comment: 23 a QuestionEditViewModel, every other kind assumes target is a
// DetailHolder wrapping an ActivityListSecondBinding).
internal class TaggedHolderUnreachedParts(var target: Any?, val kind: Int) {
    /**
     * Nothing is cached: every call builds a new object.
     */
    fun get(): Any {
        return when (kind) {
            23 -> {
                val b = (target as DetailHolder).get() as AccountRepository
                QuestionEditViewModel(b)
            }
            else -> {
                val p = target as DetailHolder
                val useCase = ActivityTypeResolver(17)
                ActivityTabPresenter(
                        p.target as ActivityListSecondBinding,
                        useCase
                )
            }
        }
    }
}

// TaggedHolder's consumer role (kind 5, the activity list's reload on scroll events),
// passed only by the stays-out app/activitylist/ActivityListFragment; moved as it stood.
class TaggedHolderConsumerParts(var target: Any?, val kind: Int) : io.reactivex.rxjava3.functions.Consumer<Any> {
    /**
     * Only kind 5 acts. It disposes the fragment's scroll subscription before reloading the
     * presenter with the fragment's current activityType. Other kinds ignore the event.
     */
    override fun accept(o: Any) {
            when(kind) {
                5 -> {
                    val f = target as ActivityListFragment
                          f.scrollDisposable.dispose()
                          f.presenter.reload(f.activityType)
                }
            }
        }
}
