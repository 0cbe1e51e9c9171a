/*
 * Wraps a coin history row of four text views. mapBindings fills a five-slot array by id, and the
 * private constructor passes slots 4, 3, 2 and 1 to the public constructor in its parameter order,
 * then stores this binding on the root and marks it dirty. There are no variables, so
 * executeBindings only clears the dirty flag that hasPendingBindings reads.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_coin_history: a coin history row: the event, the date, the quantity and, on the credit list, the coin type.
 */
public class RowCoinHistoryBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 4, which is why the array size below is 5; slot 0 is left out
        // of this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.quantity_text, 3);
        sViewsWithIds.put(R.id.coin_type_text, 4);
    }

    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView coinTypeText;

    /**
     * -1 marks every bit; invalidateAll replaces it with 1, and executeBindings with 0.
     */
    public long dirtyFlags = -1L;

    public RowCoinHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RowCoinHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in reverse: coin_type_text from slot 4 goes first and type_text from slot 1
        // goes last, matching coinTypeText, quantityText, dateText and typeText.
        this(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public RowCoinHistoryBinding(DataBindingComponent bindingComponent, View root, TextView coinTypeText, TextView quantityText, TextView dateText, TextView typeText) {
        // Called directly, this constructor skips tagging and invalidateAll, so the binding cannot
        // be found through the root view and dirtyFlags keeps its starting -1.
        super(bindingComponent, root, 0);
        this.coinTypeText = coinTypeText;
        this.quantityText = quantityText;
        this.dateText = dateText;
        this.typeText = typeText;
    }

    @NonNull
    public static RowCoinHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_coin_history, root, attachToRoot);
    }

    @NonNull
    public static RowCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.row_coin_history, null, false);
    }

    @NonNull
    public static RowCoinHistoryBinding bind(@NonNull View view) {
        return new RowCoinHistoryBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        // Held under this instance's lock because Java does not guarantee that reads and writes of
        // a long are atomic without it.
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
