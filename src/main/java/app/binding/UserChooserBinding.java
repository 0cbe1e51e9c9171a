/*
 * Binds a user chooser item made of a content frame, a user image, a user name view, a layout and
 * a delete button. The five views are handed in through the constructor and passed to the
 * superclass. There are no variables, so the dirty mask is only set by invalidateAll and cleared
 * by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserChooserBinding extends UserNameBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 follow the layout order, not the alphabetical order in which the constructor
    // takes its views.
    sViewsWithIds.put(R.id.chooser_content, 1);
    sViewsWithIds.put(R.id.userImage, 2);
    sViewsWithIds.put(R.id.userName, 3);
    sViewsWithIds.put(R.id.nativeLayout, 4);
    sViewsWithIds.put(R.id.delete_choose_button, 5);
  }

  /**
   * Stays 0 from construction, so the item reports nothing pending until it is invalidated.
   */
  public long mDirtyFlags;

  public UserChooserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout chooserContent,
      AppCompatImageView deleteChooseButton, LinearLayout nativeLayout, CircleImageView userImage,
      UserNameTextView userName) {
    super(bindingComponent, root, chooserContent, deleteChooseButton, nativeLayout, userImage, userName);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int fieldId, final Object field, int propertyId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
