package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import u5.c_2;

/**
 * Six views are mapped at indices 1 to 6; there are no variables and no included layouts.
 */
public final class ProfileEditBinding3 extends CommentBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.background, 1);
    sViewsWithIds.put(R.DetailIds.profile_image_container, 2);
    sViewsWithIds.put(R.DetailIds.profileImage, 3);
    sViewsWithIds.put(R.DetailIds.progress_profile_image, 4);
    sViewsWithIds.put(R.DetailIds.name_label, 5);
    sViewsWithIds.put(R.DetailIds.profile_edit_text, 6);
  }

  public ProfileEditBinding3(c_2 component, View root, View background, EditText editText, CircleImageView profileImage, ProgressBar spinner) {
    super(component, root, background, editText, profileImage, spinner);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void b() {
    // The reset happens under the lock, matching the write in i().
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void i() {
    synchronized (this) {
      // One bit is enough, since b() only clears the flags and binds no expressions.
      mDirtyFlags = 1;
    }
    n();
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean l(int variableId, Object value) {
    return false;
  }
}
