/*
 * Builds one context-dependent value on demand, chosen by kind. It can be the platform short
 * animation duration, a fade-in or fade-out animation, a repeating floating animation, one of two
 * DataStore files under firebaseSessions, or an 8-dp size converted to pixels. This object stores
 * no result, so each invoke loads or creates its value again, and a caller that needs one shared
 * instance must keep it itself.
 */
package app.ui.widget;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.session.SessionStorage;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FeedbackButton;
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView;

import java.io.File;

import kotlin.jvm.functions.Function0;

import androidx.datastore.DataStoreFile;

import app.util3.CommonUtils;

public final class ContextResourceSupplier implements Function0 {
    /**
     * 0 duration, 1 fade in, 2 fade out, 3 floating animation, 4 and 5 session files, and any
     * other value the 8-dp size.
     */
    public final int kind;

    public final Context context;

    public ContextResourceSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch(kind) {
            case 0: {
                // Reading the static field makes sure the view class is initialized.
                int defaultValue = FeedbackButton.DEFAULT_VALUE;
                // Boxed to Integer because Function0 returns Object, and the platform defines this
                // value in milliseconds.
                return Integer.valueOf(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
            }
            case 1: {
                int defaultValue = FloatingProvideAnswerView.DEFAULT_STATE;
                // Each call loads a new Animation from the platform fade-in resource, so two
                // callers never share one instance.
                return AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            }
            case 2: {
                int defaultValue = FloatingProvideAnswerView.DEFAULT_STATE;
                return AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
            }
            case 3: {
                int defaultValue = FloatingProvideAnswerView.DEFAULT_STATE;
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.floating_animation);
                // Keeps the transformation of the last frame applied after the animation ends,
                // instead of snapping back to the start.
                animation.setFillAfter(true);
                // Four repeats plus the first run make five plays. REVERSE flips direction on
                // each repeat.
                animation.setRepeatCount(4);
                animation.setRepeatMode(Animation.REVERSE);
                return animation;
            }
            case 4: {
                // dataStoreFile places the name under the app's files/datastore directory, so
                // cases 4 and 5 differ only in the file name.
                File file = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                SessionStorage.prepareFile(file);
                return file;
            }
            case 5: {
                File file = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionDataStore.data");
                SessionStorage.prepareFile(file);
                return file;
            }
            default: {
                // Reached by kind 6 and every other unlisted value, negatives included.
                return CommonUtils.dpToPx(8, context);
            }
        }
    }
}
