package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of setting_tickets_view, as TicketView reads it: the tickets row and its total and free
 * counters (each an included setting_tickets_counter).
 */
public class SettingTicketsViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ticketsLayout;
    @NonNull
    public final SettingTicketsCounterBinding totalTickets;
    @NonNull
    public final SettingTicketsCounterBinding freeTickets;

    public long dirtyFlags = -1L;

    public SettingTicketsViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.ticketsLayout = (LinearLayout) root;
        this.totalTickets = new SettingTicketsCounterBinding(bindingComponent, root.findViewById(R.id.total_tickets));
        this.freeTickets = new SettingTicketsCounterBinding(bindingComponent, root.findViewById(R.id.free_tickets));
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0L;
        }
    }
}
