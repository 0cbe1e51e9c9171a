/*
 * Runs one of many small zero-argument actions picked by caseIndex, each of which casts the
 * captured value to the type its branch expects and then notifies, schedules, invalidates or
 * builds something from it. The captured value is the only state, and invoke gives back Unit for
 * side-effect branches or the object a branch built. Indexes 0 through 23 each have their own
 * branch, and any other index falls through to the popup check at the end. If caseIndex and the
 * captured value's type disagree, the cast in that branch throws ClassCastException.
 */
package app.coroutine

import adapters.BindingAdapters
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.lifecycle.ManagedValuesStore
import app.core3.CompositionHost
import app.core3.LayerCache
import app.core3.OwnerView
import app.core3.ScopedView
import app.core3.ViewHost
import app.core3.WindowDimensions
import app.alrovio.support2.Analytics
import app.tasks2.DispatchRunnable
import app.tasks3.ProductType
import app.tasks3.StateValue
import binding.BindingFinder
import checks.Preconditions
import clearing.ClearResultListener
import credentialerrors.ClearCredentialError
import credentialerrors.UnsupportedCredentialError
import credentialflow.CredentialResultListener
import dialogs.DeleteAttachmentDialog
import drawing.LayerNode
import filepaths.PathFactory
import graphics.DetailClickListener
import inputs.InputHost
import java.io.File
import jobs.QueuedRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import layers.LayerOwnerNode
import nodes.ElementNode
import nodes.NodeNotifier
import nodes.NodeOwners
import nodes.TreeNode
import pathing.DeleteConfirmListener
import popups.PopupLayout
import positioning.PositionDispatcher
import prefs.DefaultPrefsProvider
import prefs.PrefsModel
import prefs.PrefsWrapper
import scopes.ScopeCarrier
import screens.BoundActivity
import settings.ConfigHolder
import settings.ConfigState
import sizing.AttachmentHelper
import sync.SyncScheduler
import textinput.InputConnectionHost
import tracking.MenuAction
import tracking.ProfileRepositoryHolder
import units.SizeUnits
import values.ValueNode
import windowcalc.Api30MetricsCalculator
import windowcalc.Api34MetricsCalculator
import windowcalc.LegacyMetricsCalculator
import windowinfo.MetricsCalculators
import windowinfo.MetricsDecorators
import work.WorkScheduler

/**
 * Holds the object every branch casts and the index that selects the branch; the Lambda arity of 0
 * matches the no-argument invoke.
 */
class AcknowledgeScopeLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Fixes caseIndex at 2, so the wrapped function must return a File each time this lambda is
     * invoked.
     */
    constructor(function: Function0<*>) : this(function as Any?, 2)

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                NodeNotifier.notifyScope(captured as ScopeHandle)
                Unit
            }
            1 -> {
                // The pending node is cleared before dispatch starts, and the try/finally ends the
                // trace section even when dispatchPositioned throws, so begin and end calls stay
                // paired.
                val dispatcher = captured as PositionDispatcher
                dispatcher.pendingNode = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatchPositioned()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            2 -> {
                // The captured function is called again on every invoke, and its result must be a
                // File or the cast throws.
                val file = (captured as Function0<*>).invoke() as File
                // The check is on the extension only: "settings.preferences_pb" passes, while
                // "settings.pb" or a name with no extension throws before any path is built.
                if (file.extension != "preferences_pb") {
                    val message = "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    throw IllegalStateException(message)
                }
                DeleteConfirmListener.separator
                // A relative path is resolved against the working directory here before
                // PathFactory sees it.
                val absoluteFile: File = file.absoluteFile
                PathFactory.fromFile(absoluteFile)
            }
            3 -> {
                val dialog = captured as DeleteAttachmentDialog
                val unit = Unit
                (dialog.refreshState as StateValue).value = unit
                unit
            }
            // Reports the failure through the listener's onError instead of throwing, and the
            // branch still returns Unit.
            4 -> {
                (captured as ClearResultListener).onError(
                    ClearCredentialError("androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION", "Your device doesn't support credential manager")
                )
                Unit
            }
            5 -> {
                (captured as CredentialResultListener).onError(
                    UnsupportedCredentialError("Your device doesn't support credential manager")
                )
                Unit
            }
            6 -> {
                // The system service is looked up by its name from the host view's context and
                // cast straight to InputMethodManager.
                val systemService = ((captured as InputHost).view as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            7 -> {
                val view = (captured as InputConnectionHost).view
                // The connection is created for the host view with fullEditor set to false.
                BaseInputConnection(view, false)
            }
            8 -> (captured as ScopeCarrier).quaternary as CoroutineScope
            9 -> (captured as ValueNode).currentValue()
            10 -> {
                val scheduler = captured as WorkScheduler
                // Only hands a DispatchRunnable to the task executor; the work runs there, not on
                // the caller's thread.
                scheduler.taskExecutor().execute(DispatchRunnable(scheduler, 24))
                Unit
            }
            11 -> {
                val scheduler = captured as SyncScheduler
                scheduler.backgroundExecutor().execute(QueuedRunnable(scheduler, 1))
                Unit
            }
            12 -> {
                val action = captured as MenuAction
                // Invalidation is skipped when the disposed flag is true or when the action has no
                // owner.
                if (!((action.disposedState as StateValue).value as Boolean)) {
                    val owner = action.owner
                    if (owner != null) {
                        (owner as ProductType).invalidateAll()
                    }
                }
                Unit
            }
            13 -> {
                val tracker = (captured as ProfileRepositoryHolder).tracker()
                val node = tracker.node
                val generation = ((node.configHolder() as ConfigHolder).state as ConfigState).generation
                // Nothing happens when the tracker's generation already equals the config state's
                // generation.
                if (tracker.configGeneration != generation) {
                    val entries = tracker.entries
                    val elements = entries.elements
                    val metadata = entries.metadata
                    // lastIndex is metadata.size - 2, so metadata of size 3 scans groups 0 and 1,
                    // and size 1 or 0 skips the scan.
                    val lastIndex = metadata.size - 2
                    // Walk the metadata groups of the hash set; a byte below 0x80 marks an occupied slot
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // The masked test skips a group whose eight slots are all empty.
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Groups before lastIndex read 8 slots; for group == lastIndex,
                                // (0).inv() ushr 31 is 1, so only 7 slots are read and the loop
                                // then breaks.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as MenuAction).invalid = true
                                    }
                                    // Moves the next slot's byte into the low eight bits.
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // A node with a lookahead root requests a lookahead remeasure, and any other
                    // node requests a plain remeasure; either request is skipped if one is already
                    // pending.
                    if (node.lookaheadRoot != null) {
                        if (!node.layoutState.lookaheadPending) {
                            TreeNode.requestLookaheadRemeasure(node, false, 7)
                        }
                    } else if (!node.isMeasurePending()) {
                        TreeNode.requestRemeasure(node, false, 7)
                    }
                }
                Unit
            }
            14 -> {
                val element = (captured as ElementNode).element
                element as ModifierLocalConsumer
            }
            15 -> {
                val layoutState = (captured as TreeNode).layoutState
                // Both the measure pass and, if present, the lookahead pass are marked so that
                // their children are measured again.
                layoutState.measurePass.childrenDirty = true
                val lookahead = layoutState.lookaheadPass
                if (lookahead != null) {
                    lookahead.childrenDirty = true
                }
                Unit
            }
            // Cancels the coroutine scope owned by the scoped view.
            16 -> {
                (captured as ScopedView).scope.cancel()
                Unit
            }
            // Does nothing and returns Unit.
            17 -> Unit
            18 -> {
                val view = (captured as ViewHost).view
                if (SizeUnits.equalsPacked(0L, 0L)) {
                    val viewContext = view.context
                    var found: Context? = null
                    var current: Context = viewContext
                    // Unwrap until an Activity, input method service or Application is reached
                    while (current is ContextWrapper) {
                        if (current is Activity || current is InputMethodService || current is Application) {
                            found = current
                            break
                        }
                        current = current.baseContext ?: break
                    }
                    if (found != null) {
                        MetricsCalculators.instance
                        val decorator = MetricsDecorators.current
                        val wrapper = found as ContextWrapper
                        val sdk = Build.VERSION.SDK_INT
                        // SDK 34 and above uses the API 34 calculator, SDK 30 to 33 the API 30
                        // one, and older versions the legacy one; for example, SDK 31 picks the
                        // API 30 calculator.
                        val calculator = if (sdk >= 34) Api34MetricsCalculator.instance else if (sdk >= 30) Api30MetricsCalculator.instance else LegacyMetricsCalculator.instance
                        val bounds = calculator.computeCurrentMetrics(wrapper, decorator.source).bounds
                        // Width in the high 32 bits, height in the low 32 bits
                        val pxSize = (bounds.toRect().width().toLong() shl 32) or (0xffffffffL and bounds.toRect().height().toLong())
                        val dpSize = BindingAdapters.densityOf(found).pxSizeToDp(Analytics.toSize(pxSize))
                        WindowDimensions(pxSize, dpSize)
                    } else {
                        // Without a matching context, the size comes from the configuration's
                        // screen size in dp, converted to pixels with the view context's density.
                        val configuration = viewContext.resources.configuration
                        val density = BindingAdapters.densityOf(viewContext)
                        val dpSize = AttachmentHelper.packDpSize(configuration.screenWidthDp, configuration.screenHeightDp)
                        val floatSize = density.dpSizeToPx(dpSize)
                        // Truncate the float width and height to whole pixels and pack them again
                        val width = Float.fromBits((floatSize shr 32).toInt()).toInt()
                        val pxSize = (Float.fromBits((floatSize and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                        WindowDimensions(pxSize, dpSize)
                    }
                } else {
                    // This path reports zero pixels and the dp size converted from that zero size.
                    val dpSize = BindingAdapters.densityOf(view.context).pxSizeToDp(Analytics.toSize(0L))
                    WindowDimensions(0L, dpSize)
                }
            }
            19 -> {
                val store = (captured as CompositionHost).registry.store as ManagedValuesStore
                // A disposed store is left alone; a store already entered fails before install,
                // and entered is set only after install returns.
                if (!store.disposed) {
                    if (store.entered) {
                        Preconditions.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.install()
                    store.entered = true
                }
                Unit
            }
            20 -> {
                val model = captured as PrefsModel
                val provider = model.preferencesProvider
                val context = model.context
                val kotprefName = model.kotprefName
                val kotprefMode = model.kotprefMode
                // A provider of any other type throws ClassCastException here.
                provider as DefaultPrefsProvider
                // The name and mode come unchanged from the model.
                val sharedPreferences: SharedPreferences = context.getSharedPreferences(kotprefName, kotprefMode)
                PrefsWrapper(sharedPreferences)
            }
            21 -> {
                val activity = captured as BoundActivity
                // The binding root is the first child of the content frame, and a missing child
                // means no content view was set yet.
                val childAt = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
                        ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
                // A null result from bind throws NullPointerException; the owner is attached
                // before the binding is returned.
                val binding = BindingFinder.bind(childAt)!!
                binding.attachOwner(activity)
                binding
            }
            22 -> {
                val node = captured as LayerNode
                var cache = node.layerCache
                // The cache is created once and stored on the node, so later calls reuse it.
                if (cache == null) {
                    cache = LayerCache(11)
                    node.layerCache = cache
                }
                // The delegate is set only once per cache, and pending resources are flushed
                // before the owner's graphics context is assigned.
                if (cache.delegate == null) {
                    val graphicsContext: DetailClickListener = (NodeOwners.requireOwner(node) as OwnerView).graphicsContext
                    cache.flushPendingResources()
                    cache.delegate = graphicsContext
                }
                cache
            }
            23 -> {
                (captured as LayerOwnerNode).invalidateLayer()
                Unit
            }
            else -> {
                // Yields true only when the parent coordinates exist and are attached and the
                // popup content size is not null.
                val popup = captured as PopupLayout
                val coordinates = PopupLayout.parentCoordinatesOf(popup)
                (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                        popup.getPopupContentSize_bOM6tXw() != null
            }
        }
    }
}
