/*
 * Concrete binding for a layout holding one WebView, which it forwards to its superclass. It binds
 * no variables and keeps only a dirty bit that invalidateAll sets to 1 before requesting a rebind
 * and executeBindings clears to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.bratetra.alrovio.R;

public final class WebViewBinding3 extends WebViewBinding2 {

    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // web_view is the only registered id, at slot 1.
        sViewIds.put(R.id.web_view, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, WebView rootView) {
        super(bindingComponent, root, rootView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
