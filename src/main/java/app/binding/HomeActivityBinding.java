/*
 * Home screen binding that records three view ids by slot and passes the coordinator layout and
 * sign-in progress bar to CoordinatorBaseBinding. Nothing is bound. A single dirty flag, set by
 * invalidateAll and cleared by executeBindings, is all that hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class HomeActivityBinding extends CoordinatorBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.homeActivity, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(R.id.signInProgress, 3);
  }

  public HomeActivityBinding(DataBindingComponent component, View root, CoordinatorLayout homeActivity, ProgressBar signInProgress) {
    super(component, root, homeActivity, signInProgress);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting 1 makes hasPendingBindings return true until the requested rebind runs
      // executeBindings.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object value, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so setVariable returns false for every id.
        return false;
    }
}
