/*
 * Finds the plan text and the manage subscription button in an inflated premium status layout and
 * keeps them as fields, with no variables or expressions to bind. The public constructor, which
 * bind calls, runs mapBindings over the tree with sViewsWithIds. The private constructor then
 * takes the views from slots 1 and 2, makes the binding the root's tag and marks it dirty. The
 * dirty flag is the only state: invalidateAll sets it and asks for a rebind, and executeBindings
 * just clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of premium_status_layout: the premium settings' status block: the plan and the manage subscription button
 */
public class PremiumStatusLayoutBinding extends ViewDataBinding {
    /**
     * Id-to-slot table for views reached only by id. The slot numbers index the array mapBindings
     * returns, so the size of 3 passed below must stay one more than the highest slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plan_text, 1);
        sViewsWithIds.put(R.id.manage_subscription_button, 2);
    }

    @NonNull
    public final TextView planText;
    @NonNull
    public final Button manageSubscriptionButton;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1 and
     * executeBindings brings it to 0, which is the value hasPendingBindings tests.
     */
    public long dirtyFlags = -1L;

    public PremiumStatusLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PremiumStatusLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.planText = (TextView) bindings[1];
        this.manageSubscriptionButton = (Button) bindings[2];
        // Any tag left on the root is dropped before setRootTag puts this binding there, so a
        // later lookup of the binding for this view returns this object.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PremiumStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.premium_status_layout, root, attachToRoot);
    }

    @NonNull
    public static PremiumStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.premium_status_layout, null, false);
    }

    @NonNull
    public static PremiumStatusLayoutBinding bind(@NonNull View view) {
        return new PremiumStatusLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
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
