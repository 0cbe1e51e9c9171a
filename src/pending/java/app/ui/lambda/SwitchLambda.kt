/*
 * Runs one two-argument callback chosen by a fixed integer kind, so one class serves many call
 * sites. Kinds 0 to 8 either turn text style values into positional lists through ParamBuilder
 * savers or unwrap a single wrapped value. Kinds 9 to 16 forward to coroutine context helpers.
 * Kinds 17 to 20 handle scroller state, cancellation signals and identity. The remaining kinds are
 * composable bodies that take a UiComposer and a changed bit mask, then either emit UI or skip
 * their group. Each branch casts its own arguments, so an argument of the wrong type fails at the
 * cast.
 */
package app.ui.lambda

import android.os.CancellationSignal
import app.questiondetail.choice.ComposeScope
import checks.Checks
import collections.Stacks
import com.bratetra.alrovio.R
import credentialchecks.SignalChecker
import gestures.ScrollOrientation
import graphics.ColorValue
import graphics.SolidBrush
import icons.ArrowBackIcon
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.reactive.PublishKt
import layout.Arrangements
import layout.RowPolicies
import material.ContentColors
import material.IconViews
import material.TextViews
import material.ThemeValues
import node.NodeSetters
import report.ReportLambdas
import resources.StringResources
import runtime.ComposeUtils
import runtime.StateHolder
import runtime.UiComposer
import signals.SignalHelper
import textfield.ScrollerPosition
import textstyle.HyphensValue
import textstyle.IntParam
import textstyle.IntStateParam
import textstyle.LineBreakValue
import textstyle.TextDirectionValue
import textunit.LongParam
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers
import values.ResourceValues
import vector.ClosePathNode
import vector.HorizontalToNode
import vector.LineToNode
import vector.MoveToNode
import vector.PathElement
import vector.RelativeLineToNode
import vector.RelativeVerticalToNode
import vector.VectorBuilder
import vector.VectorGroupData
import vector.VectorImage
import vector.VectorPainters

/**
 * kind is read on every call and never changes after construction, so an instance always runs the
 * same branch. Values outside 0 to 28 reach the else branch.
 */
class SwitchLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Each paragraph property is stored through its own saver.
                val scope = p1 as ComposeScope
                val style = p2 as ConfigState
                // Primitive fields are first wrapped in IntParam, TextDirectionValue, LongParam,
                // LineBreakValue or HyphensValue, so each saver receives a value object. The nine
                // entries are positional, so reordering them changes the layout of the saved list.
                return arrayListOf<Any?>(
                        ParamBuilder.save(IntParam(style.textAlign), ParamBuilder.textAlignSaver, scope),
                        ParamBuilder.save(TextDirectionValue(style.textDirection), ParamBuilder.textDirectionSaver, scope),
                        ParamBuilder.save(LongParam(style.lineHeight), ParamBuilder.textUnitSaver, scope),
                        ParamBuilder.save(style.textIndent, ParamBuilder.textIndentSaver, scope),
                        ParamBuilder.save(style.platformStyle, ParamKeys.platformStyleSaver, scope),
                        ParamBuilder.save(style.lineHeightStyle, ParamBuilder.lineHeightStyleSaver, scope),
                        ParamBuilder.save(LineBreakValue(style.lineBreak), ParamKeys.lineBreakSaver, scope),
                        ParamBuilder.save(HyphensValue(style.hyphens), ParamBuilder.hyphensSaver, scope),
                        ParamBuilder.save(style.textMotion, ParamKeys.textMotionSaver, scope)
                )
            }
            1 -> {
                // Unwraps a CountdownTask to its value; p1 is ignored.
                return (p2 as CountdownTask).value
            }
            2 -> {
                val scope = p1 as ComposeScope
                val style = p2 as SpanStyleValue
                // Fourteen positional entries are built, and twelve of them go through savers. The
                // sixth entry is the constant -1 and the seventh is fontFeatureSettings stored as
                // is, so code reading the list must expect those two slots unconverted. foreground
                // is reduced to a color before it is wrapped in ColorValue.
                return arrayListOf<Any?>(
                        ParamBuilder.save(ColorValue(style.foreground.color()), ParamBuilder.colorSaver, scope),
                        ParamBuilder.save(LongParam(style.fontSize), ParamBuilder.textUnitSaver, scope),
                        ParamBuilder.save(style.fontWeight, ParamBuilder.fontWeightSaver, scope),
                        ParamBuilder.save(style.fontStyle, ParamBuilder.fontStyleSaver, scope),
                        ParamBuilder.save(style.fontSynthesis, ParamBuilder.fontSynthesisSaver, scope),
                        -1,
                        style.fontFeatureSettings,
                        ParamBuilder.save(LongParam(style.letterSpacing), ParamBuilder.textUnitSaver, scope),
                        ParamBuilder.save(style.baselineShift, ParamBuilder.baselineShiftSaver, scope),
                        ParamBuilder.save(style.geometricTransform, ParamBuilder.geometricTransformSaver, scope),
                        ParamBuilder.save(style.localeList, ParamBuilder.localeListSaver, scope),
                        ParamBuilder.save(ColorValue(style.background), ParamBuilder.colorSaver, scope),
                        ParamBuilder.save(style.textDecoration, ParamBuilder.textDecorationSaver, scope),
                        ParamBuilder.save(style.shadow, ParamBuilder.shadowSaver, scope)
                )
            }
            3 -> {
                val scope = p1 as ComposeScope
                val links = p2 as LinkStylesValue
                // All four link states use the same spanStyleSaver, in the order style, focused,
                // hovered, pressed.
                return arrayListOf<Any?>(
                        ParamBuilder.save(links.style, ParamBuilder.spanStyleSaver, scope),
                        ParamBuilder.save(links.focusedStyle, ParamBuilder.spanStyleSaver, scope),
                        ParamBuilder.save(links.hoveredStyle, ParamBuilder.spanStyleSaver, scope),
                        ParamBuilder.save(links.pressedStyle, ParamBuilder.spanStyleSaver, scope)
                )
            }
            4 -> {
                val scope = p1 as ComposeScope
                val platform = p2 as PlatformParagraphValue
                // includeFontPadding is stored raw as the first entry. emojiSupportMatch is
                // wrapped in IntKeyParam before saving, and kind 5 unwraps that type back to its
                // value.
                return arrayListOf<Any?>(platform.includeFontPadding,
                        ParamBuilder.save(IntKeyParam(platform.emojiSupportMatch), ParamKeys.emojiSupportSaver, scope))
            }
            5 -> {
                // Kinds 5, 6 and 8 unwrap IntKeyParam, LineBreakValue and IntStateParam; each
                // ignores p1.
                return (p2 as IntKeyParam).value
            }
            6 -> {
                return (p2 as LineBreakValue).value
            }
            7 -> {
                val scope = p1 as ComposeScope
                val motion = p2 as textstyle.TextMotionValue
                // linearity goes through a saver as an IntStateParam, which kind 8 unwraps, while
                // subpixelPositioning is kept raw as the second entry.
                return arrayListOf<Any?>(
                        ParamBuilder.save(IntStateParam(motion.linearity), ParamKeys.linearitySaver, scope),
                        motion.subpixelPositioning)
            }
            8 -> {
                return (p2 as IntStateParam).value
            }
            9 -> {
                // Kinds 9 to 16 only cast both arguments to the types the target helper takes and
                // return whatever that helper returns.
                return CombinedContext.b(p1 as String, p2 as CoroutineContext.Element)
            }
            10 -> {
                return CoroutineContext.DefaultImpls.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            }
            11 -> {
                return CoroutineContextKt.b(p1 as Boolean, p2 as CoroutineContext.Element)
            }
            12 -> {
                return CoroutineContextKt.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            }
            // Kinds 13 and 14 pass both arguments through without any cast.
            13 -> return ConcurrentWeakMap.b(p1, p2)
            14 -> {
                return ConcurrentWeakMap.a(p1, p2)
            }
            15 -> {
                return SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            }
            16 -> {
                return PublishKt.a(p1 as Throwable, p2 as CoroutineContext)
            }
            17 -> {
                val position = p2 as ScrollerPosition
                // Returns a two-entry list: the current offset and whether the orientation held in
                // orientationState equals Vertical. p1 is unused, and orientationState must be a
                // StateHolder or the cast fails.
                return listOf(position.offset(),
                        (position.orientationState as StateHolder).getValue() as ScrollOrientation == ScrollOrientation.Vertical)
            }
            18 -> {
                val signal = p1 as CancellationSignal?
                val function = p2 as Function0<*>
                // signal may be null, as the nullable cast allows. The Unit returned comes from
                // this branch, not from the helper.
                SignalHelper.listenForCancel(signal, function)
                return Unit
            }
            19 -> {
                val signal = p1 as CancellationSignal?
                val function = p2 as Function0<*>
                // The function runs at most once per call and only when the signal is not reported
                // as canceled. Its result is dropped and Unit is returned. Kind 22 does the same.
                if (!SignalChecker.isCanceled(signal)) {
                    function.invoke()
                }
                return Unit
            }
            20 -> {
                // Identity on the second argument; the first is ignored.
                return p2
            }
            21 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // shouldExecute receives bit 0 of changed and whether the low two bits differ from
                // 2. For changed = 2 it gets 0 and false; for changed = 3 it gets 1 and true. This
                // branch has nothing to emit, so it only skips the group when told not to execute.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val signal = p1 as CancellationSignal?
                val function = p2 as Function0<*>
                if (!SignalChecker.isCanceled(signal)) {
                    function.invoke()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Row holding the report title.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0)
                    // The key hash, the current locals and the materialized modifier are read
                    // before startNode and then written into the node by the setters below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = Modifiers.materialize(composer, EmptyModifier.instance)
                    val factory = NodeSetters.nodeFactory
                    composer.startNode()
                    // A new node is created from the factory only while the composer is inserting;
                    // otherwise the existing node is reused. The setters below update the node in
                    // both cases.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, locals, NodeSetters.setLocals)
                    ComposeUtils.update(composer, keyHash, NodeSetters.setKeyHash)
                    // applyKeyHash runs after setKeyHash, so it sees the hash just stored; the
                    // modifier is set last.
                    ComposeUtils.runSetter(composer, NodeSetters.applyKeyHash)
                    ComposeUtils.update(composer, modifier, NodeSetters.setModifier)
                    // The title string is resolved through the composer from the string resource.
                    // The other style arguments are left as zero, null or false.
                    TextViews.text(StringResources.get(R.string.live_report_title, composer), null, 0L, 0L, null, 0L, 0L,
                            0, false, 0, 0, null, composer, 0, 131070)
                    // Pairs with the startNode above to close the node group before the branch
                    // returns.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The back-arrow icon is built once and cached.
                    val cached = ArrowBackIcon.cached
                    val icon: VectorImage
                    if (cached != null) {
                        icon = cached
                    } else {
                        // Viewport and default size are both 24 by 24. The path built below starts
                        // at (20, 11) and ends with a close, so it forms a closed outline filled
                        // by the solid black brush.
                        val builder = VectorBuilder(24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidBrush(ColorValue.BLACK)
                        // Capacity 32 only pre-sizes the list; eleven nodes are added.
                        val nodes = ArrayList<Any>(32)
                        nodes.add(MoveToNode(20.0f, 11.0f))
                        nodes.add(HorizontalToNode(7.83f))
                        nodes.add(RelativeLineToNode(5.59f, -5.59f))
                        nodes.add(LineToNode(12.0f, 4.0f))
                        nodes.add(RelativeLineToNode(-8.0f, 8.0f))
                        nodes.add(RelativeLineToNode(8.0f, 8.0f))
                        nodes.add(RelativeLineToNode(1.41f, -1.41f))
                        nodes.add(LineToNode(7.83f, 13.0f))
                        nodes.add(HorizontalToNode(20.0f))
                        nodes.add(RelativeVerticalToNode(-2.0f))
                        nodes.add(ClosePathNode.instance)
                        // The consumed check runs before the path is added to the builder.
                        if (builder.isConsumed) {
                            Checks.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        (Stacks.peek(1, builder.nodes) as VectorGroupData).children
                                .add(PathElement("", nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f,
                                0.0f))
                        // build runs only when the cache is empty, and the stored result sends
                        // later compositions down the cached branch.
                        icon = builder.build()
                        ArrowBackIcon.cached = icon
                    }
                    // The tint is resolved from the color resource on every composition, even when
                    // the icon comes from the cache.
                    val tint = ResourceValues.color(R.color.abuse_navigation, composer)
                    IconViews.icon(VectorPainters.rememberPainter(icon, composer), EmptyModifier.instance, tint, composer, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Emits empty text at a size of 13 taken from ResourceValues; the other style
                    // arguments are zero, null or false.
                    TextViews.text("", null, 0L, ResourceValues.textSize(13), null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 131062)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // ContentColors.local is given the current theme value, and
                    // ReportLambdas.content is composed with that value in scope.
                    ComposeUtils.provideLocal(ContentColors.local.provides(ThemeValues.current(composer)), ReportLambdas.content, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Kinds 27 and 28 behave like kind 21 and emit nothing.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind not matched above ends here, negatives and values above 28 included. It
                // needs a UiComposer and an Int, or the casts fail.
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
