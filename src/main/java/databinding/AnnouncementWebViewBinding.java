/*
 * Holds the toolbar, web view and progress bar of the announcements layout for direct access, with
 * no bound variables. Its view constructor looks each view up by id rather than through
 * viewsWithIds, then marks the binding dirty. dirtyFlags is the one piece of state, set by
 * invalidateAll and cleared by executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_announcement_web_view: the announcements screen, a toolbar over the web view.
 */
public class AnnouncementWebViewBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * With -1 every bit is set, so hasPendingBindings is true before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.web_view, 2);
        viewsWithIds.put(R.id.progress_bar, 3);
    }

    public AnnouncementWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null when an id is absent under root, so all three ids must be in
        // the layout. The argument order is progress bar, toolbar, web view, which matches the
        // constructor below and not the field order.
        this(bindingComponent, root, root.findViewById(R.id.progress_bar), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.web_view));
        invalidateAll();
    }

    public AnnouncementWebViewBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar, Toolbar toolbar,
            WebView webView) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.webView = webView;
        this.progressBar = progressBar;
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
