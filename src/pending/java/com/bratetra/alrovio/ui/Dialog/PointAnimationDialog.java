/*
 * Shows a non-cancellable, transparent dialog that plays a timed reward animation for a point
 * value and then dismisses itself. show stores the point and callback, onActivityCreated binds the
 * layout and sets each view's starting scale and alpha, and onStart runs showAnimation, which
 * schedules spring-driven grow and fade-in steps on a Handler. After 900 ms closeAnimation
 * detaches the running springs and starts the hide springs, and 150 ms later close dismisses the
 * dialog, which leads to onDismiss and the callback. All springs come from the springSystem field
 * and change view properties through update listeners.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.rebound.b_2;
import com.facebook.rebound.d_2;
import com.facebook.rebound.e;
import com.facebook.rebound.f;
import com.facebook.rebound.j;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.DialogPointAnimationBinding;
import com.bratetra.alrovio.util.CrashLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PointAnimationDialog extends DialogFragment {
    private static final String TAG = "PointAnimationDialog";
    private static final String ARG_POINT = "point";

    private DialogPointAnimationBinding binding;
    /**
     * Point value shown in pointText; show sets it, and onActivityCreated overwrites it from the
     * arguments, so a recreated dialog still has it.
     */
    private long point = 0;

    private Callback callback;

    public interface Callback {
        void onPointAnimationDialogClose();
    }

    /**
     * Created with the looper of the thread that constructs the fragment; every delayed step of
     * the show and hide sequence is posted here.
     */
    private Handler handler = new Handler();
    private j springSystem = j.b();

    public void after(long delayInMillis, Runnable task) {
        handler.postDelayed(task, delayInMillis);
    }

    public static PointAnimationDialog newInstance() {
        PointAnimationDialog f = new PointAnimationDialog();
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //ベースとなるDialogを取得
        Dialog dialog = new Dialog(getActivity());

        // Window features are requested before the dialog gets content, as Window requires; the
        // transparent background leaves only the layout's own images visible.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        // Together with setCanceledOnTouchOutside(false) this blocks back-press and outside-touch
        // dismissal, so the timed sequence ending in close is the normal way out.
        setCancelable(false);

        return dialog;
    }

    /**
     * Store point and callback before showing, because onActivityCreated reads point to fill the
     * text. The point is also kept in the arguments, so a recreated dialog shows it again; the
     * callback is not kept there.
     */
    public void show(FragmentManager manager, long point, Callback callback) {
        this.point = point;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putLong(ARG_POINT, point);
        setArguments(args);
        try {
            super.show(manager, TAG);
        } catch (IllegalStateException e) {
            CrashLogger.getInstance().send(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_point_animation, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getView() == null) {
            return;
        }

        if (getArguments() != null) {
            point = getArguments().getLong(ARG_POINT);
        }
        binding = DialogPointAnimationBinding.bind(getView());
        // Starting values matter: the spring listeners read each view's current scale and alpha as
        // their origin, so imgLine grows from 0.4 and the faded views rise from alpha 0.
        if (binding != null) {
            binding.imgLine.setScaleX(0.4f);
            binding.imgLine.setScaleY(0.4f);
            binding.imgMedal.setScaleX(0.8f);
            binding.imgMedal.setScaleY(0.8f);
            binding.imgMedal.setAlpha(0);
            binding.imgGet.setScaleX(0.7f);
            binding.imgGet.setScaleY(0.7f);
            binding.imgGet.setAlpha(0);
            binding.imgKilakila.setAlpha(0);
            binding.pointText.setText(point + "");
            binding.pointText.setScaleX(0.7f);
            binding.pointText.setScaleY(0.7f);
            binding.pointText.setAlpha(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showAnimation();
    }

    private void showAnimation() {
        // Schedule from start: imgLine and imgMedal at 0 ms, pointText at 100, imgGet at 250,
        // imgKilakila at 350, the close sequence at 900 ms and dismissal about 150 ms after that.
        generateScaleSpring(100, 5, binding.imgLine);
        generateScaleSpring(100, 3, binding.imgMedal);
        generateAlphaSpring(binding.imgMedal);
        after(250, new Runnable() {
            @Override
            public void run() {
                generateScaleSpring(70, 7, binding.imgGet);
                generateAlphaSpring(binding.imgGet);
            }
        });
        after(350, new Runnable() {
            @Override
            public void run() {
                generateAlphaSpring(binding.imgKilakila);
            }
        });
        after(100, new Runnable() {
            @Override
            public void run() {
                generateScaleSpring(70, 7, binding.pointText);
                generateAlphaSpring(binding.pointText);
            }
        });
        after(900, new Runnable() {
            @Override
            public void run() {
                closeAnimation();
            }
        });
    }

    private void closeAnimation() {

        // Detach every running spring from the spring system before starting the hide animation
        Collection<e> springs =  springSystem.a.values();
        // Uses the values collection directly if it is a List, otherwise copies it, and iterates a
        // read-only view so the loop cannot alter the list.
        List<e> springList = (List<e>)(springs instanceof List ? (List)springs : new ArrayList(springs));
        Iterator iterator = Collections.unmodifiableList(springList).iterator();

        while(iterator.hasNext()) {
            e spring = (e)iterator.next();

            spring.j.clear();

            b_2 mAnimationLooper = spring.l;
            if(spring == null) {
                throw new IllegalArgumentException("spring is required");
            } else {
                mAnimationLooper.b.remove(spring);
                mAnimationLooper.a.remove(spring.c);
            }
        }

        // Each view shrinks toward its given scale and fades out; imgKilakila keeps scale 1.0 and
        // only fades.
        generateHideSpring(binding.imgLine, 0.2f);
        generateHideSpring(binding.imgMedal, 0.2f);
        generateHideSpring(binding.imgGet, 0.2f);
        generateHideSpring(binding.imgKilakila, 1.0f);
        generateHideSpring(binding.pointText, 0.1f);
        after(150, new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    /**
     * Each update maps the value read from spring.d.a onto the range from the view's scale at
     * creation to 1; with fromScale 0.4, a value of 0.5 gives 0.4 + 0.5 * 0.6 = 0.7.
     */
    e generateScaleSpring(double tension, double friction, final View view) {
        final float fromScale = view.getScaleX();
        e spring = springSystem.a();
        spring.a(f.a(tension, friction));
        spring.a(new d_2() {
            @Override
            public void onSpringUpdate(e spring) {
                float mappedValue = (float) spring.d.a;
                float scale = fromScale + mappedValue * (1 - fromScale);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        spring.a(1.0);
        return spring;
    }

    e generateAlphaSpring(final View view) {
        return generateAlphaSpring(springSystem, 40,  7, view);
    }

    /**
     * Same mapping as generateScaleSpring, applied to alpha: starting from alpha 0, the value read
     * from spring.d.a becomes the alpha directly. The one-argument overload passes tension 40 and
     * friction 7.
     */
    e generateAlphaSpring(j springSystem, double tension, double friction, final View view) {
        final float fromAlpha = view.getAlpha();
        e spring = springSystem.a();
        spring.a(f.a(tension, friction));
        spring.a(new d_2() {
            @Override
            public void onSpringUpdate(e spring) {
                float mappedValue = (float) spring.d.a;
                float alpha = fromAlpha + mappedValue * (1 - fromAlpha);
                view.setAlpha(alpha);
            }
        });
        spring.a(1.0);
        return spring;
    }

    /**
     * The update turns the value v from spring.d.a into m = 1 - 2v, used as alpha and to blend
     * scale from 1 toward toScale; v = 0.25 with toScale 0.2 gives m = 0.5, scale 0.6 and alpha
     * 0.5, and v = 0.5 gives scale toScale and alpha 0.
     */
    e generateHideSpring(final View view, final float toScale) {
        e spring = springSystem.a();
        spring.a(new d_2() {
            @Override
            public void onSpringUpdate(e spring) {
                float mappedValue = 1.0f - (float) spring.d.a * 2;
                float scale = toScale + mappedValue * (1 - toScale);
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setAlpha(mappedValue);
            }
        });
        spring.a(0.5);
        return spring;
    }

    /**
     * getDialog can return null when no dialog exists, so the dismiss call is guarded.
     */
    public void close() {
        Dialog d = getDialog();
        if (d != null) {
            d.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs before super.onDismiss; skipped when the dialog was shown without a callback.
        if (callback != null) {
            callback.onPointAnimationDialogClose();
        }
        super.onDismiss(dialog);
    }
}
