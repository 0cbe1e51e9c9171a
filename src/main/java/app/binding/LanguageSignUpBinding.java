/*
 * Binds the sign-up language screen: a toolbar, a next button, a title and a container go to
 * ToolbarLayoutBinding. The overlap alert and the two language select containers are mapped by id
 * but have no constructor parameter. Since nothing is bound, each lifecycle method only works on
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class LanguageSignUpBinding extends ToolbarLayoutBinding {
  /**
   * Slots 1 to 6 follow the order of these entries; slot 0 is left out of this map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar_sign_up_language_edit, 1);
    sViewsWithIds.put(R.id.button_next, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.language_overlap_alert, 4);
    sViewsWithIds.put(R.id.native_language_select_fragment_container, 5);
    sViewsWithIds.put(R.id.study_language_select_fragment_container, 6);
  }

  public long mDirtyFlags;

  public LanguageSignUpBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container,
      final Button nextButton, final TextView titleView, final Toolbar toolbar) {
    super(bindingComponent, root, container, nextButton, titleView, toolbar);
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
