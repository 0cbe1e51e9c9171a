package databinding;

import android.view.View;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of row_search_form (the feed's search form row, app.feed2.FeedRowItem variant 0): the placeholder text of the search box that the row opens.
 */
public class RowSearchFormBinding extends ViewDataBinding {
    /** Ids of the views the app's mapper reads (slots 1 to 3; slot 2 is the placeholder). */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.search_form_box, 1);
        viewsWithIds.put(R.id.search_form_placeholder_text, 2);
        viewsWithIds.put(R.id.search_form_icon, 3);
    }

    @NonNull
    public final TextView placeholderText;

    public long dirtyFlags;

    public RowSearchFormBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.placeholderText = root.findViewById(R.id.search_form_placeholder_text);
        root.setTag(null);
        setRootTag(root);
    }

    /** The app's mapper form: it maps the views and sets the tags itself. */
    public RowSearchFormBinding(DataBindingComponent bindingComponent, View root, TextView placeholderText) {
        super(bindingComponent, root, 0);
        this.placeholderText = placeholderText;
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
