/*
 * Binds a native language row with a language button, a level button, a delete button and their
 * labels, and passes all seven views to ContentLayoutBinding. No data is bound, so each lifecycle
 * method only sets, reports or clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class NativeLanguageBinding2 extends ContentLayoutBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.button_language, 1);
    sViewsWithIds.put(R.id.ic_native, 2);
    sViewsWithIds.put(R.id.native_language, 3);
    sViewsWithIds.put(R.id.button_delete, 4);
    sViewsWithIds.put(R.id.button_language_level, 5);
    sViewsWithIds.put(R.id.level_label, 6);
    sViewsWithIds.put(R.id.native_language_level, 7);
  }

  public long mDirtyFlags;

  /**
   * Parameters come in alphabetical order by name, not in the slot order of the id map, so a
   * caller must match them by name; for example buttonDelete, at slot 4, is first.
   */
  public NativeLanguageBinding2(final DataBindingComponent bindingComponent, final View root, final FrameLayout buttonDelete,
      final LinearLayout buttonLanguage, final LinearLayout buttonLanguageLevel, final TextView icNative,
      final TextView levelLabel, final TextView nativeLanguage, final TextView nativeLanguageLevel) {
    super(bindingComponent, root, buttonDelete, buttonLanguage, buttonLanguageLevel, icNative, levelLabel, nativeLanguage, nativeLanguageLevel);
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
