package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of row_search_form (the feed's search form row, app.feed2.FeedRowItem variant 0): the placeholder text of the search box that the row opens.
 */
public class RowSearchFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView placeholderText;

    public RowSearchFormBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.placeholderText = root.findViewById(R.id.search_form_placeholder_text);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
