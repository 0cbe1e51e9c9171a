/*
 * Binding for an answer-content item layout that carries no variables. It records three view ids
 * with their binding slots, and its only state is one dirty flag. invalidateAll sets the flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class AnswerContentItemBinding extends PlaceholderBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their binding indices.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_name, 1);
    sViewsWithIds.put(R.id.answerer_profile_image_layout, 2);
    sViewsWithIds.put(R.id.answer_content_container, 3);
  }

  public AnswerContentItemBinding(int fieldCount, View root, Object component) {
    super(fieldCount, root, component);
  }

  // Field dirty flags.
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound here, so a rebind only clears the pending state.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Value 1 is the only bit this binding uses, and any nonzero value reads as pending.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int variableId, Object value, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
