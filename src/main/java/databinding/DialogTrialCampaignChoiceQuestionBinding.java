/*
 * Gives the dialog_trial_campaign_choice_question layout a binding object whose only state is
 * dirtyFlags. Construction tags the root with this binding and calls invalidateAll, which sets the
 * flag and asks for a rebind. executeBindings later clears the flag, and hasPendingBindings
 * reports whether that has happened yet. The static inflate methods go through DataBindingUtil,
 * while bind constructs the binding directly over an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_trial_campaign_choice_question. The app's mapper builds it from the root alone; no view of
 * the layout is bound.
 */
public class DialogTrialCampaignChoiceQuestionBinding extends ViewDataBinding {
    /**
     * Starts at -1 so the binding reads as pending from the moment it exists. After that it only
     * ever holds 1 (after invalidateAll) or 0 (after executeBindings).
     */
    public long dirtyFlags = -1L;

    public DialogTrialCampaignChoiceQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The tag is cleared before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogTrialCampaignChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_trial_campaign_choice_question, root, attachToRoot);
    }

    @NonNull
    public static DialogTrialCampaignChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_trial_campaign_choice_question, null, false);
    }

    @NonNull
    public static DialogTrialCampaignChoiceQuestionBinding bind(@NonNull View view) {
        return new DialogTrialCampaignChoiceQuestionBinding(DataBindingUtil.getDefaultComponent(), view);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: no variable id is accepted.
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

    public DialogTrialCampaignChoiceQuestionBinding(@NonNull View root) {
        this(null, root);
    }
}
