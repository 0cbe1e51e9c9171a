/*
 * Concrete binding for a language row with an icon and a language text inside a container held by
 * ContainerBindingBase. Nothing is bound from data; invalidateAll sets the only dirty bit and
 * requests a rebind, and executeBindings clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class LanguageIconBinding extends ContainerBindingBase {
  /**
   * The icon takes slot 1 and the language text slot 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.language_text_view, 2);
  }
  public long dirtyFlags;

  public LanguageIconBinding(DataBindingComponent bindingComponent, View root, ViewGroup container) {
    super(bindingComponent, root, container);
  }

  /**
   * With no observed fields, any change report returns false.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
