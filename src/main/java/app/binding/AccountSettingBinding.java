/*
 * Binds an account settings screen whose one observed child is an included toolbar binding, kept
 * by the parent class as viewModel. A change reported for that child marks this binding dirty, and
 * pending work counts both this binding's flags and the child's. Invalidation and lifecycle owners
 * are passed on to the child, so both rebind together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AccountSettingBinding extends ViewModelBinding {
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the layout root, holds the include, and the toolbar binding takes slot 1.
    includedLayouts.setIncludes(0, new String[] {"toolbar_with_shadow"}, new int[] {1}, new int[] {R.layout.toolbar_with_shadow});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_account_setting, 2);
  }

  /**
   * Bit 0x1 records a reported toolbar change; invalidateAll overwrites the field with 0x2.
   */
  public long dirtyFlags;

  public AccountSettingBinding(DataBindingComponent bindingComponent, View root,
      ToolbarActivityBinding viewModel) {
    super(bindingComponent, root, viewModel);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // only the included toolbar binding is observed; anything else fails the cast
    ToolbarActivityBinding changedBinding = (ToolbarActivityBinding) variable;
    if (localFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    if (viewModel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }

    // This binding writes no views itself, so after clearing its flags it only rebinds the
    // included toolbar.
    executeBindingsOn(viewModel);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2;
    }
    viewModel.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);

    this.viewModel.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
