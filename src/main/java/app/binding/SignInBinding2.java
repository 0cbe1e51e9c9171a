/*
 * Binds the sign-in screen: a sign-in button, a sign-up form, provider sign-up buttons, an email
 * button for the Chinese form and a progress bar, all passed to PostBottomBarBinding. There are no
 * variables, so invalidateAll sets the dirty flag and requests a rebind, hasPendingBindings
 * reports the flag, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class SignInBinding2 extends PostBottomBarBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sign_in_button, 1);
    sViewsWithIds.put(R.id.sign_up_form, 2);
    sViewsWithIds.put(R.id.sign_in_label_no_auto_post, 3);
    sViewsWithIds.put(R.id.google_sign_up_button, 4);
    sViewsWithIds.put(R.id.facebook_sign_up_button, 5);
    sViewsWithIds.put(R.id.twitter_sign_up_button, 6);
    sViewsWithIds.put(R.id.email_sign_up_button, 7);
    sViewsWithIds.put(R.id.sign_up_form_for_chinese, 8);
    sViewsWithIds.put(R.id.email_sign_up_for_chinese_button, 9);
    sViewsWithIds.put(R.id.signInProgress, 10);
  }

  /**
   * Read and written only under this object's lock; zero means nothing is pending.
   */
  public long mDirtyFlags;

  /**
   * The arguments follow the id map except that the progress bar, slot 10, comes sixth, and the
   * Chinese sign-up form at slot 8 has no parameter. A caller passing views by slot number must
   * keep to this order.
   */
  public SignInBinding2(DataBindingComponent bindingComponent, View root, FrameLayout signInButton, FrameLayout signUpForm, Button signInLabelNoAutoPost, Button googleSignUpButton, FrameLayout facebookSignUpButton, ProgressBar signInProgress, LinearLayout twitterSignUpButton, LinearLayout emailSignUpButton, Button emailSignUpForChineseButton) {
    super(bindingComponent, root, signInButton, signUpForm, signInLabelNoAutoPost, googleSignUpButton, facebookSignUpButton, signInProgress, twitterSignUpButton, emailSignUpButton, emailSignUpForChineseButton);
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
