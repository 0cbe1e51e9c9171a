package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;

import u5.i_2;

public final class AnswerEditBinding2 extends AnswerBaseBinding {
  /**
   * Three included layouts fill indices 2 to 4 inside the view at index 1; the answer text view is
   * mapped at 5, for 6 slots in all.
   */
  public static final l.c0_2 includedLayouts;

  static {
    includedLayouts = new l.c0_2(6);
    includedLayouts.O(1,
        new String[] {"view_media_thumbnail_container", "answer_edit_attachment", "voice_recording_layout"},
        new int[] {2, 3, 4},
        new int[] {R.layout.view_media_thumbnail_container, R.layout.answer_edit_attachment, R.layout.voice_recording_layout});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.DetailIds.answer_edit_text, 5);
  }

  public AnswerEditBinding2(View root) {
    // The slot count 6 has to cover index 5, the highest index used by either map.
    this(root, i_2.k(root, 6, includedLayouts, sViewsWithIds));
  }

  // Views are mapped once and handed over here.
  private AnswerEditBinding2(View root, Object[] bindings) {
    // The casts depend on the index tables: 2 is the footer, 3 the left panel, 4 the right panel,
    // and 1 the container.
    super(null, root, (DynamicalAnswerEditText) bindings[5], (ImageButtonRowBinding) bindings[3], (CounterControlBinding) bindings[4], (LinearLayout) bindings[1], (AbstractAudioThumbnailBinding) bindings[2]);
    // Included layouts point back to this binding as their container.
    i_2 leftPanelBinding = this.leftPanel;
    if (leftPanelBinding != null) {
      // Each child's j is set to this binding, and the null check leaves out children that are not
      // present.
      leftPanelBinding.j = this;
    }

    i_2 rightPanelBinding = this.rightPanel;
    if (rightPanelBinding != null) {
      rightPanelBinding.j = this;
    }

    this.container.setTag(null);

    RelativeLayout deprecatedRoot = (RelativeLayout) bindings[0];
    deprecatedRoot.setTag(null);
    i_2 footerBinding = this.footer;
    if (footerBinding != null) {
      footerBinding.j = this;
    }

    q(root);
    i();
  }

  // Field dirty flags.
  public long mDirtyFlags = -1;

  /**
   * Child bindings are run after the flags are cleared, so they are executed even when this
   * binding has nothing pending.
   */
  @Override
  public final void b() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    footer.c();
    leftPanel.c();
    rightPanel.c();
  }

  @Override
  public final void i() {
    synchronized (this) {
      // Bit 8 is the "invalidate all" mark. It sits above bit 1, which l() uses for a changed
      // child.
      mDirtyFlags = 8;
    }
    // Children are invalidated before n() so that the rebind that follows sees every part as
    // dirty.
    this.footer.i();
    this.leftPanel.i();
    this.rightPanel.i();
    n();
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding counts as pending if any one child has work, and the checks stop at the first
    // child that does.
    if (this.footer.g()) {
      return true;
    }
    if (this.leftPanel.g()) {
      return true;
    }
    if (this.rightPanel.g()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean l(int variableId, Object value) {
    // The cast runs before the id check, so a value of another type throws even when the id is not
    // 0.
    AbstractAudioThumbnailBinding changedFooter = (AbstractAudioThumbnailBinding) value;
    if (variableId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void p(androidx.lifecycle.z_2 owner) {
    super.p(owner);
    footer.p(owner);
    leftPanel.p(owner);
    rightPanel.p(owner);
  }
}
