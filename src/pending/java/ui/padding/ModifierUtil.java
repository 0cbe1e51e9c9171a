/*
 * Builds a modifier: when predicate is true and PaddingSupport.supported is set, it chains a
 * FollowContinuation around callback, optionally preceded by the default padding; otherwise it
 * returns DefaultModifier unchanged.
 */
package ui.padding;

import kotlin.jvm.functions.Function0;

import layout.SuspendTask;

import modifier.CompositionLocal;
import modifier.DefaultModifier;

import node.CampaignPresenter;

public abstract class ModifierUtil {
    public static final CampaignPresenter DEFAULT_PADDING = new CampaignPresenter(10, 40, 10, 40);

    public static final CompositionLocal conditionalModifier(boolean predicate, boolean zeroPadding, Function0 callback) {
        CompositionLocal modifier = DefaultModifier.INSTANCE;
        return !predicate || !PaddingSupport.supported ? modifier : (zeroPadding ? new SuspendTask(DEFAULT_PADDING) : modifier).then(new FollowContinuation(callback));
    }
}
