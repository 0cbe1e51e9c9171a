/*
 * Maps a country feed tab's layout into its background frame and title text. Construction runs
 * mapBindings over three slots, stores slots 1 and 2, tags the root and marks the binding dirty.
 * There are no variables, so a rebind only clears the dirty flag, and hasPendingBindings reports
 * whether that has happened yet.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of layout_feed_tab_country: the home feed tab of a country: its background and title.
 */
public class LayoutFeedTabCountryBinding extends ViewDataBinding {
    /**
     * Background at slot 1, title at slot 2. Slot 0 is the root and is not listed.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabBackGround, 1);
        viewsWithIds.put(R.id.titleTextView, 2);
    }

    @NonNull
    public final FrameLayout tabBackGround;
    @NonNull
    public final TextView titleTextView;

    /**
     * -1 keeps the binding pending until executeBindings sets it to 0. It is only touched under
     * the binding's lock in this class.
     */
    public long dirtyFlags = -1L;

    public LayoutFeedTabCountryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots. A view missing from the tab layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LayoutFeedTabCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.tabBackGround = (FrameLayout) bindings[1];
        this.titleTextView = (TextView) bindings[2];
        // Clears the layout tag, then stores this binding on the tab's root view.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @NonNull
    public static LayoutFeedTabCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil has registered for layout_feed_tab_country.
        // attachToRoot decides whether the tab is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_tab_country, root, attachToRoot);
    }

    @NonNull
    public static LayoutFeedTabCountryBinding bind(@NonNull View view) {
        // Wraps a tab view already inflated from this layout, using the default binding component.
        return new LayoutFeedTabCountryBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // True while any bit is set, including the initial -1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as not handled.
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
            // There is nothing to set on the views; clearing the flags is the whole rebind.
            dirtyFlags = 0L;
        }
    }
}
