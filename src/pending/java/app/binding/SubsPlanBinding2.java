/*
 * Passes six views to the superclass constructor and keeps only a dirty mask itself. invalidateAll
 * sets bit 0x1 and requests a rebind, hasPendingBindings reports whether the mask is non-zero, and
 * executeBindings clears the mask without updating anything. setVariable and onFieldChange return
 * false for every input, so no variable or observed field can mark the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.billing.SubsPlanView;

/**
 * Binding with no variables. b() clears the flags and never touches a view.
 */
public final class SubsPlanBinding2 extends SubsPlanBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is left free for the root, so the ids start at 1.
    sViewsWithIds.put(R.id.guide_top, 1);
    // Nine ids fill slots 1 to 9. SparseIntArray keys each entry by resource id, so putting a
    // duplicate id would overwrite the earlier slot instead of adding one.
    sViewsWithIds.put(R.id.hero_icon_top_guide, 2);
    sViewsWithIds.put(R.id.guide_title, 3);
    sViewsWithIds.put(R.id.main_frame, 4);
    sViewsWithIds.put(R.id.hero_image, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.title_text_view, 7);
    sViewsWithIds.put(R.id.description_text_view, 8);
    sViewsWithIds.put(R.id.subs_plan_view, 9);
  }

  /**
   * Starts at 0 and the constructor does not call invalidateAll, so hasPendingBindings stays false
   * until something invalidates this binding.
   */
  public long mDirtyFlags;

  public SubsPlanBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView descriptionTextView,
      View divider, ImageView heroImage, View mainFrame, SubsPlanView subsPlanView, TextView titleTextView) {
    super(bindingComponent, root, descriptionTextView, divider, heroImage, mainFrame, subsPlanView, titleTextView);
  }

  @Override
  public void executeBindings() {
    // Resetting under the lock keeps g() from seeing a half-done update.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
