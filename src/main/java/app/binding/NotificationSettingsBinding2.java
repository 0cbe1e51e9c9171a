/*
 * Binds the notification settings screen: a root constraint layout, a linear list holding fifteen
 * included setting-row layouts, and a loading container. The private constructor maps every view
 * once, registers each row as a contained binding, then invalidates. After that, invalidation,
 * pending checks, execution and lifecycle owner changes fan out from this binding to every row in
 * one fixed order. This binding keeps its own dirty mask under its lock, declares no variables,
 * and marks itself dirty only for a change on local field 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

public final class NotificationSettingsBinding2 extends ComponentBinding {
  /**
   * Sized 18 to match the slot count passed to mapBindings.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(18);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The includes go inside the view at slot 1. The three arrays are read position by position,
    // so the n-th name lands in slot 2+n; for example notification_setting_row_info, the fifteenth
    // name, lands in slot 17.
    sIncludes.setIncludes(1,
              new String[]{"notification_setting_row_ai_answer", "notification_setting_row_answer", "notification_setting_row_vote", "notification_setting_row_mention", "notification_setting_row_questioners_answer", "notification_setting_row_others_answer", "notification_setting_row_like", "notification_setting_row_featured_answer", "notification_setting_row_quick_points", "notification_setting_row_gift_received", "notification_setting_row_follow_user_question", "notification_setting_row_please_respond", "notification_setting_row_remind", "notification_setting_row_repay", "notification_setting_row_info"},
              new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17},
              new int[]{R.layout.notification_setting_row_ai_answer,
                  R.layout.notification_setting_row_answer,
                  R.layout.notification_setting_row_vote,
                  R.layout.notification_setting_row_mention,
                  R.layout.notification_setting_row_questioners_answer,
                  R.layout.notification_setting_row_others_answer,
                  R.layout.notification_setting_row_like,
                  R.layout.notification_setting_row_featured_answer,
                  R.layout.notification_setting_row_quick_points,
                  R.layout.notification_setting_row_gift_received,
                  R.layout.notification_setting_row_follow_user_question,
                  R.layout.notification_setting_row_please_respond,
                  R.layout.notification_setting_row_remind,
                  R.layout.notification_setting_row_repay,
                  R.layout.notification_setting_row_info});
    // Slot 2 is the loading container; slots 0 and 1 are read below as the root and the row list.
    sViewsWithIds.put(R.id.loading_container, 2);
  }

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the mask to 0x8000.
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings is evaluated before the private constructor runs, so every view is found before
   * any field of this binding is set.
   */
  public NotificationSettingsBinding2(View root) {
    this(root, mapBindings(null, root, 18, sIncludes, sViewsWithIds));
  }

  // Views are mapped once and handed to the real constructor
  private NotificationSettingsBinding2(View root, Object[] bindings) {
    // The superclass receives the slots out of numeric order. Each cast must match the row layout
    // that sIncludes places in that slot, or construction fails with a ClassCastException.
    super(null, root,

        ((View) bindings[2]),

        ((ItemBinding) bindings[3]),

        ((ItemHolderBase) bindings[4]),

        ((SingleFieldBinding) bindings[10]),

        ((AbstractViewModelBinding) bindings[13]),

        ((SingleRefBindingBase) bindings[12]),

        ((ContentBaseBinding) bindings[17]),

        ((WrappedViewBinding) bindings[9]),

        ((ContentBinding) bindings[6]),

        ((EmbeddedViewBinding) bindings[8]),

        ((IncludedBaseBinding) bindings[14]),

        ((ContentItemBinding) bindings[7]),

        ((ItemContentBinding) bindings[11]),

        ((ItemHolderAltBase) bindings[15]),

        ((ItemBinding2) bindings[16]),

        ((AbstractViewModelBinding2) bindings[5]));
    // Registration ties each row's rebinds to this binding. The order used here is the same order
    // every fan-out method below uses.
    if (this.sectionA != null) {
        setContainedBinding(this.sectionA);
    }
    if (this.sectionB != null) {
        setContainedBinding(this.sectionB);
    }
    if (this.sectionO != null) {
        setContainedBinding(this.sectionO);
    }
    if (this.sectionH != null) {
        setContainedBinding(this.sectionH);
    }
    if (this.sectionK != null) {
        setContainedBinding(this.sectionK);
    }
    if (this.sectionI != null) {
        setContainedBinding(this.sectionI);
    }
    if (this.sectionG != null) {
        setContainedBinding(this.sectionG);
    }
    if (this.sectionC != null) {
        setContainedBinding(this.sectionC);
    }
    if (this.sectionL != null) {
        setContainedBinding(this.sectionL);
    }
    if (this.sectionE != null) {
        setContainedBinding(this.sectionE);
    }
    if (this.sectionD != null) {
        setContainedBinding(this.sectionD);
    }
    if (this.sectionJ != null) {
        setContainedBinding(this.sectionJ);
    }
    if (this.sectionM != null) {
        setContainedBinding(this.sectionM);
    }
    if (this.sectionN != null) {
        setContainedBinding(this.sectionN);
    }
    if (this.sectionF != null) {
        setContainedBinding(this.sectionF);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Tags the root with this binding after the inner views' layout tags have been cleared.
    setRootTag(root);
    // Called last, once every row field is set, because invalidateAll touches each row.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The mask is cleared under the lock before any row runs, so a change reported while the rows
    // rebind sets a fresh bit and is not lost.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Every included row is rebound after this binding's flags are cleared (as a contained binding: its own
    // executePendingBindings would hand back to this one). None may be null here.
    executeBindingsOn(this.sectionA);
    executeBindingsOn(this.sectionB);
    executeBindingsOn(this.sectionO);
    executeBindingsOn(this.sectionH);
    executeBindingsOn(this.sectionK);
    executeBindingsOn(this.sectionI);
    executeBindingsOn(this.sectionG);
    executeBindingsOn(this.sectionC);
    executeBindingsOn(this.sectionL);
    executeBindingsOn(this.sectionE);
    executeBindingsOn(this.sectionD);
    executeBindingsOn(this.sectionJ);
    executeBindingsOn(this.sectionM);
    executeBindingsOn(this.sectionN);
    executeBindingsOn(this.sectionF);
  }

  /**
   * Returns true at the first dirty source, checking this binding's mask and then each row in the
   * fixed order; it returns false only when all sixteen are clean.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.sectionA.hasPendingBindings()) {
            return true;
    }
    if (this.sectionB.hasPendingBindings()) {
            return true;
    }
    if (this.sectionO.hasPendingBindings()) {
            return true;
    }
    if (this.sectionH.hasPendingBindings()) {
            return true;
    }
    if (this.sectionK.hasPendingBindings()) {
            return true;
    }
    if (this.sectionI.hasPendingBindings()) {
            return true;
    }
    if (this.sectionG.hasPendingBindings()) {
            return true;
    }
    if (this.sectionC.hasPendingBindings()) {
            return true;
    }
    if (this.sectionL.hasPendingBindings()) {
            return true;
    }
    if (this.sectionE.hasPendingBindings()) {
            return true;
    }
    if (this.sectionD.hasPendingBindings()) {
            return true;
    }
    if (this.sectionJ.hasPendingBindings()) {
            return true;
    }
    if (this.sectionM.hasPendingBindings()) {
            return true;
    }
    if (this.sectionN.hasPendingBindings()) {
            return true;
    }
    if (this.sectionF.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the mask rather than ORing into it, so an earlier 0x1 from a field change
        // is dropped; executeBindings clears either value alike.
        mDirtyFlags = 0x8000L;
    }
    // Rows are invalidated before this binding's own requestRebind, so they are already dirty when
    // that rebind is scheduled.
    this.sectionA.invalidateAll();
    this.sectionB.invalidateAll();
    this.sectionO.invalidateAll();
    this.sectionH.invalidateAll();
    this.sectionK.invalidateAll();
    this.sectionI.invalidateAll();
    this.sectionG.invalidateAll();
    this.sectionC.invalidateAll();
    this.sectionL.invalidateAll();
    this.sectionE.invalidateAll();
    this.sectionD.invalidateAll();
    this.sectionJ.invalidateAll();
    this.sectionM.invalidateAll();
    this.sectionN.invalidateAll();
    this.sectionF.invalidateAll();
    requestRebind();
  }

  /**
   * Only local field 0 is handled, and its value is cast to ItemHolderBase. Any other id returns
   * false and marks nothing; propertyId is ignored.
   */
  @Override
  public boolean onFieldChange(final int fieldId, final Object field, int propertyId) {
    switch (fieldId) {
          case 0:
            return onChangeInnerBinding((ItemHolderBase) field, fieldId);
    }
    return false;
  }
  /**
   * Reached only with fieldId 0, so it always sets bit 0x1 and returns true, which signals that a
   * rebind is needed.
   */
  private boolean onChangeInnerBinding(ItemHolderBase innerBinding, int fieldId) {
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

  /**
   * The superclass is updated first, then each row gets the same owner in the fixed order.
   */
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.sectionA.setLifecycleOwner(lifecycleOwner);
      this.sectionB.setLifecycleOwner(lifecycleOwner);
      this.sectionO.setLifecycleOwner(lifecycleOwner);
      this.sectionH.setLifecycleOwner(lifecycleOwner);
      this.sectionK.setLifecycleOwner(lifecycleOwner);
      this.sectionI.setLifecycleOwner(lifecycleOwner);
      this.sectionG.setLifecycleOwner(lifecycleOwner);
      this.sectionC.setLifecycleOwner(lifecycleOwner);
      this.sectionL.setLifecycleOwner(lifecycleOwner);
      this.sectionE.setLifecycleOwner(lifecycleOwner);
      this.sectionD.setLifecycleOwner(lifecycleOwner);
      this.sectionJ.setLifecycleOwner(lifecycleOwner);
      this.sectionM.setLifecycleOwner(lifecycleOwner);
      this.sectionN.setLifecycleOwner(lifecycleOwner);
      this.sectionF.setLifecycleOwner(lifecycleOwner);
  }

    /**
     * Returns false for every id; no variable is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
