package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Keeps the version label at slot 1 and the version text at slot 2.
 */
public final class SettingsVersionBinding extends SingleTextBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.DetailIds.settings_label_version, 1);
    sViewsWithIds.put(R.DetailIds.version, 2);
  }

  public long mDirtyFlags;

  public SettingsVersionBinding(u5.c_2 bindingComponent, View root, TextView version) {
    super(bindingComponent, root, version);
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
