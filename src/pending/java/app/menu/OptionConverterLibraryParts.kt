/*
 * Maps the single argument of invoke to a value, using the integer kind fixed at construction to
 * pick one of many conversions. Most list-based kinds treat the argument as a positional List and
 * rebuild a value object from its elements, first sending nested elements through the mapper or
 * converter of a ParamBuilder field. Scalar kinds wrap an Int or Float in a single-value type.
 * Kind 4 reads composition locals to build an edge glow effect, and kind 9 preallocates a span
 * pool. Several branches treat an element that is null or false as absent, and branches that then
 * apply !! throw NullPointerException for it.
 */
package app.menu

import android.content.Context
import app.compose.node.CountryLoadLambda
import app.compose.node.EdgeGlowEffect
import app.compose.node.EffectConfig
import app.compose.node.EffectLocals
import app.compose.node.ResourceColor
import app.coroutines3.ActionNode
import app.coroutines3.ComposeFunctions
import app.coroutines3.CompositionScope
import app.coroutines3.NodeRecord
import app.tracing.SpanBuffer
import app.tracing.SpanData
import app.tracing.SpanPool
import app.tracing.SpanRecord
import app.tracing.SpanRecycler
import app.tracing.SpanSlot
import app.tracing.TraceRoot
import app.tracing.TracerHolder
import app.ui.lambda.ExcludedItem
import app.ui.lambda.GroupState
import app.ui.lambda.ItemBase
import app.ui.lambda.LabeledGroup
import app.ui.lambda.ListEntry
import app.ui.lambda.ParamBuilder
import app.ui.lambda.SpanValue
import app.ui.lambda.TextBuffer
import app.ui.lambda.TextConstants
import app.ui.lambda.TextSelection
import app.ui.lambda.ValuePair
import color.ColorMath
import color.ColorValue
import color.ShapeValue
import entry.Entry
import entry.EntryRegistry
import event.PremiumLpEvent
import font.FontFlags
import font.FontOption
import font.FontValue
import format.StringFormatter
import geometry.PointValue
import measure.UnitMath
import platform.ContextLocals
import platform.DensityLocals
import style.EnumParamA
import style.FloatParam
import style.FloatRangeParam
import style.IntOption
import style.IntParam
import style.IntParam2
import style.IntValueParam2
import unit.DensityContext
import unit.LongParam
import unit.ULongUtils

// Parts of OptionConverter that no own file passes (R8 merge): the Compose, formatting and library kinds and the NodeGroup constructor (kind 6), moved as they stood (19, FloatParam, too: no own file passes it). Stays out of the build.
class OptionConverterLibraryParts(val kind: Int) : (Any?) -> Any? {
    /**
     * The group argument is not stored, and every instance made through this constructor has kind
     * 6.
     */
    constructor(group: NodeGroup) : this(6)
    /**
     * A kind outside 1 through 28 goes to the else branch, which builds a LongParam. A wrongly
     * typed argument fails its cast with ClassCastException before any value is built.
     */
    override fun invoke(action: Any?): Any? {
        return when (kind) {
            1 -> {
                // Kind 1 returns the formatted string of the entry's value.
                val entry = action as Entry
                val shared = EntryRegistry.shared
                StringFormatter.format(entry.value)
            }
            2 -> {
                (action as PremiumLpEvent).dispatch()
                Unit
            }
            3 -> {
                action as Long
                Unit
            }
            4 -> {
                // Kind 4 reads the context, density and EffectConfig from the composition locals
                // of the given scope. The context and density casts allow null, so the effect can
                // receive null for either of them.
                val scope = action as CompositionScope
                val flag = CountryLoadLambda.flag
                val contextLocal = ContextLocals.localContext
                val currentComposer = scope as CompositionScope
                val context = ComposeFunctions.read(currentComposer, contextLocal) as Context?
                val density = ComposeFunctions.read(currentComposer, DensityLocals.localDensity) as DensityContext?
                val config = ComposeFunctions.read(currentComposer, EffectLocals.localConfig) as EffectConfig?
                if (config != null) {
                    // Color and spacing come only from the config. When no config is provided, the
                    // branch returns null instead of an effect.
                    val color = config.color
                    val spacing = config.spacing
                    return EdgeGlowEffect(context, density, color, spacing)
                } else {
                    return null
                }
            }
            5 -> {
                // Kind 5 wraps a resource id, given as an Int, in a ResourceColor.
                return ResourceColor(action as Int)
            }
            6 -> {
                action as NodeRecord?
                throw NullPointerException()
            }
            7 -> {
                // Kind 7 runs the node's callback if it has one. A null callback is skipped, and
                // Unit is returned either way.
                val callback = (action as ActionNode).callback
                callback?.invoke()
                return Unit
            }
            8 -> {
                action as String?
                val root = TraceRoot.root
                return false
            }
            9 -> {
                // Kind 9 preallocates 32 slots. Each slot gets an empty value list, four fresh
                // SpanData and four fresh SpanRecord entries, with start and end set to -1. The
                // recycler may be null and is passed to the pool as it came.
                val recycler = action as SpanRecycler?
                var i = 0
                val slots = arrayOfNulls<SpanSlot>(32)
                while (i < 32) {
                    val values = emptyList<Any?>()
                    val spans = ArrayList<SpanData>(4)
                    var spanIndex = 0
                    while (spanIndex < 4) {
                        spans.add(SpanData())
                        spanIndex++
                    }
                    val labels = ArrayList<String>(4)
                    var labelIndex = 0
                    while (labelIndex < 4) {
                        labels.add("")
                        labelIndex += 1
                    }
                    val records = ArrayList<SpanRecord>(4)
                    var recordIndex = 0
                    while (recordIndex < 4) {
                        records.add(SpanRecord())
                        recordIndex += 1
                    }
                    val buffers = ArrayList<SpanBuffer>(4)
                    var bufferIndex = 0
                    while (bufferIndex < 4) {
                        buffers.add(SpanBuffer())
                        bufferIndex += 1
                    }
                    val slot = SpanSlot()
                    slot.values = values
                    slot.spans = spans
                    slot.start = -1
                    slot.records = records
                    slot.end = -1
                    slots[i] = slot
                    i += 1
                }
                return SpanPool(recycler, slots)
            }
            10 -> {
                action as String?
                val tracer = TracerHolder.defaultTracer
                return false
            }
            11 -> {
                // Kind 11 is true for anything that is not an ExcludedItem, so a null argument
                // also gives true.
                return ((action as ItemBase?) is ExcludedItem).not()
            }
            12 -> {
                val pair = action as ValuePair
                return "[" +
                        pair.first +
                        ", " +
                        pair.second +
                        ')'
            }
            13 -> {
                // Kind 13 needs a list of at least four elements, or get throws
                // IndexOutOfBoundsException. Each element that is neither null nor false goes
                // through spanParam.mapper. For example, [x, false, null, y] yields
                // GroupState(map(x), null, null, map(y)).
                val converter = ParamBuilder.spanParam.mapper as (Any?) -> Any?
                val values = action as List<Any?>
                val first = values.get(0)
                val firstStyle = if (first != null && first != false) converter.invoke(first) as SpanValue else null as? SpanValue?
                val second = values.get(1)
                val secondStyle = if (second != null && second != false) converter.invoke(second) as SpanValue else null as? SpanValue?
                val third = values.get(2)
                val thirdStyle = if (third != null && third != false) converter.invoke(third) as SpanValue else null as? SpanValue?
                val fourth = values.get(3)
                val fourthStyle = if (fourth != null && fourth != false) converter.invoke(fourth) as SpanValue else null as? SpanValue?
                return GroupState(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            14 -> {
                // Kind 14 maps element 1 to a list through listParam.mapper when it is present.
                // Element 0 must be a non-null String, because the plain cast throws on null.
                val listParam = ParamBuilder.listParam
                val values = action as List<Any?>
                val second = values.get(1)
                val items = if (second != null && second != false) (listParam.mapper as (Any?) -> Any?)(second) as List<Any?> else null
                val first = values.get(0)
                return TextBuffer(items, first as String)
            }

            15 -> {
                return IntOption(action as Int)
            }

            16 -> {
                // Kind 16 accepts any Number type in both positions. For example, [1, 2.5] becomes
                // FloatRangeParam(1.0f, 2.5f).
                val values = action as List<Any?>
                val first = values.get(0)
                val floatValue = (first as Number).toFloat()
                val second = values.get(1)
                val number = (second as Number).toFloat()
                return FloatRangeParam(floatValue, number)
            }
            17 -> {
                val longParam = ParamBuilder.longParam
                val defaultValue = EnumParamA.defaultValue
                val values = action as List<Any?>
                val first = values.get(0)
                val unitTypes = LongParam.unitTypes
                val converter = longParam.converter
                // Kind 17 converts both elements with longParam.converter and keeps only their
                // packed values. A null element reaches !! and throws NullPointerException.
                val firstValue = if (first != null) converter.invoke(first) as LongParam else null
                val firstPacked = firstValue!!.packedValue
                val second = values.get(1)
                val secondValue = if (second != null) converter.invoke(second) as LongParam else null
                val secondPacked = secondValue!!.packedValue
                return EnumParamA(firstPacked, secondPacked)
            }
            18 -> {
                val defaultValue = FontValue.defaultValue
                return FontValue(action as Int)
            }
            19 -> {
                return FloatParam(action as Float)
            }
            20 -> {
                val values = action as List<Any?>
                val first = values.get(0)
                val intValue = (first as Int).toInt()
                val second = values.get(1)
                // Kind 20 packs the two Int elements into one range value with TextSelection.pack
                // before wrapping it.
                val range = TextSelection.pack(intValue, (second as Int).toInt())
                return TextConstants(range)
            }
            21 -> {
                val offsetParam = ParamBuilder.offsetParam
                val defaultShape = ShapeValue.defaultValue
                val values = action as List<Any?>
                val first = values.get(0)
                val typeFlags = ColorValue.typeFlags
                val none = null
                // For kind 21's color, false selects the default color and an Int is converted
                // with ColorMath.fromInt. Null leaves the color null, so !! throws on the next
                // step.
                val color = if (first == false) {
                    val defaultColor = ColorValue.defaultValue
                    ColorValue(defaultColor)
                } else {
                    val parsed = if (first != null) {
                        val argb = (first as Int).toInt()
                        val packed = ColorMath.fromInt(argb)
                        ColorValue(packed)
                    } else {
                        none
                    }
                    parsed
                }
                val colorValue = color!!.value
                val second = values.get(1)
                val converter = offsetParam.converter
                // The offset comes from offsetParam.converter and is required. A null second
                // element throws at the !! below.
                val offset = if (second != null) converter.invoke(second) as PointValue else null
                val offsetValue = offset!!.packedValue
                val third = values.get(2)
                // The third element must be a boxed Float: a Double fails the cast, and null
                // throws at the !!.
                val blur = if (third != null) third as Float else null
                val radius = blur!!
                return ShapeValue(colorValue, offsetValue, radius)
            }
            22 -> {
                return IntParam(action as Int)
            }
            23 -> {
                val groupParam = ParamBuilder.groupParam
                val values = action as List<Any?>
                val first = values.get(0)
                val none = null
                // In kind 23 the label is required, while a null or false second element gives a
                // LabeledGroup with no group.
                val label = (if (first != null) first as String else none)!!
                val second = values.get(1)
                val group = if (second == null || second == false) null else (groupParam.mapper as (Any?) -> Any?)(
                    second
                ) as GroupState
                return LabeledGroup(label, group)
            }
            24 -> {
                return IntParam2(action as Int)
            }
            25 -> {
                return IntValueParam2(action as Int)
            }
            26 -> {
                val entryParam = ParamBuilder.entryParam
                var i = 0
                val values = action as List<Any?>
                val entries = ArrayList<ListEntry>(values.size)
                while (i < values.size) {
                    val item = values.get(i)
                    // Kind 26 maps every element through entryParam.mapper and keeps the input
                    // order and size. A null or false element makes entries.add(entry!!) throw, so
                    // every element must be present.
                    val entry = if (item == null || item == false) null else (entryParam.mapper as (Any?) -> Any?)(
                        item
                    ) as ListEntry
                    entries.add(entry!!)
                    i += 1
                }
                return entries
            }
            27 -> {
                return FontOption(action as Int)
            }
            28 -> {
                return FontFlags(action as Int)
            }
            else -> {
                // A plain false gives the default LongParam. Otherwise the argument is read as
                // [Float amount, unit], and the unit is converted with unitParam.converter and
                // combined with the amount by UnitMath.combine.
                if (action == false) {
                    return LongParam(LongParam.defaultValue)
                } else {
                    val unitParam = ParamBuilder.unitParam
                    val values = action as List<Any?>
                    val first = values.get(0)
                    val none = null
                    val amount = if (first != null) first as Float else none
                    val number = amount!!
                    val second = values.get(1)
                    val unitValue = if (second != null) (unitParam.converter.invoke(
                        second
                    ) as ULongUtils) else null
                    return LongParam(UnitMath.combine(unitValue!!.packedValue, number))
                }
            }
        }
    }
}
