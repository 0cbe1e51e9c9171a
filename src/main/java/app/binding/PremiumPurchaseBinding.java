/*
 * Binding for a premium purchase layout that maps its own views from the inflated root and applies
 * one view property. The public constructor fills a seven-slot array through mapBindings. The
 * private one passes typed views to ItemBaseBinding, keeps the slot-1 LinearLayout as
 * containerLayout and registers on the root. The only binding work is turning on outline clipping
 * for containerLayout when the dirty bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.ViewDataBinding;

public final class PremiumPurchaseBinding extends ItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_image, 2);
    sViewsWithIds.put(R.id.pr_text_view, 3);
    sViewsWithIds.put(R.id.purchase_button, 4);
    sViewsWithIds.put(R.id.price_text_view, 5);
    sViewsWithIds.put(R.id.not_now_button, 6);
  }

  public final LinearLayout containerLayout;

  public PremiumPurchaseBinding(View root) {
    // 7 covers the root at slot 0, containerLayout at 1 and the five id slots 2 to 6.
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }

  // Views are mapped once and handed over here.
  private PremiumPurchaseBinding(View root, Object[] bindings) {
    // Views go to the base class in slot order 6, 3, 5, 4, 2, so these casts and this order must
    // stay in step with sViewsWithIds.
    super(null, root, (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (LinearLayout) bindings[4], (ImageView) bindings[2]);
    FrameLayout deprecatedRoot = (FrameLayout) bindings[0];
    deprecatedRoot.setTag(null);
    containerLayout = (LinearLayout) bindings[1];
    containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Field dirty flags.
  public long mDirtyFlags = -1;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 1 is set by invalidateAll, including the call in the constructor, so clipping is applied
    // on the first rebind.
    if ((dirtyFlags & 1) != 0) {
      // setClipToOutline exists only from API 21, so older devices skip it.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        containerLayout.setClipToOutline(true);
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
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
        return false;
    }
}
