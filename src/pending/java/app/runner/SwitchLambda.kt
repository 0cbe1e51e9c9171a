/*
 * Runs one of a set of small zero-argument actions picked by witnessIndex, casting witness to
 * whatever type that branch needs. Branches that only cause side effects (dispatching,
 * unregistering, disposing, invalidating, requesting remeasure or redraw) return Unit. The others
 * build and return a value: a file, an input method manager, an input connection, a coroutine
 * scope, a window size pair, a view binding, a preferences wrapper, a layer holder or a boolean.
 * The instance keeps no state beyond its two constructor values, so each invoke stands alone, and
 * a witness of the wrong type for the chosen index fails with ClassCastException at its first
 * cast.
 */
package app.runner

import activity.BoundActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.Trace
import android.view.ViewGroup
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import binding.BindingLookup
import callbacks.ObservedNode
import composeview.ComposeViewState
import density.Densities
import diagnostics.DiagnosticLogger
import dimensions.DpSizes
import drawing.DrawingNode
import effects.UpdateSignal
import filestore.FileRegistry
import files.FileProvider
import graphics.LayerContext
import holders.LayerHolder
import ime.ImeController
import input.ViewRef
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import layoutstate.SnapshotState
import layoutstate.StateHolder
import metrics.WindowMetricsApi30
import metrics.WindowMetricsApi34
import metrics.WindowMetricsLegacy
import nodes.ElementNode
import nodes.NodeLookup
import nodes.NodeUpdates
import nodes.TreeNode
import platform.GraphicsContextOwner
import platform.ManagedValues
import platform.ScopeHost
import platform.SizePair
import platform.ViewSizeSource
import popup.PopupPositioner
import prefs.DefaultKotprefProvider
import prefs.PreferenceHolder
import prefs.PreferencesWrapper
import providers.ExtensionProvider
import scopes.ScopeHolder
import sizes.SizeConversions
import slots.SlotBuffer
import slots.SlotHolder
import state.ScopeHandleImpl
import state.SnapshotValue
import units.PackedSizes
import values.ManagedValuesStore
import windowinfo.WindowMetricsDecorators

// 0x8080808080808080: the high bit of every byte in a metadata word.
private const val BYTE_HIGH_BITS = -0x7f7f7f7f7f7f7f80L

/**
 * Runs one of several small actions on [witness], chosen by [witnessIndex].
 */
class SwitchLambda(val witness: Any, val witnessIndex: Int) : Lambda<Any>(0), Function0<Any> {
    /**
     * The result is typed Any, so callers must cast it to what their index yields. The else branch
     * catches every index outside 0 to 21.
     */
    override fun invoke(): Any {
        when (witnessIndex) {
            0 -> {
                val dispatcher = witness as PositionedDispatcher
                // The pending task is cleared before dispatch runs, so any code reached from
                // dispatch sees no pending task.
                dispatcher.pendingTask = null
                Trace.beginSection("OnPositionedDispatch")
                // The finally block keeps beginSection and endSection paired even when dispatch
                // throws, so the trace stays balanced.
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            1 -> {
                val lock = FileRegistry.lock
                val file = witness as File
                // Removal runs under the shared FileRegistry lock so that it is serialised with
                // any other code that takes the same lock around activePaths.
                synchronized(lock) {
                    FileRegistry.activePaths.remove(file.absolutePath)
                }
                return Unit
            }
            2 -> {
                (witness as DisposableHandle).dispose()
                return Unit
            }
            3 -> {
                val signal = witness as UpdateSignal
                (signal.state as SnapshotValue).value = Unit
                return Unit
            }
            4 -> {
                val file = (witness as FileProvider).invoke() as File
                // check throws IllegalStateException with this message when the extension differs.
                // For example, settings.preferences_pb passes and settings.pb fails. Only a file
                // that passes is returned, as an absolute path.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                return file.absoluteFile
            }
            5 -> return ((witness as ImeController).view as View).context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The false argument builds the connection without full-editor mode.
            6 -> return BaseInputConnection((witness as ViewRef).view, false)
            7 -> return (witness as ScopeHolder).scope as CoroutineScope
            8 -> return (witness as ExtensionProvider).provide()
            9 -> {
                val item = witness as SnapshotState
                // The scope is invalidated only when the active flag is false; a null scope is
                // skipped.
                if (!((item.activeState as SnapshotValue).value as Boolean)) {
                    val scope = item.scope
                    if (scope != null) {
                        (scope as ScopeHandleImpl).invalidate()
                    }
                }
                return Unit
            }
            10 -> {
                val itemState = (witness as StateHolder).state()
                val node = itemState.node
                val childCount = ((node.children() as SlotHolder).slots as SlotBuffer).size
                // Nothing happens while the child count still matches lastChildCount. Otherwise
                // every stored state is marked invalid and the node is asked to measure again.
                if (itemState.lastChildCount != childCount) {
                    val entries = itemState.entries
                    val values = entries.values
                    val metadata = entries.metadata
                    // The metadata array has one more word than the table walk uses, so lastIndex
                    // is the last word scanned. An array of one word or fewer skips the walk.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        // Walk the hash table eight slots per metadata word and mark every full slot.
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A word is skipped only when each of its bytes has the high bit set
                            // and the next bit clear; any other byte means the word may hold full
                            // slots.
                            if (((slot.inv() shl 7) and slot and BYTE_HIGH_BITS) != BYTE_HIGH_BITS) {
                                // For every word before lastIndex, i - lastIndex is negative, its
                                // inverse is non-negative and the shift gives 0, so count is 8. At
                                // i == lastIndex the inverse is -1 and the shift gives 1, so count
                                // is 7. With three metadata words, lastIndex is 1: word 0 covers
                                // slots 0 to 7, word 1 covers slots 8 to 14, and the walk then
                                // stops.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A low byte under 128 has its high bit clear, which marks a
                                    // full slot. Its value sits at index i*8 + j.
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(i shl 3) + j] as SnapshotState).invalid = true
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A node with a lookahead root gets a lookahead remeasure, unless one is
                    // already pending. Any other node is remeasured only while it is not
                    // deactivated.
                    if (node.lookaheadRoot != null) {
                        if (!node.delegate.lookaheadMeasurePending) {
                            TreeNode.requestLookaheadRemeasure(node, false, 7)
                        }
                    } else if (!node.isDeactivated()) {
                        TreeNode.requestRemeasure(node, false, 7)
                    }
                }
                return Unit
            }
            11 -> {
                // The element never implements the consumer type, so the cast always fails.
                if ((witness as ElementNode).element == null) {
                    throw NullPointerException("null cannot be cast to non-null type androidx.compose.ui.modifier.ModifierLocalConsumer")
                }
                throw ClassCastException()
            }
            12 -> {
                val delegate = (witness as TreeNode).delegate
                // Both the measure pass and the lookahead pass, when one exists, are flagged, so
                // neither pass keeps a stale layout.
                delegate.measurePass.needsRelayout = true
                val lookahead = delegate.lookaheadPass
                if (lookahead != null) {
                    lookahead.needsRelayout = true
                }
                return Unit
            }
            13 -> {
                (witness as ScopeHost).scope.cancel()
                return Unit
            }
            14 -> return Unit
            15 -> {
                val view = (witness as ViewSizeSource).view
                // When this test fails, the size is 0 and only the dp conversion of that zero size
                // is returned.
                if (PackedSizes.areEqual(0L, 0L)) {
                    val context = view.context
                    var found: Context? = null
                    var current: Context? = context
                    // The walk follows baseContext through wrappers until it finds an Activity, an
                    // InputMethodService or an Application. It stops without a match at a
                    // non-wrapper or at a null base.
                    while (current is ContextWrapper) {
                        if (current is Activity || current is InputMethodService || current is Application) {
                            found = current
                            break
                        }
                        if (current.baseContext == null) {
                            break
                        }
                        current = current.baseContext
                    }
                    if (found != null) {
                        val sdk = Build.VERSION.SDK_INT
                        // The metrics calculator is picked by SDK level: 34 and up, then 30 and
                        // up, then the legacy one.
                        val calculator = if (sdk >= 34) WindowMetricsApi34.instance
                            else if (sdk >= 30) WindowMetricsApi30.instance
                            else WindowMetricsLegacy.instance
                        val bounds = calculator.computeMetrics(found as ContextWrapper, WindowMetricsDecorators.decorator.compatHelper).bounds
                        val width = bounds.toRect().width()
                        // Width in the upper 32 bits, height in the lower 32 bits.
                        val packed = (bounds.toRect().height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                        val dpSize = Densities.of(found).toDpSize(SizeConversions.toSize(packed))
                        return SizePair(packed, dpSize)
                    }
                    // With no window-bearing context, the size comes from the configuration's
                    // screen size in dp, converted to pixels with the context's density.
                    val configuration = context.resources.configuration
                    val density = Densities.of(context)
                    val dpSize = DpSizes.pack(configuration.screenWidthDp, configuration.screenHeightDp)
                    val pxSize = density.toPxSize(dpSize)
                    // The pixel size holds two floats; convert each to an int and pack them again.
                    val width = Float.fromBits((pxSize shr 32).toInt()).toInt()
                    val packed = (Float.fromBits((pxSize and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    return SizePair(packed, dpSize)
                }
                val dpSize = Densities.of(view.context).toDpSize(SizeConversions.toSize(0L))
                return SizePair(0L, dpSize)
            }
            16 -> {
                val store = (witness as ManagedValues).holder.store as ManagedValuesStore
                // A disposed store is left alone. A store already in composition is reported but
                // still entered again.
                if (!store.isDisposed) {
                    if (store.inComposition) {
                        DiagnosticLogger.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.inComposition = true
                }
                return Unit
            }
            17 -> {
                val activity = witness as BoundActivity
                // The binding is looked up on the first child of the content frame. An empty frame
                // throws IllegalStateException, and a null lookup result throws
                // NullPointerException through !!.
                val child = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                    ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
                val binding = BindingLookup.find(child)!!
                // The activity is bound as the binding's owner before the binding is returned.
                binding.bindOwner(activity)
                return binding
            }
            18 -> {
                val holder = witness as PreferenceHolder
                val provider = holder.preferencesProvider
                val context = holder.context
                val name = holder.kotprefName
                val mode = holder.kotprefMode
                // A provider that is not DefaultKotprefProvider makes this cast throw
                // ClassCastException.
                provider as DefaultKotprefProvider
                val sharedPreferences = context.getSharedPreferences(name, mode)
                return PreferencesWrapper(sharedPreferences)
            }
            19 -> {
                val state = witness as ComposeViewState
                var layerHolder = state.layerHolder
                // The holder is created once and stored in the state, so later calls reuse it.
                if (layerHolder == null) {
                    layerHolder = LayerHolder(18, false)
                    state.layerHolder = layerHolder
                }
                // The graphics context is attached only while none is set, and the holder is reset
                // just before it is attached.
                if ((layerHolder.context as LayerContext?) == null) {
                    val graphicsContext = (NodeLookup.requireOwner(state) as GraphicsContextOwner).graphicsContext
                    layerHolder.reset()
                    layerHolder.context = graphicsContext
                }
                return layerHolder
            }
            20 -> {
                (witness as DrawingNode).invalidateDraw()
                return Unit
            }
            21 -> {
                val positioner = witness as PopupPositioner
                val coordinates = PopupPositioner.parentLayoutCoordinates(positioner)
                // The result is true only when parent coordinates exist and are attached and the
                // popup content size is known.
                return (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                    positioner.popupContentSize != null
            }
            else -> {
                NodeUpdates.update(witness as ObservedNode)
                return Unit
            }
        }
    }
}
