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
  /**
   * Nine slots, with includes at slots 2 and 3 and plain views at 4 to 8.
   */
  public static final l.c0_2 sIncludes = new l.c0_2(9);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The attachment include hangs off the view at index 0.
    sIncludes.O(0,
              new String[]{"question_compose_attachment"}, new int[]{2},
              new int[]{R.layout.question_compose_attachment});

    // The media thumbnail include hangs off the view at index 1, which is the bottom container.
    sIncludes.O(1,
              new String[]{"view_media_thumbnail_container"}, new int[]{3},
              new int[]{R.layout.view_media_thumbnail_container});
    sViewsWithIds.put(R.DetailIds.scrollView, 4);
    sViewsWithIds.put(R.DetailIds.form, 5);
    sViewsWithIds.put(R.DetailIds.supplementLabel, 6);
    sViewsWithIds.put(R.DetailIds.supplementEditText, 7);
    sViewsWithIds.put(R.DetailIds.addKeyword, 8);
  }

  /**
   * Starts at 0, since this binding is built through the parent constructor.
   */
  public long mDirtyFlags;

  public QuestionComposeBinding2(u5.c_2 bindingComponent, View root, Button addKeyword,
      AbstractAudioThumbnailBinding headerBinding, ImageButtonBarBinding bodyBinding, LinearLayout form,
      LinearLayout questionComposeBottomContainer, ScrollView scrollView, EditText supplementEditText,
      TextView supplementLabel) {
    super(bindingComponent, root, addKeyword, headerBinding, bodyBinding, form, questionComposeBottomContainer, scrollView, supplementEditText, supplementLabel);
  }

  @Override
  public void b() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Both includes are rebound after the flags are cleared, the body first and then the header.
    this.bodyBinding.c();
    this.headerBinding.c();
  }

  @Override
  public boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include makes this binding dirty.
    if (this.bodyBinding.g()) {
            return true;
    }
    if (this.headerBinding.g()) {
            return true;
    }
    return false;
  }

  @Override
  public void i() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. Bits 0x1 and 0x2 belong to the includes.
        mDirtyFlags = 0x4L;
    }
    this.bodyBinding.i();
    this.headerBinding.i();
    n();
  }

  @Override
  public boolean l(final int fieldId, final Object field) {
    switch (fieldId) {
          case 0:
            // Field 0 is the header include, and a change to it sets bit 0x1.
            return onChangeHeaderBinding((AbstractAudioThumbnailBinding) field, fieldId);
    }
    return false;
  }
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
  public void p(androidx.lifecycle.z_2 lifecycleOwner) {
      // Both includes get the same lifecycle owner as this binding.
      super.p(lifecycleOwner);
      this.bodyBinding.p(lifecycleOwner);
      this.headerBinding.p(lifecycleOwner);
  }
}
