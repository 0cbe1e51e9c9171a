/*
 * Binds a settings layout with a premium terms-of-use row. It has no variables, so executing only
 * clears the dirty mask, and invalidating only sets it and schedules a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

public final class SettingsTermsBinding extends LinearBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The premium terms label takes slot 1.
    sViewsWithIds.put(R.id.settings_label_terms_of_use_premium, 1);
  }

  /**
   * Stays zero until invalidateAll sets 0x1, the only bit any method here sets; hasPendingBindings
   * just tests it for nonzero.
   */
  public long mDirtyFlags;

  public SettingsTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      LinearLayout settingsTermsOfUsePremiumLayout) {
    super(bindingComponent, root, settingsTermsOfUsePremiumLayout);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int fieldId, final Object field, int propertyId) {
    return false;
  }

    /**
     * Returns false for every id; no variable is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
