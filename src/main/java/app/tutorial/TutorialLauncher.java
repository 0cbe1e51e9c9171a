/*
 * Acts as a no-argument callback whose action is fixed at construction by the kind field. invoke
 * either inflates the activity's layout through data binding and returns the binding, or finishes
 * the activity and returns Unit. Callers must therefore handle two different return types from the
 * same method.
 */
package app.tutorial;

import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.tutorial.TutorialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding.ViewPagerBinding2;

/** Kind 0 binds the tutorial layout; every other kind finishes the activity. */
public final class TutorialLauncher implements Function0 {

    public final int kind;

    public final TutorialActivity activity;

    public TutorialLauncher(TutorialActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // DataBindingUtil.setContentView both inflates the layout and installs it as the
                // activity's content. The cast throws ClassCastException if the binding it returns
                // is not a ViewPagerBinding2.
                return (ViewPagerBinding2) DataBindingUtil.setContentView(activity, R.layout.activity_tutorial);
            // Kind 1 and the default branch do the same thing, so any nonzero kind finishes the
            // activity.
            case 1:
                activity.finish();
                return Unit.INSTANCE;
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
