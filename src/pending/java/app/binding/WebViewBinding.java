package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for a toolbar, a WebView and a progress bar. It holds no variables.
 */
public final class WebViewBinding extends ToolbarBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public WebViewBinding(final c_2 bindingComponent, final View root, final ProgressBar progress, final Toolbar toolbar, final WebView webView) {
        super(bindingComponent, root, progress, toolbar, webView);
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // Indexes are 1 to 3 in the order put here, not in constructor order.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.toolbar, 1);
        viewIds.put(R.DetailIds.web_view, 2);
        viewIds.put(R.DetailIds.progress, 3);
    }

}
