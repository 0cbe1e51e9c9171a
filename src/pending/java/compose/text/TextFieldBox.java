/*
 * Restart callback for CoinFlowStep.box. It keeps the box's modifier, content, source, minimum
 * width and height, elevation and flags. On each invoke it calls box again with the composer it
 * receives.
 */
package compose.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambda.ComposableLambda;
import modifier.Modifier;
import runtime.Composer;
import runtime.ContextResolver;

public final class TextFieldBox implements Function2 {
    public final Modifier modifier;
    public final Function2 content;
    public final ComposableLambda source;
    public final long minWidth;
    public final long minHeight;
    public final float elevation;
    public final int flags;

    public TextFieldBox(Modifier modifier, Function2 content, ComposableLambda source, long minWidth, long minHeight, float elevation, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.source = source;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // OR-ing in 1 sets the low bit, which the composables in this package pass as the first
        // argument of shouldExecute. For example, stored flags 6 become 7. The stored field itself
        // is left unchanged.
        int n11 = ContextResolver.updateChangedFlags(this.flags | 1);
        CoinFlowStep.box(this.modifier, this.content, this.source, this.minWidth, this.minHeight, this.elevation, composer, n11);
        return Unit.INSTANCE;
    }
}
