/*
 * Looks up the four views of the premium trial start layout (the user image, plan name, trial text
 * and start button) and exposes them as fields, with no variables to bind. Construction maps the
 * tree into a five-slot array by sViewsWithIds and reads slots 1 to 4. It then makes this binding
 * the root's tag and calls invalidateAll, leaving a pending rebind that executeBindings settles by
 * clearing the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of premium_trial_start: the premium trial start dialog: the user's picture, the plan, the trial terms and the start button
 */
public class PremiumTrialStartBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 here must match the casts in the private constructor, and the array size 5
        // given to mapBindings must be one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.plan_name_text, 2);
        sViewsWithIds.put(R.id.trial_text, 3);
        sViewsWithIds.put(R.id.start_button, 4);
    }

    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView planNameText;
    @NonNull
    public final TextView trialText;
    @NonNull
    public final Button startButton;

    public long dirtyFlags = -1L;

    public PremiumTrialStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PremiumTrialStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view with that id is of the named type; changing the layout to
        // another widget class would throw ClassCastException here.
        this.userImage = (ImageView) bindings[1];
        this.planNameText = (TextView) bindings[2];
        this.trialText = (TextView) bindings[3];
        this.startButton = (Button) bindings[4];
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty last, after the fields and the root tag are set, so the rebind
        // it schedules runs on a fully built binding.
        invalidateAll();
    }

    @NonNull
    public static PremiumTrialStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.premium_trial_start, root, attachToRoot);
    }

    @NonNull
    public static PremiumTrialStartBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.premium_trial_start, null, false);
    }

    @NonNull
    public static PremiumTrialStartBinding bind(@NonNull View view) {
        return new PremiumTrialStartBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever dirtyFlags is nonzero, read under the same lock that invalidateAll and
            // executeBindings use to write it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
