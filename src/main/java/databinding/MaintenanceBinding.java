package databinding;

import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_maintenance: the maintenance screen, a web view showing the maintenance page.
 */
public class MaintenanceBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.web_view, 1);
    }

    public MaintenanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, root.findViewById(R.id.web_view));
        // The root carries this binding, as a generated binding's does: a rebind requested before the
        // root is attached is run on attach through the binding read from that tag.
        setRootTag(root);
        invalidateAll();
    }

    public MaintenanceBinding(DataBindingComponent bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }

    @NonNull
    public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return new MaintenanceBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.activity_maintenance, null, false));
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
