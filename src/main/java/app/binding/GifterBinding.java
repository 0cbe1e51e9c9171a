/*
 * Concrete binding for a gift row with a circular image of the giver and a gift text, both held by
 * TextCircleImageBinding. It shows nothing from variables; the dirty flag raised by invalidateAll
 * is the only pending work, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GifterBinding extends TextCircleImageBinding {
  /**
   * The giver image takes slot 1 and the gift text slot 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.gifter_image, 1);
    sViewsWithIds.put(R.id.gift_text, 2);
  }
  public long dirtyFlags;

  public GifterBinding(DataBindingComponent bindingComponent, View root, TextView giftText,
      CircleImageView gifterImage) {
    super(bindingComponent, root, giftText, gifterImage);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

    /**
     * Every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
