/*
 * Binds three sign-in buttons and forwards them to ThreeButtonBinding. A rebind only resets the
 * single dirty flag, because nothing is bound and no field is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.bratetra.alrovio.R;

public final class LoginButtonsBinding extends ThreeButtonBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // View ids and their binding indices.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 run Google, Facebook, Twitter. The first, second and third constructor buttons
    // line up with this order only if the caller passes them that way.
    sViewsWithIds.put(R.id.google_login_button, 1);
    sViewsWithIds.put(R.id.facebook_login_button, 2);
    sViewsWithIds.put(R.id.twitter_login_button, 3);
  }

  public long mDirtyFlags;

  public LoginButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button firstButton,
      Button secondButton, Button thirdButton) {
    super( bindingComponent, root, firstButton, secondButton, thirdButton );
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
  public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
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
