/*
 * Binds profile_inquiry, whose only view with an id is the inquiry row. FragmentProfileBinding
 * reaches it by calling bind on its included view. The binding exposes the row and carries no data
 * of its own, so a rebind only resets dirtyFlags.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of profile_inquiry: the profile's inquiry link, shown only on the own profile
 */
public class ProfileInquiryBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inquiry, 1);
    }

    @NonNull
    public final LinearLayout inquiry;

    public long dirtyFlags = -1L;

    public ProfileInquiryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: slot 0 takes no id, and the inquiry id takes slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProfileInquiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.inquiry = (LinearLayout) bindings[1];
        // Replaces the plain tag with the binding tag, so the root view maps back to this
        // instance.
        root.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @NonNull
    public static ProfileInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the inflated root take that parent's layout params even when it is
        // not attached.
        return DataBindingUtil.inflate(inflater, R.layout.profile_inquiry, root, attachToRoot);
    }

    @NonNull
    public static ProfileInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_inquiry, null, false);
    }

    @NonNull
    public static ProfileInquiryBinding bind(@NonNull View view) {
        return new ProfileInquiryBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the reset in executeBindings on another thread.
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
        // Nothing in this layout is bound to data, so clearing the flag is the whole rebind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
