/*
 * Binding for an answer editor layout that pulls in three included layouts and one id-tagged edit
 * field. The public constructor maps the inflated tree once into a six-slot array. The private one
 * passes typed entries to the base class, links each included binding back to this one, clears
 * tags and registers on the root. After that, invalidation, execution, pending checks and
 * lifecycle ownership are all forwarded to footer, leftPanel and rightPanel, so the whole tree
 * acts as one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;

import androidx.databinding.ViewDataBinding;

public final class AnswerEditBinding2 extends AnswerBaseBinding {
  public static final IncludedLayouts includedLayouts;

  static {
    // Six slots: root at 0, the include parent at 1, the three includes at 2 to 4 and the edit
    // text at 5.
    includedLayouts = new IncludedLayouts(6);
    includedLayouts.setIncludes(1,
        new String[] {"view_media_thumbnail_container", "answer_edit_attachment", "voice_recording_layout"},
        new int[] {2, 3, 4},
        new int[] {R.layout.view_media_thumbnail_container, R.layout.answer_edit_attachment, R.layout.voice_recording_layout});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.answer_edit_text, 5);
  }

  public AnswerEditBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, includedLayouts, sViewsWithIds));
  }

  // Views are mapped once and handed over here.
  private AnswerEditBinding2(View root, Object[] bindings) {
    // Each cast must match the type found at its slot, so a layout change that swaps them fails
    // here with a ClassCastException.
    super(null, root, (DynamicalAnswerEditText) bindings[5], (ImageButtonRowBinding) bindings[3], (VoiceRecordingLayoutBinding) bindings[4], (LinearLayout) bindings[1], (AbstractAudioThumbnailBinding) bindings[2]);
    // Included layouts point back to this binding as their container.
    ViewDataBinding leftPanelBinding = this.leftPanel;
    if (leftPanelBinding != null) {
      setContainedBinding(leftPanelBinding);
    }

    ViewDataBinding rightPanelBinding = this.rightPanel;
    if (rightPanelBinding != null) {
      setContainedBinding(rightPanelBinding);
    }

    this.container.setTag(null);

    RelativeLayout deprecatedRoot = (RelativeLayout) bindings[0];
    deprecatedRoot.setTag(null);
    ViewDataBinding footerBinding = this.footer;
    if (footerBinding != null) {
      setContainedBinding(footerBinding);
    }

    // setRootTag stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    // Replaces the -1 from the field initializer with 8 and queues the first rebind.
    invalidateAll();
  }

  // Field dirty flags.
  public long mDirtyFlags = -1;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(footer);
    executeBindingsOn(leftPanel);
    executeBindingsOn(rightPanel);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 8 is bit 3 and onFieldChange uses bit 0, so the two sources stay apart; any nonzero value
      // reads as pending.
      mDirtyFlags = 8;
    }
    this.footer.invalidateAll();
    this.leftPanel.invalidateAll();
    this.rightPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.footer.hasPendingBindings()) {
      return true;
    }
    if (this.leftPanel.hasPendingBindings()) {
      return true;
    }
    if (this.rightPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object value, int fieldId) {
    AbstractAudioThumbnailBinding changedFooter = (AbstractAudioThumbnailBinding) value;
    // A change on variableId 0 ORs in 1, and returning true makes the library request a rebind.
    // Any other id is ignored.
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
    super.setLifecycleOwner(owner);
    footer.setLifecycleOwner(owner);
    leftPanel.setLifecycleOwner(owner);
    rightPanel.setLifecycleOwner(owner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
