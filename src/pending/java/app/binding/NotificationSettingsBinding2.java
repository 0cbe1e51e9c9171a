package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

public final class NotificationSettingsBinding2 extends ComponentBinding {
  /**
   * Eighteen slots: the root, the row container at 1, loading at 2, and fifteen row includes at 3
   * to 17.
   */
  public static final l.c0_2 sIncludes = new l.c0_2(18);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The rows are included under the LinearLayout at index 1, and their names line up one to one
    // with slots 3 to 17 and their layouts.
    sIncludes.O(1,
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
    sViewsWithIds.put(R.DetailIds.loading_container, 2);
  }

  /**
   * Starts as -1 so that everything is dirty until the first bind.
   */
  public long mDirtyFlags = -1L;

  public NotificationSettingsBinding2(View root) {
    this(root, k(root, 18, sIncludes, sViewsWithIds));
  }

  // Views are mapped once and handed to the real constructor
  private NotificationSettingsBinding2(View root, Object[] bindings) {
    // The section arguments are in the parent's parameter order, not in slot order, so each cast
    // must match the type expected at that position.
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
    // Each included row gets its j set to this binding so that row changes reach this parent.
    if (this.sectionA != null) {
        this.sectionA.j = this;
    }
    if (this.sectionB != null) {
        this.sectionB.j = this;
    }
    if (this.sectionO != null) {
        this.sectionO.j = this;
    }
    if (this.sectionH != null) {
        this.sectionH.j = this;
    }
    if (this.sectionK != null) {
        this.sectionK.j = this;
    }
    if (this.sectionI != null) {
        this.sectionI.j = this;
    }
    if (this.sectionG != null) {
        this.sectionG.j = this;
    }
    if (this.sectionC != null) {
        this.sectionC.j = this;
    }
    if (this.sectionL != null) {
        this.sectionL.j = this;
    }
    if (this.sectionE != null) {
        this.sectionE.j = this;
    }
    if (this.sectionD != null) {
        this.sectionD.j = this;
    }
    if (this.sectionJ != null) {
        this.sectionJ.j = this;
    }
    if (this.sectionM != null) {
        this.sectionM.j = this;
    }
    if (this.sectionN != null) {
        this.sectionN.j = this;
    }
    if (this.sectionF != null) {
        this.sectionF.j = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    q(root);
    i();
  }

  @Override
  public void b() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Every included row is rebound after this binding's flags are cleared. None may be null here.
    this.sectionA.c();
    this.sectionB.c();
    this.sectionO.c();
    this.sectionH.c();
    this.sectionK.c();
    this.sectionI.c();
    this.sectionG.c();
    this.sectionC.c();
    this.sectionL.c();
    this.sectionE.c();
    this.sectionD.c();
    this.sectionJ.c();
    this.sectionM.c();
    this.sectionN.c();
    this.sectionF.c();
  }

  @Override
  public boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any row makes this whole screen report dirty.
    if (this.sectionA.g()) {
            return true;
    }
    if (this.sectionB.g()) {
            return true;
    }
    if (this.sectionO.g()) {
            return true;
    }
    if (this.sectionH.g()) {
            return true;
    }
    if (this.sectionK.g()) {
            return true;
    }
    if (this.sectionI.g()) {
            return true;
    }
    if (this.sectionG.g()) {
            return true;
    }
    if (this.sectionC.g()) {
            return true;
    }
    if (this.sectionL.g()) {
            return true;
    }
    if (this.sectionE.g()) {
            return true;
    }
    if (this.sectionD.g()) {
            return true;
    }
    if (this.sectionJ.g()) {
            return true;
    }
    if (this.sectionM.g()) {
            return true;
    }
    if (this.sectionN.g()) {
            return true;
    }
    if (this.sectionF.g()) {
            return true;
    }
    return false;
  }

  @Override
  public void i() {
    synchronized(this) {
        // 0x8000 is bit 15, the invalidate-all bit, and it sits above the per-include bits 0x1 to
        // 0x4000.
        mDirtyFlags = 0x8000L;
    }
    // Invalidates all fifteen rows before n() schedules this binding.
    this.sectionA.i();
    this.sectionB.i();
    this.sectionO.i();
    this.sectionH.i();
    this.sectionK.i();
    this.sectionI.i();
    this.sectionG.i();
    this.sectionC.i();
    this.sectionL.i();
    this.sectionE.i();
    this.sectionD.i();
    this.sectionJ.i();
    this.sectionM.i();
    this.sectionN.i();
    this.sectionF.i();
    n();
  }

  @Override
  public boolean l(final int fieldId, final Object field) {
    switch (fieldId) {
          case 0:
            // Only field 0 is handled, and it is cast to ItemHolderBase and then sets bit 0x1.
            return onChangeInnerBinding((ItemHolderBase) field, fieldId);
    }
    return false;
  }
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

  @Override
  public void p(androidx.lifecycle.z_2 lifecycleOwner) {
      // Passes the lifecycle owner to every row so their observers share one lifetime.
      super.p(lifecycleOwner);
      this.sectionA.p(lifecycleOwner);
      this.sectionB.p(lifecycleOwner);
      this.sectionO.p(lifecycleOwner);
      this.sectionH.p(lifecycleOwner);
      this.sectionK.p(lifecycleOwner);
      this.sectionI.p(lifecycleOwner);
      this.sectionG.p(lifecycleOwner);
      this.sectionC.p(lifecycleOwner);
      this.sectionL.p(lifecycleOwner);
      this.sectionE.p(lifecycleOwner);
      this.sectionD.p(lifecycleOwner);
      this.sectionJ.p(lifecycleOwner);
      this.sectionM.p(lifecycleOwner);
      this.sectionN.p(lifecycleOwner);
      this.sectionF.p(lifecycleOwner);
  }
}
