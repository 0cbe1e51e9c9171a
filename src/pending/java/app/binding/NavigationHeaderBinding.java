package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Header binding with a close button, a container, a progress bar and a WebView.
 */
public final class NavigationHeaderBinding extends WebBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public NavigationHeaderBinding(final c_2 bindingComponent, final View root, final ImageView closeButton, final ConstraintLayout headerContainer, final ProgressBar progress, final WebView webView) {
        super(bindingComponent, root, closeButton, headerContainer, progress, webView);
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
        // The container is mapped to 1, before the close button, web view and progress.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.navigation_header_container, 1);
        viewIds.put(R.DetailIds.close_button, 2);
        viewIds.put(R.DetailIds.web_view, 3);
        viewIds.put(R.DetailIds.progress, 4);
    }

}
