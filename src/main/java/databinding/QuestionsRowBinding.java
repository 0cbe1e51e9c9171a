package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of questions_row (the user Q&A list's rows, app.purchase.LanguageListAdapter mode 2): the
 * row holds one question item.
 */
public class QuestionsRowBinding extends ViewDataBinding {
    @NonNull
    public final QuestionsRowContentBinding questionItem;

    public QuestionsRowBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.questionItem = new QuestionsRowContentBinding(root.findViewById(R.id.questions_row_item));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return questionItem.hasPendingBindings();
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
        questionItem.executePendingBindings();
    }
}
