/*
 * Maps the home screen's tab strip, alert row and feed pager into typed fields, with the
 * RelativeLayout root at slot 0. The public constructor runs mapBindings over seven slots. The
 * private one casts each slot and passes the views to the field constructor, which only stores
 * them; the root tag and invalidateAll follow. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.RecyclerTabLayout;

/**
 * Binding of fragment_home: the home feed: the payment alert row (icon, message) that app/feed3/HomeFragment shows, its tab
 * strip with the underline, above the pager of feeds.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root and is not listed here; each listed id owns one of slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabLayout, 1);
        viewsWithIds.put(R.id.tabUnderLine, 2);
        viewsWithIds.put(R.id.alertView, 3);
        viewsWithIds.put(R.id.imageView, 4);
        viewsWithIds.put(R.id.titleText, 5);
        viewsWithIds.put(R.id.pager, 6);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout alertView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RecyclerTabLayout tabLayout;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * -1 keeps the binding pending until the first executeBindings sets it to 0. In this class it
     * is only touched under the binding's lock.
     */
    public long dirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, putting each listed view at its mapped index and leaving null
        // where a view is missing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field constructor's order, not the slot order: icon 4, message
        // 5, alert row 3, pager 6, tab strip 1, root 0. A wrong index throws ClassCastException or
        // binds the wrong view.
        this(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[3], (ViewPager) bindings[6], (RecyclerTabLayout) bindings[1], (RelativeLayout) bindings[0]);
        // Clears the layout tag, then stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView titleText, ConstraintLayout alertView, ViewPager pager, RecyclerTabLayout tabLayout, RelativeLayout rootLayout) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.alertView = alertView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil has registered for fragment_home. attachToRoot
        // decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's XML layout parameters are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default binding component.
        return new FragmentHomeBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound values exist, so clearing the flags is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
