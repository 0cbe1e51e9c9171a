/*
 * Animator listener that moves a ControlsController through states around an animation. At start
 * it always sets state 3. At end it sets state 1 for kind 0, or state 2 for any other kind. If a
 * hide was requested while the animation ran, it then posts the controller's hideAction on the
 * control view and clears the request. The kind chosen at construction changes only the end state.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.media3.ui.PlayerControlView;

public final class ControlHideListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ControlsController controller;
    public final PlayerControlView controlView;

    /**
     * i2 is the kind: 0 ends in state 1, and every other value ends in state 2.
     */
    public ControlHideListener(ControlsController controlsController, PlayerControlView playerControlView, int i2) {
        this.kind = i2;
        this.controller = controlsController;
        this.controlView = playerControlView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ControlsController controlsController = this.controller;
                controlsController.setState(1);
                // The hide is posted, so it runs after this callback returns. Clearing pendingHide
                // afterwards stops a later end callback from posting the same hide again.
                if (controlsController.pendingHide) {
                    this.controlView.post(controlsController.hideAction);
                    controlsController.pendingHide = false;
                    return;
                }
                return;
            case 1:
                ControlsController controlsController2 = this.controller;
                controlsController2.setState(2);
                if (controlsController2.pendingHide) {
                    this.controlView.post(controlsController2.hideAction);
                    controlsController2.pendingHide = false;
                    return;
                }
                return;
            default:
                ControlsController controlsController3 = this.controller;
                controlsController3.setState(2);
                if (controlsController3.pendingHide) {
                    this.controlView.post(controlsController3.hideAction);
                    controlsController3.pendingHide = false;
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Every kind gives the same state while the animation runs, so the kind matters only in
        // onAnimationEnd.
        switch (this.kind) {
            case 0:
                this.controller.setState(3);
                return;
            case 1:
                this.controller.setState(3);
                return;
            default:
                this.controller.setState(3);
                return;
        }
    }
}
