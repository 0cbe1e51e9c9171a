/*
 * Data binding for a screen with a toolbar, a web view and a progress bar that declares no
 * variables, so binding only clears a dirty flag. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. Each access to the flag
 * locks on the instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a toolbar, a WebView and a progress bar. It holds no variables.
 */
public final class WebViewBinding extends ToolbarBinding {

    public static final SparseIntArray viewIds;
    /**
     * Only 0 or 1 here: it is 1 from invalidateAll until the next executeBindings.
     */
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }

    public WebViewBinding(final DataBindingComponent bindingComponent, final View root, final ProgressBar progress, final Toolbar toolbar, final WebView webView) {
        super(bindingComponent, root, progress, toolbar, webView);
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // Indexes are 1 to 3 in the order put here, not in constructor order.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.web_view, 2);
        viewIds.put(R.id.progress, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since there are no variables to set.
        return false;
    }
}
