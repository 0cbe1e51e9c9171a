/*
 * Update listener that hands each frame's animated Float value to a ControlsController. Kind 0,
 * and any kind other than 1 and 2, sets that value as the alpha of the top, middle, bottom and
 * overlay views, skipping any that are null. Kinds 1 and 2 pass the value to setProgress. The
 * animator it listens to must produce Float values, because getAnimatedValue is cast to Float.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ControlsController controller;

    /**
     * i2 picks the branch; kind 0 and the default branch do exactly the same thing.
     */
    public FadeUpdateListener(ControlsController obj, int i2) {
        this.kind = i2;
        this.controller = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ControlsController controlsController = this.controller;
                // The same value goes to all four views: on a 0-to-1 animation, a frame at 0.25
                // makes each present view 25% opaque.
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = controlsController.topView;
                if (view != null) {
                    view.setAlpha(fFloatValue);
                }
                View view2 = controlsController.middleView;
                if (view2 != null) {
                    view2.setAlpha(fFloatValue);
                }
                View view3 = controlsController.bottomView;
                if (view3 != null) {
                    view3.setAlpha(fFloatValue);
                }
                View view4 = controlsController.overlayView;
                if (view4 != null) {
                    view4.setAlpha(fFloatValue);
                    return;
                }
                return;
            case 1:
                ControlsController controlsController2 = this.controller;
                // The animated value is passed on as is, with no clamping or scaling here.
                controlsController2.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                ControlsController controlsController3 = this.controller;
                controlsController3.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                ControlsController controlsController4 = this.controller;
                float fFloatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view5 = controlsController4.topView;
                if (view5 != null) {
                    view5.setAlpha(fFloatValue2);
                }
                View view6 = controlsController4.middleView;
                if (view6 != null) {
                    view6.setAlpha(fFloatValue2);
                }
                View view7 = controlsController4.bottomView;
                if (view7 != null) {
                    view7.setAlpha(fFloatValue2);
                }
                View view8 = controlsController4.overlayView;
                if (view8 != null) {
                    view8.setAlpha(fFloatValue2);
                    return;
                }
                return;
        }
    }
}
