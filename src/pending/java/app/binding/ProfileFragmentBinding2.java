/*
 * Binds the profile screen layout: a static table describes 88 view slots, with three parent views
 * hosting four included layouts and the rest found by id. The constructor maps the inflated tree
 * into those slots, hands them to the superclass, registers the child bindings, clears leftover
 * tags and calls invalidateAll. Rebinding is driven by mDirtyFlags: invalidateAll sets bit 0x10,
 * and executeBindings reads and clears the flags, sets the two follow-count labels when that bit
 * is set, then runs the pending bindings of four child bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner forward to the same four children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout;
import com.shamanland.fonticon.FontIconButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileFragmentBinding2 extends MainContentBinding {

    /**
     * Include table sized to 88, the same view count passed to androidx.databinding.ViewDataBinding.k in the constructor; slots
     * 0 to 87 are filled either by includes or by the id map below.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(88);
    /**
     * Assigned in the static block after the include table; it covers slot 5 and slots 10 to 87,
     * while slots 0 to 4 have no id entry and slots 6 to 9 come from includes, so all 88 slots are
     * accounted for.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, cast to LinearLayout in the constructor, hosts the activation email layout,
        // whose binding lands in slot 6.
        sIncludes.setIncludes(1,
                new String[]{"layout_activation_email"},
                new int[]{6},
                new int[]{R.layout.layout_activation_email});
        // Slot 2, a ConstraintLayout, includes the same layout twice; slots 7 and 8 become two
        // separate bindings, each cast to ConstraintTextBinding2.
        sIncludes.setIncludes(2,
                new String[]{"view_follow_count", "view_follow_count"},
                new int[]{7, 8},
                new int[]{R.layout.view_follow_count,
                        R.layout.view_follow_count});
        // Slot 4, a FrameLayout, hosts the country row layout, whose binding lands in slot 9.
        sIncludes.setIncludes(4,
                new String[]{"row_profile_country"},
                new int[]{9},
                new int[]{R.layout.row_profile_country});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.symbol, 5);
        sViewsWithIds.put(R.id.swipeLayout, 10);
        sViewsWithIds.put(R.id.bottom_shadow_container, 11);
        sViewsWithIds.put(R.id.header_container, 12);
        sViewsWithIds.put(R.id.profileImage, 13);
        sViewsWithIds.put(R.id.progress_profile_image, 14);
        sViewsWithIds.put(R.id.userName, 15);
        sViewsWithIds.put(R.id.icon_container, 16);
        sViewsWithIds.put(R.id.icon_premium, 17);
        sViewsWithIds.put(R.id.response_rate_divider, 18);
        sViewsWithIds.put(R.id.response_rate_container, 19);
        sViewsWithIds.put(R.id.response_rate_text, 20);
        sViewsWithIds.put(R.id.response_rate_none, 21);
        sViewsWithIds.put(R.id.response_rate_icon, 22);
        sViewsWithIds.put(R.id.coin_text, 23);
        sViewsWithIds.put(R.id.profile_buttons, 24);
        sViewsWithIds.put(R.id.edit_profile_button, 25);
        sViewsWithIds.put(R.id.edit_follow_container, 26);
        sViewsWithIds.put(R.id.following_button, 27);
        sViewsWithIds.put(R.id.follow_button, 28);
        sViewsWithIds.put(R.id.follow_divider, 29);
        sViewsWithIds.put(R.id.user_points_container, 30);
        sViewsWithIds.put(R.id.label_quick_point, 31);
        sViewsWithIds.put(R.id.quick_point_info_container, 32);
        sViewsWithIds.put(R.id.quick_point_info_own_container, 33);
        sViewsWithIds.put(R.id.quick_point_icon, 34);
        sViewsWithIds.put(R.id.label_quick_point_level_own, 35);
        sViewsWithIds.put(R.id.quick_point_level_own, 36);
        sViewsWithIds.put(R.id.quick_point_own, 37);
        sViewsWithIds.put(R.id.quick_point_level_bar, 38);
        sViewsWithIds.put(R.id.total_quick_point_container, 39);
        sViewsWithIds.put(R.id.total_quick_points, 40);
        sViewsWithIds.put(R.id.quick_point_top_percentage_container, 41);
        sViewsWithIds.put(R.id.quick_point_top_percentage, 42);
        sViewsWithIds.put(R.id.label_quality_point, 43);
        sViewsWithIds.put(R.id.quality_point_recycler_view, 44);
        sViewsWithIds.put(R.id.card_item_container, 45);
        sViewsWithIds.put(R.id.questions_answers_container, 46);
        sViewsWithIds.put(R.id.questions_container, 47);
        sViewsWithIds.put(R.id.label_questions, 48);
        sViewsWithIds.put(R.id.icon_questions, 49);
        sViewsWithIds.put(R.id.count_questions, 50);
        sViewsWithIds.put(R.id.answers_container, 51);
        sViewsWithIds.put(R.id.label_answers, 52);
        sViewsWithIds.put(R.id.icon_answers, 53);
        sViewsWithIds.put(R.id.count_answers, 54);
        sViewsWithIds.put(R.id.featured_answer_container, 55);
        sViewsWithIds.put(R.id.label_featured_answer, 56);
        sViewsWithIds.put(R.id.icon_featured_answer, 57);
        sViewsWithIds.put(R.id.count_featured_answer, 58);
        sViewsWithIds.put(R.id.like_container, 59);
        sViewsWithIds.put(R.id.label_like, 60);
        sViewsWithIds.put(R.id.icon_like, 61);
        sViewsWithIds.put(R.id.count_like, 62);
        sViewsWithIds.put(R.id.bookmark_container, 63);
        sViewsWithIds.put(R.id.label_bookmark, 64);
        sViewsWithIds.put(R.id.icon_bookmark, 65);
        sViewsWithIds.put(R.id.count_bookmark, 66);
        sViewsWithIds.put(R.id.gift_card, 67);
        sViewsWithIds.put(R.id.gift_container, 68);
        sViewsWithIds.put(R.id.label_gift, 69);
        sViewsWithIds.put(R.id.icon_gift, 70);
        sViewsWithIds.put(R.id.count_gift, 71);
        sViewsWithIds.put(R.id.ic_gl_ico_native, 72);
        sViewsWithIds.put(R.id.common_native_language, 73);
        sViewsWithIds.put(R.id.nativeLanguageRecyclerView, 74);
        sViewsWithIds.put(R.id.ic_gl_ico_study, 75);
        sViewsWithIds.put(R.id.profile_label_learning_language, 76);
        sViewsWithIds.put(R.id.ixbeVoRecyclerView, 77);
        sViewsWithIds.put(R.id.ic_earth, 78);
        sViewsWithIds.put(R.id.profile_label_nationality, 79);
        sViewsWithIds.put(R.id.profile_label_interest_country, 80);
        sViewsWithIds.put(R.id.interested_country_area, 81);
        sViewsWithIds.put(R.id.interested_country_recycler_view, 82);
        sViewsWithIds.put(R.id.common_self_introduction, 83);
        sViewsWithIds.put(R.id.nativeLanguagesArea, 84);
        sViewsWithIds.put(R.id.introduce, 85);
        sViewsWithIds.put(R.id.hBorder, 86);
        sViewsWithIds.put(R.id.progress_container, 87);
    }

    public ProfileFragmentBinding2(View root) {
        // Maps with no binding component: mapBindings walks root and returns an array of 88
        // entries indexed by the slots declared in sIncludes and sViewsWithIds, which the private
        // constructor then unpacks.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 88, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout and hands them to the superclass.
    private ProfileFragmentBinding2(View root, Object[] bindings) {
        // Casts each slot to its view or binding type in the superclass's parameter order; slots 7
        // and 8 are the two follow-count includes, 6 the activation email include and 9 the
        // country row.
        super(null, root,
                (RelativeLayout) bindings[51],
                (RelativeLayout) bindings[63],
                (TextView) bindings[23],
                (TextView) bindings[54],
                (TextView) bindings[66],
                (TextView) bindings[58],
                (TextView) bindings[71],
                (TextView) bindings[62],
                (TextView) bindings[50],
                (FrameLayout) bindings[26],
                (AppCompatImageView) bindings[25],
                (RelativeLayout) bindings[55],
                (FontIconButton) bindings[28],
                (ConstraintTextBinding2) bindings[7],
                (ConstraintTextBinding2) bindings[8],
                (FontIconButton) bindings[27],
                (RelativeLayout) bindings[68],
                (View) bindings[86],
                (ImageView) bindings[17],
                (LinearLayout) bindings[81],
                (RecyclerView) bindings[82],
                (TextView) bindings[85],
                (AbstractDividerBinding) bindings[6],
                (RelativeLayout) bindings[59],
                (ProfileCountryRowBinding) bindings[9],
                (RecyclerView) bindings[74],
                (CircleImageView) bindings[13],
                (TextView) bindings[79],
                (FrameLayout) bindings[87],
                (ProgressBar) bindings[14],
                (RecyclerView) bindings[44],
                (RelativeLayout) bindings[47],
                (CardView) bindings[32],
                (ProgressBar) bindings[38],
                (TextView) bindings[36],
                (TextView) bindings[37],
                (TextView) bindings[42],
                (LinearLayout) bindings[41],
                (LinearLayout) bindings[19],
                (View) bindings[18],
                (ImageView) bindings[22],
                (TextView) bindings[21],
                (RecyclerView) bindings[77],
                (ScrollableRefreshLayout) bindings[10],
                (View) bindings[5],
                (TextView) bindings[40],
                (TextView) bindings[15]);
        // Each non-null child binding is registered with setContainedBinding so it is contained by
        // this binding; after the three include checks, the tags on slots 0 to 4 are reset to
        // null.
        if (followCountBinding != null) {
            setContainedBinding(followCountBinding);
        }
        if (followCountBinding2 != null) {
            setContainedBinding(followCountBinding2);
        }
        if (layoutActivationEmail != null) {
            setContainedBinding(layoutActivationEmail);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        ((FrameLayout) bindings[4]).setTag(null);
        if (mboundView10 != null) {
            setContainedBinding(mboundView10);
        }
        // setRootTag stores this binding on the root view; invalidateAll comes last so the first
        // executeBindings sees bit 0x10 and loads the follow labels.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, the bit executeBindings tests to reload the follow labels; this
            // assignment also replaces the all-ones starting value, and each child is invalidated
            // so one call refreshes the whole tree.
            mDirtyFlags = 16L;
        }
        layoutActivationEmail.invalidateAll();
        followCountBinding.invalidateAll();
        followCountBinding2.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Children are asked only when this binding's own flags are clear, in a fixed order,
        // returning true at the first pending one.
        if (layoutActivationEmail.hasPendingBindings()) {
            return true;
        }
        if (followCountBinding.hasPendingBindings()) {
            return true;
        }
        if (followCountBinding2.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast runs before the id check, so object must be an AbstractDividerBinding or null
        // for any localFieldId.
        AbstractDividerBinding changedBinding = (AbstractDividerBinding) object;
        // Only local field 0 is handled: it sets bit 0x1 and reports the change; any other id
        // returns false and leaves the flags untouched.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // After construction the flags are 16, so 16 & 0x10 = 0x10 and both labels load; if only
        // onFieldChange had run, the flags are 0x1, 0x1 & 0x10 = 0, and both labels are skipped.
        long followLabelsDirty = dirtyFlags & 0x10L;
        String followCountBindingFollowerlangStringLiveStreamFollower;
        String followCountBindingFollowerlangStringLiveStreamFollow;

        if (followLabelsDirty != 0L) {
            followCountBindingFollowerlangStringLiveStreamFollower = e.getContext().getString(R.string.live_stream_follower);
            followCountBindingFollowerlangStringLiveStreamFollow = e.getContext().getString(R.string.live_stream_follow);
        } else {
            followCountBindingFollowerlangStringLiveStreamFollower = null;
            followCountBindingFollowerlangStringLiveStreamFollow = null;
        }
        // The first follow-count binding gets the follow label and the second the follower label;
        // when the bit is clear neither setText runs, so the null values are never applied and the
        // labels keep their previous text.
        if (followLabelsDirty != 0L) {
            followCountBinding.setText(followCountBindingFollowerlangStringLiveStreamFollow);
            followCountBinding2.setText(followCountBindingFollowerlangStringLiveStreamFollower);
        }
        // Children run their own pending bindings on every pass, whatever bits were set here.
        layoutActivationEmail.executePendingBindings();
        followCountBinding.executePendingBindings();
        followCountBinding2.executePendingBindings();
        mboundView10.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass gets the owner first, then the same owner goes to each of the four child
        // bindings.
        super.setLifecycleOwner(lifecycleOwner);
        layoutActivationEmail.setLifecycleOwner(lifecycleOwner);
        followCountBinding.setLifecycleOwner(lifecycleOwner);
        followCountBinding2.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
