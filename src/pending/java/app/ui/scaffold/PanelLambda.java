/*
 * Stores a restartable lambda, twelve arguments and two change-flag words. When invoked with a
 * composer, it calls that lambda again with those arguments in constructor order, the composer,
 * and both flag words refreshed through updateChangedFlags.
 */
package app.ui.scaffold;

import app.coroutines3.ComposeFunctions;
import app.coroutines3.CountdownTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {

    public final RestartableLambda content;

    public final Object modifier;

    public final Object title;

    public final Object icon;

    public final Object onClick;

    public final Object colors;

    public final Object shape;

    public final Object elevation;

    public final Object border;

    public final Object enabled;

    public final Object interactionSource;

    public final Object textStyle;

    public final Object padding;

    public final int changedFlags;

    public final int changedFlags1;

    /**
     * Invoke passes the arguments in this parameter order, which here also matches the field
     * declaration order. Keep the two aligned when adding a parameter.
     */
    public PanelLambda(RestartableLambda content, Object modifier, Object title, Object icon, Object onClick, Object colors, Object shape, Object elevation, Object border, Object enabled, Object interactionSource, Object textStyle, Object padding, int changedFlags, int changedFlags1) {

        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.icon = icon;
        this.onClick = onClick;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.border = border;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        CountdownTask composer = (CountdownTask) object;
        ((Integer) object2).intValue();

        // Bit 0 is forced on only in the first flag word. For example, refreshed values of 2 and 0
        // reach the lambda as 3 and 0.
        int changed = ComposeFunctions.updateChangedFlags(this.changedFlags) | 1;
        int changed1 = ComposeFunctions.updateChangedFlags(this.changedFlags1);

        this.content.invoke(this.modifier, this.title, this.icon, this.onClick, this.colors, this.shape, this.elevation, this.border, this.enabled, this.interactionSource, this.textStyle, this.padding, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
