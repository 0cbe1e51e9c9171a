package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of row_folded_feed_question, the folded feed card (first and last question of a user's questions). The
 * app's mapper builds it from the row's root alone; no built code reads its views yet. The card's row item
 * (feed.rows.FoldedQuestionItem, still pending, which calls this binding QuestionItemBinding) brings the views and
 * variables it reads with it.
 */
public class RowFoldedFeedQuestionBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public RowFoldedFeedQuestionBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
