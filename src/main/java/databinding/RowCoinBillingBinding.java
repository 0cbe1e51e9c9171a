/*
 * Wraps a coin product row. The layout's ids are looked up through mapBindings into a six-slot
 * array, the private constructor picks four views out by slot and hands them to the public
 * constructor, then tags the root with this binding and marks it dirty. The row has no variables,
 * so executeBindings only clears the dirty flag that hasPendingBindings reads.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_coin_billing: a coin product row: the total quantity, the bonus group and the purchase button with the price.
 */
public class RowCoinBillingBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its index in the mapped array, so the size of 6 passed below covers
        // slots 0 through 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_quantity_text, 1);
        sViewsWithIds.put(R.id.bonus_text, 2);
        sViewsWithIds.put(R.id.coin_bonus_label, 3);
        sViewsWithIds.put(R.id.incentive_group, 4);
        sViewsWithIds.put(R.id.purchase_button, 5);
    }

    @NonNull
    public final TextView totalQuantityText;
    @NonNull
    public final Group incentiveGroup;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final Button purchaseButton;

    public long dirtyFlags = -1L;

    public RowCoinBillingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RowCoinBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the public constructor's parameters, not slot order: slot 2 is
        // bonus_text, 4 the incentive group, 5 the purchase button and 1 the total quantity; a
        // view of another class at these ids throws ClassCastException here.
        this(bindingComponent, root, (TextView) bindings[2], (Group) bindings[4], (Button) bindings[5], (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views in the app's mapper order (slots 2, 4, 5 and 1). */
    public RowCoinBillingBinding(DataBindingComponent bindingComponent, View root, TextView bonusText, Group incentiveGroup, Button purchaseButton, TextView totalQuantityText) {
        // Used alone, this constructor neither tags the root nor calls invalidateAll, so
        // dirtyFlags stays -1 and hasPendingBindings reports true until executeBindings runs.
        super(bindingComponent, root, 0);
        this.bonusText = bonusText;
        this.incentiveGroup = incentiveGroup;
        this.purchaseButton = purchaseButton;
        this.totalQuantityText = totalQuantityText;
    }

    @NonNull
    public static RowCoinBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_coin_billing, root, attachToRoot);
    }

    @NonNull
    public static RowCoinBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout parameters are not applied and the view is
        // left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.row_coin_billing, null, false);
    }

    @NonNull
    public static RowCoinBillingBinding bind(@NonNull View view) {
        // The view must already contain the row's ids; bind runs the full mapping constructor with
        // the default component.
        return new RowCoinBillingBinding(DataBindingUtil.getDefaultComponent(), view);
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
