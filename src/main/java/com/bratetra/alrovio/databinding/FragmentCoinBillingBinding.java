/*
 * Maps the coin shop screen's seven tagged views into fields: the total and breakdown texts, the
 * product list, the alertMessageForJapanese text, two link texts and the progress container.
 * Construction maps the root into an eight-slot array and assigns each field from its slot in the
 * private constructor. It then tags the root with this binding and schedules a first pass. No
 * layout variables exist, so that pass only clears the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_coin_billing: the coin shop: the balance and its breakdown, the products, the legal links and the progress cover
 */
public class FragmentCoinBillingBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow the order of the fields; the array size of 8 passed to mapBindings
        // leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_coins, 1);
        sViewsWithIds.put(R.id.coin_breakdown, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.alert_message_for_japanese, 4);
        sViewsWithIds.put(R.id.commercial_transactions_link, 5);
        sViewsWithIds.put(R.id.payment_services_link, 6);
        sViewsWithIds.put(R.id.progress_container, 7);
    }

    @NonNull
    public final TextView totalCoins;
    @NonNull
    public final TextView coinBreakdown;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView alertMessageForJapanese;
    @NonNull
    public final TextView commercialTransactionsLink;
    @NonNull
    public final TextView paymentServicesLink;
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * -1 at creation, 1 once the constructor's invalidateAll runs, 0 after each executeBindings.
     */
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */
    public FragmentCoinBillingBinding(@NonNull View root) {
        this(null, root);
    }

    public FragmentCoinBillingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentCoinBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fields are final and assigned directly from slots 1 to 7, each cast to the view type
        // its field declares.
        super(bindingComponent, root, 0);
        this.totalCoins = (TextView) bindings[1];
        this.coinBreakdown = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.alertMessageForJapanese = (TextView) bindings[4];
        this.commercialTransactionsLink = (TextView) bindings[5];
        this.paymentServicesLink = (TextView) bindings[6];
        this.progressContainer = (FrameLayout) bindings[7];
        // Clears the mapping tag, stores this binding as root's tag and schedules the first pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCoinBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_coin_billing, root, attachToRoot);
    }

    @NonNull
    public static FragmentCoinBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_coin_billing, null, false);
    }

    @NonNull
    public static FragmentCoinBillingBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default binding component, which may be null.
        return new FragmentCoinBillingBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock keeps hasPendingBindings true until executeBindings runs.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no views to update; it only clears the flag.
            dirtyFlags = 0;
        }
    }
}
