/*
 * Binds a dialog layout with an image, title, message and OK button, and keeps only the button as
 * a typed reference in the base class. The static bind method maps the views by id, builds the
 * binding, tags the root and marks it dirty. There are no variables or watched fields, so
 * executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class AlertDialogBinding extends ButtonBinding3 {
  /**
   * Gives the four ids slots 1 to 4 in the array that mapBindings fills, which is why bind asks
   * for an array of 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageView3, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.message, 3);
    sViewsWithIds.put(R.id.ok_button, 4);
  }

  public long mDirtyFlags;

  public AlertDialogBinding(final DataBindingComponent bindingComponent, final View root, final Button okButton) {
    super(bindingComponent, root, okButton);
  }

  /**
   * Binds an inflated dialog_registration_finish: its views are found by the ids above, and the
   * OK button at index 4 is passed to the base.
   */
  public static AlertDialogBinding bind(View root) {
    DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    Object[] views = mapBindings(component, root, 5, null, sViewsWithIds);
    AlertDialogBinding binding = new AlertDialogBinding(component, root, (Button) views[4]);
    binding.setRootTag(root);
    binding.invalidateAll();
    return binding;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
