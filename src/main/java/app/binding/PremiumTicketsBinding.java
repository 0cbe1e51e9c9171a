/*
 * Binds the premium free-tickets section and passes its count TextView to the superclass. No
 * variables or observed fields are declared, so invalidateAll sets a dirty flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class PremiumTicketsBinding extends SingleTextBinding3 {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdIndex.put(R.id.premium_information_free_tickets_title, 1);
    // Both the title id and the count id are given slots, although only the count view reaches the
    // constructor.
    viewIdIndex.put(R.id.free_tickets_count, 2);
  }

  public PremiumTicketsBinding(DataBindingComponent bindingComponent, View root,
      TextView freeTicketCountTextView) {
    super(bindingComponent, root, freeTicketCountTextView);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is read under the same lock that writes it, so the check sees a completed write.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
