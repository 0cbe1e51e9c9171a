/*
 * Concrete binding for a language row with a text view and a divider inside a frame, all passed to
 * the CardBinding parent. It binds nothing dynamic: invalidateAll raises the one dirty flag and
 * asks for a rebind, and executeBindings only lowers it again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class DividerLanguageBinding extends CardBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.language_text_view, 1);
    sViewsWithIds.put(R.id.divider, 2);
  }
  public long dirtyFlags;

  public DividerLanguageBinding(DataBindingComponent bindingComponent, View root, View divider,
      FrameLayout frameLayout, TextView languageTextView) {
    super(bindingComponent, root, divider, frameLayout, languageTextView);
  }

  /**
   * No field is observed, so every change report is refused.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

    /**
     * Returning false signals that no variable id is known to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
