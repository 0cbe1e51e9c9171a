/*
 * Wraps the account settings screen and exposes its rows, ticket section, counter view and three
 * ticket texts as typed fields, with no data bound. A caller passes a root, optionally with a
 * component. mapBindings then gathers the nine mapped views into an array of length 10. The
 * private constructor casts indices 1 to 6 to fields, wraps indices 7 to 9 in Row holders, tags
 * the root and invalidates. dirtyFlags, under the binding's lock, tracks whether a pass is
 * pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.TicketView;

/**
 * Binding of fragment_account_setting: the account settings rows (mail address, password, blocked
 * users, log out), the translation ticket section with its counter and its three text rows
 * (remaining count, refresh time, link).
 */
public class TranslationTicketBinding extends ViewDataBinding {
    /** One text row of the translation ticket section. */
    public static final class Row {
        @NonNull
        public final TextView textView;

        /**
         * Package-private, so rows are only built inside databinding, here from indices 7 to 9.
         */
        Row(@NonNull TextView textView) {
            this.textView = textView;
        }
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices run 1 to 9 in screen order, from mail_address_item through link_text; the
        // private constructor reads each one back at the same index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mail_address_item, 1);
        sViewsWithIds.put(R.id.password_item, 2);
        sViewsWithIds.put(R.id.block_users_item, 3);
        sViewsWithIds.put(R.id.logout_item, 4);
        sViewsWithIds.put(R.id.translation_ticket_item, 5);
        sViewsWithIds.put(R.id.ticket_counter_view, 6);
        sViewsWithIds.put(R.id.remaining_count_text, 7);
        sViewsWithIds.put(R.id.refresh_time_text, 8);
        sViewsWithIds.put(R.id.link_text, 9);
    }

    @NonNull
    public final View mailAddressItem;
    @NonNull
    public final View passwordItem;
    @NonNull
    public final View blockUsersItem;
    @NonNull
    public final View logoutItem;
    @NonNull
    public final View translationTicketItem;
    @NonNull
    public final TicketView ticketCounterView;
    @NonNull
    public final Row remainingCountRow;
    @NonNull
    public final Row refreshTimeRow;
    @NonNull
    public final Row linkRow;
    /**
     * Starts at -1 and is pending until executeBindings has run.
     */
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public TranslationTicketBinding(View root) {

        // Passes a null component to the two-argument constructor, so the full mapping path still
        // runs.
        this(null, root);

    }


    public TranslationTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 10 holds indices 0 to 9; link_text at 9 is the highest, so the length must stay
        // above 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TranslationTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mailAddressItem = (View) bindings[1];
        this.passwordItem = (View) bindings[2];
        this.blockUsersItem = (View) bindings[3];
        this.logoutItem = (View) bindings[4];
        this.translationTicketItem = (View) bindings[5];
        // Throws ClassCastException if the view at index 6 is not a TicketView.
        this.ticketCounterView = (TicketView) bindings[6];
        // Each Row holds its TextView as given; a missing view would leave a null textView despite
        // the NonNull mark.
        this.remainingCountRow = new Row((TextView) bindings[7]);
        this.refreshTimeRow = new Row((TextView) bindings[8]);
        this.linkRow = new Row((TextView) bindings[9]);
        // Clears the root's plain tag, then stores this binding on the root for DataBindingUtil.
        root.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind itself happens later, in executeBindings.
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
        // The layout has no variables, so false for every ID.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flags.
            dirtyFlags = 0;
        }
    }
}
