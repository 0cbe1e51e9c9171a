/*
 * Binds a bottom sheet layout made of a bar, a content container, a progress bar and a
 * RecyclerView, and passes those views to the superclass. It has no variables or observed fields,
 * so binding work reduces to setting a dirty flag in invalidateAll, clearing it in executeBindings
 * and reading it in hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class BottomSheetBinding extends ProgressRecyclerBinding {
  /**
   * Gives the five listed view ids slot indices 1 to 5, in the order they are put.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Zero means nothing is pending; invalidateAll is the only place that makes it nonzero.
   */
  public long dirtyFlags;

  static {
    viewIdIndex.put(R.id.bottomSheetBar, 1);
    viewIdIndex.put(R.id.title, 2);
    viewIdIndex.put(R.id.progress_bar, 3);
    viewIdIndex.put(R.id.recycler_view, 4);
    viewIdIndex.put(R.id.bottom_progress_bar, 5);
  }

  public BottomSheetBinding(DataBindingComponent bindingComponent, View root,
      View bottomSheetBar, ConstraintLayout content, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(bindingComponent, root, bottomSheetBar, content, progressBar, recyclerView);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Runs after the flag is set, so the scheduled executeBindings finds work pending and then
    // clears it.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
