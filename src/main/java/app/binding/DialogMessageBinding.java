/*
 * Binds a yes/no message dialog. bind maps the root's views by id into six slots, wraps the two
 * buttons in a new binding, tags the root and marks the binding dirty. Later rebinds only clear
 * the dirty flag, since no variables or fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.bratetra.alrovio.R;

public final class DialogMessageBinding extends TwoButtonBinding3 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView3, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.message, 3);
    // Slot 4 holds the no button and slot 5 the yes button. bind passes them as the first and
    // second button, in that order.
    sViewsWithIds.put(R.id.button_no, 4);
    sViewsWithIds.put(R.id.button_yes, 5);
  }

  public long mDirtyFlags;

  public DialogMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button firstButton,
      Button secondButton) {
    super( bindingComponent, root, firstButton, secondButton );
  }

  /**
   * Binds an inflated dialog_premium_cancel_confirm: its views are found by the ids above, and the
   * buttons at indices 4 and 5 are passed in the superclass's order.
   */
  public static DialogMessageBinding bind(View root) {
    // Uses whatever default component DataBindingUtil currently has, and stores it in the new
    // binding.
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Six slots cover index 0 plus the five ids above. No included layouts are passed.
    Object[] views = mapBindings(component, root, 6, null, sViewsWithIds);
    DialogMessageBinding binding = new DialogMessageBinding(component, root, (Button) views[4], (Button) views[5]);
    // Records the binding on the root view so it can later be found from that view.
    binding.setRootTag(root);
    // Sets the dirty flag and requests the first rebind before the binding is returned.
    binding.invalidateAll();
    return binding;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
