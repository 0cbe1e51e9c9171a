/*
 * Keeps the premium settings views and one layout variable, notAutoRenewing, with the status block
 * wrapped in its own PremiumStatusLayoutBinding. Each constructor path ends in the private one. It
 * maps the tree into six slots, assigns the fields from slots 1 to 5, tags the root and marks the
 * binding dirty. notAutoRenewing can only be set through its setter, since setVariable refuses
 * every id, and executeBindings only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_premium_setting: the premium settings: the status block, the purchase history, the purchase and exclude nationality buttons and a progress spinner
 */
public class FragmentPremiumSettingBinding extends ViewDataBinding {
    /**
     * Five ids take slots 1 to 5; slot 1 holds the view that the constructor wraps in a
     * PremiumStatusLayoutBinding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_status_layout, 1);
        sViewsWithIds.put(R.id.purchase_history_layout, 2);
        sViewsWithIds.put(R.id.purchase_button, 3);
        sViewsWithIds.put(R.id.exclude_nationality_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    @NonNull
    public final PremiumStatusLayoutBinding premiumStatusLayout;
    @NonNull
    public final LinearLayout purchaseHistoryLayout;
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final Button excludeNationalityButton;
    @NonNull
    public final ProgressBar progressBar;

    /** The layout variable notAutoRenewing. */
    public boolean notAutoRenewing;

    /**
     * -1 at creation, 1 after invalidateAll, and 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public FragmentPremiumSettingBinding(View root) {

        // Null component; mapping and tagging are the same as with a component.
        this(null, root);

    }


    public FragmentPremiumSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: index 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentPremiumSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields; the fields are assigned here directly, in slot order.
        super(bindingComponent, root, 0);
        // premiumStatusLayout is a PremiumStatusLayoutBinding built on slot 1's view, not the view
        // itself.
        this.premiumStatusLayout = PremiumStatusLayoutBinding.bind((View) bindings[1]);
        this.purchaseHistoryLayout = (LinearLayout) bindings[2];
        this.purchaseButton = (Button) bindings[3];
        this.excludeNationalityButton = (Button) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        // Clearing comes before setRootTag so the binding it stores is not wiped.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static FragmentPremiumSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_premium_setting, root, attachToRoot);
    }

    @NonNull
    public static FragmentPremiumSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_premium_setting, null, false);
    }

    @NonNull
    public static FragmentPremiumSettingBinding bind(@NonNull View view) {
        // Maps an already inflated view with the default component; it must contain the five
        // mapped ids with matching view types.
        return new FragmentPremiumSettingBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setNotAutoRenewing(boolean notAutoRenewing) {
        // Only assigns the field; it neither changes dirtyFlags nor calls requestRebind.
        this.notAutoRenewing = notAutoRenewing;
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
            // True from creation until executeBindings runs, and again after each invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id, notAutoRenewing included, so the setter is the only way to change it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags; nothing else is applied here.
            dirtyFlags = 0;
        }
    }
}
