/*
 * Holds typed references to the coin screen's views, found once when the binding is created, and
 * runs no data-bound expressions. The view constructor maps the tree through mapBindings into a
 * ten-slot array. The private constructor then casts the slots into the final fields, clears the
 * root's tag, stores the binding on the root and marks it dirty. dirtyFlags is the only mutable
 * state: it starts at -1, invalidateAll sets it to 1 and schedules a rebind, and executeBindings,
 * having no variables to apply, resets it to 0.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bratetra.alrovio.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_coin: the back button, the coin count and its labels, the coin history tabs and the pager of their pages.
 */
public class FragmentCoinBinding extends ViewDataBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. For example,
     * back_button goes to slot 5, which the private constructor casts to Button. Slot 0 is not
     * listed here; the private constructor reads it as rootLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.coin_label_text, 2);
        sViewsWithIds.put(R.id.coin_unit_text, 3);
        sViewsWithIds.put(R.id.coin_count_text, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.content_group, 8);
        sViewsWithIds.put(R.id.progress_container, 9);
    }

    @NonNull
    public final Button backButton;
    @NonNull
    public final TextView coinCountText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView coinLabelText;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings; invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public FragmentCoinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots because the highest index in sViewsWithIds is 9; an id added at
        // index 10 would need the count raised to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentCoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the public constructor's field order, not slot order: backButton takes
        // bindings[5], coinCountText bindings[4] and rootLayout bindings[0]. A view of the wrong
        // type under a mapped id makes its cast throw.
        this(bindingComponent, root, (Button) bindings[5], (TextView) bindings[4], (ConstraintLayout) bindings[0], (Group) bindings[8], (TextView) bindings[2], (FrameLayout) bindings[9], (TabLayout) bindings[6], (ViewPager2) bindings[7]);
        // The root's tag is cleared before setRootTag, which on some API levels stores the binding
        // in that same plain tag; in the other order the binding would be wiped.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which resets the -1 start value to 0.
        invalidateAll();
    }

    public FragmentCoinBinding(DataBindingComponent bindingComponent, View root, Button backButton, TextView coinCountText, ConstraintLayout rootLayout, Group contentGroup, TextView coinLabelText, FrameLayout progressContainer, TabLayout tabLayout, ViewPager2 viewPager) {
        // 0 watched fields: nothing in this layout is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.coinCountText = coinCountText;
        this.rootLayout = rootLayout;
        this.contentGroup = contentGroup;
        this.coinLabelText = coinLabelText;
        this.progressContainer = progressContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding for fragment_coin through the app's mapper; with
        // attachToRoot false, the parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_coin, root, attachToRoot);
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout params are not resolved against one, and the view is not
        // attached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_coin, null, false);
    }

    @NonNull
    public static FragmentCoinBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the view must contain this layout's ids, because
        // the constructor maps them from it.
        return new FragmentCoinBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under the binding's own lock.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock: requestRebind only schedules executeBindings, which takes the
        // lock itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions, applying bindings amounts to clearing the pending
        // flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
