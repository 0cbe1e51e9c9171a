/*
 * Stores a restartable lambda, eleven arguments and two change-flag words. When invoked with a
 * composer, it calls that lambda again with the stored arguments, then the composer, then both
 * flag words after each passes through updateChangedFlags.
 */
package app.ui.scaffold;

import app.coroutines3.ComposeFunctions;
import app.coroutines3.CountdownTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {

    public final RestartableLambda content;

    public final Object title;

    public final Object icon;

    public final Object subtitle;

    public final Object content1;

    public final Object border;

    public final Object elevation;

    public final Object padding;

    public final Object colors;

    public final Object interactionSource;

    public final Object shape;

    public final Object modifier;

    public final int changedFlags;

    public final int changedFlags1;

    /**
     * The arguments are passed on in this parameter order, with modifier first and content1 last,
     * not in the order the fields are declared. Swapping parameters here changes which value
     * reaches each parameter of the lambda.
     */
    public IconLambda(RestartableLambda content, Object modifier, Object shape, Object colors, Object elevation, Object border, Object title, Object padding, Object subtitle, Object interactionSource, Object icon, Object content1, int changedFlags, int changedFlags1) {

        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.title = title;
        this.padding = padding;
        this.subtitle = subtitle;
        this.interactionSource = interactionSource;
        this.icon = icon;
        this.content1 = content1;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        CountdownTask composer = (CountdownTask) object;
        ((Integer) object2).intValue();
        // Only the first flag word gets bit 0 set. For example, refreshed values of 4 and 4 are
        // passed as 5 and 4.
        int changed = ComposeFunctions.updateChangedFlags(this.changedFlags) | 1;
        int changed1 = ComposeFunctions.updateChangedFlags(this.changedFlags1);

        this.content.invoke(this.modifier, this.shape, this.colors, this.elevation, this.border, this.title, this.padding, this.subtitle, this.interactionSource, this.icon, this.content1, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
