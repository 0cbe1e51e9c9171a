/*
 * Binds one feed tab label layout and exposes its TextView as the tab field; the layout has no
 * variables. mapBindings fills a two-slot array from sViewsWithIds. The private constructor casts
 * slot 1 into tab, clears the root's tag, stores the binding on the root and queues a rebind whose
 * only effect is resetting dirtyFlags to 0.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of layout_feed_tab_label: one labelled tab of the feed's tab bar
 */
public class LayoutFeedTabLabelBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the tab text view, and slot 0 has no id entry.
        sViewsWithIds.put(R.id.tab, 1);
    }

    @NonNull
    public final TextView tab;

    public long dirtyFlags = -1L;

    public LayoutFeedTabLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutFeedTabLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tab = (TextView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutFeedTabLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_tab_label, root, attachToRoot);
    }

    @NonNull
    public static LayoutFeedTabLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same call as the three-argument form with no parent and no attach, so the root gets no
        // layout params from a container.
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_tab_label, null, false);
    }

    @NonNull
    public static LayoutFeedTabLabelBinding bind(@NonNull View view) {
        // Builds the binding directly on an already inflated view instead of going through the
        // app's mapper.
        return new LayoutFeedTabLabelBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Always false, because this binding observes nothing, as the zero passed to super
        // declares.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
