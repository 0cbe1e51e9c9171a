/*
 * Ties visibility changes of a FloatingHintView to an animation's events. Kind 0 hides the view
 * when the animation ends and then calls the view's onHidden callback. Any other kind makes the
 * view invisible during the animation and, at its end, shows it and starts the view's
 * floatingAnimation. Repeat events are ignored for every kind.
 */
package app.ui.widget;

import android.view.View;
import android.view.animation.Animation;

import com.bratetra.alrovio.util.customView.FloatingHintView;

public final class FloatingHintAnimationListener implements Animation.AnimationListener {
    /**
     * 0 selects hide-and-notify on end, and any other value selects show and chain the floating
     * animation.
     */
    public final int kind;

    public final FloatingHintView view;

    public FloatingHintAnimationListener(FloatingHintView view, int kind) {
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
                FloatingHintView view = this.view;
                // GONE is set before onHidden runs, so the callback already sees the view out of
                // layout.
                view.setVisibility(View.GONE);
                view.getOnHidden().invoke();
                return;
            }
            default: {
                FloatingHintView view = this.view;
                view.setVisibility(View.VISIBLE);
                // Uses the view's floatingAnimation field directly rather than a getter, for both
                // the attach and the start.
                view.setAnimation(view.floatingAnimation);
                view.startAnimation(view.floatingAnimation);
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
            // Kind 0 changes nothing when the animation starts.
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
