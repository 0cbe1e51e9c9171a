/*
 * Layout node that forwards resetting and measuring to a PremiumLpEvent delegate built in its
 * constructor. It reports the default padding, converted to pixels, as one packed bounds value and
 * records whether it is enabled from activation state changes. The delegate is registered with
 * addDelegate before it is stored, so the base class knows of it before any reset or measure call
 * reaches it.
 */
package ui.padding;

import app.compose.node.IntKeyParam;

import kotlin.jvm.functions.Function0;

import layout.MeasureInput;
import layout.PremiumLpEvent;
import layout.ProfileFragment;
import layout.ToastHelper;

import node.BoundsConstants;
import node.CampaignPresenter;
import node.FeedViewModel;
import node.LayoutKt;
import node.MeasuringNode;
import node.PackedBounds;

import density.DensityContext;

import state.ActivationState;
import state.GiftStepType;
import state.PairState;

public final class PaddingNode extends FeedViewModel implements MeasuringNode, GiftStepType, PairState {
    public final PremiumLpEvent delegate;
    public Function0 callback;
    /**
     * Starts false and afterwards mirrors isActive() from the latest onStateChanged call.
     */
    public boolean isEnabled = false;

    public PaddingNode(Function0 callback) {
        this.callback = callback;
        IntKeyParam layoutNode = new IntKeyParam(this, 3);
        ProfileFragment factory = ToastHelper.DEFAULT;
        // Both leading arguments are null; only the IntKeyParam built from this node is supplied.
        PremiumLpEvent delegatableNode = new PremiumLpEvent(null, null, layoutNode);
        this.addDelegate(delegatableNode);
        this.delegate = delegatableNode;
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final void measure(ProfileFragment measureScope, MeasureInput measurable, long constraints) {
        this.delegate.measure(measureScope, measurable, constraints);
    }

    // Packs the default padding, converted to pixels, into a single bounds value
    @Override
    public final long paddingBounds() {
        CampaignPresenter padding = ModifierUtil.DEFAULT_PADDING;
        // requireNode(this) requires the node to be attached to a layout, because the pixel
        // conversion needs its density.
        DensityContext density = LayoutKt.requireNode(this).density;
        int defaultBounds = BoundsConstants.DEFAULT;
        // Each side of DEFAULT_PADDING is converted to pixels separately and packed in left, top,
        // right, bottom order.
        return PackedBounds.pack(density.toPixels(padding.left), density.toPixels(padding.top), density.toPixels(padding.right), density.toPixels(padding.bottom));
    }

    @Override
    public final void onStateChanged(ActivationState modifierLocalReadScope) {
        this.isEnabled = modifierLocalReadScope.isActive();
    }
}
