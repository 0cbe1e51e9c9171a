package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of questions_row (the user Q&A list's rows, app.purchase.LanguageListAdapter mode 2): the
 * row holds one question item.
 */
public class QuestionsRowBinding extends ViewDataBinding {
    /** The question content (slot 1 of the app's mapper) is the included questions_row_content. */
    public static final IncludedLayouts includes;

    static {
        includes = new IncludedLayouts(2);
        includes.setIncludes(0, new String[] {"questions_row_content"}, new int[] {1},
                new int[] {R.layout.questions_row_content});
    }

    @NonNull
    public final QuestionsRowContentBinding questionItem;

    public long dirtyFlags;

    public QuestionsRowBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.questionItem = new QuestionsRowContentBinding(root.findViewById(R.id.questions_row_item));
        root.setTag(null);
        setRootTag(root);
    }

    /** The app's mapper form: it maps the include and sets the tags itself. */
    public QuestionsRowBinding(DataBindingComponent bindingComponent, View root, QuestionsRowContentBinding questionItem) {
        super(bindingComponent, root, 0);
        this.questionItem = questionItem;
    }

    @Override
    public void invalidateAll() {
        questionItem.invalidateAll();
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
        executeBindingsOn(questionItem);
    }
}
