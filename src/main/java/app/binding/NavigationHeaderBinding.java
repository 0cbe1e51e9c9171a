/*
 * Binding for a header with a close-button image, a container, a progress bar and a web view that
 * binds no data. invalidateAll marks it dirty and requests a rebind, hasPendingBindings reports
 * the mark, and executeBindings clears it without touching the web view or the progress bar; no
 * variable or field change is handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class NavigationHeaderBinding extends WebBinding {

    /**
     * Maps navigation_header_container, close_button, web_view and progress to 1 to 4, so progress
     * maps to 4.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    public NavigationHeaderBinding(final DataBindingComponent bindingComponent, final View root, final ImageView closeButton, final ConstraintLayout headerContainer, final ProgressBar progress, final WebView webView) {
        super(bindingComponent, root, closeButton, headerContainer, progress, webView);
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
        viewIds = new SparseIntArray();
        viewIds.put(R.id.navigation_header_container, 1);
        viewIds.put(R.id.close_button, 2);
        viewIds.put(R.id.web_view, 3);
        viewIds.put(R.id.progress, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false, so any variable set on this binding is reported as not accepted.
        return false;
    }
}
