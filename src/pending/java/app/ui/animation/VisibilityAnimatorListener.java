/*
 * Animator listener whose kind sets which ControlsController views or state change when an
 * animation starts and ends. Kind 0 shrinks the time bar scrubber at start and makes the top,
 * middle, bottom and overlay views INVISIBLE at end. Kind 1 makes those views visible and grows
 * the scrubber at start. Kinds 2 and 3 set state 4 at start and state 0 at end. Kind 4 reveals the
 * slide view at start and hides the secondary container at end; kind 5 shows the secondary
 * container at start and hides the slide view at end.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.media3.ui.DefaultTimeBar;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ControlsController controller;

    /**
     * i2 selects the kind; kind 1 and any unlisted value fall to the adapter's default on end, and
     * unlisted values get kind 5's start behaviour.
     */
    public VisibilityAnimatorListener(ControlsController obj, int i2) {
        this.kind = i2;
        this.controller = obj;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ControlsController controlsController = this.controller;
                View view = controlsController.topView;
                if (view != null) {
                    // INVISIBLE (4) hides the views while keeping their layout space, unlike GONE.
                    view.setVisibility(4);
                }
                View view2 = controlsController.middleView;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                View view3 = controlsController.bottomView;
                if (view3 != null) {
                    view3.setVisibility(4);
                }
                View view4 = controlsController.overlayView;
                if (view4 != null) {
                    view4.setVisibility(4);
                    return;
                }
                return;
            case 1:
            default:
                // AnimatorListenerAdapter's own onAnimationEnd is empty, so these kinds do nothing
                // when the animation ends.
                super.onAnimationEnd(animator);
                return;
            case 2:
                this.controller.setState(0);
                return;
            case 3:
                this.controller.setState(0);
                return;
            case 4:
                View view5 = this.controller.secondaryContainer;
                if (view5 != null) {
                    view5.setVisibility(4);
                    return;
                }
                return;
            case 5:
                View view6 = this.controller.slideView;
                if (view6 != null) {
                    view6.setVisibility(4);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        ControlsController obj = this.controller;
        switch (i) {
            case 0:
                View view = obj.timeBarView;
                if (view instanceof DefaultTimeBar) {
                    // While the controls are hidden, the scrubber is not animated at all.
                    if (obj.controlsHidden) {
                        return;
                    }
                    DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view;
                    ValueAnimator valueAnimator = defaultTimeBar.scrubberScalingAnimator;
                    // A running scale animation is cancelled first, so the new range and duration
                    // apply from the current scale.
                    if (valueAnimator.isStarted()) {
                        valueAnimator.cancel();
                    }
                    // Starting from the current scale avoids a jump: a scrubber at 0.6 shrinks
                    // from 0.6 to 0 over 250 ms.
                    valueAnimator.setFloatValues(defaultTimeBar.scrubberScale, 0.0f);
                    valueAnimator.setDuration(250L);
                    valueAnimator.start();
                    return;
                }
                return;
            case 1:
                ControlsController controlsController2 = obj;
                View view2 = controlsController2.topView;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                View view3 = controlsController2.middleView;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
                View view4 = controlsController2.bottomView;
                if (view4 != null) {
                    view4.setVisibility(0);
                }
                View view5 = controlsController2.overlayView;
                if (view5 != null) {
                    // As in the hidden look, the overlay is VISIBLE only while the controls are
                    // hidden, and INVISIBLE otherwise.
                    view5.setVisibility(controlsController2.controlsHidden ? 0 : 4);
                }
                View view6 = controlsController2.timeBarView;
                if (view6 instanceof DefaultTimeBar) {
                    if (controlsController2.controlsHidden) {
                        return;
                    }
                    DefaultTimeBar defaultTimeBar2 = (DefaultTimeBar) view6;
                    ValueAnimator valueAnimator2 = defaultTimeBar2.scrubberScalingAnimator;
                    if (valueAnimator2.isStarted()) {
                        valueAnimator2.cancel();
                    }
                    // Padding is switched back on before the scrubber grows toward full scale 1
                    // from wherever it currently is.
                    defaultTimeBar2.scrubberPaddingDisabled = false;
                    valueAnimator2.setFloatValues(defaultTimeBar2.scrubberScale, 1.0f);
                    valueAnimator2.setDuration(250L);
                    valueAnimator2.start();
                    return;
                }
                return;
            case 2:
                obj.setState(4);
                return;
            case 3:
                obj.setState(4);
                return;
            case 4:
                View view7 = obj.slideView;
                if (view7 != null) {
                    view7.setVisibility(0);
                    View view8 = obj.slideView;
                    // The slide view becomes visible but shifted by its own width, both in
                    // translation and in scroll. A view 300 wide gets translationX 300 and scrollX
                    // 300.
                    view8.setTranslationX((float) view8.getWidth());
                    View view9 = obj.slideView;
                    view9.scrollTo(view9.getWidth(), 0);
                    return;
                }
                return;
            default:
                // Reached for kind 5 and for any kind not listed above.
                View view10 = obj.secondaryContainer;
                if (view10 != null) {
                    view10.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
