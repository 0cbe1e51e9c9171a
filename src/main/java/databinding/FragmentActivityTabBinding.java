/*
 * Supplies a binding for fragment_activity_tab that carries no views or variables, only the
 * dirtyFlags pending marker. Either constructor tags the root with the binding and invalidates,
 * leaving the flag at 1 and a rebind requested. executeBindings sets the flag to 0, after which
 * hasPendingBindings returns false until invalidateAll runs again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_activity_tab. The app's mapper builds it from the root alone; no view of the layout
 * is bound.
 */
public class FragmentActivityTabBinding extends ViewDataBinding {
    /**
     * -1 keeps hasPendingBindings true even before the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FragmentActivityTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_activity_tab, root, attachToRoot);
    }

    @NonNull
    public static FragmentActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached; the caller places the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_activity_tab, null, false);
    }

    @NonNull
    public static FragmentActivityTabBinding bind(@NonNull View view) {
        return new FragmentActivityTabBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id by returning false.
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

    public FragmentActivityTabBinding(@NonNull View root) {
        // Same as the two-argument constructor with a null binding component.
        this(null, root);
    }
}
