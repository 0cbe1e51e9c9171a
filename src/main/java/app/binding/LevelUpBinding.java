/*
 * Concrete binding for a level-up view made of several images, a level text and a medal layout,
 * all handed to ImageGridBinding. It has no variables or observed fields, so its only state is the
 * dirty flag that invalidateAll sets before requesting a rebind and that executeBindings resets
 * without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class LevelUpBinding extends ImageGridBinding {
  /**
   * Eight view ids take slots 1 to 8 in the order listed, with the medal layout at 4 and the level
   * text at 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img_monga, 1);
    sViewsWithIds.put(R.id.img_circle, 2);
    sViewsWithIds.put(R.id.img_kilakila, 3);
    sViewsWithIds.put(R.id.view_medal, 4);
    sViewsWithIds.put(R.id.img_medal, 5);
    sViewsWithIds.put(R.id.level_text, 6);
    sViewsWithIds.put(R.id.img_levelup, 7);
    sViewsWithIds.put(R.id.img_ribon, 8);
  }
  public long dirtyFlags;

  public LevelUpBinding(DataBindingComponent bindingComponent, View root, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      TextView levelText, RelativeLayout viewMedal) {
    super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, imageView5,
        levelText, viewMedal);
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
     * No variable id is accepted, so callers always get false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
