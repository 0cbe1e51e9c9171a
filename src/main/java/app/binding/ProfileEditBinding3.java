/*
 * Profile editing binding that records six view ids by slot. It hands a background view, an edit
 * text, a circular profile image and a progress spinner to CommentBaseBinding. It binds no data:
 * its one dirty flag is set by invalidateAll together with a rebind request, cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;

public final class ProfileEditBinding3 extends CommentBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.profile_image_container, 2);
    sViewsWithIds.put(R.id.profileImage, 3);
    sViewsWithIds.put(R.id.progress_profile_image, 4);
    sViewsWithIds.put(R.id.name_label, 5);
    sViewsWithIds.put(R.id.profile_edit_text, 6);
  }

  /**
   * Only four of the six id-mapped views are passed on; profile_image_container and name_label
   * have slots but no parameter.
   */
  public ProfileEditBinding3(DataBindingComponent component, View root, View background, EditText editText, CircleImageView profileImage, ProgressBar spinner) {
    super(component, root, background, editText, profileImage, spinner);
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
    // Field changes never mark the binding dirty.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
