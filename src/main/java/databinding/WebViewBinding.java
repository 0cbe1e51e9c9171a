/*
 * Holds the four views of activity_web_view for a binding that has no variables and no observed
 * fields: the web view, the progress bar, the bottom bar and the close button. The two-argument
 * constructor looks up each view by id under the root and hands all four to the four-view
 * constructor, then marks the binding dirty. executeBindings only clears that flag, because no
 * view is tied to data.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_web_view: the web view screen (surveys, pages), its progress bar and the bottom
 * bar with the close button.
 */
public class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final ImageView closeButton;

    /**
     * The four-view constructor never calls invalidateAll, so an instance built straight through
     * it keeps -1. hasPendingBindings is then true (-1 != 0) until executeBindings sets the flag
     * to 0.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom_bar, 1);
        viewsWithIds.put(R.id.close_button, 2);
        viewsWithIds.put(R.id.web_view, 3);
        viewsWithIds.put(R.id.progress_bar, 4);
    }

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are found by id instead of through mapBindings. They are passed in the four-view
        // constructor's order: close button, bottom bar, progress bar, web view.
        this(bindingComponent, root, root.findViewById(R.id.close_button), root.findViewById(R.id.bottom_bar), root.findViewById(R.id.progress_bar), root.findViewById(R.id.web_view));
        invalidateAll();
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, ImageView closeButton, ConstraintLayout bottomBar, ProgressBar progressBar, WebView webView) {
        // Zero observed local fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.bottomBar = bottomBar;
        this.progressBar = progressBar;
        this.webView = webView;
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
