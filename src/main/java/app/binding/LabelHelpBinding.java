/*
 * Binds a label with a help button by forwarding an image view and a text view to its base. Its
 * lifecycle is one dirty flag, set by invalidateAll and cleared by executeBindings, with no
 * variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class LabelHelpBinding extends ImageTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.help_button, 2);
  }

  public long mDirtyFlags;

  /**
   * The root comes first and the component last here, unlike most bindings in this package. The
   * base receives them in this same order.
   */
  public LabelHelpBinding(View root, ImageView imageView, TextView textView,
      androidx.databinding.DataBindingComponent bindingComponent) {
    super( root, imageView, textView, bindingComponent );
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
