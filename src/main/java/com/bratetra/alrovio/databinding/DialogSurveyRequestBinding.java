/*
 * Keeps the survey-request dialog's two buttons as fields after mapping the four tagged views of
 * dialog_survey_request. The title and message texts are mapped into slots 1 and 2 but not stored,
 * so callers can reach only the positive and negative buttons. Construction maps the views, casts
 * them, tags the root with this binding and schedules a first pass. With no layout variables, that
 * pass just clears the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of dialog_survey_request: the home screen's request to answer the user survey, with its
 * answer and not-now buttons.
 */
public class DialogSurveyRequestBinding extends ViewDataBinding {
    /**
     * Slots 1 and 2 are mapped for the title and message but never read; slots 3 and 4 feed the
     * button fields, and 5 in the constructor covers slot 4.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.message_text, 2);
        viewsWithIds.put(R.id.positive_button, 3);
        viewsWithIds.put(R.id.negative_button, 4);
    }

    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final MaterialButton positiveButton;

    /**
     * All bits are set until the constructor's invalidateAll sets 1; executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    public DialogSurveyRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private DialogSurveyRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is negative then positive, so slot 4 goes to negativeButton and slot
        // 3 to positiveButton.
        this(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[3]);
        // Drops the mapping tag, registers this binding as root's tag and schedules the first
        // pass, in that order.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogSurveyRequestBinding(DataBindingComponent bindingComponent, View root, MaterialButton negativeButton, MaterialButton positiveButton) {
        super(bindingComponent, root, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @NonNull
    public static DialogSurveyRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_survey_request, root, attachToRoot);
    }

    @NonNull
    public static DialogSurveyRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, layout params a parent would supply are not applied, and
        // the caller must add the returned root to a container or window itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_survey_request, null, false);
    }

    @NonNull
    public static DialogSurveyRequestBinding bind(@NonNull View view) {
        // Passes the default binding component, which may be null.
        return new DialogSurveyRequestBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // True only while the flag is non-zero, that is between invalidateAll and the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no views to update and only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
