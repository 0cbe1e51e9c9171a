/*
 * Stores a restartable lambda, three arguments and a change-flag word. When invoked with a
 * composer, it calls that lambda again with the same arguments, the composer, and the flags run
 * through updateChangedFlags with bit 0 set.
 */
package app.ui.scaffold;

import app.coroutines3.ComposeFunctions;
import app.coroutines3.CountdownTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLambda implements Function2 {

    public final RestartableLambda content;

    public final Object modifier;

    public final Object color;

    public final Object thickness;

    public final int changedFlags;

    public DividerLambda(RestartableLambda content, Object modifier, Object color, Object thickness, int changedFlags) {

        this.content = content;
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        CountdownTask composer = (CountdownTask) object;
        ((Integer) object2).intValue();

        // Bit 0 is set on top of whatever updateChangedFlags returns. For example, a result of 6
        // reaches the lambda as 7.
        int changed = ComposeFunctions.updateChangedFlags(this.changedFlags) | 1;

        this.content.invoke(this.modifier, this.color, this.thickness, composer, changed);
        return Unit.INSTANCE;
    }
}
