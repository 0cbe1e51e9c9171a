/*
 * Gathers the tickets settings views into one binding. mapBindings fills four slots from the
 * root's tags and ids, and the private constructor casts them into fields. It then registers both
 * included row bindings as children and marks everything dirty. Each included row is also wrapped
 * in a SettingTicketsCounterBinding built on that row's root and text view, so totalTickets and
 * freeTickets reach the same views as ticketsButton and ticketsCard. There is no layout variable,
 * so a rebind only runs the two included bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

import app.binding.SingleTextBinding;
import app.binding.SingleTextBinding3;

/**
 * Binding of setting_tickets_view, as the app's mapper binds it (case 320) and TicketView reads it: the
 * tickets row (the root), its two included rows (setting_account_row_tickets at slot 1, the total tickets;
 * setting_account_row_free_tickets at slot 2, the free tickets) and the footer text (slot 3); the total and free
 * counters are those rows' count texts.
 */
public class SettingTicketsViewBinding extends ViewDataBinding {
    /**
     * Four slots: 0 is the root, 1 and 2 are the included rows and 3 is the footer text, matching
     * the 4 passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both includes hang off slot 0; the names, slots and layouts are parallel arrays, so the
        // second name goes to slot 2 with the free tickets layout.
        sIncludes.setIncludes(0, new String[] {"setting_account_row_tickets", "setting_account_row_free_tickets"},
                new int[] {1, 2}, new int[] {R.layout.setting_account_row_tickets, R.layout.setting_account_row_free_tickets});
        sViewsWithIds.put(R.id.footer_ticket, 3);
    }

    @NonNull
    public final LinearLayout ticketsLayout;
    @NonNull
    public final SettingTicketsCounterBinding totalTickets;
    @NonNull
    public final SettingTicketsCounterBinding freeTickets;
    public final TextView footerTicket;
    public final SingleTextBinding3 ticketsCard;
    public final SingleTextBinding ticketsButton;

    /**
     * All bits start set, so the binding reads as pending even before invalidateAll narrows the
     * flags to 1.
     */
    public long dirtyFlags = -1L;

    public SettingTicketsViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingTicketsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[3], (SingleTextBinding3) bindings[2], (SingleTextBinding) bindings[1]);
        // Registering the rows as contained bindings makes this binding their parent, so a rebind
        // a row requests goes through this one.
        setContainedBinding(ticketsCard);
        setContainedBinding(ticketsButton);
        // The layout tag mapBindings read is cleared, then this binding is stored as the root tag
        // so DataBindingUtil can find it on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The app's mapper's constructor: the footer text, the free tickets row and the tickets row. */
    public SettingTicketsViewBinding(DataBindingComponent bindingComponent, View root, TextView footerTicket,
            SingleTextBinding3 ticketsCard, SingleTextBinding ticketsButton) {
        super(bindingComponent, root, 2);
        this.ticketsLayout = (LinearLayout) root;
        this.footerTicket = footerTicket;
        this.ticketsCard = ticketsCard;
        this.ticketsButton = ticketsButton;
        // Slot 1's root and its textView back the total counter; slot 2's root and its labelText
        // back the free counter.
        this.totalTickets = new SettingTicketsCounterBinding(bindingComponent, ticketsButton.getRoot(), ticketsButton.textView);
        this.freeTickets = new SettingTicketsCounterBinding(bindingComponent, ticketsCard.getRoot(), ticketsCard.labelText);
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
        // The tickets row runs before the free tickets row.
        executeBindingsOn(ticketsButton);
        executeBindingsOn(ticketsCard);
    }
}
