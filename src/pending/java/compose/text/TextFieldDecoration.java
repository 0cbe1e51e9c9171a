/*
 * Restart callback for ClearBookmarkEvent.textFieldWithValue, the variant that also takes a
 * TransformState. It keeps every argument of one call, including two words of change flags. When
 * invoked, it passes them back to the same function together with the composer it receives. Unlike
 * its sibling callbacks in this package, it reuses the caller's stored flags instead of
 * substituting constants.
 */
package compose.text;

import graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lambda.ComposableLambda;
import layout.TransformState;
import modifier.Modifier;
import runtime.Composer;
import runtime.ContextResolver;

public final class TextFieldDecoration implements Function2 {
    public final TransformState value;
    public final Modifier modifier;
    public final FieldColors colors;
    public final ComposableLambda label;
    public final Function2 placeholder;
    public final Function3 leadingIcon;
    public final Function2 trailingIcon;
    public final int maxLines;
    public final boolean enabled;
    public final Shape shape;
    public final float elevation;
    public final long startColor;
    public final long endColor;
    public final long borderColor;
    public final long focusedColor;
    public final long disabledColor;
    public final ComposableLambda background;
    /**
     * Both words are kept, and they go to textFieldWithValue in this order after the composer.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public TextFieldDecoration(TransformState value, Modifier modifier, FieldColors colors, ComposableLambda label, Function2 placeholder, Function3 leadingIcon, Function2 trailingIcon, int maxLines, boolean enabled, Shape shape, float elevation, long startColor, long endColor, long borderColor, long focusedColor, long disabledColor, ComposableLambda background, int changedFlags, int changedFlags2) {
        this.value = value;
        this.modifier = modifier;
        this.colors = colors;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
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
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second invoke argument is ignored.
        Composer composer = (Composer) object;
        // Only the first word gets its low bit set, so stored flags 6 become 7 before conversion.
        // The second word is converted exactly as stored.
        int chagned = ContextResolver.updateChangedFlags(this.changedFlags | 1);
        int chagned2 = ContextResolver.updateChangedFlags(this.changedFlags2);
        ClearBookmarkEvent.textFieldWithValue(this.value, this.modifier, this.colors, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.maxLines, this.enabled, this.shape, this.elevation, this.startColor, this.endColor, this.borderColor, this.focusedColor, this.disabledColor, this.background, composer, chagned, chagned2);
        return Unit.INSTANCE;
    }
}
