/*
 * Binds a premium feature row: an icon that shows a check or a cross depending on selected, a
 * title taken from position, and two views whose visibility swaps on expanded. The public
 * constructor maps the views into eight slots and calls invalidateAll, so the first
 * executeBindings applies all three updates. Each update is gated by a mask: 0x9 for the icon, 0xa
 * for the title and 0xc for visibility. The full rebind bit, 0x8, is in all three.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bratetra.alrovio.R;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;

public final class PremiumUserBinding extends ImageTextBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.second_column_start, 5);
      sViewsWithIds.put(R.id.third_column_start, 6);
      sViewsWithIds.put(R.id.premium_user_image, 7);
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces the value with 0x8.
   */
  public long mDirtyFlags = -1L;
  public final View mboundView3;
  public final View mboundView4;

  public PremiumUserBinding(View root) {
    // Eight slots. Slots 5 to 7 come from sViewsWithIds, and the private constructor reads slot 0
    // as the root, 1 as the title, 2 as the icon, and 3 and 4 as the two toggled views.
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private PremiumUserBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[2], (TextView) bindings[1], null);
    ImageView premiumUserImage = (ImageView) bindings[7];
    Guideline secondColumnStart = (Guideline) bindings[5];
    Guideline thirdColumnStart = (Guideline) bindings[6];
    this.title.setTag(null);
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    return false ;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copy and clear under the lock, so bits set while binding survive for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    boolean selected = this.selected;
    int position = this.position;
    boolean alternate = this.expanded;
    // Example: after invalidateAll, 0x8 & 0x9 is 0x8, so the icon is rebuilt. With only 0x2 set
    // the result is 0 and the icon is kept.
    long drawableFlags = dirtyFlags & 0x9L;
    Drawable callSelectedContextDrawable;
    if (drawableFlags != 0L) {
        if (drawableFlags != 0L) {
            dirtyFlags |= selected ? 0x20L : 0x10L;
        }
        Context context;
        int selectedModeCarrier;
        // selected ? ic_check : ic_close
        if (selected) {
            context = icon.getContext();
            selectedModeCarrier = R.drawable.ic_check;
        } else {
            context = icon.getContext();
            selectedModeCarrier = R.drawable.ic_close;
        }
        callSelectedContextDrawable = AppCompatResources.getDrawable(context, selectedModeCarrier);
    } else {
        callSelectedContextDrawable = null;
    }
    long visibilityFlags = dirtyFlags & 0xcL;
    // alternate hides the first of the two views and shows the second
    int firstVisibility = View.VISIBLE;
    int secondVisibility;
    if (visibilityFlags != 0L) {
        if (visibilityFlags != 0L) {
            dirtyFlags |= alternate ? 0x280L : 0x140L;
        }
        secondVisibility = alternate ? View.VISIBLE : View.INVISIBLE;
        if (alternate) {
            firstVisibility = View.INVISIBLE;
        }
    } else {
        // Used only when the visibility bits are clear, and then the 0xc check below skips both
        // setVisibility calls.
        secondVisibility = View.VISIBLE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // setText(int) takes position as a string resource id, so position must name a valid
        // string resource.
        title.setText(position);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        icon.setImageDrawable(callSelectedContextDrawable);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.mboundView3.setVisibility(firstVisibility);
        this.mboundView4.setVisibility(secondVisibility);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
