/*
 * Binds a layout made of a hero image and a description text view, both held by
 * ImageTextItemBinding2. With no variables or watched fields, invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class HeroImageBinding extends ImageTextItemBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.hero_image, 1);
    sViewsWithIds.put(R.id.description_text_view, 2);
  }

  public long mDirtyFlags;

  /**
   * The binding component comes last here, the order ImageTextItemBinding2 takes, unlike the other
   * bindings here.
   */
  public HeroImageBinding(final View root, final ImageView heroImage, final TextView descriptionTextView, final DataBindingComponent bindingComponent) {
    super(root, heroImage, descriptionTextView, bindingComponent);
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
