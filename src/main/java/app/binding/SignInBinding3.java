/*
 * Binds the sign-in form, which nests an included mail-to-support layout. The public constructor
 * resolves every view through mapBindings, hands the typed views to the superclass, and registers
 * the inherited inputBinding as a contained binding. Each lifecycle call (invalidateAll,
 * executeBindings, hasPendingBindings, setLifecycleOwner) updates this binding's own dirty flags
 * and is then passed on to inputBinding. The second constructor must run setContainedBinding and
 * setRootTag before invalidateAll, so the first rebind reaches the nested layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratetra.alrovio.R;


public final class SignInBinding3 extends InputFormBinding {
  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIdIndex;

  /**
   * Starts with every bit set, but the constructor's invalidateAll lowers it to 2.
   */
  public long dirtyFlags = -1L;

  static {
    // Eight slots: 0 is the root, 1 is the include whose layout is listed here, and 2 to 7 are the
    // ids put below.
    includedLayouts = new IncludedLayouts(8);
    includedLayouts.setIncludes(0, new String[]{"layout_mail_to_support"},new int[]{1}, new int[]{R.layout.layout_mail_to_support});
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.emailInputLayout, 2);
    viewIdIndex.put(R.id.emailEditText, 3);
    viewIdIndex.put(R.id.passwordInputLayout, 4);
    viewIdIndex.put(R.id.passwordEditText, 5);
    viewIdIndex.put(R.id.signIn, 6);
    viewIdIndex.put(R.id.forgotPassword, 7);
  }

  public SignInBinding3(View root) {
    // mapBindings returns an array indexed by the slot numbers above, and the private constructor
    // unpacks it by position.
    this(root, ViewDataBinding.mapBindings((DataBindingComponent) null, root, 8, includedLayouts, viewIdIndex));
  }

  private SignInBinding3(View root, Object[] cachedLookups) {
    super(null, root, (TextInputEditText) cachedLookups[3], (LinearLayout) cachedLookups[7], (TextInputEditText) cachedLookups[5], (Button) cachedLookups[6], (ViewFrameBinding) cachedLookups[1]);
    ((LinearLayout) cachedLookups[0]).setTag(null);
    // Both text input layouts are read from slots 2 and 4 but are not stored.
    TextInputLayout emailInputLayout = (TextInputLayout) cachedLookups[2];
    TextInputLayout passwordInputLayout = (TextInputLayout) cachedLookups[4];
    ViewDataBinding binding = inputBinding;
    if (binding != null) {
       // Registers the nested binding as owned by this one, so it follows this binding's
       // rebinding.
       setContainedBinding(binding);
    }
    setRootTag(root);
    // Marks everything dirty so the first pass fills in the views.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // Binds the nested layout after clearing this binding's flags.
    executeBindingsOn(inputBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested layout counts as pending here.
    if (inputBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the invalidate-all mark; bit 1 is reserved for changes from field 0.
      dirtyFlags = 2L;
    }
    inputBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    ViewFrameBinding changed = (ViewFrameBinding) data;
    // field 0 is the included mail-to-support layout
    if (localFieldId == 0) {
      synchronized (this) {
        // Example: after invalidateAll stores 2, a change on field 0 makes it 2 | 1 = 3, so
        // hasPendingBindings returns true until executeBindings resets it to 0.
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested layout gets the same owner, so it observes data on the same lifecycle.
    inputBinding.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
