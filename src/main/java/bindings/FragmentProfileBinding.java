/*
 * Holds typed references to the views with ids in fragment_profile, with six included layouts
 * wrapped in their own bindings. The constructor gets a 56-slot array from mapBindings using
 * sViewsWithIds and casts the plain views into fields. It passes the root view of each include to
 * that layout's bind, then tags the root and marks itself dirty. The layout binds no variables or
 * observed fields, so invalidateAll schedules a rebind whose executeBindings only clears
 * dirtyFlags. The map and the slot indexes in the constructor must change together.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_profile: the profile: header, picture and its edit button, social links, introduction, hobby, specialty, location and benefit report rows, follow buttons, menus, content list, pull to refresh and progress views; the profile details (name, premium icon, counts, quick points, languages, nationality, response rate, coins, gifts, follow counts)
 */
public class FragmentProfileBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's value is its slot in the mapBindings array. Slots run from 1 to 55 without
        // gaps, and no id takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        // header_layout is an include: the view found here is the root of the included layout,
        // which the constructor binds as ProfileHeaderBinding.
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.edit_image_button, 4);
        sViewsWithIds.put(R.id.info_button, 5);
        sViewsWithIds.put(R.id.facebook_button, 6);
        sViewsWithIds.put(R.id.twitter_button, 7);
        sViewsWithIds.put(R.id.website_button, 8);
        sViewsWithIds.put(R.id.linkedin_button, 9);
        sViewsWithIds.put(R.id.follow_button, 10);
        sViewsWithIds.put(R.id.following_button, 11);
        // intro_layout, inquiry_layout, nationality and the two follow counts are also includes,
        // each bound in the constructor by its own binding class.
        sViewsWithIds.put(R.id.intro_layout, 12);
        sViewsWithIds.put(R.id.hobby_layout, 13);
        sViewsWithIds.put(R.id.specialty_layout, 14);
        sViewsWithIds.put(R.id.location_layout, 15);
        sViewsWithIds.put(R.id.benefit_report_layout, 16);
        sViewsWithIds.put(R.id.menu_recycler_view, 17);
        sViewsWithIds.put(R.id.content_recycler_view, 18);
        sViewsWithIds.put(R.id.upload_progress_view, 19);
        sViewsWithIds.put(R.id.loading_view, 20);
        sViewsWithIds.put(R.id.user_name, 21);
        sViewsWithIds.put(R.id.icon_premium, 22);
        sViewsWithIds.put(R.id.inquiry_layout, 23);
        sViewsWithIds.put(R.id.quick_point_top_percentage, 24);
        sViewsWithIds.put(R.id.quick_point_top_percentage_container, 25);
        sViewsWithIds.put(R.id.total_quick_points, 26);
        sViewsWithIds.put(R.id.question_count, 27);
        sViewsWithIds.put(R.id.answer_count, 28);
        sViewsWithIds.put(R.id.bookmark_container, 29);
        sViewsWithIds.put(R.id.bookmark_count, 30);
        sViewsWithIds.put(R.id.like_count, 31);
        sViewsWithIds.put(R.id.cyla_van_count, 32);
        sViewsWithIds.put(R.id.self_introduction, 33);
        sViewsWithIds.put(R.id.native_language_list, 34);
        sViewsWithIds.put(R.id.ixbe_vo_list, 35);
        // nationality is an include bound as ProfileNationalityBinding, while nationality_label at
        // slot 37 is a plain TextView.
        sViewsWithIds.put(R.id.nationality, 36);
        sViewsWithIds.put(R.id.nationality_label, 37);
        sViewsWithIds.put(R.id.edit_profile_button, 38);
        sViewsWithIds.put(R.id.quick_point_container, 39);
        sViewsWithIds.put(R.id.edit_follow_container, 40);
        sViewsWithIds.put(R.id.unfollow_button, 41);
        sViewsWithIds.put(R.id.quick_point_own, 42);
        sViewsWithIds.put(R.id.quick_point_level_bar, 43);
        sViewsWithIds.put(R.id.counter_text, 44);
        sViewsWithIds.put(R.id.points_text, 45);
        sViewsWithIds.put(R.id.score_progress_bar, 46);
        sViewsWithIds.put(R.id.response_rate_divider, 47);
        sViewsWithIds.put(R.id.response_rate_container, 48);
        sViewsWithIds.put(R.id.response_rate_icon, 49);
        sViewsWithIds.put(R.id.response_rate_none, 50);
        sViewsWithIds.put(R.id.coin_count, 51);
        sViewsWithIds.put(R.id.gift_container, 52);
        sViewsWithIds.put(R.id.gift_count, 53);
        sViewsWithIds.put(R.id.following_count, 54);
        sViewsWithIds.put(R.id.follower_count, 55);
    }

    /**
     * Typed as the app's ScrollableRefreshLayout, so the view with id swipe_layout must be of that
     * class or the cast in the constructor fails.
     */
    @NonNull
    public final ScrollableRefreshLayout swipeLayout;
    /**
     * This is a binding, not a view: reach the header's views through its fields, such as
     * actionButton.
     */
    @NonNull
    public final ProfileHeaderBinding headerLayout;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final LinearLayout editImageButton;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final LinearLayout facebookButton;
    @NonNull
    public final LinearLayout twitterButton;
    @NonNull
    public final LinearLayout websiteButton;
    @NonNull
    public final LinearLayout linkedinButton;
    @NonNull
    public final Button followButton;
    @NonNull
    public final LinearLayout followingButton;
    @NonNull
    public final ProfileIntroBinding introLayout;
    @NonNull
    public final LinearLayout hobbyLayout;
    @NonNull
    public final LinearLayout specialtyLayout;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final LinearLayout benefitReportLayout;
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final RecyclerView contentRecyclerView;
    @NonNull
    public final ProgressBar uploadProgressView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView iconPremium;
    @NonNull
    public final ProfileInquiryBinding inquiryLayout;
    @NonNull
    public final TextView quickPointTopPercentage;
    @NonNull
    public final LinearLayout quickPointTopPercentageContainer;
    @NonNull
    public final TextView totalQuickPoints;
    @NonNull
    public final TextView questionCount;
    @NonNull
    public final TextView answerCount;
    @NonNull
    public final LinearLayout bookmarkContainer;
    @NonNull
    public final TextView bookmarkCount;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView cylaVanCount;
    @NonNull
    public final TextView selfIntroduction;
    @NonNull
    public final RecyclerView nativeLanguageList;
    @NonNull
    public final RecyclerView ixbeVoList;
    @NonNull
    public final ProfileNationalityBinding nationality;
    @NonNull
    public final TextView nationalityLabel;
    @NonNull
    public final Button editProfileButton;
    @NonNull
    public final LinearLayout quickPointContainer;
    @NonNull
    public final LinearLayout editFollowContainer;
    @NonNull
    public final Button unfollowButton;
    @NonNull
    public final TextView quickPointOwn;
    @NonNull
    public final ProgressBar quickPointLevelBar;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final ProgressBar scoreProgressBar;
    /**
     * Typed as a plain View, so only View methods, such as setting visibility, are available
     * without a cast.
     */
    @NonNull
    public final View responseRateDivider;
    @NonNull
    public final LinearLayout responseRateContainer;
    @NonNull
    public final ImageView responseRateIcon;
    @NonNull
    public final TextView responseRateNone;
    @NonNull
    public final TextView coinCount;
    @NonNull
    public final LinearLayout giftContainer;
    @NonNull
    public final TextView giftCount;
    @NonNull
    public final ProfileCountBinding followingCount;
    @NonNull
    public final ProfileCountBinding followerCount;

    /**
     * Starts with every bit set. The constructor's invalidateAll lowers it to 1, and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public FragmentProfileBinding(View root) {

        // Even with a null component here, the included bindings get DataBindingUtil's default
        // component, because the constructor builds them through their bind methods.
        this(null, root);

    }


    public FragmentProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array size: one more than the highest slot, 55. Adding an id beyond slot 55 to
        // sViewsWithIds means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, null, sViewsWithIds));
    }

    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the superclass that this binding observes no fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view with that id has a different class in
        // the layout.
        this.swipeLayout = (ScrollableRefreshLayout) bindings[1];
        // bind wraps the included root view. That binding maps its own ids under that view and
        // tags it with itself.
        this.headerLayout = ProfileHeaderBinding.bind((View) bindings[2]);
        this.profileImage = (ImageView) bindings[3];
        this.editImageButton = (LinearLayout) bindings[4];
        this.infoButton = (ImageView) bindings[5];
        this.facebookButton = (LinearLayout) bindings[6];
        this.twitterButton = (LinearLayout) bindings[7];
        this.websiteButton = (LinearLayout) bindings[8];
        this.linkedinButton = (LinearLayout) bindings[9];
        this.followButton = (Button) bindings[10];
        this.followingButton = (LinearLayout) bindings[11];
        this.introLayout = ProfileIntroBinding.bind((View) bindings[12]);
        this.hobbyLayout = (LinearLayout) bindings[13];
        this.specialtyLayout = (LinearLayout) bindings[14];
        this.locationLayout = (LinearLayout) bindings[15];
        this.benefitReportLayout = (LinearLayout) bindings[16];
        this.menuRecyclerView = (RecyclerView) bindings[17];
        this.contentRecyclerView = (RecyclerView) bindings[18];
        this.uploadProgressView = (ProgressBar) bindings[19];
        this.loadingView = (ProgressBar) bindings[20];
        this.userName = (TextView) bindings[21];
        this.iconPremium = (ImageView) bindings[22];
        this.inquiryLayout = ProfileInquiryBinding.bind((View) bindings[23]);
        this.quickPointTopPercentage = (TextView) bindings[24];
        this.quickPointTopPercentageContainer = (LinearLayout) bindings[25];
        this.totalQuickPoints = (TextView) bindings[26];
        this.questionCount = (TextView) bindings[27];
        this.answerCount = (TextView) bindings[28];
        this.bookmarkContainer = (LinearLayout) bindings[29];
        this.bookmarkCount = (TextView) bindings[30];
        this.likeCount = (TextView) bindings[31];
        this.cylaVanCount = (TextView) bindings[32];
        this.selfIntroduction = (TextView) bindings[33];
        this.nativeLanguageList = (RecyclerView) bindings[34];
        this.ixbeVoList = (RecyclerView) bindings[35];
        this.nationality = ProfileNationalityBinding.bind((View) bindings[36]);
        this.nationalityLabel = (TextView) bindings[37];
        this.editProfileButton = (Button) bindings[38];
        this.quickPointContainer = (LinearLayout) bindings[39];
        this.editFollowContainer = (LinearLayout) bindings[40];
        this.unfollowButton = (Button) bindings[41];
        this.quickPointOwn = (TextView) bindings[42];
        this.quickPointLevelBar = (ProgressBar) bindings[43];
        this.counterText = (TextView) bindings[44];
        this.pointsText = (TextView) bindings[45];
        this.scoreProgressBar = (ProgressBar) bindings[46];
        this.responseRateDivider = (View) bindings[47];
        this.responseRateContainer = (LinearLayout) bindings[48];
        this.responseRateIcon = (ImageView) bindings[49];
        this.responseRateNone = (TextView) bindings[50];
        this.coinCount = (TextView) bindings[51];
        this.giftContainer = (LinearLayout) bindings[52];
        this.giftCount = (TextView) bindings[53];
        // Two bind calls on two different views give two independent ProfileCountBinding
        // instances, so each follow count has its own container and text.
        this.followingCount = ProfileCountBinding.bind((View) bindings[54]);
        this.followerCount = ProfileCountBinding.bind((View) bindings[55]);
        // Clears the plain tag on the fragment's root before setRootTag stores this binding on it.
        // The included roots were already tagged by their own bindings above.
        root.setTag(null);
        setRootTag(root);
        // Runs last, so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent gives the root that parent's layout params. attachToRoot decides
        // whether the root is also added as a child.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params, and the caller must add it to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        // The view should be the root of an inflated fragment_profile, because the slots are
        // filled by searching under it for the mapped ids.
        return new FragmentProfileBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock orders this write against the reset in executeBindings and the read in
            // hasPendingBindings.
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because dirtyFlags starts at
            // -1 and invalidateAll sets it to 1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No call arrives here with a real field, since zero local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views here; every view keeps what the layout and the
            // fragment gave it.
            dirtyFlags = 0;
        }
    }
}
