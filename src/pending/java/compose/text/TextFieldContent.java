/*
 * Restart callback for ClearBookmarkEvent.textField. It stores all sixteen content and styling
 * arguments of one text field call: the modifier and colors, the icons and label, the line limit,
 * the shape and elevation, and five packed colors. When the composer reruns the scope, invoke
 * hands the same values back with the new composer. Nothing is recomputed here, because every
 * value is fixed at construction.
 */
package compose.text;

import graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lambda.ComposableLambda;
import modifier.Modifier;
import runtime.Composer;
import runtime.ContextResolver;

public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final FieldColors colors;
    public final ComposableLambda leadingIcon;
    public final Function2 placeholder;
    public final Function3 label;
    public final Function2 trailingIcon;
    public final int maxLines;
    public final boolean enabled;
    public final Shape shape;
    public final float elevation;
    /**
     * The colors are held as packed long values and passed through without conversion.
     */
    public final long startColor;
    public final long endColor;
    public final long borderColor;
    public final long focusedColor;
    public final long disabledColor;
    public final ComposableLambda background;

    /**
     * The trailing changed argument is discarded, so a rerun cannot reproduce the caller's
     * original change mask.
     */
    public TextFieldContent(Modifier modifier, FieldColors colors, ComposableLambda leadingIcon, Function2 placeholder, Function3 label, Function2 trailingIcon, int maxLines, boolean enabled, Shape shape, float elevation, long startColor, long endColor, long borderColor, long focusedColor, long disabledColor, ComposableLambda background, int changed) {
        this.modifier = modifier;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.placeholder = placeholder;
        this.label = label;
        this.trailingIcon = trailingIcon;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderColor = borderColor;
        this.focusedColor = focusedColor;
        this.disabledColor = disabledColor;
        this.background = background;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second invoke argument is ignored.
        Composer composer = (Composer) object;
        // restarts with fixed changed flags, the constructor's flags are not kept
        int chagned = ContextResolver.updateChangedFlags(385);
        ClearBookmarkEvent.textField(this.modifier, this.colors, this.leadingIcon, this.placeholder, this.label, this.trailingIcon, this.maxLines, this.enabled, this.shape, this.elevation, this.startColor, this.endColor, this.borderColor, this.focusedColor, this.disabledColor, this.background, composer, chagned);
        return Unit.INSTANCE;
    }
}
