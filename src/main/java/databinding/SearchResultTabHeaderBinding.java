/*
 * Holds the root TextView of the language select header, which the caller passes in ready. There
 * is no id table, since the root is that view. The flag starts at 0, and passes only clear it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of search_language_select_textview (the app's mapper, case 294): the search result tab's language select text (the root TextView).
 */
public class SearchResultTabHeaderBinding extends ViewDataBinding {
    public final TextView languageSelectText;
    public long dirtyFlags;

    public SearchResultTabHeaderBinding(DataBindingComponent bindingComponent, View root, TextView languageSelectText) {
        super(bindingComponent, root, 0);
        // The root is neither tagged nor marked dirty here.
        this.languageSelectText = languageSelectText;
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag used, and it is set only here.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
