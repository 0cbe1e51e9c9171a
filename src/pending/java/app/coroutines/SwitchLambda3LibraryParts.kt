/*
 * Picks one of several composable and callback bodies by `branch`, with each body reading its
 * inputs from `captured`, `extra` and the three call arguments. Most branches follow one pattern:
 * read a remembered slot from the composer, rebuild the object only when the slot is empty or a
 * tracked key changed, then store it back. The `invoke` branches build, in turn, a remembered size
 * holder, a lazy content list, a channel callback, a pointer-input modifier with its interaction
 * effect, a typeface span, an animated modifier and a two-row bar layout. Group starts and ends
 * are paired inside each branch so the composer's group nesting stays balanced.
 */
package app.coroutines

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.compose.runtime.d_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.analytics.OpenUrlLogs
import app.async.AnimationSpec
import app.async.ContinuationDispatcher
import app.binding.FeedItemBinding
import app.checks.ErrorLogs
import app.collection.ChainedValue
import app.composable.Composed
import app.compose.node.ContentLambda
import app.content.ContentBuilder
import app.content.ContentHost
import app.country.LanguageRegistry
import app.dimens.Dimens
import app.font.FontResolved
import app.font.FontResolver
import app.font.FontWeightValue
import app.geometry.PackedSize
import app.gesture.AnswerViewStateModifier
import app.indicator.IndicatorDefaults
import app.indicator.UnspecifiedCallback
import app.interaction.InteractionTracker
import app.layout.FillModifiers
import app.layout.LayoutModifiers
import app.layout.PaddingSpec
import app.layout.RowArrangement
import app.layout.RowPolicy
import app.layout.RowState
import app.layout.WeightModifier
import app.livereport.ui.AbuseReportKt
import app.livereport.ui.ReportContentHolder
import app.loading.LoadEffect
import app.material.ContentLocals
import app.material.ContentSlot
import app.material.ScrollBody
import app.material.StyledText
import app.material.ThemeColors
import app.material.TypeScale
import app.material.TypographyLocals
import app.modifier.ComposedModifier
import app.modifier.EmptyModifier
import app.modifier.ScrollAlignment
import app.modifier.UiModifier
import app.node.ComposeNode
import app.platform.PlatformInsets
import app.platformtext.ComposerHost
import app.platformtext.FontResolveHost
import app.questiondetail2.LinkPatterns
import app.questiondetail2.QuestionDetailAnswerItem
import app.span.TypefaceSpanCompat
import app.state.ComposerSentinels
import app.state.NodeSlots
import app.state.ObservedValue
import app.state.Sentinels
import app.state.SlotComposer
import app.state.StateCallback
import app.state.StateValue
import app.text.SpanData
import app.text.TextBlockLambda
import app.textinput.OpenHandler
import app.textinput.TapHandler
import tracking.Analytics
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.ranges.coerceAtMost
import kotlin.text.toLongOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import v4.NodeHash

/**
 * Library code that R8 merged into [SwitchLambda3]: Compose runtime and UI internals (a remembered
 * effect modifier, lazy content, channel undelivered-element handling, press gestures, typeface
 * spans, the magnifier animation and the top app bar's content). No own file passes these branches;
 * they are moved here as they stand and stay out of the build.
 */
internal class SwitchLambda3LibraryParts(val captured: Any?, val extra: Any?, val branch: Int) {
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (branch) {
        0 -> {
            val composer = p2 as SlotComposer
            composer.startReplaceableGroup(-353972293)
            composer.startReplaceableGroup(1257603829)
            composer.endGroup(false)
            val size = PackedSizeKey
            // The holder is rebuilt whenever the composer reports the key as changed, not only on
            // first composition, so a new key always yields a fresh `SizeHolder`.
            val cached = composer.changed(size)
            var state = composer.rememberedValue()
            if (cached || state === Sentinels.EMPTY) {
                state = SizeHolder(size)
                composer.updateRememberedValue(state)
            }
            val holder = state as SizeHolder
            composer.endGroup(false)
            holder
        }

        1 -> {
            val build = captured as Function1<Any?, Any?>
            val host = extra as ContentHost
            val composer = p2 as SlotComposer
            val flags = p3 as Int
            // The second argument is true unless the masked flags equal 16 exactly; for example,
            // flags 16 gives 16 and 0x11 = 16, so it is false, while flags 0 gives 0, so it is
            // true.
            if (composer.skipping(flags and 1, flags and 0x11 != 16)) {
                var scope = composer.rememberedValue()
                if (scope === Sentinels.EMPTY) {
                    scope = ContentBuilder()
                    composer.updateRememberedValue(scope)
                }
                val builder = scope as ContentBuilder
                // The builder is remembered across recompositions, so its items are cleared before
                // each build call; without this, items from earlier passes would pile up in the
                // list.
                builder.items.clear()
                build.invoke(builder)
                builder.build(host, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val cont = captured as Function1<Any?, Any?>
            val value = extra
            val cause = p1 as Throwable
            val state = p2
            val ctx = p3 as CoroutineContext
            // All five values pass straight through, with the captured function and value taken
            // from construction and the throwable, state and context taken from the call.
            BufferedChannel.a(cont, value, cause, state, ctx)
        }

        3 -> {
            val onClick = captured as TapHandler
            val interactions = extra as InteractionTracker
            val composer = p2 as SlotComposer
            composer.startReplaceableGroup(-102778667)
            // The coroutine scope is created only once, on the first composition, and is kept for
            // as long as the slot lives; it has no change key.
            var handlerScope = composer.rememberedValue()
            if (handlerScope === Sentinels.EMPTY) {
                val ctx = EmptyCoroutineContext
                handlerScope = ComposerSentinels.createCoroutineScope(ctx, composer)
                composer.updateRememberedValue(handlerScope)
            }
            val scope = handlerScope as CoroutineScope
            var state = composer.rememberedValue()
            if (state === Sentinels.EMPTY) {
                state = d_2.g(null)
                composer.updateRememberedValue(state)
            }
            val result = state as StateValue
            val stateHolder = d_2.j(onClick, composer)
            val sourceChanged = composer.changed(interactions)
            var effectRunner = composer.rememberedValue()
            // The effect runner is rebuilt when `interactions` changes, so the side effect always
            // observes the current tracker and writes into the same remembered `result` state.
            if (sourceChanged || effectRunner === Sentinels.EMPTY) {
                effectRunner = ContinuationDispatcher(result, interactions, 29)
                composer.updateRememberedValue(effectRunner)
            }
            ComposerSentinels.SideEffect(interactions, effectRunner as Function1<Any?, Any?>, composer)
            val scopeChanged = composer.changedInstance(scope)
            val paramsChanged = composer.changed(interactions)
            val stateChanged = composer.changed(stateHolder)
            var handler = composer.rememberedValue()
            // The handler is rebuilt if any one of the scope, the tracker or the state holder
            // changed. The non-short-circuit `or` makes all three `changed` checks run every time,
            // so each one records its key in a fixed order.
            if (scopeChanged or paramsChanged or stateChanged || handler === Sentinels.EMPTY) {
                handler = OpenHandler(scope, result, interactions, stateHolder)
                composer.updateRememberedValue(handler)
            }
            // The returned modifier carries only the pointer handler on top of an empty modifier;
            // callers chain it onto their own modifiers.
            val pointerModifier = AnswerViewStateModifier.pointerInput(
                EmptyModifier,
                interactions,
                handler as PointerInputEventHandler,
            )
            composer.endGroup(false)
            pointerModifier
        }

        4 -> {
            val spannable = captured as Spannable
            val resolver = extra as ComposerHost
            val spanData = p1 as SpanData
            val start = p2 as Int
            val end = p3 as Int
            val family = spanData.family
            // Missing span attributes fall back to defaults: the default font weight, style 0 and
            // stretch 65535. A span with only a family therefore resolves as (family, Default, 0,
            // 65535).
            val weight = spanData.weight ?: FontWeightValue.Default
            val style = spanData.style?.value ?: 0
            val synthetic = spanData.stretch?.value ?: 65535
            val resolveHost = resolver.resolver as FontResolveHost
            val registry = resolveHost.familyResolver as FontResolver

            // A result that is not final is chained onto the host's cache before use
            val candidate = registry.resolve(family, weight, style, synthetic)
            val typeface: Typeface
            if (candidate !is FontResolved) {
                val cache = resolveHost.cache
                // The wrapper keeps the previous cache as its link, so earlier entries stay
                // reachable after the host's cache is replaced.
                val wrapped = ChainedValue(candidate, cache)
                resolveHost.cache = wrapped
                typeface = wrapped.value as Typeface
            } else {
                typeface = candidate.value as Typeface
            }

            // The span covers exactly the [start, end) range given by the caller; the 1 passed
            // with the typeface is a constructor argument of `TypefaceSpanCompat`.
            spannable.setSpan(TypefaceSpanCompat(typeface, 1), start, end, 33)
            Unit
        }

        7 -> {
            val loader = captured as Function0<Any?>
            val builder = extra as Function1<Any?, Any?>
            val composer = p2 as SlotComposer
            composer.startReplaceableGroup(759876635)
            var tokenRef = composer.rememberedValue()
            if (tokenRef === Sentinels.EMPTY) {
                // The state callback wraps `loader` once; later recompositions reuse it, so a new
                // `loader` passed in later is not picked up.
                tokenRef = d_2.b(loader)
                composer.updateRememberedValue(tokenRef)
            }
            val stateSource = tokenRef as StateCallback
            var spec = composer.rememberedValue()
            if (spec === Sentinels.EMPTY) {
                // The animation starts from the size the loader reports on first composition and
                // targets the indicator threshold; both values are fixed once the spec is
                // remembered.
                val start = PackedSize((stateSource.value as PackedSize).value)
                val converter = IndicatorDefaults.converter
                val end = PackedSize(IndicatorDefaults.threshold)
                spec = AnimationSpec(start, converter, end, 8)
                composer.updateRememberedValue(spec)
            }
            val config = spec as AnimationSpec
            val unit = Unit
            val configChanged = composer.changedInstance(config)
            var effect = composer.rememberedValue()
            if (configChanged || effect === Sentinels.EMPTY) {
                effect = LoadEffect(stateSource, config, null)
                composer.updateRememberedValue(effect)
            }
            // The launch key is `Unit`, which never changes, so the effect is launched with
            // whichever effect object is current when the composer starts it.
            ComposerSentinels.LaunchedEffect(composer, unit, effect as Function2<Any?, Any?, Any?>)
            val anim = config.anim
            val animChanged = composer.changed(anim)
            var builderRef = composer.rememberedValue()
            // The producer is rebuilt when the animation object changes, and `builder` receives
            // that producer to turn it into the returned modifier.
            if (animChanged || builderRef === Sentinels.EMPTY) {
                builderRef = UnspecifiedCallback(anim, 0)
                composer.updateRememberedValue(builderRef)
            }
            val producer = builderRef as Function0<Any?>
            val result = builder.invoke(producer) as UiModifier
            composer.endGroup(false)
            result
        }

        else -> {
            val foreground = captured as Function2<Any?, Any?, Any?>?
            val content = extra as ContentLambda
            val layout = p1 as RowState
            val composer = p2 as SlotComposer
            val flags = p3 as Int
            // When the caller has not set bits 0x6, the branch works them out itself by adding 2
            // if `layout` is unchanged or 4 if it changed. For example, flags 0 with an unchanged
            // layout gives mask 2, and 2 and 0x13 = 2, which is not 18, so skipping is asked with
            // (0, true).
            val mask = if (flags and 0x6 == 0) {
                flags or if (!composer.changed(layout)) 2 else 4
            } else {
                flags
            }
            if (composer.skipping(mask and 1, mask and 0x13 != 18)) {
                val vAlign = ScrollAlignment.Center
                // With no foreground slot, a spacer takes its place, so the title row keeps the
                // same position either way.
                if (foreground == null) {
                    composer.startReplaceableGroup(-1394361313)
                    LayoutModifiers.spacer(composer, ScrollBody.Empty)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceableGroup(-1394295686)
                    val modifier = ScrollBody.Text
                    val arrangement = RowArrangement.Start
                    val policy = RowPolicy.measure(arrangement, vAlign, composer, 48)
                    val key = NodeSlots.currentCompositeKeyHash(composer)
                    val composition = composer.currentCompositionLocalMap()
                    val node = ComposedModifier.materialize(composer, modifier)
                    val constructor = ComposeNode.Constructor
                    // Emit the row node: create or reuse it, then apply policy, locals, key hash and modifier
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeSlots.set(composer, policy, ComposeNode.SetMeasurePolicy)
                    NodeSlots.set(composer, composition, ComposeNode.SetResolvedCompositionLocals)
                    val updateSlot = ComposeNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so a reused node with the same hash skips the update.
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeHash.updateCompositeKeyHash(key, composer, key, updateSlot)
                    }
                    NodeSlots.set(composer, node, ComposeNode.SetModifier)
                    // The foreground content is composed under a tint taken from the leading theme
                    // color, and `endGroup(true)` then closes the node started above.
                    NodeSlots.invoke(ContentLocals.tint.provides(ThemeColors.leading(composer)), foreground, composer, 8)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                val spacerSeed = FillModifiers.fillWidth
                if (!(1.0f > 0.0)) {
                    ErrorLogs.log("invalid weight; must be greater than zero")
                }
                // The weight is 1.0, clamped to at most Float.MAX_VALUE, and it lets the title row
                // take the remaining width next to the foreground and trailing content.
                val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                val weighted = spacerSeed.weight(WeightModifier(weight))
                val arrangement = RowArrangement.Start
                val policy = RowPolicy.measure(arrangement, vAlign, composer, 48)
                val key = NodeSlots.currentCompositeKeyHash(composer)
                val composition = composer.currentCompositionLocalMap()
                val node = ComposedModifier.materialize(composer, weighted)
                val constructor = ComposeNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeSlots.set(composer, policy, ComposeNode.SetMeasurePolicy)
                NodeSlots.set(composer, composition, ComposeNode.SetResolvedCompositionLocals)
                val updateSlot = ComposeNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != key) {
                    NodeHash.updateCompositeKeyHash(key, composer, key, updateSlot)
                }
                NodeSlots.set(composer, node, ComposeNode.SetModifier)
                // The title text uses the title style of the current typography local, so a
                // different local changes the font of the title.
                StyledText.provide(
                    (composer.consume(TypographyLocals.local) as TypeScale).title,
                    Composed.wrap(1206983395, TextBlockLambda(25), composer),
                    composer,
                    48,
                )
                composer.endGroup(true)
                // Trailing content comes after the title node closes, as a sibling composed under
                // the trailing theme color as its tint.
                NodeSlots.invoke(
                    ContentLocals.tint.provides(ThemeColors.trailing(composer)),
                    Composed.wrap(-1033635954, ContentSlot(content, 0, 0.toByte()), composer),
                    composer,
                    56,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
