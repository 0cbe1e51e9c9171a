/*
 * Binds a correction layout that shows an original text view above an editable field, handing both
 * to EditTextBinding3. It binds no data, so each lifecycle method only sets, reports or clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class CorrectionBinding extends EditTextBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.original_text_view, 1);
    sViewsWithIds.put(R.id.correction_edit_text, 2);
  }

  public long mDirtyFlags;

  /**
   * The edit text comes before the original text view here, although the id map puts the original
   * text view at slot 1 and the edit text at slot 2.
   */
  public CorrectionBinding(final DataBindingComponent bindingComponent, final View root, final EditText correctionEditText, final TextView originalTextView) {
    super(bindingComponent, root, correctionEditText, originalTextView);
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
