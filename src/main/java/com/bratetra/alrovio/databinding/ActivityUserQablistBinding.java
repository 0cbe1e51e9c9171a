/*
 * Holds the views of the user Q&A list layout for an activity: the toolbar taken from the mapped
 * view array and the container frame for the list fragment. inflate goes through DataBindingUtil,
 * and bind calls the two-argument constructor, which maps the layout's views by viewsWithIds and
 * then marks the binding dirty. setVariable accepts no variable and executeBindings only clears
 * the dirty flag, so a rebind changes no view.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_user_qablist: the screen of a user's questions, answers or bookmarks: its toolbar above the list fragment.
 */
public class ActivityUserQablistBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each number is a slot in the array that mapBindings fills. Slot 0 is the root, so the
        // count passed to mapBindings is 4.
        viewsWithIds.put(R.id.toolbarUserQab, 1);
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.bottom_container, 3);
    }

    @NonNull
    public final Toolbar toolbarUserQab;
    @NonNull
    public final FrameLayout container;

    /**
     * Starts at -1 (every bit set), so a binding is pending from the start; invalidateAll sets it
     * to 1 and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public ActivityUserQablistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ActivityUserQablistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the toolbar, matching its entry in viewsWithIds.
        this(bindingComponent, root, (Toolbar) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityUserQablistBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbarUserQab) {
        super(bindingComponent, root, 0);
        this.toolbarUserQab = toolbarUserQab;
        // container is looked up by id on the root rather than taken from the mapped array.
        this.container = root.findViewById(R.id.container);
    }

    @NonNull
    public static ActivityUserQablistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_qablist, root, attachToRoot);
    }

    @NonNull
    public static ActivityUserQablistBinding bind(@NonNull View view) {
        return new ActivityUserQablistBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // The layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
