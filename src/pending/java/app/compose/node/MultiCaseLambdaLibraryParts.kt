/*
 * Dispatches on the id given at construction to one of eight composable or callback bodies, using
 * the captured target and argument together with the three call parameters. Cases 0, 3 and 6 build
 * and return a Modifier; case 2 returns whatever BufferedChannel.a returns; the rest emit UI and
 * return Unit. Most cases take the Composer from p2 and cache objects through the same pattern:
 * read rememberedValue, compare it by identity with EmptySlot.marker or a changed check, then
 * create and store a new value. Because slots are read in sequence, the order of rememberedValue
 * calls within a case must stay fixed. Any id without its own branch, such as 5, falls into the
 * else branch.
 */
package app.compose.node

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.compose.runtime.d_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.AnimatedValue
import app.analytics.AnalyticsEvent
import app.coroutine.ImageState
import app.coroutine.PressGestureHandler
import app.coroutines3.ComposeFunctions
import app.coroutines3.ComposeRunner
import app.coroutines3.Composer
import app.coroutines3.EmptySlot
import app.coroutines3.MutableState
import app.coroutines3.ProvidedState
import app.coroutines3.ValueHolder
import app.customtabs.CustomTab
import app.country.LanguageRegistry
import app.mapping.AnswerItem
import app.mapping.QuestionUrlPatterns
import app.menu.ActionDispatcher
import app.report2.ReportScreenKt
import app.account.ReportState
import app.ui.lambda.SwitchLambda
import app.ui.lambda.TextSpanStyle
import app.ui.scaffold.ComposableLambdaImpl
import app.ui.scaffold.ComposableLambdas
import app.ui.wrappers.FontResolver
import app.ui.wrappers.FontStyle
import app.ui.wrappers.ImmutableTypeface
import app.util5.AppUtils
import checks.Preconditions
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import databinding.QuestionHolder
import geometry.PackedOffset
import interaction.InteractionSource
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import lambdas.CaseFunction
import layout.Arrangements
import app.coroutines3.Defaults
import layout.FillModifiers
import layout.PaddingValues
import layout.RowPolicies
import layout.WeightElement
import lazy.ContentBuilder
import app.follow.ContentState
import magnifier.MagnifierDefaults
import magnifier.ValueGetter
import material.ActionsContent
import material.BarColors
import material.BarModifiers
import material.ContentColorLocal
import material.TextStyles
import material.TypographyLocals
import material.TypographySet
import nodes.NodeHashes
import paragraph.ParagraphHolder
import paragraph.ParagraphIntrinsics
import pointer.PointerInputs
import spans.CustomTypefaceSpan
import tokens.SizeTokens
import tracking.TypefaceTracker
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier
import uinode.NodeSetters
import app.analytics.OpenUrlLogs
import tracking.Analytics

/**
 * Library code that R8 merged into [MultiCaseLambda]: Compose runtime and UI internals (a remembered
 * effect modifier, lazy content, channel undelivered-element handling, press gestures, typeface
 * spans, the magnifier animation and the top app bar's content). No own file passes these ids; they
 * are moved here as they stand and stay out of the build.
 */
internal class MultiCaseLambdaLibraryParts(val target: Any?, val argument: Any?, val id: Int) {
    /**
     * p1 to p3 mean something different in each case, and every cast is unchecked. A wrong
     * combination of id, target and argument fails with ClassCastException at the first cast.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once per call. Each remembered slot is compared to this marker by identity to tell
        // a slot that was never written from one holding a real value.
        val empty = EmptySlot.marker
        return when (this.id) {
            // Case 7, an app body that no own file passes, moved as it stood.
            7 -> {
                // Case 7 lays out a report screen from a captured message list and ReportState,
                // using the PaddingValues passed in p1.
                val messages = this.target as List<Any?>
                val state = this.argument as ReportState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                // If neither bit in mask 6 is set, a change bit is derived from paddingValues:
                // unchanged gives flags or 2, changed gives flags or 4. For example, flags 0 with
                // the same padding becomes 2, and 2 and 0x13 is 2, which is not 18, so the body
                // runs.
                if ((flags and 6) == 0) {
                    flags = flags or if (!composer.changed(paddingValues)) 2 else 4
                }
                // When shouldExecute returns false, the body is skipped and the composer jumps to
                // the end of the group. For example, flags 18 keeps its bits, 18 and 0x13 equals
                // 18, and false is passed.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Fills the maximum size inside the given padding, applies a minimum size of
                    // SizeTokens.minSize with no maximum, then adds padding where only the last of
                    // the four values, the spacing dimension, is nonzero.
                    val modifier = Defaults.padding(
                        Defaults.sizeIn(
                            Defaults.withPadding(FillModifiers.fillMaxSize, paddingValues),
                            SizeTokens.minSize,
                            Defaults.unspecified
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        AppUtils.dimen(R.dimen.spacing, composer),
                        7
                    )
                    // The selection is read as a Number and converted with toInt, so any numeric
                    // boxed type is accepted. The message must be a String.
                    val selection = ((state.selection as ProvidedState).value as Number).toInt()
                    val message = (state.message as ProvidedState).value as String
                    // Two slots are filled in a fixed order, first the select handler and then the
                    // message handler. Both are created only on the first composition and reused
                    // after that.
                    var rememberedSelect = composer.rememberedValue()
                    if (rememberedSelect === empty) {
                        rememberedSelect = ActionDispatcher(state, 13)
                        composer.updateRememberedValue(rememberedSelect)
                    }
                    val onSelect = rememberedSelect as Function1<Any?, Any?>
                    var rememberedMessage = composer.rememberedValue()
                    if (rememberedMessage === empty) {
                        rememberedMessage = ActionDispatcher(state, 14)
                        composer.updateRememberedValue(rememberedMessage)
                    }
                    // Passes null for the optional parameter before the composer and 0 as the
                    // change flags.
                    ReportScreenKt.ReportScreen(
                        modifier,
                        messages,
                        selection,
                        message,
                        onSelect,
                        rememberedMessage as Function1<Any?, Any?>,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Case 0 opens an outer replace group, then opens and immediately closes an inner one,
            // so the inner group holds nothing.
            0 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(-353972293)
                composer.startReplaceGroup(1257603829)
                composer.end(false)
                val effect = DefaultEffect.instance
                // The EffectModifier is rebuilt only if DefaultEffect.instance has changed or the
                // slot is empty. Otherwise the same modifier instance is returned on every
                // recomposition.
                val changed = composer.changed(effect)
                var remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = EffectModifier(effect)
                    composer.updateRememberedValue(remembered)
                }
                val modifier = remembered as EffectModifier
                // Closes the outer group before returning, which pairs with the first
                // startReplaceGroup. Every case that opens a replace group closes it before it
                // returns.
                composer.end(false)
                modifier
            }

            // Case 1 runs a caller-supplied block against a remembered ContentBuilder, then
            // renders it with the captured ContentState.
            1 -> {
                val builderBlock = this.target as Function1<Any?, Any?>
                val state = this.argument as ContentState
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = ContentBuilder()
                        composer.updateRememberedValue(remembered)
                    }
                    val builder = remembered as ContentBuilder
                    // The builder is kept across recompositions, so its items are cleared before
                    // the block runs again. Without this, each pass would append duplicates.
                    builder.items.clear()
                    builderBlock.invoke(builder)
                    builder.render(state, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Case 2 forwards the captured function and argument, the Throwable in p1, the value
            // in p2 and the CoroutineContext in p3, and returns the result unchanged.
            2 -> BufferedChannel.a(
                this.target as Function1<Any?, Any?>,
                this.argument,
                p1 as Throwable,
                p2,
                p3 as CoroutineContext
            )

            // Case 3 builds a pointer-input modifier whose handler reports presses on the captured
            // InteractionSource.
            3 -> {
                val callback = this.target as ImageState
                val interactionSource = this.argument as InteractionSource
                val composer = p2 as Composer
                composer.startReplaceGroup(-102778667)
                // The coroutine scope is created once with EmptyCoroutineContext and is never
                // recreated for this call site.
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = ComposeRunner.createScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val scope = rememberedScope as CoroutineScope
                var rememberedPress = composer.rememberedValue()
                if (rememberedPress === empty) {
                    rememberedPress = d_2.g(null)
                    composer.updateRememberedValue(rememberedPress)
                }
                // The object in the second slot is created once and shared by the dispose callback
                // and the gesture handler, so both see the same press value.
                val pressState = rememberedPress as MutableState
                // This is recomputed on every composition rather than cached in a slot. Its result
                // is one of the keys for the handler below.
                val callbackState = d_2.j(callback, composer)
                val sourceChanged = composer.changed(interactionSource)
                var rememberedDispose = composer.rememberedValue()
                // The dispose callback is rebuilt only when the interaction source changes, and
                // the disposable effect is keyed on that same source.
                if (sourceChanged || rememberedDispose === empty) {
                    rememberedDispose = CaseFunction(pressState, interactionSource, 27)
                    composer.updateRememberedValue(rememberedDispose)
                }
                ComposeRunner.disposableEffect(interactionSource, rememberedDispose as Function1<Any?, Any?>, composer)
                // The non-short-circuit or makes all three changed checks run on every
                // composition, so the sequence of slots the composer reads never varies.
                val changed = composer.changedInstance(scope) or composer.changed(interactionSource) or
                    composer.changed(callbackState)
                var rememberedHandler = composer.rememberedValue()
                if (changed || rememberedHandler === empty) {
                    rememberedHandler = PressGestureHandler(scope, pressState, interactionSource, callbackState)
                    composer.updateRememberedValue(rememberedHandler)
                }
                val handler = rememberedHandler as PointerInputEventHandler
                // Starts from the empty modifier and is keyed by the interaction source, with the
                // remembered handler.
                val modifier = PointerInputs.pointerInput(EmptyModifier.instance, interactionSource, handler)
                composer.end(false)
                modifier
            }

            // Case 4 resolves a typeface from a span style and applies it to the range from start
            // (p2) to end (p3) of the captured Spannable.
            4 -> {
                val span: Spannable = this.target as Spannable
                val holder = this.argument as ParagraphHolder
                val style = p1 as TextSpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val family = style.fontFamily
                // Null style fields fall back to fixed defaults: normal weight, slant 0 and
                // synthesis 65535.
                val weight = style.fontWeight ?: FontStyle.normal
                val slant = style.fontStyle?.value ?: 0
                val synthesis = style.fontSynthesis?.value ?: 65535
                val intrinsics = holder.intrinsics as ParagraphIntrinsics
                val resolved = (intrinsics.fontResolver as FontResolver).resolve(family, weight, slant, synthesis)
                val typeface: Typeface
                if (resolved !is ImmutableTypeface) {
                    // a changing result is tracked so the paragraph can be rebuilt later
                    val tracker = TypefaceTracker(resolved, intrinsics.typefaceTracker)
                    // The new tracker wraps the previous head of intrinsics.typefaceTracker, so
                    // each unstable resolution extends a chain with the newest tracker first.
                    intrinsics.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                // The span covers start to end, and the numeric flag is passed to setSpan as it
                // is.
                span.setSpan(CustomTypefaceSpan(typeface, 1), start, end, 33)
                Unit
            }

            // Case 6 animates a position read from the initial function and passes a getter for
            // the animated state to the captured modifier factory.
            6 -> {
                val initial = this.target as Function0<Any?>
                val modifierFactory = this.argument as Function1<Any?, Any?>
                val composer = p2 as Composer
                composer.startReplaceGroup(759876635)
                var rememberedSource = composer.rememberedValue()
                if (rememberedSource === empty) {
                    rememberedSource = d_2.b(initial)
                    composer.updateRememberedValue(rememberedSource)
                }
                val source = rememberedSource as ValueHolder
                var rememberedAnimation = composer.rememberedValue()
                if (rememberedAnimation === empty) {
                    // The animation starts from the source's packed offset at first composition.
                    // Later changes in the source do not recreate the animation, so they can only
                    // reach it through the launched effect.
                    val packed = (source.value as PackedOffset).packed
                    rememberedAnimation = AnimatedValue(
                        PackedOffset(packed),
                        MagnifierDefaults.offsetConverter,
                        PackedOffset(MagnifierDefaults.visibilityThreshold),
                        8
                    )
                    composer.updateRememberedValue(rememberedAnimation)
                }
                val animation = rememberedAnimation as AnimatedValue
                val animationChanged = composer.changedInstance(animation)
                var rememberedEffect = composer.rememberedValue()
                if (animationChanged || rememberedEffect === empty) {
                    // The effect block is rebuilt only if the animation instance changes. It is
                    // launched with Unit as the key.
                    rememberedEffect = CustomTab(source, animation, null, 11)
                    composer.updateRememberedValue(rememberedEffect)
                }
                ComposeRunner.launchedEffect(composer, Unit, rememberedEffect as Function2<Any?, Any?, Any?>)
                val animationState = animation.state
                val stateChanged = composer.changed(animationState)
                var rememberedGetter = composer.rememberedValue()
                if (stateChanged || rememberedGetter === empty) {
                    // The getter is recreated only when animation.state changes. The modifier
                    // factory receives it as a Function0 and must return a Modifier.
                    rememberedGetter = ValueGetter(animationState, 0)
                    composer.updateRememberedValue(rememberedGetter)
                }
                val modifier = modifierFactory.invoke(rememberedGetter as Function0<Any?>) as Modifier
                composer.end(false)
                modifier
            }

            else -> {
                // The else branch lays out a bar row: an optional navigation icon, a weighted
                // title and an actions area. A null navigationIcon is allowed and selects the
                // spacer branch.
                val navigationIcon = this.target as Function2<Any?, Any?, Any?>?
                val actions = this.argument as ComposableLambdaImpl
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // Same flag derivation as case 7, but here the change bit depends on p1.
                    flags = flags or if (!composer.changed(p1)) 2 else 4
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val centerVertically = Alignments.centerVertically
                    if (navigationIcon == null) {
                        // The spacer branch and the icon branch each use their own group key, so
                        // switching navigationIcon between null and non-null replaces the group
                        // instead of reusing it.
                        composer.startReplaceGroup(-1394361313)
                        Defaults.spacer(composer, BarModifiers.spacer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1394295686)
                        val iconModifier = BarModifiers.iconBox
                        val iconPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                        val iconHash = ComposeFunctions.currentHash(composer)
                        val iconLocals = composer.currentCompositionLocalMap()
                        val iconMaterialized = ComposedModifiers.materialize(composer, iconModifier)
                        val iconFactory = NodeSetters.nodeFactory
                        // When the composer is inserting, a new node is created from the factory;
                        // otherwise the existing node is reused. In both cases the measure policy,
                        // locals, hash and modifier are set afterwards.
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(iconFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeFunctions.set(composer, iconPolicy, NodeSetters.setMeasurePolicy)
                        ComposeFunctions.set(composer, iconLocals, NodeSetters.setLocals)
                        val setIconHash = NodeSetters.setCompositeHash
                        // The composite hash is written only while inserting or when the stored
                        // value differs from the current hash.
                        if (composer.inserting || composer.rememberedValue() != iconHash) {
                            NodeHashes.update(iconHash, composer, iconHash, setIconHash)
                        }
                        ComposeFunctions.set(composer, iconMaterialized, NodeSetters.setModifier)
                        ComposeFunctions.provide(
                            ContentColorLocal.local.provides(BarColors.iconColor(composer)),
                            navigationIcon,
                            composer,
                            8
                        )
                        // end(true) closes the icon node and end(false) closes the icon replace
                        // group.
                        composer.end(true)
                        composer.end(false)
                    }
                    val base = FillModifiers.fillMaxHeight
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    // Chains a WeightElement of weight 1 after fillMaxHeight for the title row.
                    val titleModifier = base.then(WeightElement(weight))
                    val titlePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val titleHash = ComposeFunctions.currentHash(composer)
                    val titleLocals = composer.currentCompositionLocalMap()
                    val titleMaterialized = ComposedModifiers.materialize(composer, titleModifier)
                    val titleFactory = NodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(titleFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeFunctions.set(composer, titlePolicy, NodeSetters.setMeasurePolicy)
                    ComposeFunctions.set(composer, titleLocals, NodeSetters.setLocals)
                    val setTitleHash = NodeSetters.setCompositeHash
                    if (composer.inserting || composer.rememberedValue() != titleHash) {
                        NodeHashes.update(titleHash, composer, titleHash, setTitleHash)
                    }
                    ComposeFunctions.set(composer, titleMaterialized, NodeSetters.setModifier)
                    // The title content is shown with the titleStyle from the current typography
                    // local, and its lambda is remembered under a fixed key.
                    TextStyles.provide(
                        (composer.consume(TypographyLocals.local) as TypographySet).titleStyle,
                        ComposableLambdas.rememberLambda(1206983395, SwitchLambda(26), composer),
                        composer,
                        48
                    )
                    // Closing the title node here makes the actions area a sibling that follows
                    // the title, not a child inside it.
                    composer.end(true)
                    // The actions content is provided with the bar's action color as the content
                    // color.
                    ComposeFunctions.provide(
                        ContentColorLocal.local.provides(BarColors.actionColor(composer)),
                        ComposableLambdas.rememberLambda(-1033635954, ActionsContent(actions, 0, 0.toByte()), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
