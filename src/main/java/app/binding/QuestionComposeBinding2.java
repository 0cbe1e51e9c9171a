/*
 * Binds the question compose form, which sits in a scroll view and embeds two included layouts as
 * child bindings. Its views arrive ready-made through the public constructor. It keeps a dirty
 * mask under its lock and forwards execution, pending checks, invalidation and lifecycle owner to
 * both children, body first and then header. It has no variables; only a change on local field 0,
 * the header binding, marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class QuestionComposeBinding2 extends ScrollFormBinding {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(9);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // question_compose_attachment goes inside the view at slot 0 and takes slot 2; the thumbnail
    // container goes inside slot 1 and takes slot 3.
    sIncludes.setIncludes(0,
              new String[]{"question_compose_attachment"}, new int[]{2},
              new int[]{R.layout.question_compose_attachment});

    sIncludes.setIncludes(1,
              new String[]{"view_media_thumbnail_container"}, new int[]{3},
              new int[]{R.layout.view_media_thumbnail_container});
    // Plain views take slots 4 to 8, after the two includes, for nine slots in all, matching
    // IncludedLayouts(9).
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.form, 5);
    sViewsWithIds.put(R.id.supplementLabel, 6);
    sViewsWithIds.put(R.id.supplementEditText, 7);
    sViewsWithIds.put(R.id.addKeyword, 8);
  }

  /**
   * Starts at 0 and nothing here invalidates at construction, so no binding is pending until
   * invalidateAll sets 0x4.
   */
  public long mDirtyFlags;

  public QuestionComposeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Button addKeyword,
      AbstractAudioThumbnailBinding headerBinding, ImageButtonBarBinding bodyBinding, LinearLayout form,
      LinearLayout questionComposeBottomContainer, ScrollView scrollView, EditText supplementEditText,
      TextView supplementLabel) {
    super(bindingComponent, root, addKeyword, headerBinding, bodyBinding, form, questionComposeBottomContainer, scrollView, supplementEditText, supplementLabel);
  }

  @Override
  public void executeBindings() {
    // Own flags are cleared before the children run, so a header change reported during their pass
    // leaves bit 0x1 set for the next pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    this.bodyBinding.executePendingBindings();
    this.headerBinding.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.bodyBinding.hasPendingBindings()) {
            return true;
    }
    if (this.headerBinding.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    this.bodyBinding.invalidateAll();
    this.headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int fieldId, final Object field, int propertyId) {
    switch (fieldId) {
          case 0:
            return onChangeHeaderBinding((AbstractAudioThumbnailBinding) field, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 gets here, so a header change always adds bit 0x1 and returns true.
   */
  private boolean onChangeHeaderBinding(AbstractAudioThumbnailBinding headerBinding, int fieldId) {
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
      this.bodyBinding.setLifecycleOwner(lifecycleOwner);
      this.headerBinding.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
