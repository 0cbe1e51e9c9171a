/*
 * Ties visibility changes of a FloatingProvideAnswerView to an animation's events. Kind 0 hides
 * the view once the animation finishes. Any other kind keeps the view invisible while the
 * animation plays, then at the end makes it visible and starts the view's getPopup animation, so a
 * second animation follows the first. Repeat events change nothing for any kind.
 */
package app.ui.widget;

import android.view.View;
import android.view.animation.Animation;

import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView;

public final class FloatingProvideAnswerAnimationListener implements Animation.AnimationListener {
    /**
     * 0 selects hide-on-end, and any other value selects hide-during-play, then show and chain the
     * popup animation.
     */
    public final int kind;

    public final FloatingProvideAnswerView view;

    public FloatingProvideAnswerAnimationListener(FloatingProvideAnswerView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    private final void onStartFade(Animation animation) {
    }

    private final void onRepeatFade(Animation animation) {
    }

    private final void onEndFade(Animation animation) {
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch(this.kind) {
            case 0: {
                // With GONE the view also gives up its layout space.
                this.view.setVisibility(View.GONE);
                return;
            }
            default: {
                FloatingProvideAnswerView view = this.view;
                view.setVisibility(View.VISIBLE);
                // setAnimation attaches the popup animation to the view, and startAnimation then
                // starts it right away.
                view.setAnimation(view.getPopup());
                view.startAnimation(view.getPopup());
            }
        }
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch(this.kind) {
            default: {
            }
        }
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch(this.kind) {
            // Kind 0 leaves the visibility as it is when the animation starts.
            case 0: {
                break;
            }
            default: {
                // INVISIBLE hides the view but keeps it in layout until the
                // animation ends.
                this.view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
