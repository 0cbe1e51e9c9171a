/*
 * Maps the feed tab that adds a feed into its single add button. Construction runs mapBindings
 * over two slots and passes slot 1 to the field constructor. The root is then tagged and the
 * binding marked dirty. There are no variables, so a rebind only clears the dirty flag, and
 * hasPendingBindings reports whether that has run.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of layout_feed_tab_plus: the home feed tab that adds a feed: its button.
 */
public class LayoutFeedTabPlusBinding extends ViewDataBinding {
    /**
     * The add button takes slot 1. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.addButton, 1);
    }

    @NonNull
    public final ImageView addButton;

    /**
     * -1 keeps the binding pending until executeBindings sets it to 0. It is only touched under
     * the binding's lock in this class.
     */
    public long dirtyFlags = -1L;

    public LayoutFeedTabPlusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots. If the button is missing, slot 1 stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private LayoutFeedTabPlusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 is kept in a field. The root in slot 0 is reached through the binding's root
        // view.
        this(bindingComponent, root, (ImageView) bindings[1]);
        // Clears the layout tag, then stores this binding on the tab's root.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public LayoutFeedTabPlusBinding(DataBindingComponent bindingComponent, View root, ImageView addButton) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.addButton = addButton;
    }

    @NonNull
    public static LayoutFeedTabPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil has registered for layout_feed_tab_plus.
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_tab_plus, root, attachToRoot);
    }

    @NonNull
    public static LayoutFeedTabPlusBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default binding component.
        return new LayoutFeedTabPlusBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // No bound values exist, so clearing the flags completes the rebind.
            dirtyFlags = 0L;
        }
    }
}
