/*
 * Wraps the feed_footer layout's progress bar, the loading row at the end of a feed list, by
 * mapping the root and one tagged view into a two-slot array. The private constructor calls super
 * and assigns the field from slot 1 itself. It then tags the root with this binding and schedules
 * a first pass. There are no variables, so executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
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
 * Binding of feed_footer: the loading row at the end of a feed list.
 */
public class FeedFooterBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // This is slot 1; the array size of 2 passed to mapBindings leaves slot 0 for the root.
        viewsWithIds.put(R.id.progressBar, 1);
    }

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Non-zero means a pass is due: -1 at creation, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public FeedFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private FeedFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The field is final, so it must be assigned here before the constructor returns; slot 1
        // is the id mapped above.
        this.progressBar = (ProgressBar) bindings[1];
        // Clears the mapping tag, then stores this binding on root and schedules the first pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FeedFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_footer, root, attachToRoot);
    }

    @NonNull
    public static FeedFooterBinding bind(@NonNull View view) {
        return new FeedFooterBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // The flag is read under the same lock as the writes in invalidateAll and
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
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
