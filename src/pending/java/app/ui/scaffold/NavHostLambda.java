/*
 * Stores a restartable lambda, fifteen arguments and two change-flag words. When invoked with a
 * composer, it calls that lambda again with the arguments in constructor order, then the composer,
 * then both flag words refreshed through updateChangedFlags.
 */
package app.ui.scaffold;

import app.coroutines3.ComposeFunctions;
import app.coroutines3.CountdownTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavHostLambda implements Function2 {

    public final RestartableLambda content;

    public final Object shape;

    public final Object modifier;

    public final Object border;

    public final Object unselectedContentColor;

    public final Object headlineText;

    public final Object subtitleText;

    public final Object videoText;

    public final Object containerImage;

    public final Object selectedContentColor;

    public final Object supportingText;

    public final Object overlineText;

    public final Object content1;

    public final Object leadingContent;

    public final Object tonalElevation;

    public final Object shadowElevation;

    public final int changedFlags;

    public final int changedFlags1;

    /**
     * The order of this parameter list decides the order of arguments in invoke: modifier,
     * shadowElevation, tonalElevation, content1, and so on up to shape. The field declaration
     * order plays no part, so editing one list without the other moves values into the wrong
     * lambda parameters.
     */
    public NavHostLambda(RestartableLambda content, Object modifier, Object shadowElevation, Object tonalElevation, Object content1, Object border, Object selectedContentColor, Object unselectedContentColor, Object headlineText, Object subtitleText, Object videoText, Object containerImage, Object supportingText, Object overlineText, Object leadingContent, Object shape, int changedFlags, int changedFlags1) {

        this.content = content;
        this.modifier = modifier;
        this.shadowElevation = shadowElevation;
        this.tonalElevation = tonalElevation;
        this.content1 = content1;
        this.border = border;
        this.selectedContentColor = selectedContentColor;
        this.unselectedContentColor = unselectedContentColor;
        this.headlineText = headlineText;
        this.subtitleText = subtitleText;
        this.videoText = videoText;
        this.containerImage = containerImage;
        this.supportingText = supportingText;
        this.overlineText = overlineText;
        this.leadingContent = leadingContent;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        CountdownTask composer = (CountdownTask) object;
        ((Integer) object2).intValue();

        // Only the first word is ORed with 1. For example, if updateChangedFlags returns 8 and 8,
        // the lambda receives 9 and 8.
        int changed = ComposeFunctions.updateChangedFlags(this.changedFlags) | 1;
        int changed1 = ComposeFunctions.updateChangedFlags(this.changedFlags1);

        // The composer goes after all fifteen stored arguments, followed by the two flag words.
        this.content.invoke(this.modifier, this.shadowElevation, this.tonalElevation, this.content1, this.border, this.selectedContentColor, this.unselectedContentColor, this.headlineText, this.subtitleText, this.videoText, this.containerImage, this.supportingText, this.overlineText, this.leadingContent, this.shape, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
