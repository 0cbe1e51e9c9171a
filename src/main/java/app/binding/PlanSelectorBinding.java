/*
 * Binding over RadioGroupBindingBase for a plan period selector. The radio group id and the yearly
 * and monthly button ids map to slots 1, 2 and 3, and the class keeps only a dirty flag, with no
 * variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class PlanSelectorBinding extends RadioGroupBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    /**
     * The RadioGroup is passed to the parent unchanged; this constructor does nothing else.
     */
    public PlanSelectorBinding(DataBindingComponent bindingComponent, View root, RadioGroup base) {
        super(bindingComponent, root, base);

    }

    static {
        viewIdToIndex.put(R.id.radio_group_period_selector, 1);
        viewIdToIndex.put(R.id.button_yearly_plan, 2);
        viewIdToIndex.put(R.id.button_monthly_plan, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since this class stores no variables.
        return false;
    }
}
