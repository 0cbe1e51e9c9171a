/*
 * Runnable that performs one deferred task on a ControlsController, picked by kind at
 * construction. Kind 0 relayouts. Kind 1 applies the hidden or shown look to the overlay, the time
 * bar and the listed views. Kind 2 spreads buttons between a primary and a secondary container by
 * the width available. Kinds 3, 4 and 5 start the fade-out, hide or show animator, and kind 5 also
 * schedules a hide. Any other kind sets state 2. It reads and writes the controller's views, flags
 * and animators directly, so it belongs on the UI thread that owns those views.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.bratetra.alrovio.R;

import java.util.ArrayList;

public final class ControlsRunnable implements Runnable {
    public final int kind;
    public final ControlsController controller;

    /**
     * i2 selects the task; any value outside 0 to 5 falls to the default branch, which sets state
     * 2.
     */
    public ControlsRunnable(ControlsController obj, int i2) {
        this.kind = i2;
        this.controller = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ControlsController controlsController2 = this.controller;
        switch (i) {
            case 0:
                controlsController2.updateLayout();
                return;
            case 1:
                ControlsController controlsController3 = controlsController2;
                View view = controlsController3.timeBarView;
                View view2 = controlsController3.overlayView;
                if (view2 != null) {
                    // The overlay is VISIBLE (0) only while the controls are hidden, and INVISIBLE
                    // (4) otherwise.
                    view2.setVisibility(controlsController3.controlsHidden ? 0 : 4);
                }
                if (view != null) {
                    // The resource margin applies while the controls show; while they are hidden,
                    // the bottom margin becomes 0.
                    int dimensionPixelSize = controlsController3.rootView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Null layout params skip the margin change; any non-null params must be
                    // MarginLayoutParams, or the cast throws.
                    if (marginLayoutParams != null) {
                        if (controlsController3.controlsHidden) {
                            dimensionPixelSize = 0;
                        }
                        marginLayoutParams.bottomMargin = dimensionPixelSize;
                        view.setLayoutParams(marginLayoutParams);
                    }
                    // Any running scale animation is cancelled first so it cannot overwrite the
                    // value set here. Hidden controls give scale 0 with padding disabled. State 1
                    // gives scale 0 with padding. State 3 leaves the scrubber untouched. Any other
                    // state gives full scale 1.
                    if (view instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view;
                        Rect rect = defaultTimeBar.seekBounds;
                        ValueAnimator valueAnimator = defaultTimeBar.scrubberScalingAnimator;
                        if (controlsController3.controlsHidden) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            defaultTimeBar.scrubberPaddingDisabled = true;
                            defaultTimeBar.scrubberScale = 0.0f;
                            // invalidate(rect) requests a redraw of only the seekBounds area, not
                            // the whole bar.
                            defaultTimeBar.invalidate(rect);
                        } else if (controlsController3.visibilityState == 1) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            defaultTimeBar.scrubberPaddingDisabled = false;
                            defaultTimeBar.scrubberScale = 0.0f;
                            defaultTimeBar.invalidate(rect);
                        } else {
                            if (controlsController3.visibilityState != 3) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                defaultTimeBar.scrubberPaddingDisabled = false;
                                defaultTimeBar.scrubberScale = 1.0f;
                                defaultTimeBar.invalidate(rect);
                            }
                        }
                    }
                }
                // A listed view becomes INVISIBLE only when the controls are hidden and shouldHide
                // accepts it; otherwise it is made VISIBLE.
                for (View view3 : (ArrayList<View>) controlsController3.hiddenViews) {
                    view3.setVisibility((!controlsController3.controlsHidden || !ControlsController.shouldHide(view3)) ? 0 : 4);
                }
                return;
            case 2:
                ControlsController controlsController4 = controlsController2;
                ValueAnimator valueAnimator2 = controlsController4.overflowShowAnimator;
                View view4 = controlsController4.overflowButton;
                View view5 = controlsController4.rootView;
                ViewGroup viewGroup = controlsController4.primaryContainer;
                ViewGroup viewGroup2 = controlsController4.secondaryContainer;
                // Both containers are required; if either is missing, no button moves and the
                // overflow animators are left alone.
                if (viewGroup2 == null || viewGroup == null) {
                    return;
                }
                // Content width excludes horizontal padding: a root 1080 wide with 24 padding on
                // each side gives 1032.
                int width = (view5.getWidth() - view5.getPaddingLeft()) - view5.getPaddingRight();
                // Move every button back from the primary container, keeping its last child in place.
                while (viewGroup.getChildCount() > 1) {
                    // Each pass takes the child just before the last, so with primary [A,B,C,X]
                    // the secondary receives C, then B, then A at index 0 and ends as [A,B,C,...],
                    // keeping their order.
                    View childAt = viewGroup.getChildAt(viewGroup.getChildCount() - 2);
                    viewGroup.removeViewAt(viewGroup.getChildCount() - 2);
                    viewGroup2.addView(childAt, 0);
                }
                if (view4 != null) {
                    // The overflow button is set to GONE (8) before measuring, so it comes back
                    // only if the buttons do not fit.
                    view4.setVisibility(8);
                }
                View view6 = controlsController4.moreButton;
                // The needed width is the more button plus every secondary child except the last
                // one. A more button of 100 and three buttons of 200 give 700.
                int measureWidth = ControlsController.measureWidth(view6);
                int iChildCount = viewGroup2.getChildCount() - 1;
                for (int i2 = 0; i2 < iChildCount; i2++) {
                    measureWidth += ControlsController.measureWidth(viewGroup2.getChildAt(i2));
                }
                // When the buttons are too wide, the overflow button is shown and its width is
                // added. Leading buttons are then subtracted until the rest fit. With width 600,
                // 700 plus an overflow of 100 gives 800; taking one 200 button leaves 600, so one
                // button moves.
                if (measureWidth > width) {
                    if (view4 != null) {
                        view4.setVisibility(0);
                        measureWidth += ControlsController.measureWidth(view4);
                    }
                    // Collect the leading buttons that do not fit and move them over.
                    ArrayList arrayList = new ArrayList();
                    // If no prefix brings the total within width, the loop ends after taking every
                    // counted button, and all of them move.
                    for (int i3 = 0; i3 < iChildCount; i3++) {
                        View childAt2 = viewGroup2.getChildAt(i3);
                        measureWidth -= ControlsController.measureWidth(childAt2);
                        arrayList.add(childAt2);
                        if (measureWidth <= width) {
                            break;
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        // The collected views are the leading children, so removeViews(0, n)
                        // detaches exactly them. Each one is then inserted just before the
                        // primary's last child, so their order is kept.
                        viewGroup2.removeViews(0, arrayList.size());
                        for (int i4 = 0; i4 < arrayList.size(); i4++) {
                            View view7 = (View) arrayList.get(i4);
                            viewGroup.addView(view7, viewGroup.getChildCount() - 1);
                        }
                    }
                    // The overflow case stops here, so the slide-out check below runs only when
                    // everything fits.
                    return;
                }
                View view8 = controlsController4.slideView;
                // When everything fits, the overflow slide-out runs only if the slide view is
                // VISIBLE and it is not already running, with any show animation cancelled first.
                if (view8 != null && view8.getVisibility() == 0 && !controlsController4.overflowHideAnimator.isStarted()) {
                    valueAnimator2.cancel();
                    controlsController4.overflowHideAnimator.start();
                }
                return;
            case 3:
                controlsController2.fadeOutAnimator.start();
                return;
            case 4:
                controlsController2.hideAnimator.start();
                return;
            case 5:
                ControlsController controlsController5 = controlsController2;
                controlsController5.showAnimator.start();
                // Besides starting the show animator, this passes a 2000 ms delay and hideRunnable
                // to scheduleHide.
                controlsController5.scheduleHide(2000L, controlsController5.hideRunnable);
                return;
            default:
                controlsController2.setState(2);
                return;
        }
    }
}
