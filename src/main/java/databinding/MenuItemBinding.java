/*
 * Binds the menu row layout's root frame, icon and label to typed fields. The view constructor
 * maps a three-slot array with the row in slot 0, the icon in slot 1 and the label in slot 2. It
 * reorders them into the icon, label, row parameter order of the five-argument constructor, then
 * stores the binding on the root and queues a rebind. A second public constructor takes the icon
 * and label directly and uses the root itself as the row view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of row_question_detail_option: one menu row (the clickable row, its icon and its label).
 * It has no variables or expressions, so there is nothing to execute; the views are reached by id.
 */
public class MenuItemBinding extends ViewDataBinding {
    /** The binding's id in the data binding mapper's list; the row has no variable. */
    public static final int bindingId = 0;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 here is a real view id rather than an unused slot, so the array size 3 covers all
        // three views.
        sViewsWithIds.put(R.id.rowView, 0);
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.labelView, 2);
    }

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final FrameLayout rowView;

    public long dirtyFlags = -1L;

    public MenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 0, the row, goes last.
        this(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (FrameLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    public MenuItemBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView labelView, FrameLayout rowView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
        this.rowView = rowView;
    }

    /** The views in the app's mapper order (row_question_detail_option slots 1 and 2); the root frame is the row view. */
    public MenuItemBinding(View root, ImageView iconView, TextView labelView, DataBindingComponent bindingComponent) {
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        this(bindingComponent, root, iconView, labelView, (FrameLayout) root);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_question_detail_option, root, attachToRoot);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View view) {
        // DataBindingUtil.bind returns the binding already stored on the view when there is one.
        // Otherwise it asks the app's mapper to build one from the root's layout tag.
        return DataBindingUtil.bind(view);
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
