/*
 * Binds a premium trial screen: a background image, a price view and its text, a close button and
 * an included title layout bound as AbstractTitleBinding. The included binding is local field 0,
 * and each lifecycle step forwards to it. This screen is pending whenever the child is, and
 * running it runs the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PremiumTrialBinding extends ImageCardBinding {
  /**
   * Seven slots in all: the layout included under slot 1 takes slot 2, and the ids below take
   * slots 3 to 6.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sIncludes.setIncludes(1, new String[] {"view_premium_trial_detail_text_white_pink"}, new int[] {2}, new int[] {R.layout.view_premium_trial_detail_text_white_pink});
      sViewsWithIds.put(R.id.detail_background_image, 3);
      sViewsWithIds.put(R.id.price_view, 4);
      sViewsWithIds.put(R.id.price_text_view, 5);
      sViewsWithIds.put(R.id.close_button, 6);
  }
    public long mDirtyFlags;
  public PremiumTrialBinding(DataBindingComponent bindingComponent, View root, ImageView closeButton,
      ImageView detailBackgroundImage, LinearLayout priceView, AbstractTitleBinding includedBinding,
      TextView priceTextView, RelativeLayout rootLayout) {
    super(bindingComponent, root, closeButton, detailBackgroundImage, priceView, includedBinding,
        priceTextView, rootLayout);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 means rebind everything. The child is invalidated too, so its views refresh in the
        // same pass.
        mDirtyFlags = 0x2L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int mLinked, Object object, int fieldId) {
    AbstractTitleBinding binding = (AbstractTitleBinding) object;
    switch(mLinked) {
      case 0 :
        synchronized(this) {
          // A change in the included title binding sets bit 0x1 and returns true, so a rebind is
          // scheduled.
          mDirtyFlags |= 0x1L;
          return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    executeBindingsOn(includedBinding);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Passes the owner on so the included binding runs under the same lifecycle as this screen.
    includedBinding.setLifecycleOwner(owner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
