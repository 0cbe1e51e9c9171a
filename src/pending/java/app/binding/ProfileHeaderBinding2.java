/*
 * Binds a profile header that contains one included row layout, exposed as answerAdapterHolder,
 * and forwards its views to AnswerDetailBinding. Its own dirty flags use bit 0x1 for changes
 * reported by the included row and bit 0x2 for a full invalidation. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each act on this binding and then pass
 * on to the included row, so both stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderBinding2 extends AnswerDetailBinding {
  /**
   * Describes the include: the view in slot 1 holds the row_profile_country layout, bound in slot
   * 2, out of 20 slots in total.
   */
  public static final IncludedLayouts sIncludes;

  /**
   * Maps the remaining view ids to slots 3 through 19, so slots 1 and 2 stay reserved for the
   * include.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sIncludes = new IncludedLayouts(20);
    sIncludes.setIncludes(1, 
      new String[] {"row_profile_country"},
      new int[] {2},
      new int[] { R.layout.row_profile_country});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.header_root, 4);
    sViewsWithIds.put(R.id.profile_image, 5);
    sViewsWithIds.put(R.id.header, 6);
    sViewsWithIds.put(R.id.user_name, 7);
    sViewsWithIds.put(R.id.icon_premium, 8);
    sViewsWithIds.put(R.id.response_rate_divider, 9);
    sViewsWithIds.put(R.id.response_rate_container, 10);
    sViewsWithIds.put(R.id.response_rate_text, 11);
    sViewsWithIds.put(R.id.response_rate_none, 12);
    sViewsWithIds.put(R.id.response_rate_icon, 13);
    sViewsWithIds.put(R.id.native_language_quality_point_recycler_view, 14);
    sViewsWithIds.put(R.id.native_language_recycler_view, 15);
    sViewsWithIds.put(R.id.study_language_recycler_view, 16);
    sViewsWithIds.put(R.id.interested_country_recycler_view, 17);
    sViewsWithIds.put(R.id.progress_bar, 18);
    sViewsWithIds.put(R.id.close_button, 19);
  }
  public ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView answerImage, ImageView answerImageSecondary, RecyclerView answerList, IconLabelBinding2 answerAdapterHolder, RecyclerView commentList, RecyclerView replyList, CircleImageView profileImage, ProgressBar progressBar, LinearLayout contentLayout, View divider, ImageView iconImage, TextView titleText, RecyclerView tagList, UserNameTextView userNameText) {
    super(bindingComponent, root, answerImage, answerImageSecondary, answerList, answerAdapterHolder, commentList, replyList, profileImage, progressBar, contentLayout, divider, iconImage, titleText, tagList, userNameText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 0x2, the full-invalidation bit, which is distinct from the 0x1 bit that
        // onFieldChange sets.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included row as well, so a full refresh also reaches its views.
    answerAdapterHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after this binding's own flag, so pending work in the included row alone still
    // counts as pending.
    if (answerAdapterHolder.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
    // Runs the included row's pending bindings after this binding's flags are cleared, so one
    // executeBindings call flushes both.
    answerAdapterHolder.executePendingBindings();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cast runs before the id check, so object must be an IconLabelBinding2 or null for any
    // id, or a ClassCastException is thrown.
    IconLabelBinding2 changedHolder = (IconLabelBinding2) object;
    // Field 0 is the included country row; any change to it marks this binding dirty.
    if (localFieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included row the same lifecycle owner, after the base has taken it.
    answerAdapterHolder.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
