/*
 * Binds a feed filter layout whose root is a LinearLayout, and hands the explanation layout and
 * the filter view to FeedFilterBinding2. The public constructor maps the views into a six-slot
 * array with no binding component. The private constructor then casts the slots, clears the root's
 * tag, tags the root and marks the binding dirty. Nothing is bound to views, so executeBindings
 * only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FeedFilterView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public final class FeedFilterBinding3 extends FeedFilterBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.filter_view, 1);
    sViewsWithIds.put(R.id.explain_combine_language, 2);
    sViewsWithIds.put(R.id.user_image, 3);
    sViewsWithIds.put(R.id.premium_description_text, 4);
    sViewsWithIds.put(R.id.delete_button, 5);
  }

  public long mDirtyFlags = -1L;

  public FeedFilterBinding3(final View root) {
    // super must be the first call, so the views are mapped inside this argument and the single
    // array is then shared by the private constructor.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }
  private FeedFilterBinding3(final View root, final Object[] bindings) {
    super(null, root
        , (RelativeLayout) bindings[2]
        , (FeedFilterView) bindings[1]
        );
    FrameLayout deleteButton = (FrameLayout) bindings[5];
    TextView premiumDescriptionText = (TextView) bindings[4];
    CircleImageView userImage = (CircleImageView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
