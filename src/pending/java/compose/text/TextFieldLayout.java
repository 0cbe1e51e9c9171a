/*
 * Restart callback for LayoutRenderer.render. It keeps the renderer, measure policy, minimum width
 * and height, padding, single-line flag and interaction lambda. On each invoke it reruns render on
 * the stored renderer with the composer passed in.
 */
package compose.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambda.ComposableLambda;
import runtime.Composer;
import runtime.ContextResolver;

public final class TextFieldLayout implements Function2 {
    public final LayoutRenderer layout;
    public final NotificationPresenter measurePolicy;
    public final long minWidth;
    public final long minHeight;
    public final FieldPadding padding;
    public final boolean singleLine;
    public final ComposableLambda interactionSource;

    /**
     * changed is dropped, and the rerun uses the fixed mask set in invoke instead.
     */
    public TextFieldLayout(LayoutRenderer layout, NotificationPresenter measurePolicy, long minWidth, long minHeight, FieldPadding padding, boolean singleLine, ComposableLambda interactionSource, int changed) {
        this.layout = layout;
        this.measurePolicy = measurePolicy;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.padding = padding;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // restarts with fixed changed flags, the constructor's flags are not kept
        int chagned = ContextResolver.updateChangedFlags(1769473);
        // The call goes through the renderer captured at construction, so that same instance draws
        // every rerun.
        this.layout.render(this.measurePolicy, this.minWidth, this.minHeight, this.padding, this.singleLine, this.interactionSource, composer, chagned);
        return Unit.INSTANCE;
    }
}
