/*
 * Binds a translation result row: a divider, a logo, a status line, the result text and a Group,
 * passed through to ListItemBinding along with the root ConstraintLayout. It accepts no variables
 * and reports no field changes. Its only state is the 0x1 dirty flag, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TranslationResultBinding extends ListItemBinding {
  /**
   * Slots 1 to 5 for the divider, logo, status text, result text and result group.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.divider, 1);
      sViewsWithIds.put(R.id.logo_image, 2);
      sViewsWithIds.put(R.id.translation_status_text_view, 3);
      sViewsWithIds.put(R.id.translation_result_text, 4);
      sViewsWithIds.put(R.id.result, 5);
  }
    public long mDirtyFlags;
  public TranslationResultBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
      View divider, AppCompatImageView logo, Group result, AppCompatTextView title, AppCompatTextView subTitle) {
    super(bindingComponent, root, rootLayout, divider, logo, result, title, subTitle);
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
  public final boolean onFieldChange(int mLinked, Object object, int fieldId) {
    // Always false, so no observable change schedules a rebind.
    return false ;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
