/*
 * Supplies a top app bar's composable body, switching on a stored kind. One branch renders a back
 * action button with remembered action content, and the other attaches a color-dependent handler
 * to the incoming modifier. Both branches cast their arguments to the composer and change flags,
 * and the second keeps its handler in the composer's remembered slot until its inputs change.
 */
package app.livereport.ui

import buttons.ActionButton
import composition.GroupComposer
import composition.RememberSentinel
import effects.ModifierFactory
import lambdas.ComposableLambdas
import modifiers.ModifierChain
import theme.ColorSelectionLambda
import theme.ThemeColors
import theme.ThemeLocals

/**
 * Content lambdas of the top app bar: [kind] 0 draws the action button,
 * any other kind builds the modifier from the current content color.
 */
class TopAppBarContent(
    private val kind: Int,
    private val isTransparent: Boolean,
    private val onBack: () -> Unit
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        return when (kind) {
            0 -> {
                val composer = composerArg as GroupComposer
                val changed = changedArg as Int
                // Renders only when shouldExecute allows, given bit 1 of changed and whether
                // changed masked with 0x11 differs from 16. Otherwise the group is skipped.
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val actions = ComposableLambdas.rememberLambda(
                            -1270467461,
                            FooterFetchLambda(isTransparent),
                            composer
                    )
                    ActionButton.render(onBack, null, isTransparent, actions, composer, 24576, 10)
                } else {
                    composer.skipToGroupEnd()
                }
                // This branch only emits UI, so it returns Unit.
                Unit
            }
            else -> {
                val modifier = receiver as ModifierChain
                val composer = composerArg as GroupComposer
                // The replace group opened here must be closed by endGroup before returning,
                // keeping the composer's groups balanced.
                composer.startReplaceGroup(-196777734)
                val color = (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).color
                val invalid = composer.changedLong(color) or
                        composer.changedInstance(onBack) or
                        composer.changedBoolean(isTransparent)
                var handler = composer.rememberedValue()
                // The handler is rebuilt when the color, callback or transparency changed, or when
                // the slot still holds the empty sentinel, as on first composition.
                if (invalid || handler === RememberSentinel.EMPTY) {
                    handler = ColorSelectionLambda(color, onBack, isTransparent)
                    composer.updateRememberedValue(handler)
                }
                @Suppress("UNCHECKED_CAST")
                val result = ModifierFactory.attach(modifier, handler as (Any?) -> Unit)
                composer.endGroup(false)
                result
            }
        }
    }
}
