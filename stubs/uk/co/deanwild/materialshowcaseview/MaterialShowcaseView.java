// Stand-in for the MaterialShowcaseView library (uk.co.deanwild:materialshowcaseview, not served): the
// tutorial overlay that points at one view. This plain version lays a full-screen mask in the given colour
// with the content text over the activity's content, and dismisses it on a touch; no target cut-out is drawn.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private IShowcaseListener listener;
    private Runnable onDismiss;
    private long delay;
    private boolean dismissOnTouch;
    private final TextView content;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        content = new TextView(activity);
        content.setTextColor(Color.WHITE);
        // The text stands on its own dark box, so it reads over the views under the mask.
        content.setBackgroundColor(Color.DKGRAY);
        content.setPadding(32, 24, 32, 24);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> { if (dismissOnTouch) hide(); });
    }

    public View getTarget() {
        return target;
    }

    /** Shows the mask over the activity's content after the set delay. */
    void show(Activity activity, Runnable dismissed) {
        onDismiss = dismissed;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onShowcaseDisplayed(this);
        }, delay);
    }

    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onShowcaseDismissed(this);
        if (onDismiss != null) onDismiss.run();
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) { view.target = target; return this; }
        public Builder setDismissOnTouch(boolean dismissOnTouch) { view.dismissOnTouch = dismissOnTouch; return this; }
        public Builder setMaskColour(int colour) { view.setBackgroundColor(colour); return this; }
        public Builder setListener(IShowcaseListener listener) { view.listener = listener; return this; }
        public Builder setContentText(CharSequence text) { view.content.setText(text); return this; }
        public Builder setDelay(int delayMillis) { view.delay = delayMillis; return this; }
        /** The target's outline shape; this stand-in draws no outline. */
        public Builder withRectangleShape() { return this; }
        public MaterialShowcaseView build() { return view; }
    }
}
