/*
 * Restart callback for a button composable. It captures the button's click handler, modifier,
 * enabled state, content and default mask, so the composer can call
 * QuestionDetailSwitchMaps.button again with the same values.
 */
package compose.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambda.ComposableLambda;
import modifier.Modifier;
import runtime.Composer;
import runtime.ContextResolver;

public final class ButtonContent implements Function2 {
    public final Function0 onClick;
    public final Modifier interactionSource;
    public final boolean enabled;
    public final ComposableLambda content;
    public final int flags;

    /**
     * The changed argument is accepted but not stored, so only flags carries over to the rerun.
     */
    public ButtonContent(Function0 onClick, Modifier interactionSource, boolean enabled, ComposableLambda content, int changed, int flags) {
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second invoke argument is never read; only the composer is used.
        Composer composer = (Composer) object;
        // restarts with fixed changed flags, the constructor's flags are not kept
        int chagned = ContextResolver.updateChangedFlags(24577);
        QuestionDetailSwitchMaps.button(this.onClick, this.interactionSource, this.enabled, this.content, composer, chagned, this.flags);
        return Unit.INSTANCE;
    }
}
