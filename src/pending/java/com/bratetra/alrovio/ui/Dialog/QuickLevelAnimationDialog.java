/*
 * Shows a non-cancelable, transparent dialog that plays a timed level-up animation around a level
 * number, then dismisses itself and notifies a callback. show stores the level and callback, and
 * onCreateView binds the layout, prints the level and waits for the first layout pass. start then
 * reads the view size, moves each image to a hidden starting pose, and 100 ms later showAnimation
 * schedules every ValueAnimator at once with its own start delay. A further 3000 ms later close
 * dismisses the dialog, and onDismiss reports to the callback. The binding, the view size, dp and
 * the handler are shared across these steps, and dp must be read in onActivityCreated before the
 * layout pass runs start.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.DialogLevelUpAnimationBinding;
import com.bratetra.alrovio.util.CrashLogger;

public class QuickLevelAnimationDialog extends DialogFragment {
    /**
     * Scaled density from the display metrics, used to turn offsets such as 80 * dp into pixels;
     * it stays 0 until onActivityCreated runs, and would then collapse every dp-based offset to
     * zero.
     */
    private float dp;
    /**
     * Pixel size of the laid-out root view, filled in by start and used for the medal's and
     * imgMonga's travel distances.
     */
    private float height;
    private float width;
    /**
     * Not stored in the arguments, so after recreation this is null and onDismiss notifies no one.
     */
    private Callback callback;
    static String TAG = "levelAnimation";
    private static final String ARG_LEVEL = "level";
    /**
     * Shown as "0" when neither show nor the arguments supply a level.
     */
    private long level = 0;

    private DialogLevelUpAnimationBinding binding;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Delay is in milliseconds; the runnable runs on the handler's looper.
     */
    public void after(long delay, Runnable runnable) {
        handler.postDelayed(runnable, delay);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    @NonNull
    public static QuickLevelAnimationDialog newInstance() {
        // Carries no arguments; the level is supplied later through show.
        QuickLevelAnimationDialog fragment = new QuickLevelAnimationDialog();
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // No title and a transparent background, so only the layout's own views are visible.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks both outside touches and back presses, so the
        // dialog ends only through close.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        WindowManager.LayoutParams activityParam = getActivity().getWindow().getAttributes();

        // Gives the dialog window the same width setting as the activity's window.
        param.width = activityParam.width;
        dialog.getWindow().setAttributes(param);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dp = metrics.scaledDensity;
    }

    /**
     * The level and callback must be set before super.show, because onCreateView reads the level
     * when the view is built. The level is also kept in the arguments, so a recreated dialog shows
     * it again; the callback is not kept there.
     */
    public void show(FragmentManager manager, long quickLevel, Callback callback) {
        level = quickLevel;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putLong(ARG_LEVEL, quickLevel);
        setArguments(args);

        try {
            // If the fragment manager has already saved its state this throws; the exception is
            // logged, nothing is shown, and the callback is never called.
            super.show(manager, TAG);
        } catch (IllegalStateException ex) {
            CrashLogger.getInstance().send(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_level_up_animation, container, false);
        binding = DialogLevelUpAnimationBinding.bind(view);

        // Start the animation once the view has been laid out and its size is known
        layoutListener = () -> {
            // The listener removes itself first, so start runs exactly once even though later
            // layout passes fire the observer again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
            start(view);
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Arguments take precedence over the field, so a recreated dialog restores the level that
        // show passed in.
        if (getArguments() != null) {
            level = getArguments().getLong(ARG_LEVEL);
        }
        binding.levelText.setText(String.valueOf(level));

        return view;
    }

    private void start(@NonNull View view) {
        height = view.getHeight();
        width = view.getWidth();

        new StringBuilder("height: ").append(height);
        new StringBuilder("width: ").append(width);
        new StringBuilder("dp: ").append(dp);

        // These starting values must be set before showAnimation, which reads several of them back
        // as animation start points; with dp = 2, imgMonga starts 160 px left and 200 px down,
        // fully transparent.
        binding.imgMonga.setTranslationX(-80 * dp);
        binding.imgMonga.setTranslationY(100 * dp);
        binding.imgMonga.setAlpha(0f);

        binding.imgCircle.setScaleX(0.7f);
        binding.imgCircle.setScaleY(0.7f);
        binding.imgCircle.setAlpha(0f);

        binding.imgKilakila.setAlpha(0f);

        binding.imgLevelup.setTranslationY(20 * dp);
        binding.imgLevelup.setScaleY(0f);
        binding.imgLevelup.setAlpha(0f);

        // Pushes the medal down by half the root height plus its own height, for example 1000 px
        // and 200 px give 700 px.
        binding.viewMedal.setTranslationY(height * .5f + binding.viewMedal.getHeight());
        binding.viewMedal.setAlpha(0f);

        binding.imgRibon.setTranslationY(160 * dp);
        binding.imgRibon.setAlpha(0f);

        after(100, new Runnable() {
            @Override
            public void run() {
                showAnimation();
            }
        });
    }

    private void showAnimation() {
//        リボン
        animation(700, 1300, binding.imgRibon.getTranslationY(), (55) * dp,
                new LinearInterpolator(), new UpdateListener() {
                    @Override
                    public void update(float value) {
                        binding.imgRibon.setTranslationY(value);
                    }
                });

        animation(500, 1500, new UpdateListener() {
            @Override
            public void update(float value) {
                binding.imgRibon.setAlpha(value);
            }
        });

//        コメダル
        final float y = binding.viewMedal.getTranslationY();

        // Value runs 0 to 1 with deceleration, so (1 - value) * y slides the medal from y back to
        // 0; with y = 700, a value of 0.5 gives 350 px.
        animation(300, 1000, new DecelerateInterpolator(),
                new UpdateListener() {
                    @Override
                    public void update(float value) {
                        binding.viewMedal.setTranslationY((1 - value) * y);
                    }
                });

        animation(1300, 0, new UpdateListener() {
            @Override
            public void update(float value) {
                binding.viewMedal.setAlpha(value);
            }
        });

//        LEVEL UP!
        animation(1000, 300, binding.imgLevelup.getTranslationY(), (-100 * dp),
                new AccelerateInterpolator(), new UpdateListener() {
                    @Override
                    public void update(float value) {
                        binding.imgLevelup.setTranslationY(value);
                    }
                });

        animation(300, 1000, new UpdateListener() {
            @Override
            public void update(float value) {
                binding.imgLevelup.setScaleY(value);
                binding.imgLevelup.setAlpha(value);
            }
        });

//　炎
        final float imgCircleScaleYY = binding.imgCircle.getScaleY();

        animation(1000, 700, new UpdateListener() {
            @Override
            public void update(float value) {
                float s = imgCircleScaleYY + (1 - imgCircleScaleYY) * value;
                binding.imgCircle.setScaleY(s);
                binding.imgCircle.setScaleX(s);
            }
        });

        animation(700, 700, new AccelerateInterpolator(), new UpdateListener() {
            @Override
            public void update(float value) {
                binding.imgCircle.setAlpha(value);
            }
        });

        animation(800, 1200, new AccelerateInterpolator(), new UpdateListener() {
            @Override
            public void update(float value) {
                // Turns imgKilakila from 0 to 175 degrees between 1200 and 2000 ms while it fades
                // in.
                binding.imgKilakila.setRotation(value * 175);
            }
        });

        animation(300, 1200, new UpdateListener() {
            @Override
            public void update(float value) {
                binding.imgKilakila.setAlpha(value);
            }
        });

//       モンガ
        final Interpolator mongaInterpolator = new EaseInQuartInterpolator();

        // Ends shifted right by more than the root view's width and up by more than its height,
        // while scaling from 1 to 1.5; alpha only rises between 300 and 1300 ms.
        animation(1500, 0, binding.imgMonga.getTranslationX(), width + (100 * dp),
                mongaInterpolator, new UpdateListener() {
                    @Override
                    public void update(float value) {
                        binding.imgMonga.setTranslationX(value);
                    }
                });

        animation(1500, 0, binding.imgMonga.getTranslationY(), -height - (100 * dp),
                mongaInterpolator, new UpdateListener() {
                    @Override
                    public void update(float value) {
                        binding.imgMonga.setTranslationY(value);
                    }
                });

        animation(1500, 0, 1f, 1.5f, mongaInterpolator, new UpdateListener() {
            @Override
            public void update(float value) {
                binding.imgMonga.setScaleY(value);
                binding.imgMonga.setScaleX(value);
            }
        });

        animation(1000, 300, mongaInterpolator, new UpdateListener() {
            @Override
            public void update(float value) {
                binding.imgMonga.setAlpha(value);
            }
        });

        // The latest animations end at 2000 ms, so the finished scene holds for about 1000 ms
        // before closing.
        after(3000, new Runnable() {
            @Override
            public void run() {
                closeAnimation();
            }
        });
    }

    private void closeAnimation() {
        close();
    }

    private void animation(long duration, long delay, UpdateListener listener) {
        // The two shorter overloads default to a linear interpolator and then to a 0-to-1 range.
        animation(duration, delay, new LinearInterpolator(), listener);
    }

    private void animation(long duration, long delay, @NonNull TimeInterpolator interpolator, UpdateListener listener) {
        animation(duration, delay, 0, 1, interpolator, listener);
    }

    private void animation(long duration, long delay,
                           float startFloat, float endFloat,
                           @NonNull TimeInterpolator interpolator,
                           final UpdateListener listener) {
        // Each call builds and starts its own animator at once; setStartDelay lets every animation
        // be scheduled in the same pass.
        ValueAnimator animator = ValueAnimator.ofFloat(startFloat, endFloat);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat yields Float values, so this cast holds.
                float value = (float) animation.getAnimatedValue();
                listener.update(value);
            }
        });
        animator.setInterpolator(interpolator);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.start();
    }

    private interface UpdateListener {
        void update(float value);
    }

    public void close() {
        // Null when the dialog was never created; dismiss leads to onDismiss and so to the
        // callback.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface Callback {
        void onQuickLevelAnimationDialogClose();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback is notified before the fragment finishes its own dismissal.
        if (callback != null) {
            callback.onQuickLevelAnimationDialogClose();
        }
        super.onDismiss(dialog);
    }

    private class EaseInQuartInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float t) {
            // Quartic ease-in: t = 0.5 gives 0.0625 and t = 0.9 gives 0.6561.
            return t * t * t * t;
        }
    }

}
