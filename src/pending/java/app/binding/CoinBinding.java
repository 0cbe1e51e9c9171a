/*
 * Binds a coin screen whose root is a NestedScrollView. The public constructor maps the views into
 * a 13-slot array. The private one casts the slots, passes nine of them to
 * FragmentCoinBillingBinding in that class's own argument order, clears the tags of the content
 * layout and the root, tags the root and marks the binding dirty. No data is bound, so
 * executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

import androidx.databinding.ViewDataBinding;

public final class CoinBinding extends FragmentCoinBillingBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.coin_label, 3);
    sViewsWithIds.put(R.id.coin_value, 4);
    sViewsWithIds.put(R.id.coin_breakdown_label, 5);
    sViewsWithIds.put(R.id.coin_breakdown_value, 6);
    sViewsWithIds.put(R.id.item_list, 7);
    sViewsWithIds.put(R.id.alert_message, 8);
    sViewsWithIds.put(R.id.alert_message_for_japanese, 9);
    sViewsWithIds.put(R.id.asct_link, 10);
    sViewsWithIds.put(R.id.decree_link, 11);
    sViewsWithIds.put(R.id.progress_container, 12);
  }

  public long mDirtyFlags = -1L;

  public CoinBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(root, 13, null, sViewsWithIds));
  }
  private CoinBinding(final View root, final Object[] bindings) {
    // Slots are picked out of order to match the base's parameters: the Japanese alert text at
    // slot 9 is first and the progress container at slot 12 is last.
    super(null, root
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (View) bindings[2]
        , (RecyclerView) bindings[7]
        , (FrameLayout) bindings[12]
        );
    TextView alertMessage = (TextView) bindings[8];
    TextView coinBreakdownLabel = (TextView) bindings[5];
    TextView coinLabel = (TextView) bindings[3];
    // Tags are cleared after mapping, and setRootTag then tags the root so DataBindingUtil can
    // find this binding from its view.
    this.contentLayout.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
