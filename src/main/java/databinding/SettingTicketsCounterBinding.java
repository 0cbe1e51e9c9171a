/*
 * Holds a ticket counter's text view. The two-argument constructor finds the view by id under
 * root, stores this binding on the root's tag and marks it dirty. The three-argument constructor
 * only stores a view it is given. Binding passes only clear the flag.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of setting_tickets_counter, one of TicketView's two included ticket counters.
 */
public class SettingTicketsCounterBinding extends ViewDataBinding {
    @NonNull
    public final TextView counter;

    public long dirtyFlags = -1L;

    public SettingTicketsCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById also checks root itself and returns null when no view has the id.
        this.counter = (TextView) root.findViewById(R.id.counter);
        // Unlike the mapped bindings, this path does not clear the root's plain tag first.
        setRootTag(root);
        invalidateAll();
    }

    /** A counter over a row that setting_tickets_view includes: the row's count text (no tag of its own). */
    public SettingTicketsCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, TextView counter) {
        // No root tag is set and invalidateAll is not called here, but dirtyFlags starts at -1, so
        // hasPendingBindings is true until a pass runs.
        super(bindingComponent, root, 0);
        this.counter = counter;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so callers write the count text.
            dirtyFlags = 0L;
        }
    }
}
