package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_delete_account_confirmation: the account deletion confirmation: the header, the confirm button and the delete button.
 */
public class FragmentDeleteAccountConfirmationBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_include, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.delete_btn, 3);
    }

    /** The included header (view_header_toolbar). */
    @NonNull
    public final ViewHeaderToolbarBinding headerInclude;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button deleteBtn;

    public long dirtyFlags = -1L;

    public FragmentDeleteAccountConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDeleteAccountConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerInclude = ViewHeaderToolbarBinding.bind((View) bindings[1]);
        this.confirmButton = (Button) bindings[2];
        this.deleteBtn = (Button) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_confirmation, root, attachToRoot);
    }

    @NonNull
    public static FragmentDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_confirmation, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountConfirmationBinding bind(@NonNull View view) {
        return new FragmentDeleteAccountConfirmationBinding(DataBindingUtil.getDefaultComponent(), view);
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
