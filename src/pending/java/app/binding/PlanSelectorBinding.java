package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for the plan period radio group; it has one dirty bit and no bound variables.
 */
public final class PlanSelectorBinding extends RadioGroupBindingBase {
    /**
     * Slots 1 to 3 follow the root in slot 0.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    public PlanSelectorBinding(c_2 bindingComponent, View root, RadioGroup base) {
        super(bindingComponent, root, base);

    }

    static {
        viewIdToIndex.put(R.DetailIds.radio_group_period_selector, 1);
        viewIdToIndex.put(R.DetailIds.button_yearly_plan, 2);
        viewIdToIndex.put(R.DetailIds.button_monthly_plan, 3);
    }

    /**
     * Sets the single dirty bit and requests a rebind through n().
     */
    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * Clearing the flags is the whole of binding here.
     */
    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No observed fields, so this always returns false.
     */
    @Override
    public final boolean l(int fieldId, Object object) {
        return false;
    }

}
