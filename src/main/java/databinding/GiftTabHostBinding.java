/*
 * Holds the views of the gift selection sheet: two text labels, a tab strip, a ViewPager2, a
 * description, a purchase button and a close button. The private constructor takes each view
 * straight out of the eight-slot array that mapBindings fills, then tags the root and marks itself
 * dirty. There are no variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of gift_tab_host: the gift selection sheet: the coin labels or the tabs, the pager of gift lists, the purchase and close buttons, and the error description.
 */
public class GiftTabHostBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow the order of the fields; slot 0 is the root, which is why the array
        // holds eight entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.v_view_pager, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.v_gift_purchase, 6);
        sViewsWithIds.put(R.id.v_close_shop_gift, 7);
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 vViewPager;
    @NonNull
    public final TextView description;
    @NonNull
    public final Button vGiftPurchase;
    @NonNull
    public final ImageButton vCloseShopGift;

    /**
     * Starts at -1 so the sheet counts as pending from creation; 0 means the one pass has run.
     */
    public long dirtyFlags = -1L;

    public GiftTabHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GiftTabHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class is told there are zero observed fields, since nothing here is watched.
        super(bindingComponent, root, 0);
        // Each cast has to match the type of the view at that id in the layout, or construction
        // fails with a ClassCastException.
        this.title = (TextView) bindings[1];
        this.subTitle = (TextView) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.vViewPager = (ViewPager2) bindings[4];
        this.description = (TextView) bindings[5];
        this.vGiftPurchase = (Button) bindings[6];
        this.vCloseShopGift = (ImageButton) bindings[7];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GiftTabHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding is looked up by the gift_tab_host layout id, and attachToRoot
        // decides whether the sheet is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.gift_tab_host, root, attachToRoot);
    }

    @NonNull
    public static GiftTabHostBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gift_tab_host, null, false);
    }

    @NonNull
    public static GiftTabHostBinding bind(@NonNull View view) {
        // The view has to be inflated from gift_tab_host, because the slot table only matches that
        // layout's ids.
        return new GiftTabHostBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass that will only reset the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The sheet declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared; the views have no bound expressions to refresh.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
