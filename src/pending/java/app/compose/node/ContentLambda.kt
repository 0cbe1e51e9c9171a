/*
 * Dispatches one two-argument function object to one of many bodies, chosen by ordinal. Each body
 * casts the two captured values and both call arguments to the types it needs. Most bodies drive
 * composition: they take a CompositionScope and flags, and either render content or skip the
 * group. Other bodies register observers, merge coroutine context elements, build a text-selection
 * context menu from a cached classification, or open a report confirmation dialog. Every body
 * returns Unit except ordinal 3, which returns what CombinedContext.a returns.
 */
package app.compose.node

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.fragment.app.FragmentActivity
import callbacks.ConfirmAction
import com.bratetra.alrovio.ui.questiondetail.report.AbuseReportActivity
import content.ContentRenderer
import app.coroutines3.ProvidedState
import contextmenu.ActionHolder
import app.questiondetail.dialog.ReportConfirmDialogFragment
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import lambdas.RequestHolder
import menu.ClassificationItem
import menu.MenuHost
import menu.MenuItems
import menuitems.DefaultItems
import modifier.ModifierSpec
import popup.MenuRenderer
import popup.ResourceHolder
import reasons.ReportReason
import runtime.ComposeUtils
import runtime.CompositionScope
import runtime.MutableValue
import app.coroutines3.ObserverHolder
import app.coroutines3.ObserverProvider
import app.coroutines3.ObserverWrapper
import runtime.RuntimeHelpers
import runtime.SlotMarker
import runtime.StateValue
import app.coroutines3.ValueHolder
import selection.StateHolder
import surfaces.ContentScope
import surfaces.ContentWrapper
import surfaces.LocalHolders
import surfaces.Palette
import surfaces.ScopeHolder
import surfaces.StyleProvider
import surfaces.TypeScale
import textfield.CachedClassifier
import textfield.ClassificationResult
import textfield.EditorSelectionState
import textmodel.TextSpan
import textmodel.TextSpans
import theme.ThemeValues
import tooling.PreviewFunctions
import tooling.ReportInput
import tracking.SlotTracker
import widgets.BoxContent

// Shared two-argument lambda; the ordinal selects which body runs.
class ContentLambda(invoke: Any?, adapter: Any?, ordinal1: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. Any value outside 0 to 15 falls through to the final else branch,
     * which renders BoxContent.
     */
    val ordinal: Int
    /**
     * The first captured value, whose type depends on the ordinal. For example, it is a
     * ModifierSpec for ordinals 0 and 9, and an array of ReportReason for ordinal 11.
     */
    val invoke: Any?
    val adapter: Any?

    constructor(invoke: Any?, adapter: Any?, ignored: Int, ordinal1: Int) : this(invoke, adapter, ordinal1)

    /**
     * In the composable bodies p1 is the composer and p2 the changed flags. For ordinal 10, p1 is
     * the ActionHolder and p2 a Context. For ordinal 11, p1 is a reason index and p2 a message.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (ordinal) {
            0 -> {
                val modifier = invoke as ModifierSpec
                val composable = adapter as Function1<Any?, Unit>
                // p2 is ignored here, and flags from updateChangedFlags are passed instead;
                // ordinals 2, 4, 7, 8, 9 and the else branch do the same.
                ProvidesHelper.content(modifier, composable, p1 as CompositionScope, ComposeUtils.updateChangedFlags(1))
            }
            1 -> {
                val requestHolder = invoke as RequestHolder
                val tracker = adapter as SlotTracker
                val index = p1 as Int
                // Only the first matching type branch runs, so an object that also has a later
                // type is handled by the earlier check.
                if (p2 is ObserverHolder) {
                    requestHolder.observers.register(p2)
                } else if (p2 is ValueHolder) {
                    // value holders need no handling here
                } else if (p2 is ObserverProvider) {
                    // Providers are recorded at the given slot index and then stay tracked by the
                    // request holder.
                    RuntimeHelpers.record(tracker, index, p2)
                    requestHolder.track(p2)
                } else if (p2 is ObserverWrapper) {
                    RuntimeHelpers.record(tracker, index, p2)
                    // Wrappers are recorded the same way but released right away instead of being
                    // tracked.
                    p2.release()
                }
            }
            2 -> {
                val renderer = invoke as ContentRenderer
                val providedState = adapter as ProvidedState
                renderer.render(providedState, p1 as CompositionScope, ComposeUtils.updateChangedFlags(1))
            }
            // Its result is the only one returned rather than Unit. p1 must be Unit and p2 a
            // context element, and the same captured IntRef is passed on every call.
            3 -> return CombinedContext.a(invoke as Array<CoroutineContext>, adapter as Ref.IntRef, p1 as Unit, p2 as CoroutineContext.Element)
            4 -> PreviewFunctions.render(invoke as ReportInput, adapter as ComposableBlock, p1 as CompositionScope, ComposeUtils.updateChangedFlags(1))
            5 -> {
                val className = invoke as String
                val methodName = adapter as String
                val composer = p1 as CompositionScope
                val flags = p2 as Int
                // Bit 0 of flags, and whether the low two bits differ from 2, go to shouldCompose.
                // For example, flags 2 passes 0 and false, while flags 3 passes 1 and true. When
                // shouldCompose returns false, the whole group is skipped.
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    PreviewFunctions.renderComposable(className, methodName, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val stateHolder = invoke as StateHolder
                val menuHost = adapter as MenuHost
                val composer = p1 as CompositionScope
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    // The remembered derived state is rebuilt only when stateHolder changed or the
                    // slot is still empty. Otherwise the earlier StateValue is reused across
                    // recompositions.
                    val stateChanged = composer.changed(stateHolder)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered === SlotMarker.empty) {
                        remembered = androidx.compose.runtime.d_2.b(DerivedLambda(stateHolder, 3))
                        composer.updateRememberedValue(remembered)
                    }
                    // The value is read on each composition, so the menu gets whatever items the
                    // derived state currently holds.
                    MenuRenderer.render(menuHost, (remembered as StateValue<*>).value as MenuItems, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> MenuRenderer.render(invoke as MenuHost, adapter as MenuItems, p1 as CompositionScope, ComposeUtils.updateChangedFlags(1))
            8 -> (invoke as ResourceHolder).draw(adapter as Drawable, p1 as CompositionScope, ComposeUtils.updateChangedFlags(49))
            9 -> {
                val modifier = invoke as ModifierSpec
                val block = adapter as ComposableBlock
                android.support.v4.media.session.GeneralUtils.d(modifier, block, p1 as CompositionScope, ComposeUtils.updateChangedFlags(49))
            }
            10 -> {
                val editorState = invoke as EditorSelectionState
                val scope = adapter as CoroutineScope
                val actionHolder = p1 as ActionHolder
                val context = p2 as Context
                val editable = editorState.isEditable()
                val currentText = editorState.currentText()
                // text stays null when there is no current text, and then neither the
                // classification items nor DefaultItems are added.
                val text: String? = if (currentText != null) currentText.text else null
                val selection = editorState.selection
                val span: TextSpan?
                if (selection != null) {
                    // The high 32 bits hold one selection end and the low 32 bits the other. For
                    // example, packed (3 shl 32) or 7 maps offsets 3 and 7 separately.
                    val packed = selection.packed
                    val mapper = editorState.offsetMapper
                    // Map both packed selection ends into transformed text offsets.
                    val transformed = TextSpans.pack(mapper.toTransformed((packed shr 32).toInt()), mapper.toTransformed((packed and 0xffffffffL).toInt()))
                    span = TextSpan(transformed)
                } else {
                    span = null
                }
                val classifierSource = editorState.classifier
                // Built before the branch so every path below invokes the same default actions.
                val defaultActions = androidx.lifecycle.g1_2(editorState, scope, context, 12)
                // Classification items need API 28 or later, a text, a selection and a
                // CachedClassifier. Otherwise only the defaults are added, plus the standard items
                // when both text and selection exist.
                if (Build.VERSION.SDK_INT >= 28 && text != null && span != null && classifierSource != null && classifierSource is CachedClassifier) {
                    val range = span.packed
                    val owner = classifierSource.owner
                    val lock = classifierSource.lock
                    var classification: TextClassification? = null
                    // Only use a cached classification that matches the current text and range.
                    if (lock.tryLock()) {
                        val value = (classifierSource.cache as MutableValue<*>).value as ClassificationResult?
                        classification = if (value != null && TextSpan.same(range, value.range) && text == value.text) value.classification else null
                        lock.unlock()
                    }
                    if (classification == null) {
                        defaultActions.invoke(actionHolder)
                    } else {
                        // With actions present, item 0 goes first. Without actions, an item with
                        // index -1 is added only if it has an icon or label and also an intent or
                        // click listener.
                        if (!classification.actions.isEmpty()) {
                            actionHolder.items.add(ClassificationItem(owner, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) && (classification.intent != null || classification.onClickListener != null)) {
                            actionHolder.items.add(ClassificationItem(owner, classification, -1))
                        }
                        // The defaults are placed after the primary classification item and before
                        // the remaining actions, giving the order: primary, defaults, secondary
                        // actions.
                        defaultActions.invoke(actionHolder)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Index 0 was already added above, so only indices 1 through size-1 are
                        // appended here. For example, three actions add items 1 and 2.
                        for (index in 0 until size) {
                            if (index > 0) {
                                actionHolder.items.add(ClassificationItem(owner, classification, index))
                            }
                        }
                    }
                    // The standard items are appended last in both branches.
                    DefaultItems.append(actionHolder, context, editable, text, span.packed)
                } else {
                    defaultActions.invoke(actionHolder)
                    if (text != null && span != null) {
                        DefaultItems.append(actionHolder, context, editable, text, span.packed)
                    }
                }
            }
            11 -> {
                val reasons = invoke as Array<ReportReason>
                val activity: FragmentActivity = adapter as AbuseReportActivity
                val index = p1 as Int
                val message = p2 as String
                var reason: ReportReason? = null
                // A linear search matches the index against each reason's ordinal. An index with
                // no match shows no dialog at all.
                for (candidate in reasons) {
                    if (candidate.ordinal == index) {
                        reason = candidate
                        break
                    }
                }
                if (reason != null) {
                    val reasonName = reason.name
                    val dialog = ReportConfirmDialogFragment()
                    // The reason name and the message reach the activity through the dialog's
                    // onConfirm action.
                    dialog.onConfirm = ConfirmAction(activity, reasonName, message, 6)
                    // The dialog is shown in the activity's support fragment manager with an empty
                    // tag.
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
            12 -> {
                val typeScale = invoke as TypeScale
                val block = adapter as ComposableBlock
                val composer = p1 as CompositionScope
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    // Wraps block in a ContentWrapper passed through ComposableLambdas.remember
                    // with a fixed key, then provides typeScale.style around that content.
                    StyleProvider.provide(typeScale.style, ComposableLambdas.remember(905505767, ContentWrapper(block, 1, 0.toByte()), composer), composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val themeValues = invoke as ThemeValues
                val function = adapter as Function2<Any?, Any?, Any?>
                val composer = p1 as CompositionScope
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    // Makes themeValues the value of LocalHolders.local for everything that
                    // function composes.
                    ComposeUtils.provideLocal(LocalHolders.local.provides(themeValues), function, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val block = invoke as ComposableBlock
                val contentScope = adapter as ContentScope
                val composer = p1 as CompositionScope
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    // block receives contentScope as its first argument, along with the same
                    // composer.
                    block.invoke(contentScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val function = invoke as Function3<Any?, Any?, Any?, Any?>
                val scopeHolder = adapter as ScopeHolder
                val composer = p1 as CompositionScope
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    // The scope is read from scopeHolder at each composition, not captured when
                    // the lambda was built.
                    function.invoke(scopeHolder.scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> (invoke as BoxContent).render(adapter as Palette, p1 as CompositionScope, ComposeUtils.updateChangedFlags(49))
        }
        // Reached by every ordinal except 3, including the else branch.
        return Unit
    }

    /**
     * Copies the constructor arguments into the fields declared in the class body.
     */
    init {
        ordinal = ordinal1
        this.invoke = invoke
        this.adapter = adapter
    }
}
