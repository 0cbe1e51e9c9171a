/*
 * Binds the account withdrawal settings screen: a relative layout with an included shadowed
 * toolbar, a delete-account button and a force-cancel-premium switch. The constructor reads its
 * views, adopts the toolbar binding as a contained binding, and invalidates. From then on,
 * invalidation, pending checks, execution and lifecycle owner are all passed on to that toolbar
 * binding. There are no variables; only a change on local field 0, the toolbar, marks this binding
 * dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.bratetra.alrovio.R;

public final class SettingsWithdrawalBinding extends SwitchButtonBinding {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(6);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // toolbar_with_shadow is included inside the root at slot 0 and takes slot 1; the plain views
    // follow in slots 2 to 5, six slots in all.
    sIncludes.setIncludes(0,
              new String[]{"toolbar_with_shadow"}, new int[]{1},
              new int[]{R.layout.toolbar_with_shadow});
    sViewsWithIds.put(R.id.space2, 2);
    sViewsWithIds.put(R.id.settings_withdrawal_header_text, 3);
    sViewsWithIds.put(R.id.button_delete_account, 4);
    sViewsWithIds.put(R.id.force_cancel_premium, 5);
  }

  /**
   * All bits stay set until the constructor's invalidateAll sets 0x2.
   */
  public long mDirtyFlags = -1L;

  public SettingsWithdrawalBinding(View root) {
    this(root, k(root, 6, sIncludes, sViewsWithIds));
  }

  // Views are mapped once and handed to the real constructor
  private SettingsWithdrawalBinding(View root, Object[] bindings) {
    // Slot 4 is the delete button, slot 5 the switch and slot 1 the toolbar binding; each cast
    // must match its layout.
    super(null, root,

        ((Button) bindings[4]),
            ((Switch) bindings[5]),

        ((ToolbarActivityBinding) bindings[1]));
    if (this.innerBinding != null) {
        setContainedBinding(this.innerBinding);
    }
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    this.innerBinding.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.innerBinding.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated before requestRebind, so it is already dirty when the rebind is
    // scheduled.
    this.innerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int fieldId, final Object field, int propertyId) {
    switch (fieldId) {
          case 0:
            return onChangeInnerBinding((ToolbarActivityBinding) field, fieldId);
    }
    return false;
  }
  private boolean onChangeInnerBinding(ToolbarActivityBinding innerBinding, int fieldId) {
      switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
      }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.innerBinding.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
