/*
 * Wraps the one-month premium offer dialog layout in a PlainBinding2 subclass. The view
 * constructor runs mapBindings over five ids, discards the resulting array, and chains to the
 * public constructor with 0 as fieldLength. It then clears the root's tag, stores the binding on
 * the root and queues a rebind. setVariable and onFieldChange accept nothing, so that rebind only
 * resets dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding.PlainBinding2;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_premium_1_month_ad: the one-month premium offer dialog (the code binds no view of it)
 */
public class PremiumOneMonthAdBinding extends PlainBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are mapped for the title, message, price and the two buttons, and the
        // private constructor reads none of them.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.ok_button, 5);
    }


    public long dirtyFlags = -1L;

    public PremiumOneMonthAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PremiumOneMonthAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the other constructors: fieldLength comes first and the
        // component last.
        this(0, root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The binding holds no view field: the dialog finds its buttons by id. */
    public PremiumOneMonthAdBinding(int fieldLength, View root, Object bindingComponent) {
        super(fieldLength, root, bindingComponent);
    }

    @NonNull
    public static PremiumOneMonthAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_premium_1_month_ad, root, attachToRoot);
    }

    @NonNull
    public static PremiumOneMonthAdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the dialog root comes back detached.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_premium_1_month_ad, null, false);
    }

    @NonNull
    public static PremiumOneMonthAdBinding bind(@NonNull View view) {
        return new PremiumOneMonthAdBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // True until the first executeBindings: dirtyFlags goes from -1 to 1 in the
            // constructor and to 0 there.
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
