/*
 * Runs one of many unrelated two-argument bodies, chosen by the selector fixed at construction.
 * Several bodies take a SaveScope as the first argument and a style or state object as the second,
 * and turn that object into a list by passing each field through FactoryLambda.save with a
 * matching saver. Other bodies unwrap a value, forward to coroutine helpers, filter list entries,
 * build a LicenseEntry from JSON, or emit UI through a RenderComposer. Every composer body uses
 * the same gate: shouldRender decides from the flags whether to emit, and skipRest is called when
 * it returns false. Arguments are cast to the types each case expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.data.mapper

import com.bratetra.alrovio.R
import errors.Errors
import gestures.Axis
import graphics.AbuseColors
import graphics.SolidBrush
import app.worker.AdapterUtils
import layout.Arrangements
import layout.MeasurePolicies
import libraries.LibraryEntry
import licenses.LicenseEntry
import listing.ListEntry
import listutil.ListHelpers
import material.IconView
import material.TextLabel
import material.ThemeLocals
import material.ThemeValues
import node.NodeSetters
import org.json.JSONObject
import palette.ColorResources
import pane.SplitState
import report.ReportContent
import res.StringResources
import runtime.ComposeOps
import runtime.ObservableState
import runtime.RenderComposer
import saveable.SaveScope
import textstyle.AlignValue
import textstyle.BreakValue
import textstyle.DirectionValue
import textstyle.HyphenValue
import textstyle.LinearityValue
import textstyle.MotionValue
import ui.Alignments
import ui.BaseModifier
import ui.ModifierFactory
import units.UnitValue
import util.BillingUtils
import vector.CloseCommand
import vector.HorizontalCommand
import vector.LineCommand
import vector.MoveCommand
import vector.RelativeLineCommand
import vector.RelativeVerticalCommand
import vector.VectorBuilder
import vector.VectorGroup
import vector.VectorPainters
import vector.VectorPath
import java.util.ArrayList
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.reactive.PublishKt
import kotlin.text.StringsKt

// Several unrelated two-argument functions share this class; the selector picks which one runs.
class MultiFunction(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result is always a boxed Any?. Cases 1, 5, 6, 8 and 17 ignore a, and case 18 returns b
     * exactly as passed in.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        when (selector) {
            0 -> {
                val scope = a as SaveScope
                val intent = b as CheckManagerPermissions
                // Each field has a fixed index set by this call order (textAlign at 0 through
                // textMotion at 8). Reordering these lines changes what every index holds.
                return arrayListOf<Any?>(
                    FactoryLambda.save(AlignValue(intent.textAlign), FactoryLambda.alignSaver, scope),
                    FactoryLambda.save(DirectionValue(intent.textDirection), FactoryLambda.directionSaver, scope),
                    FactoryLambda.save(UnitValue(intent.lineHeight), FactoryLambda.unitSaver, scope),
                    FactoryLambda.save(intent.textIndent, FactoryLambda.indentSaver, scope),
                    FactoryLambda.save(intent.platformStyle, ExtraSavers.platformSaver, scope),
                    FactoryLambda.save(intent.lineHeightStyle, FactoryLambda.lineHeightModeSaver, scope),
                    FactoryLambda.save(BreakValue(intent.lineBreak), ExtraSavers.breakSaver, scope),
                    FactoryLambda.save(HyphenValue(intent.hyphens), FactoryLambda.hyphenSaver, scope),
                    FactoryLambda.save(intent.textMotion, ExtraSavers.motionSaver, scope)
                )
            }
            // Unwraps the inner value and never reads a.
            1 -> return (b as DeleteHomeworkAudioDialog).value
            2 -> {
                val scope = a as SaveScope
                val extensionValues = b as QuestionSharePreference
                // Both savers are read once into locals because each one is used twice below: the
                // colour saver for foreground and background, the unit saver for fontSize and
                // letterSpacing.
                val colorSaver = FactoryLambda.colorSaver
                val unitSaver = FactoryLambda.unitSaver
                // The list has 14 entries. Index 5 is the literal -1 and index 6 is fontFeatures;
                // both are stored as they are, without a saver.
                return arrayListOf<Any?>(
                    FactoryLambda.save(AbuseColors(extensionValues.foreground.color()), colorSaver, scope),
                    FactoryLambda.save(UnitValue(extensionValues.fontSize), unitSaver, scope),
                    FactoryLambda.save(extensionValues.fontWeight, FactoryLambda.weightSaver, scope),
                    FactoryLambda.save(extensionValues.fontStyle, FactoryLambda.fontStyleSaver, scope),
                    FactoryLambda.save(extensionValues.fontSynthesis, FactoryLambda.synthesisSaver, scope),
                    -1,
                    extensionValues.fontFeatures,
                    FactoryLambda.save(UnitValue(extensionValues.letterSpacing), unitSaver, scope),
                    FactoryLambda.save(extensionValues.baselineShift, FactoryLambda.shiftSaver, scope),
                    FactoryLambda.save(extensionValues.transform, FactoryLambda.transformSaver, scope),
                    FactoryLambda.save(extensionValues.localeList, FactoryLambda.localeSaver, scope),
                    FactoryLambda.save(AbuseColors(extensionValues.background), colorSaver, scope),
                    FactoryLambda.save(extensionValues.decoration, FactoryLambda.decorationSaver, scope),
                    FactoryLambda.save(extensionValues.shadow, FactoryLambda.shadowSaver, scope)
                )
            }
            3 -> {
                val scope = a as SaveScope
                val attentionInternal = b as AttentionInternal
                val styleSaver = FactoryLambda.styleSaver
                // The four states share one saver and land at indexes 0 to 3 in the order normal,
                // focused, hovered, pressed.
                return arrayListOf<Any?>(
                    FactoryLambda.save(attentionInternal.normal, styleSaver, scope),
                    FactoryLambda.save(attentionInternal.focused, styleSaver, scope),
                    FactoryLambda.save(attentionInternal.hovered, styleSaver, scope),
                    FactoryLambda.save(attentionInternal.pressed, styleSaver, scope)
                )
            }
            4 -> {
                val scope = a as SaveScope
                val onImpressionCallback = b as OnImpressionCallback
                // target is stored without a saver at index 0, and kind is wrapped in
                // FeedViewModel and saved at index 1.
                return arrayListOf<Any?>(
                    onImpressionCallback.target,
                    FactoryLambda.save(FeedViewModel(onImpressionCallback.kind), ExtraSavers.linkSaver, scope)
                )
            }
            // Cases 5, 6 and 8 unwrap the value that case 4 or case 7 wrapped before saving.
            5 -> return (b as FeedViewModel).value
            6 -> return (b as BreakValue).value
            7 -> {
                val scope = a as SaveScope
                val userLabelExtension = b as MotionValue
                // mode is wrapped and saved at index 0, and the enabled flag is stored without a
                // saver at index 1.
                return arrayListOf<Any?>(
                    FactoryLambda.save(LinearityValue(userLabelExtension.mode), ExtraSavers.linearitySaver, scope),
                    userLabelExtension.enabled
                )
            }
            8 -> return (b as LinearityValue).value
            // Cases 9 to 16 only cast their arguments and forward them, so the result is whatever
            // the called helper returns.
            9 -> return CombinedContext.b(a as String, b as CoroutineContext.Element)
            10 -> return CoroutineContext.DefaultImpls.a(a as CoroutineContext, b as CoroutineContext.Element)
            11 -> return CoroutineContextKt.b(a as Boolean, b as CoroutineContext.Element)
            12 -> return CoroutineContextKt.a(a as CoroutineContext, b as CoroutineContext.Element)
            // Cases 13 and 14 pass both arguments on without casting.
            13 -> return ConcurrentWeakMap.b(a, b)
            14 -> return ConcurrentWeakMap.a(a, b)
            15 -> return SafeCollector.a(a as Int, b as CoroutineContext.Element)
            16 -> return PublishKt.a(a as Throwable, b as CoroutineContext)
            17 -> {
                val pairState = b as SplitState
                // Returns a two-element list: the current fraction, then true only when the
                // observed orientation equals Axis.Vertical.
                return listOf<Any?>(
                    pairState.fraction(),
                    (pairState.orientationState as ObservableState).value as Axis == Axis.Vertical
                )
            }
            // Returns b unchanged and ignores a.
            18 -> return b
            19 -> {
                val composer = a as RenderComposer
                val flags = b as Int
                // Gate worked through: flags 3 gives shouldRender(1, true); flags 2 gives
                // shouldRender(0, false); flags 6 also gives (0, false), because 6 and 3 is 2.
                // Nothing is emitted either way.
                if (!composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    composer.skipRest()
                }
                return Unit
            }
            20 -> {
                val composer = a as RenderComposer
                val flags = b as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    // The column policy is built with top arrangement and start alignment before
                    // the node starts, so it is ready for the measure setter below.
                    val measurePolicy = MeasurePolicies.column(Arrangements.top, Alignments.start, composer, 0)
                    val hashCode = composer.groupKey.hashCode()
                    val locals = composer.localValues()
                    val modifier = ModifierFactory.materialize(composer, BaseModifier.instance)
                    val factory = NodeSetters.nodeFactory
                    // startNode must come first. On insert a new node comes from the factory,
                    // otherwise the existing node is reused, and the setters below then apply to
                    // that node.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    // The setters run in a fixed order: measure policy, locals, group hash, then
                    // the attach action, and the modifier last.
                    ComposeOps.update(composer, measurePolicy, NodeSetters.measureSetter)
                    ComposeOps.update(composer, locals, NodeSetters.localsSetter)
                    ComposeOps.update(composer, hashCode, NodeSetters.hashSetter)
                    ComposeOps.apply(composer, NodeSetters.attachAction)
                    ComposeOps.update(composer, modifier, NodeSetters.modifierSetter)
                    // The title string is resolved through the composer. All other arguments to
                    // show are left at the values passed here.
                    TextLabel.show(StringResources.stringOf(R.string.live_report_title, composer), null, 0L, 0L, null,
                        0L, 0L, 0, false, 0, 0, null, composer, 0, 131070)
                    // Closes the node opened by startNode, so the label above becomes its child.
                    composer.endNode(true)
                } else {
                    composer.skipRest()
                }
                return Unit
            }
            21 -> {
                val composer = a as RenderComposer
                val flags = b as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    // The vector icon is built once and cached for later compositions.
                    var icon = AdapterUtils.cachedIcon
                    // The builder only runs on the first composition, while the shared field
                    // AdapterUtils.cachedIcon is still null. Later calls reuse the stored vector.
                    if (icon == null) {
                        // The first four arguments give a 24 by 24 size and viewport.
                        val builder = VectorBuilder(24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val brush = SolidBrush(AbuseColors.defaultFill)
                        // Eleven path commands go into a list sized for 32, ending with a close
                        // command.
                        val arrayList = ArrayList<Any>(32)
                        arrayList.add(MoveCommand(20.0f, 11.0f))
                        arrayList.add(HorizontalCommand(7.83f))
                        arrayList.add(RelativeLineCommand(5.59f, -5.59f))
                        arrayList.add(LineCommand(12.0f, 4.0f))
                        arrayList.add(RelativeLineCommand(-8.0f, 8.0f))
                        arrayList.add(RelativeLineCommand(8.0f, 8.0f))
                        arrayList.add(RelativeLineCommand(1.41f, -1.41f))
                        arrayList.add(LineCommand(7.83f, 13.0f))
                        arrayList.add(HorizontalCommand(20.0f))
                        arrayList.add(RelativeVerticalCommand(-2.0f))
                        arrayList.add(CloseCommand.instance)
                        // A builder that has already produced a vector is reported through
                        // Errors.illegalState.
                        if (builder.consumed) {
                            Errors.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        (ListHelpers.fromEnd(1, builder.groups) as VectorGroup).children
                            .add(VectorPath("", arrayList, 0, brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f))
                        // The path is added to the group that ListHelpers.fromEnd(1,
                        // builder.groups) returns. build() then produces the vector, which is
                        // stored in the shared field.
                        icon = builder.build()
                        AdapterUtils.cachedIcon = icon
                    }
                    val tint = ColorResources.colorOf(R.color.abuse_navigation, composer)
                    // icon is non-null here because the branch above assigns it whenever it was
                    // null. The tint is resolved from the abuse_navigation colour resource.
                    IconView.draw(VectorPainters.painterFor(icon!!, composer), BaseModifier.instance, tint, composer, 56)
                } else {
                    composer.skipRest()
                }
                return Unit
            }
            22 -> {
                val composer = a as RenderComposer
                val flags = b as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    // Shows an empty label whose size argument comes from
                    // BillingUtils.fontSizeOf(13).
                    TextLabel.show("", null, 0L, BillingUtils.fontSizeOf(13), null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 131062)
                } else {
                    composer.skipRest()
                }
                return Unit
            }
            23 -> {
                val entry = a as ListEntry?
                val summary = b as CharSequence?
                var matches = false
                // An empty query matches everything; otherwise only library entries are searched.
                if (summary != null && !summary.isBlank()) {
                    // A blank or whitespace-only query matches, because isBlank is checked. For a
                    // non-blank query, any entry that is not a LibraryEntry stays false, and that
                    // includes a null entry.
                    if (entry is LibraryEntry) {
                        // Only the library name is compared with the query; the comparison is done
                        // by StringsKt.o.
                        matches = StringsKt.o(entry.library.name, summary)
                    }
                } else {
                    matches = true
                }
                return matches
            }
            24 -> {
                val jsonObject = a as JSONObject
                val key = b as String
                // getString throws JSONException when "name" is missing. The other four fields are
                // read through BillingUtils.optString.
                val name = jsonObject.getString("name")
                // The key passed in as b becomes the last constructor argument, next to the five
                // JSON fields.
                return LicenseEntry(
                    name,
                    BillingUtils.optString("url", jsonObject),
                    BillingUtils.optString("year", jsonObject),
                    BillingUtils.optString("spdxId", jsonObject),
                    BillingUtils.optString("content", jsonObject),
                    key
                )
            }
            25 -> {
                val composer = a as RenderComposer
                val flags = b as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    // Provides the current theme values under ThemeLocals.local for the duration
                    // of ReportContent.content.
                    ComposeOps.provide(ThemeLocals.local.provides(ThemeValues.current(composer)), ReportContent.content, composer, 8)
                } else {
                    composer.skipRest()
                }
                return Unit
            }
            // Cases 26 to 28 and the else branch have the same body as case 19: they skip when the
            // gate fails and emit nothing otherwise.
            26, 27, 28 -> {
                val composer = a as RenderComposer
                val flags = b as Int
                if (!composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    composer.skipRest()
                }
                return Unit
            }
            else -> {
                // Any selector not listed above lands here, so an unknown selector still casts a
                // to RenderComposer and b to Int.
                val composer = a as RenderComposer
                val flags = b as Int
                if (!composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    composer.skipRest()
                }
                return Unit
            }
        }
    }
}
