/*
 * Binds a question compose form with two included layouts, an attachment and a media thumbnail
 * container, which the base holds as attachmentBinding and thumbnailContainerBinding. Each
 * lifecycle call reaches both: invalidateAll resets them, hasPendingBindings is true if any of the
 * three is dirty, executeBindings runs their pending bindings, and setLifecycleOwner forwards the
 * owner. onFieldChange handles only local field 0, the thumbnail container.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FloatingHintView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class QuestionComposeBinding extends ComposeBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots: the root at 0, the includes at 3 and 4, and the id-mapped views at 5 to 15.
    sIncludes = new IncludedLayouts(16);
    // The first argument is the parent slot: the attachment include lies in the root, slot 0, and
    // fills slot 3, while the thumbnail container include lies in the view at slot 1 and fills
    // slot 4.
    sIncludes.setIncludes(0, 
        new String[] {"question_compose_attachment"},
        new int[] {3},
        new int[] {R.layout.question_compose_attachment});
    sIncludes.setIncludes(1, 
        new String[] {"view_media_thumbnail_container"},
        new int[] {4},
        new int[] {R.layout.view_media_thumbnail_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.form_layout, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.form, 7);
    sViewsWithIds.put(R.id.show_hint_layout, 8);
    sViewsWithIds.put(R.id.attention, 9);
    sViewsWithIds.put(R.id.show_supplement_button, 10);
    sViewsWithIds.put(R.id.supplementLabel, 11);
    sViewsWithIds.put(R.id.supplementEditText, 12);
    sViewsWithIds.put(R.id.addKeyword, 13);
    sViewsWithIds.put(R.id.question_post_button_hint, 14);
    sViewsWithIds.put(R.id.progress_layout, 15);
  }

  public long mDirtyFlags;

  public QuestionComposeBinding(final DataBindingComponent bindingComponent, final View root, final Button addKeyword,
      final AbstractAudioThumbnailBinding attachment, final TextView attention, final ImageButtonBarBinding thumbnailContainer,
      final LinearLayout form, final LinearLayout formLayout, final FloatingHintView showHintLayout, final ScrollView scrollView,
      final LinearLayout progressLayout, final TextView questionPostButtonHint, final EditText supplementEditText,
      final TextView supplementLabel, final LinearLayout showSupplementButton) {
    super(bindingComponent, root, addKeyword, attachment, attention, thumbnailContainer, form, formLayout, showHintLayout,
        scrollView, progressLayout, questionPostButtonHint, supplementEditText, supplementLabel, showSupplementButton);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 stays apart from bit 0x1, which onFieldChange sets for the thumbnail container.
      mDirtyFlags = 4L;
    }
    thumbnailContainerBinding.invalidateAll();
    attachmentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (thumbnailContainerBinding.hasPendingBindings()) {
      return true;
    }
    if (attachmentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    ImageButtonBarBinding thumbnailContainer = (ImageButtonBarBinding) object;
    // A change in local field 0 sets bit 0x1 and returns true, so ViewDataBinding requests a
    // rebind; any other id returns false.
    if (localFieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flag is cleared before the nested bindings run, so a change reported while they run
    // marks this binding dirty again and is not lost.
    thumbnailContainerBinding.executePendingBindings();
    attachmentBinding.executePendingBindings();
  }

  /**
   * Passes the lifecycle owner on to the included bindings.
   */
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    thumbnailContainerBinding.setLifecycleOwner(lifecycleOwner);
    attachmentBinding.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
