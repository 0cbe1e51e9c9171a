/*
 * Binds a frame of answer icons and shows or hides one image according to a cached Boolean. The
 * constructor reads its views from the array returned by k, clears the tags of the root and of
 * imageThree, then invalidates so the first pass sets that image's visibility. executeBindings
 * snapshots and clears the mask under the lock, and only when bit 0x1 or 0x2 is set does it derive
 * the visibility from o(cachedFlag) and apply it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetra.alrovio.R;

public final class AnswerIconsBinding extends FourImageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.zeroAnswerIcon, 2);
    sViewsWithIds.put(R.id.audioQuestionIcon, 3);
    sViewsWithIds.put(R.id.audioAnswersIcon, 4);
    sViewsWithIds.put(R.id.interesting_only_icon, 5);
    sViewsWithIds.put(R.id.circleArrowIcon, 6);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2, which still
   * passes the 0x3 test.
   */
  public long mDirtyFlags = -1L;

  public AnswerIconsBinding(View root) {
    this(root, k(root, 7, null, sViewsWithIds));
  }

  // Views are mapped once and handed to the real constructor
  private AnswerIconsBinding(View root, Object[] bindings) {
    // Slots 4, 3, 1 and 2 are passed in that order; slot 1 has no entry in sViewsWithIds.
    super(null, root,

        ((ImageView) bindings[4]),
            ((ImageView) bindings[3]),
            ((ImageView) bindings[1]),
            ((ImageView) bindings[2]));
    this.imageThree.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    int imageThreeVisibleInProfileAndGone = 0;
    // The field is read once into a local, so the whole pass uses one value.
    Boolean cachedFlag = this.cachedFlag;
    boolean cachedFlagCachedFlagNull = false;

    // Example: after invalidateAll the mask is 0x2, 0x2 & 0x3 is nonzero, so a true result from o
    // yields 8 (GONE) and a false result yields 0 (VISIBLE).
    if ((dirtyFlags & 0x3L) != 0) {

        cachedFlagCachedFlagNull = o(cachedFlag);
        if ((dirtyFlags & 0x3L) != 0) {
            if (cachedFlagCachedFlagNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read cachedFlag ? View.GONE : View.VISIBLE
        imageThreeVisibleInProfileAndGone = ((cachedFlagCachedFlagNull) ? (8) : (0));
    }

    if ((dirtyFlags & 0x3L) != 0) {


        this.imageThree.setVisibility(imageThreeVisibleInProfileAndGone);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int fieldId, final Object field, int propertyId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
