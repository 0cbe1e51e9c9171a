/*
 * Produces one value from the held context each time it is invoked, chosen by kind: a device id
 * provider, the platform's short animation duration in milliseconds, a fade-in or fade-out
 * animation, or, for any other kind, a repeating floating animation. Each call creates or loads a
 * fresh object, so callers that want a single shared instance must keep the result.
 */
package app.questiondetail;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FeedbackButton;
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView;

import device.DeviceIdProvider;

import kotlin.jvm.functions.Function0;

public final class AnimationProvider implements Function0 {

    public final int kind;
    public final Context context;

    public AnimationProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int which = this.kind;
        Object obj = this.context;
        switch (which) {
            case 0:
                Context context = (Context) obj;
                return DeviceIdProvider.create(8, context);
            case 1:
                int i = FeedbackButton.stable;
                // Boxed as an Integer because invoke returns Object; callers must unbox it to get
                // the duration.
                return Integer.valueOf(((Context) obj).getResources().getInteger(android.R.integer.config_shortAnimTime));
            case 2:
                int i2 = FloatingProvideAnswerView.stable;
                return AnimationUtils.loadAnimation((Context) obj, android.R.anim.fade_in);
            case 3:
                int i4 = FloatingProvideAnswerView.stable;
                // Kinds 2 and 3 load the platform's stock fade animations, so they do not depend
                // on the app's own resources.
                return AnimationUtils.loadAnimation((Context) obj, android.R.anim.fade_out);
            default:
                int i3 = FloatingProvideAnswerView.stable;
                // Kind 4 and any other value, negatives included, land in this branch.
                Animation animationLoadAnimation = AnimationUtils.loadAnimation((Context) obj, R.anim.floating_animation);
                animationLoadAnimation.setFillAfter(true);
                // Repeat count 4 gives five runs in all, and repeat mode 2 is Animation.REVERSE,
                // so the runs go forward, back, forward, back, forward; fill-after then keeps the
                // last frame, which is the end of a forward pass.
                animationLoadAnimation.setRepeatCount(4);
                animationLoadAnimation.setRepeatMode(2);
                return animationLoadAnimation;
        }
    }
}
