/*
 * Settings screen binding built from ten included row layouts, one spacer id and the child
 * bindings handed to ScreenBaseBinding. It binds no views of its own; its job is to keep the ten
 * child sections in step. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each visit the same ten sections in the same fixed order, from listSection to menuSection. A
 * single dirty flag records this binding's own invalidation and any change to observed field 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class SettingsBinding extends ScreenBaseBinding {
  public static final IncludedLayouts includedLayouts;

  static {
    // Thirteen slots: root at 0, the include parent at 1, ten includes at 2 to 11 and the spacer
    // at 12.
    includedLayouts = new IncludedLayouts(13);
    // Names, slots and layout resources are matched by position, so adding a row means extending
    // all three arrays and the slot count.
    includedLayouts.setIncludes(1,
        new String[] {"setting_row_notification", "setting_row_account", "setting_row_premium", "setting_row_coin", "setting_row_diamond", "setting_row_help", "setting_row_contact", "setting_row_other", "setting_row_hiring", "setting_row_version"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
        new int[] {R.layout.setting_row_notification, R.layout.setting_row_account, R.layout.setting_row_premium, R.layout.setting_row_coin, R.layout.setting_row_diamond, R.layout.setting_row_help, R.layout.setting_row_contact, R.layout.setting_row_other, R.layout.setting_row_hiring, R.layout.setting_row_version});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.streamer_report_spacer, 12);
  }

  public SettingsBinding(DataBindingComponent component, View root, TwoLinearBinding accountSection, LinearContainerBinding2 iconTextRow, ListFooterBinding footerView, ListContainerBinding listContainer, SectionHeaderBinding listHeader, DualLinearLayoutBase dualLayout, TextBinding text, SingleTextBinding2 gotoHelpRow, InfoRowBaseBinding infoRow, ConstraintTextBinding itemTextInfoRow) {
    super(component, root, accountSection, iconTextRow, footerView, listContainer, listHeader, dualLayout, text, gotoHelpRow, infoRow, itemTextInfoRow);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // This binding's flag is cleared first, then each section is asked to run its own pending
    // bindings in the listed order.
    executeBindingsOn(listSection);
    executeBindingsOn(headerSection);
    executeBindingsOn(buttonSection);
    executeBindingsOn(infoSection);
    executeBindingsOn(extraSection);
    executeBindingsOn(footerSection);
    executeBindingsOn(bodySection);
    executeBindingsOn(imageSection);
    executeBindingsOn(emptySection);
    executeBindingsOn(menuSection);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 1024 is bit 10, kept apart from bit 0 used by onFieldChange; any nonzero value reads as
      // pending.
      mDirtyFlags = 1024;
    }
    // Invalidating every section makes the next rebind refresh the whole screen, not just this
    // binding.
    this.listSection.invalidateAll();
    this.headerSection.invalidateAll();
    this.buttonSection.invalidateAll();
    this.infoSection.invalidateAll();
    this.extraSection.invalidateAll();
    this.footerSection.invalidateAll();
    this.bodySection.invalidateAll();
    this.imageSection.invalidateAll();
    this.emptySection.invalidateAll();
    this.menuSection.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The first section with pending work ends the search with true; false means neither this flag
    // nor any of the ten sections has anything pending.
    if (this.listSection.hasPendingBindings()) {
      return true;
    }
    if (this.headerSection.hasPendingBindings()) {
      return true;
    }
    if (this.buttonSection.hasPendingBindings()) {
      return true;
    }
    if (this.infoSection.hasPendingBindings()) {
      return true;
    }
    if (this.extraSection.hasPendingBindings()) {
      return true;
    }
    if (this.footerSection.hasPendingBindings()) {
      return true;
    }
    if (this.bodySection.hasPendingBindings()) {
      return true;
    }
    if (this.imageSection.hasPendingBindings()) {
      return true;
    }
    if (this.emptySection.hasPendingBindings()) {
      return true;
    }
    if (this.menuSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object value, int fieldId) {
    ListContainerBinding changedSection = (ListContainerBinding) value;
    // Only local field 0 marks the binding dirty, and returning true makes the library schedule a
    // rebind.
    if (variableId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    // Passing the same owner to every section lets LiveData observed in any child follow this
    // screen's lifecycle.
    super.setLifecycleOwner(owner);
    listSection.setLifecycleOwner(owner);
    headerSection.setLifecycleOwner(owner);
    buttonSection.setLifecycleOwner(owner);
    infoSection.setLifecycleOwner(owner);
    extraSection.setLifecycleOwner(owner);
    footerSection.setLifecycleOwner(owner);
    bodySection.setLifecycleOwner(owner);
    imageSection.setLifecycleOwner(owner);
    emptySection.setLifecycleOwner(owner);
    menuSection.setLifecycleOwner(owner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
