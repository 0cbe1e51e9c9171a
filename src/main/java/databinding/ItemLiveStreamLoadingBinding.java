package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of item_live_stream_loading: the loading row at the end of a list: a progress spinner.
 */
public class ItemLiveStreamLoadingBinding extends ViewDataBinding {
    /** The spinner, which is the layout's root. */
    @NonNull
    public final ProgressBar progress;

    public long dirtyFlags = -1L;

    public ItemLiveStreamLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(0, root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemLiveStreamLoadingBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.progress = (ProgressBar) root;
    }

    @NonNull
    public static ItemLiveStreamLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_live_stream_loading, root, attachToRoot);
    }

    @NonNull
    public static ItemLiveStreamLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_live_stream_loading, null, false);
    }

    @NonNull
    public static ItemLiveStreamLoadingBinding bind(@NonNull View view) {
        return new ItemLiveStreamLoadingBinding(DataBindingUtil.getDefaultComponent(), view);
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
            dirtyFlags = 0;
        }
    }
}
