package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

/**
 * Maps only the premium terms row, at slot 1.
 */
public final class SettingsTermsBinding extends LinearBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.DetailIds.settings_label_terms_of_use_premium, 1);
  }

  public long mDirtyFlags;

  public SettingsTermsBinding(u5.c_2 bindingComponent, View root,
      LinearLayout settingsTermsOfUsePremiumLayout) {
    super(bindingComponent, root, settingsTermsOfUsePremiumLayout);
  }

  @Override
  public void b() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void i() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    n();
  }

  @Override
  public boolean l(final int fieldId, final Object field) {
    return false;
  }

}
