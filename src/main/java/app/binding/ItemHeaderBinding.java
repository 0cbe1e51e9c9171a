/*
 * Binds a header item made of an icon and a title text, and passes both views to the superclass.
 * It declares no variables and observes no fields, so binding state is one dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class ItemHeaderBinding extends ImageTextBinding2 {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdIndex.put(R.id.icon, 1);
    // The icon and the title get slot indices 1 and 2.
    viewIdIndex.put(R.id.title, 2);
  }

  /**
   * Unlike most bindings here, this one takes the root first and the component last, matching the
   * superclass order.
   */
  public ItemHeaderBinding(View root, ImageView createNewIcon, TextView createNewText,
      DataBindingComponent bindingComponent) {
    super(root, createNewIcon, createNewText, bindingComponent);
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
    // The flag is set inside the lock before the rebind is requested.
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
