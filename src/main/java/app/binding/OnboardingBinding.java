/*
 * Concrete binding over QuestionItemBaseBinding that binds no variables. invalidateAll sets the
 * dirty flag to 1 and schedules a rebind, executeBindings clears it, and no view is updated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class OnboardingBinding
  extends QuestionItemBaseBinding
{
  /**
   * Seven ids, from logo_image to header_description_2_2, are mapped to slots 1 to 7 in the static
   * block.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  @Override
  public final void executeBindings()
  {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int fieldId)
  {
    // No field is observed, so there is never a change to report.
    return false;
  }
  /**
   * Forwards its three arguments to the superclass in the same order.
   */
  public OnboardingBinding(int localFieldCount, View root, Object component) {
    super(localFieldCount, root, component);
  }
  static {
    sViewsWithIds.put(R.id.logo_image, 1);
    sViewsWithIds.put(R.id.hero_image, 2);
    sViewsWithIds.put(R.id.description_guide, 3);
    sViewsWithIds.put(R.id.header_description_1, 4);
    sViewsWithIds.put(R.id.header_description_2, 5);
    sViewsWithIds.put(R.id.header_description_2_1, 6);
    sViewsWithIds.put(R.id.header_description_2_2, 7);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
