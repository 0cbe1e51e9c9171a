/*
 * Binds the option row layout's root frame, icon and label, and passes the icon and label up to
 * ImageTextBinding2. The view constructor maps a three-slot array whose slot 0 is the row frame
 * and hands the three views to the five-argument constructor. It then clears the root's tag,
 * stores the binding on the root and schedules a rebind. The inflate methods build the binding
 * through bind on the inflated root rather than through DataBindingUtil. setVariable and
 * onFieldChange accept nothing, so the rebind only resets dirtyFlags.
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
import app.binding.ImageTextBinding2;
import com.bratetra.alrovio.R;

/**
 * Binding of row_profile_other_option: an option row with its icon and label.
 * It has no variables or expressions; the views are reached by id. It is the app's
 * ImageTextBinding2 for this row (iconImage = iconView, titleText = labelView), which the option
 * sheets' holder (ui.holder.OptionViewHolder) reads.
 */
public class OptionRowBinding extends ImageTextBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is a real id here, so the three-slot array holds the row, icon and label in that
        // order.
        sViewsWithIds.put(R.id.row_view, 0);
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.label_view, 2);
    }

    @NonNull
    public final FrameLayout rowView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    public long dirtyFlags = -1L;

    public OptionRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FrameLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public OptionRowBinding(DataBindingComponent bindingComponent, View root, FrameLayout rowView, ImageView iconView, TextView labelView) {
        // Only the icon and label go to the superclass; rowView is kept only in this class.
        super(root, iconView, labelView, bindingComponent);
        this.rowView = rowView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /** The views in the app's mapper order (row_profile_other_option slots 1 and 2); the root frame is the row view. */
    public OptionRowBinding(View root, ImageView iconView, TextView labelView, DataBindingComponent bindingComponent) {
        // The root itself becomes rowView, so it must be a FrameLayout or the cast throws
        // ClassCastException.
        this(bindingComponent, root, (FrameLayout) root, iconView, labelView);
    }

    @NonNull
    public static OptionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that inflate returns the new row rather than the parent.
        // The parent only supplies layout params.
        View root = inflater.inflate(R.layout.row_profile_other_option, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionRowBinding bind(@NonNull View view) {
        // Calls the constructor directly, so no layout tag lookup in the app's mapper is involved.
        return new OptionRowBinding(DataBindingUtil.getDefaultComponent(), view);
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
