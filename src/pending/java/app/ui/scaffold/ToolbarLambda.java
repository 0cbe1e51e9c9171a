/*
 * Stores a restartable lambda, eight arguments and a change-flag word. When invoked with a
 * composer, it calls that lambda again with those arguments in constructor order, the composer,
 * and the flags refreshed by updateChangedFlags with bit 0 set.
 */
package app.ui.scaffold;

import app.coroutines3.ComposeFunctions;
import app.coroutines3.CountdownTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {

    public final RestartableLambda content;

    public final Object icon;

    public final Object title;

    public final Object colors;

    public final Object shape;

    public final Object elevation;

    public final Object border;

    public final Object onClick;

    public final Object modifier;

    public final int changedFlags;

    /**
     * Invoke passes the arguments in this parameter order, which differs from the field
     * declaration order: modifier comes first, then icon and title.
     */
    public ToolbarLambda(RestartableLambda content, Object modifier, Object icon, Object title, Object colors, Object shape, Object elevation, Object border, Object onClick, int changedFlags) {

        this.content = content;
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.border = border;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        CountdownTask composer = (CountdownTask) object;
        ((Integer) object2).intValue();

        // Setting bit 0 means a refreshed value of 4 is passed on as 5.
        int changed = ComposeFunctions.updateChangedFlags(this.changedFlags) | 1;

        this.content.invoke(this.modifier, this.icon, this.title, this.colors, this.shape, this.elevation, this.border, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
