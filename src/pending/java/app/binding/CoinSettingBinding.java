package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Index 1 is absent from the map, so it is taken by a view found another way than by id, and the
 * mapped views start at 2.
 */
public final class CoinSettingBinding extends InfoRowBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.bottom_border, 2);
    sViewsWithIds.put(R.DetailIds.coin_image, 3);
    sViewsWithIds.put(R.DetailIds.settings_label_coin, 4);
    sViewsWithIds.put(R.DetailIds.value_coin, 5);
  }

  public CoinSettingBinding(c_2 component, View root, View bottomBorder, ConstraintLayout container, TextView labelTextView) {
    super(component, root, bottomBorder, container, labelTextView);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void b() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void i() {
    synchronized (this) {
      // This is the only dirty bit; b() does nothing with it apart from clearing it.
      mDirtyFlags = 1;
    }
    n();
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean l(int variableId, Object value) {
    return false;
  }
}
