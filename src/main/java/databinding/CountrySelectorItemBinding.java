/*
 * Binds one row of the composer's country list: the root RelativeLayout, the flag image and the
 * country name. mapBindings fills three slots, with the root itself in slot 0 and the two ids from
 * sViewsWithIds in slots 1 and 2. The private constructor casts all three and passes them in slot
 * order to the field constructor. dirtyFlags marks pending work from construction until
 * executeBindings clears it, and no variables are bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of item_question_composer_country_selector: a country row of the composer's country selector: the flag and the country name.
 */
public class CountrySelectorItemBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.name_view, 2);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final TextView nameView;

    public long dirtyFlags = -1L;

    public CountrySelectorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 holds the root at 0 plus the photo at 1 and the name at 2. An id mapped to a
        // higher slot would need a larger array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CountrySelectorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, so the row layout's root must be a RelativeLayout or this cast
        // throws ClassCastException.
        this(bindingComponent, root, (RelativeLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // Clearing the inflater's tag on the root before setRootTag lets
        // DataBindingUtil.getBinding on the row view return this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CountrySelectorItemBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout, ImageView photo, TextView nameView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.photo = photo;
        this.nameView = nameView;
    }

    @NonNull
    public static CountrySelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies LayoutParams, and the returned row is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_question_composer_country_selector, root, attachToRoot);
    }

    @NonNull
    public static CountrySelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_question_composer_country_selector, null, false);
    }

    @NonNull
    public static CountrySelectorItemBinding bind(@NonNull View view) {
        return new CountrySelectorItemBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Any nonzero flag, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every variable id is rejected with false.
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
