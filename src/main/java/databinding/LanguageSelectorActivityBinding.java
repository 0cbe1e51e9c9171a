/*
 * Binds the inflated language selector layout to typed toolbar and list fields, and has no
 * variables or expressions to evaluate. The public constructor runs mapBindings to fill a
 * three-slot array from the id table. The private constructor casts slots 1 and 2 into the fields,
 * tags the root with this binding and queues a rebind. After that, the dirty-flag methods only
 * schedule and clear that empty pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of language_selector_activity: the language selector of the composer: its toolbar above the language list.
 */
public class LanguageSelectorActivityBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Keys are view ids and values are array slots. No id maps to slot 0, and the size 3
        // passed to mapBindings is the highest slot plus one.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.list, 2);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView list;

    /**
     * Starts with every bit set, so the binding reads as pending until executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    public LanguageSelectorActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LanguageSelectorActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.list = (RecyclerView) bindings[2];
        // Clears whatever tag the inflated root carried before setRootTag stores this binding on
        // it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LanguageSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageSelectorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.language_selector_activity, root, attachToRoot);
    }

    @NonNull
    public static LanguageSelectorActivityBinding bind(@NonNull View view) {
        return new LanguageSelectorActivityBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // The super call registered zero observed fields, so no change notification ever arrives
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
