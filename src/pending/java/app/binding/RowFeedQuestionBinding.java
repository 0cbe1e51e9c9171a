/*
 * Wraps an included question-detail binding and keeps it in step with this parent. Executing,
 * checking for pending work, invalidating and setting the lifecycle owner each act on this binding
 * first and then on the included content binding. A change reported for local field 0 marks the
 * parent dirty.
 */
package app.binding;

import android.view.View;

public final class RowFeedQuestionBinding extends ContentBindingBase {

    /**
     * Sized for two views. The include inside view 0 is bound at slot 1 from the named layout.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(2);
    public long mDirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[]{"row_feed_question"}, new int[]{1}, new int[]{com.bratetra.alrovio.R.layout.row_feed_question});
    }

    public RowFeedQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, QuestionDetailBinding2 contentBinding) {
        super(bindingComponent, root, contentBinding);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        this.contentBinding.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the included binding still counts as
        // pending here.
        return this.contentBinding.hasPendingBindings();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast comes before the switch, so an object of any other type throws
        // ClassCastException even for an unknown field id.
        QuestionDetailBinding2 binding = (QuestionDetailBinding2) object;
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding(binding);
        }
        return false;
    }

    private boolean onChangeContentBinding(QuestionDetailBinding2 ContentBinding) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true reports the change as handled, which lets the framework schedule a rebind
        // of this parent.
        return true;
    }
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
