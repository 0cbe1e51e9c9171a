/*
 * Wraps the search screen's inflated layout. mapBindings walks the view tree into a two-slot
 * array, and slot 1 holds the pager, which is handed both to PagerBinding and to the pager field.
 * Construction ends by clearing the root's layout tag, storing this binding on the root and
 * marking it dirty. The layout declares no variables, so each rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.binding.PagerBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_search: the search screen: the pager of result pages, whose tabs the activity's tab layout shows.
 * The pager is also viewPager, for the screen version that reads the layout as a pager layout.
 */
public class FragmentSearchBinding extends PagerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is where mapBindings places the pager, so the slot count of 2 passed below must
        // stay larger than this index.
        sViewsWithIds.put(R.id.pager, 1);
    }

    @NonNull
    public final ViewPager pager;

    /**
     * Starts with every bit set and is set to 1 by invalidateAll; zero means nothing is pending.
     * Every read and write of it in this class holds this binding's monitor.
     */
    public long dirtyFlags = -1L;

    public FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ViewPager) bindings[1]);
        // mapBindings has already read the root's tag by this point; clearing it and then calling
        // setRootTag stores this binding on the root, where DataBindingUtil.getBinding finds it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root, ViewPager pager) {
        super(bindingComponent, root, pager);
        this.pager = pager;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, null, false);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component instead of inflating a new
        // one, so the view tree must contain the pager id.
        return new FragmentSearchBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules the pass that ends in executeBindings, which clears the flag again.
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
