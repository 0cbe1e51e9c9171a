package com.bratetra.alrovio;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import databinding.FragmentBillingBinding;
import databinding.FragmentFilterSelectDialogBinding;
import databinding.FragmentProfileEditInterestedCountryBinding;
import databinding.FragmentSettingsContactBinding;
import databinding.SettingsAccountRowBinding;
import databinding.FragmentBlockUsersBinding;
import databinding.FragmentFollowListBinding;
import databinding.FragmentProfileEditNativeLanguageBinding;
import databinding.SettingsNotificationRowBinding;
import databinding.FragmentBookmarkBinding2;
import databinding.FragmentGiftListBinding;
import databinding.FragmentProfileEditSelfIntroduceBinding;
import databinding.CountryListBinding;
import databinding.SettingsLogoutRowBinding;
import databinding.ActivityListItemBinding;
import databinding.ActivityEmptyStateBinding;
import databinding.EmptyViewActivitiesBinding;
import databinding.FragmentChangeMailAddressBinding2;
import databinding.FragmentHomeBinding;
import databinding.FragmentProfileEditIxbeVoBinding;
import databinding.SettingsProfileRowBinding;
import databinding.QuestionDetailAnswerFieldBinding;
import databinding.FragmentChangePasswordBinding2;
import databinding.FragmentLikeBinding2;
import databinding.FragmentProfileEditYourCountryBinding;
import databinding.SettingsPrivacyRowBinding;
import databinding.FeedHeaderBinding;
import databinding.FragmentCoinBillingBinding;
import databinding.FragmentLoggedOutHomeBinding;
import databinding.FragmentQuestionCreateBinding;
import databinding.SettingsHelpRowBinding;
import databinding.FragmentFilterDetailViewBinding;
import databinding.FragmentCoinBinding2;
import databinding.FragmentNotHelpfulDetailOptionsBinding;
import databinding.FragmentQuestionDetailBinding;
import databinding.SettingsThemeRowBinding;
import databinding.FilterToolbarViewBinding;
import databinding.FragmentDeleteAccountConfirmationBinding;
import databinding.FragmentNotificationSettingBinding;
import databinding.FragmentQuestionEditBinding;
import databinding.SearchResultTabHeaderBinding;
import databinding.QuestionFormFieldBinding;
import databinding.FragmentAccountSettingBinding;
import databinding.FragmentDiamondBinding;
import databinding.FragmentPlusButtonBinding;
import databinding.TicketOptionBinding;
import databinding.FragmentActivationEmailBinding;
import databinding.FragmentDiamondPaypalBinding;
import databinding.FragmentPollResultsBinding;
import databinding.FragmentResidenceSettingsBinding2;
import databinding.ActivitySendGiftBinding;
import databinding.FragmentActivityListBinding;
import databinding.FragmentDisagreesBinding;
import databinding.FragmentPremiumSettingBinding;
import databinding.FragmentSearchBinding;
import databinding.SettingsAccountProfileRowBinding;
import databinding.FragmentActivityTabBinding;
import databinding.FragmentEmailSignInBinding;
import databinding.FragmentProfileBinding;
import databinding.FragmentSearchResultTabBinding;
import databinding.SettingsLanguageRowBinding;
import databinding.ContactFormFieldBinding;
import databinding.FragmentAnswerEditBinding;
import databinding.FragmentFeedBinding;
import databinding.FragmentProfileEditHeaderBinding;
import databinding.FragmentSettingsBinding;
import databinding.SettingsSupportRowBinding;
import databinding.QuestionFormSectionBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.util.Tooltip;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;
import com.bratetra.alrovio.util.customView.RecyclerTabLayout;
import com.bratetra.alrovio.util.customView.TicketCountTextView;
import com.bratetra.alrovio.util.customView.UseTicketOptionView;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ErrorReporter;
import binding.ViewBinding;

/**
 * Maps a local layout id to the generated binding for its layout. Each branch first compares the
 * view's tag with the expected "layout/<name>_0" string. It then either passes the view straight
 * to the binding's constructor, or fills a slot array with ViewBinding.mapBindings and wires the
 * result here.
 */
public class DataBinderMapperImpl extends ErrorReporter {

  // Builds the binding for the local layout ids 101 to 150 after checking the view's layout tag.
  public static ViewBinding createBindingForLayout(int localLayoutId, View view, Object tag) {
    // Only ids 101 to 150 have a branch. Any other id falls through to the default branch and
    // yields null rather than an exception, so callers must handle a null result.
    switch (localLayoutId) {
      case 101: {
        // The tag is checked before any slot is read or cast. A view inflated from a different
        // layout therefore fails here with an IllegalArgumentException instead of a
        // ClassCastException further down. A null tag also lands here, because equals is called on
        // the literal and returns false for null.
        if (!"layout/empty_view_activities_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for empty_view_activities is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The slot table used below is read straight from the binding's static field.
        Object viewsWithIds = EmptyViewActivitiesBinding.viewsWithIds;
        // The count passed to mapBindings is one more than the highest slot read below: 4 gives
        // slots 0 to 3, and slot 0 is the layout root. If a read index is raised without raising
        // the count, the read goes past the array. Passing null for includes means no slot here
        // holds a nested binding.
        Object[] views = ViewBinding.mapBindings(view, 4, null, EmptyViewActivitiesBinding.viewsWithIds);
        // Slots 1 to 3 are cast but never passed to the constructor. The casts still throw
        // ClassCastException if the layout changes the class of those views.
        ImageView image1 = (ImageView) views[1];
        TextView text2 = (TextView) views[2];
        TextView text3 = (TextView) views[3];
        RelativeLayout rootLayout = (RelativeLayout) views[0];
        EmptyViewActivitiesBinding binding = new EmptyViewActivitiesBinding(null, view, rootLayout);
        // -1L sets every bit of the long, so no flag starts clear. Every hand-wired branch assigns
        // it before any tag is cleared and before invalidateAll.
        binding.dirtyFlags = -1L;
        // The root's tag is cleared after mapping and before setRootTag(view). Every hand-wired
        // branch keeps this order of mapping, clearing, setRootTag and then invalidateAll.
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 102:
        if (!"layout/feed_header_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for feed_header is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Branches like this one check only the tag. Looking up the views is left entirely to the
        // binding's constructor.
        return new FeedHeaderBinding(view);
      case 103:
        if (!"layout/filter_detail_view_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for filter_detail_view is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentFilterDetailViewBinding(view);
      case 104:
        if (!"layout/filter_toolbar_view_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for filter_toolbar_view is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FilterToolbarViewBinding(view);
      case 105:
        if (!"layout/fragment_account_setting_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_account_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentAccountSettingBinding(view);
      case 106:
        if (!"layout/fragment_activation_email_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_activation_email is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentActivationEmailBinding(view);
      case 107: {
        if (!"layout/fragment_activity_list_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_activity_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // A non-null includes table means some slots hold bindings of included layouts rather than
        // views. That is why slots 1 and 2 are cast to binding types. The count 6 covers slots 0
        // to 5.
        Object includes = FragmentActivityListBinding.includes;
        Object[] views = ViewBinding.mapBindings(view, 6, FragmentActivityListBinding.includes,
            FragmentActivityListBinding.viewsWithIds);
        FrameLayout rootLayout = (FrameLayout) views[0];
        ActivityListItemBinding activityListItem = (ActivityListItemBinding) views[1];
        ActivityEmptyStateBinding activityEmptyState = (ActivityEmptyStateBinding) views[2];
        ProgressBar progressBar = (ProgressBar) views[5];
        RecyclerView recycler4 = (RecyclerView) views[4];
        // Slots are read out of order, 5, 4 and then 3, so each variable's type is tied to its
        // slot number, not to its position in the list.
        AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) views[3];
        FragmentActivityListBinding binding = new FragmentActivityListBinding(null, view, rootLayout,
            activityListItem, activityEmptyState, progressBar, recycler4, swipeRefreshLayout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        // An include slot can be null, so the back-link is set only when the included binding
        // exists. When it is set, each included binding records this binding as its container.
        ViewBinding includedListItem = binding.activityListItem;
        if (includedListItem != null) {
          includedListItem.containingBinding = binding;
        }
        ViewBinding includedEmptyState = binding.activityEmptyState;
        if (includedEmptyState != null) {
          includedEmptyState.containingBinding = binding;
        }
        // setRootTag runs only after both included bindings have their container set.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 108:
        if (!"layout/fragment_activity_tab_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_activity_tab is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentActivityTabBinding(view);
      case 109:
        if (!"layout/fragment_answer_edit_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_answer_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentAnswerEditBinding(view);
      case 110:
        if (!"layout/fragment_billing_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_billing is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentBillingBinding(view);
      case 111:
        if (!"layout/fragment_block_users_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_block_users is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentBlockUsersBinding(view);
      case 112: {
        if (!"layout/fragment_bookmark_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_bookmark is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentBookmarkBinding2.viewsWithIds;
        // The count 9 covers slots 0 to 8. Slot 0 is the swipe-refresh layout, so it is the layout
        // root, and its tag is the one cleared below.
        Object[] views = ViewBinding.mapBindings(view, 9, null, FragmentBookmarkBinding2.viewsWithIds);
        ImageView image3 = (ImageView) views[3];
        TextView text5 = (TextView) views[5];
        ImageView image7 = (ImageView) views[7];
        RelativeLayout relative6 = (RelativeLayout) views[6];
        TextView text8 = (TextView) views[8];
        RelativeLayout relative2 = (RelativeLayout) views[2];
        RecyclerView recycler1 = (RecyclerView) views[1];
        AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) views[0];
        TextView text4 = (TextView) views[4];
        // The constructor takes only four of the eight cast views. The other casts still check
        // their slot types.
        FragmentBookmarkBinding2 binding = new FragmentBookmarkBinding2(null, view, relative6, relative2, recycler1,
            swipeRefreshLayout);
        binding.dirtyFlags = -1L;
        binding.swipeRefreshLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 113:
        if (!"layout/fragment_change_mail_address_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_change_mail_address is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentChangeMailAddressBinding2(view);
      case 114:
        if (!"layout/fragment_change_password_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_change_password is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentChangePasswordBinding2(view);
      case 115: {
        if (!"layout/fragment_coin_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_coin is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCoinBinding2.viewsWithIds;
        // The count 10 covers slots 0 to 9. Slot 6 is the tab layout and slot 7 the pager, so the
        // order of the slot numbers does not follow the order of the variables.
        Object[] views = ViewBinding.mapBindings(view, 10, null, FragmentCoinBinding2.viewsWithIds);
        Button button5 = (Button) views[5];
        TextView text3 = (TextView) views[3];
        TextView text4 = (TextView) views[4];
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        Group group8 = (Group) views[8];
        TextView text1 = (TextView) views[1];
        TextView text2 = (TextView) views[2];
        FrameLayout frame9 = (FrameLayout) views[9];
        TabLayout tabLayout = (TabLayout) views[6];
        ViewPager2 viewPager = (ViewPager2) views[7];
        FragmentCoinBinding2 binding = new FragmentCoinBinding2(null, view, button5, text4, rootLayout, group8, text2,
            frame9, tabLayout, viewPager);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 116:
        if (!"layout/fragment_coin_billing_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_coin_billing is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinBillingBinding(view);
      case 117:
        if (!"layout/fragment_delete_account_confirmation_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_delete_account_confirmation is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDeleteAccountConfirmationBinding(view);
      case 118: {
        if (!"layout/fragment_diamond_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_diamond is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentDiamondBinding.viewsWithIds;
        // The count 23 covers slots 0 to 22. Seventeen of the cast views reach the constructor;
        // the rest are cast only.
        Object[] views = ViewBinding.mapBindings(view, 23, null, FragmentDiamondBinding.viewsWithIds);
        TextView text21 = (TextView) views[21];
        TextView text5 = (TextView) views[5];
        View view3 = (View) views[3];
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        ImageView image8 = (ImageView) views[8];
        ConstraintLayout contentLayout = (ConstraintLayout) views[1];
        View view2 = (View) views[2];
        TextView text20 = (TextView) views[20];
        FrameLayout frame6 = (FrameLayout) views[6];
        TextView text7 = (TextView) views[7];
        TextView text4 = (TextView) views[4];
        FrameLayout frame22 = (FrameLayout) views[22];
        CheckBox checkBox = (CheckBox) views[14];
        TextView text15 = (TextView) views[15];
        LinearLayout linear16 = (LinearLayout) views[16];
        TextView text18 = (TextView) views[18];
        TextView text17 = (TextView) views[17];
        TextView text9 = (TextView) views[9];
        EditText edit13 = (EditText) views[13];
        Button button19 = (Button) views[19];
        FrameLayout frame10 = (FrameLayout) views[10];
        TextView text12 = (TextView) views[12];
        ConstraintLayout constraint11 = (ConstraintLayout) views[11];
        FragmentDiamondBinding binding = new FragmentDiamondBinding(null, view, text21, text5, view3, rootLayout,
            contentLayout, view2, text20, text4, frame22, checkBox, linear16, text18, text9, edit13, button19);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        // Two tags are cleared here: the root in slot 0 and contentLayout in slot 1.
        binding.contentLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 119: {
        if (!"layout/fragment_diamond_paypal_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_diamond_paypal is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentDiamondPaypalBinding.viewsWithIds;
        // The count 4 covers slots 0 to 3. Slot 1 is cast but not passed on.
        Object[] views = ViewBinding.mapBindings(view, 4, null, FragmentDiamondPaypalBinding.viewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        EditText edit2 = (EditText) views[2];
        FrameLayout frame3 = (FrameLayout) views[3];
        TextView text1 = (TextView) views[1];
        FragmentDiamondPaypalBinding binding = new FragmentDiamondPaypalBinding(null, view, rootLayout, edit2, frame3);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 120:
        if (!"layout/fragment_disagrees_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_disagrees is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDisagreesBinding(view);
      case 121:
        if (!"layout/fragment_email_sign_in_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_email_sign_in is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentEmailSignInBinding(view);
      case 122:
        if (!"layout/fragment_feed_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_feed is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentFeedBinding(view);
      case 123:
        if (!"layout/fragment_filter_select_dialog_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_filter_select_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentFilterSelectDialogBinding(view);
      case 124:
        if (!"layout/fragment_follow_list_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_follow_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentFollowListBinding(view);
      case 125: {
        if (!"layout/fragment_gift_list_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_gift_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentGiftListBinding.viewsWithIds;
        // The count 2 leaves only slot 0, the root, and slot 1, the recycler.
        Object[] views = ViewBinding.mapBindings(view, 2, null, FragmentGiftListBinding.viewsWithIds);
        RecyclerView recycler1 = (RecyclerView) views[1];
        // The binding keeps no root field. The root's tag is therefore cleared through the
        // ConstraintLayout cast of views[0], and that cast throws if the layout root becomes
        // another view class.
        FragmentGiftListBinding binding = new FragmentGiftListBinding(null, view, recycler1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 126: {
        if (!"layout/fragment_home_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_home is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentHomeBinding.viewsWithIds;
        // The count 7 covers slots 0 to 6. Slot 1 holds the tab layout and slot 6 the pager. The
        // frame in slot 2 is cast but not passed on.
        Object[] views = ViewBinding.mapBindings(view, 7, null, FragmentHomeBinding.viewsWithIds);
        FrameLayout frame2 = (FrameLayout) views[2];
        ImageView image4 = (ImageView) views[4];
        TextView text5 = (TextView) views[5];
        ConstraintLayout constraint3 = (ConstraintLayout) views[3];
        ViewPager viewPager = (ViewPager) views[6];
        RecyclerTabLayout tabLayout = (RecyclerTabLayout) views[1];
        RelativeLayout rootLayout = (RelativeLayout) views[0];
        FragmentHomeBinding binding = new FragmentHomeBinding(null, view, image4, text5, constraint3, viewPager,
            tabLayout, rootLayout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 127:
        if (!"layout/fragment_like_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_like is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentLikeBinding2(view);
      case 128: {
        if (!"layout/fragment_logged_out_home_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_logged_out_home is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentLoggedOutHomeBinding.viewsWithIds;
        // The count 11 covers slots 0 to 10. The root is reached only through the FrameLayout cast
        // of views[0] below.
        Object[] views = ViewBinding.mapBindings(view, 11, null, FragmentLoggedOutHomeBinding.viewsWithIds);
        FrameLayout frame7 = (FrameLayout) views[7];
        FrameLayout frame9 = (FrameLayout) views[9];
        Button button5 = (Button) views[5];
        Button button4 = (Button) views[4];
        FrameLayout frame1 = (FrameLayout) views[1];
        TextView text3 = (TextView) views[3];
        ProgressBar progressBar = (ProgressBar) views[10];
        LinearLayout linear2 = (LinearLayout) views[2];
        LinearLayout linear8 = (LinearLayout) views[8];
        Button button6 = (Button) views[6];
        FragmentLoggedOutHomeBinding binding = new FragmentLoggedOutHomeBinding(null, view, frame7, frame9, button5,
            button4, frame1, progressBar, linear2, linear8, button6);
        binding.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 129: {
        if (!"layout/fragment_not_helpful_detail_options_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_not_helpful_detail_options is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentNotHelpfulDetailOptionsBinding.viewsWithIds;
        // The count 6 covers slots 0 to 5. The constructor takes only slots 3 and 4, and the root
        // is cleared through the cast of views[0].
        Object[] views = ViewBinding.mapBindings(view, 6, null, FragmentNotHelpfulDetailOptionsBinding.viewsWithIds);
        ImageView image3 = (ImageView) views[3];
        TextView text5 = (TextView) views[5];
        ConstraintLayout constraint1 = (ConstraintLayout) views[1];
        TextView text2 = (TextView) views[2];
        RecyclerView recycler4 = (RecyclerView) views[4];
        FragmentNotHelpfulDetailOptionsBinding binding = new FragmentNotHelpfulDetailOptionsBinding(null, view, image3,
            recycler4);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 130:
        if (!"layout/fragment_notification_setting_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_notification_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentNotificationSettingBinding(view);
      case 131: {
        if (!"layout/fragment_plus_button_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_plus_button is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentPlusButtonBinding.viewsWithIds;
        // The count 3 covers slots 0 to 2. Only the button in slot 2 reaches the constructor, and
        // the root is cleared through the LinearLayout cast.
        Object[] views = ViewBinding.mapBindings(view, 3, null, FragmentPlusButtonBinding.viewsWithIds);
        Button button2 = (Button) views[2];
        ImageView image1 = (ImageView) views[1];
        FragmentPlusButtonBinding binding = new FragmentPlusButtonBinding(null, view, button2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 132: {
        if (!"layout/fragment_poll_results_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_poll_results is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentPollResultsBinding.viewsWithIds;
        // The count 4 covers slots 0 to 3.
        Object[] views = ViewBinding.mapBindings(view, 4, null, FragmentPollResultsBinding.viewsWithIds);
        ProgressBar progressBar = (ProgressBar) views[2];
        FrameLayout frame1 = (FrameLayout) views[1];
        RecyclerView recycler3 = (RecyclerView) views[3];
        // This constructor takes the view first and null last, unlike most constructors in this
        // method, which take null first. The argument order must match FragmentPollResultsBinding.
        FragmentPollResultsBinding binding = new FragmentPollResultsBinding(view, frame1, recycler3, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 133:
        if (!"layout/fragment_premium_setting_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_premium_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentPremiumSettingBinding(view);
      case 134:
        if (!"layout/fragment_profile_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_profile is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentProfileBinding(view);
      case 135: {
        if (!"layout/fragment_profile_edit_header_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_profile_edit_header is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditHeaderBinding.viewsWithIds;
        // The count 7 covers slots 0 to 6. The CircleImageView in slot 3 comes from an imported
        // library class, so the layout must use that class at that position for the cast to
        // succeed.
        Object[] views = ViewBinding.mapBindings(view, 7, null, FragmentProfileEditHeaderBinding.viewsWithIds);
        View view1 = (View) views[1];
        TextView text5 = (TextView) views[5];
        EditText edit6 = (EditText) views[6];
        CircleImageView circleImage3 = (CircleImageView) views[3];
        FrameLayout frame2 = (FrameLayout) views[2];
        ProgressBar progressBar = (ProgressBar) views[4];
        FragmentProfileEditHeaderBinding binding = new FragmentProfileEditHeaderBinding(null, view, view1, edit6,
            circleImage3, progressBar);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 136: {
        if (!"layout/fragment_profile_edit_interested_country_0".equals(tag)) {
          String message = a_2.l(tag,
              "The tag for fragment_profile_edit_interested_country is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditInterestedCountryBinding.viewsWithIds;
        // The count 5 covers slots 0 to 4.
        Object[] views = ViewBinding.mapBindings(view, 5, null,
            FragmentProfileEditInterestedCountryBinding.viewsWithIds);
        FrameLayout frame3 = (FrameLayout) views[3];
        TextView text1 = (TextView) views[1];
        RecyclerView recycler2 = (RecyclerView) views[2];
        FrameLayout frame4 = (FrameLayout) views[4];
        // As with the poll-results binding, the view comes first and null comes last.
        FragmentProfileEditInterestedCountryBinding binding = new FragmentProfileEditInterestedCountryBinding(view,
            frame3, recycler2, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 137: {
        if (!"layout/fragment_profile_edit_native_language_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_profile_edit_native_language is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditNativeLanguageBinding.viewsWithIds;
        // The count 7 covers slots 0 to 6. The root is cleared through views[0] because it is not
        // passed to the constructor.
        Object[] views = ViewBinding.mapBindings(view, 7, null, FragmentProfileEditNativeLanguageBinding.viewsWithIds);
        TextView text6 = (TextView) views[6];
        FrameLayout frame5 = (FrameLayout) views[5];
        TextView text1 = (TextView) views[1];
        FrameLayout frame4 = (FrameLayout) views[4];
        TextView text2 = (TextView) views[2];
        RecyclerView recycler3 = (RecyclerView) views[3];
        FragmentProfileEditNativeLanguageBinding binding = new FragmentProfileEditNativeLanguageBinding(null, view,
            frame5, frame4, text2, recycler3);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 138: {
        if (!"layout/fragment_profile_edit_self_introduce_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_profile_edit_self_introduce is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditSelfIntroduceBinding.viewsWithIds;
        // The count 3 covers slots 0 to 2. Only the edit text in slot 2 is kept by the binding.
        Object[] views = ViewBinding.mapBindings(view, 3, null, FragmentProfileEditSelfIntroduceBinding.viewsWithIds);
        TextView text1 = (TextView) views[1];
        EditText edit2 = (EditText) views[2];
        FragmentProfileEditSelfIntroduceBinding binding = new FragmentProfileEditSelfIntroduceBinding(null, view,
            edit2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 139: {
        if (!"layout/fragment_profile_edit_study_language_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_profile_edit_study_language is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditIxbeVoBinding.viewsWithIds;
        // The count 5 covers slots 0 to 4. Here the root is passed in, so its tag is cleared
        // through the binding's field.
        Object[] views = ViewBinding.mapBindings(view, 5, null, FragmentProfileEditIxbeVoBinding.viewsWithIds);
        FrameLayout frame3 = (FrameLayout) views[3];
        TextView text1 = (TextView) views[1];
        TextView text4 = (TextView) views[4];
        RecyclerView recycler2 = (RecyclerView) views[2];
        LinearLayout rootLayout = (LinearLayout) views[0];
        FragmentProfileEditIxbeVoBinding binding = new FragmentProfileEditIxbeVoBinding(null, view,
            frame3, recycler2, rootLayout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 140: {
        if (!"layout/fragment_profile_edit_your_country_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_profile_edit_your_country is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentProfileEditYourCountryBinding.includes;
        // Slot 2 holds the included country-list binding. Its neighbours, the card in slot 1 and
        // the views in slots 3 and 4, are plain views.
        Object[] views = ViewBinding.mapBindings(view, 5, FragmentProfileEditYourCountryBinding.includes,
            FragmentProfileEditYourCountryBinding.viewsWithIds);
        LinearLayout rootLayout = (LinearLayout) views[0];
        CountryListBinding countryList = (CountryListBinding) views[2];
        TextView text3 = (TextView) views[3];
        FrameLayout frame4 = (FrameLayout) views[4];
        CardView cardView = (CardView) views[1];
        FragmentProfileEditYourCountryBinding binding = new FragmentProfileEditYourCountryBinding(null, view,
            rootLayout, countryList, cardView);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        ViewBinding includedCountryList = binding.countryList;
        if (includedCountryList != null) {
          includedCountryList.containingBinding = binding;
        }
        // The card in slot 1 has its tag cleared as well as the root.
        binding.cardView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 141: {
        if (!"layout/fragment_question_create_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_question_create is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentQuestionCreateBinding.includes;
        // The count 16 covers slots 0 to 15. The included form section is in slot 3 and the
        // included form field in slot 4.
        Object[] views = ViewBinding.mapBindings(view, 16, FragmentQuestionCreateBinding.includes,
            FragmentQuestionCreateBinding.viewsWithIds);
        Button button13 = (Button) views[13];
        QuestionFormFieldBinding questionFormField = (QuestionFormFieldBinding) views[4];
        TextView text9 = (TextView) views[9];
        QuestionFormSectionBinding questionFormSection = (QuestionFormSectionBinding) views[3];
        LinearLayout linear7 = (LinearLayout) views[7];
        FrameLayout frame5 = (FrameLayout) views[5];
        LinearLayout contentLayout = (LinearLayout) views[1];
        FrameLayout frame15 = (FrameLayout) views[15];
        FloatingHintView floatingHint14 = (FloatingHintView) views[14];
        ScrollView scrollView = (ScrollView) views[6];
        LinearLayout linear8 = (LinearLayout) views[8];
        TextView text10 = (TextView) views[10];
        EditText edit12 = (EditText) views[12];
        TextView text11 = (TextView) views[11];
        LinearLayout innerContentLayout = (LinearLayout) views[2];
        FragmentQuestionCreateBinding binding = new FragmentQuestionCreateBinding(null, view, button13,
            questionFormField, text9, questionFormSection, linear7, contentLayout, floatingHint14, scrollView,
            linear8, text10, edit12, text11, innerContentLayout);
        binding.dirtyFlags = -1L;
        // Both included bindings are linked before any tag is cleared. The links are skipped if
        // either include slot is null.
        ViewBinding includedFormField = binding.questionFormField;
        if (includedFormField != null) {
          includedFormField.containingBinding = binding;
        }
        ViewBinding includedFormSection = binding.questionFormSection;
        if (includedFormSection != null) {
          includedFormSection.containingBinding = binding;
        }
        // Three tags are cleared: contentLayout in slot 1, the root in slot 0 and
        // innerContentLayout in slot 2.
        binding.contentLayout.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        binding.innerContentLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 142: {
        if (!"layout/fragment_question_detail_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_question_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentQuestionDetailBinding.includes;
        // The count 41 covers slots 0 to 40. The included form field is in slot 3 and the included
        // answer field in slot 4. Every other slot holds a plain view.
        Object[] views = ViewBinding.mapBindings(view, 41, FragmentQuestionDetailBinding.includes,
            FragmentQuestionDetailBinding.viewsWithIds);
        ImageView image25 = (ImageView) views[25];
        Tooltip tooltip = (Tooltip) views[36];
        ImageButton imageButton17 = (ImageButton) views[17];
        TextView text27 = (TextView) views[27];
        TextView text38 = (TextView) views[38];
        FrameLayout frame37 = (FrameLayout) views[37];
        RecyclerView recycler29 = (RecyclerView) views[29];
        RelativeLayout relative19 = (RelativeLayout) views[19];
        LinearLayout linear23 = (LinearLayout) views[23];
        FrameLayout contentFrame = (FrameLayout) views[1];
        ImageView image34 = (ImageView) views[34];
        ImageView image24 = (ImageView) views[24];
        TextView text40 = (TextView) views[40];
        RelativeLayout relative5 = (RelativeLayout) views[5];
        DynamicalAnswerEditText answerEditText = (DynamicalAnswerEditText) views[16];
        RelativeLayout relative6 = (RelativeLayout) views[6];
        View view20 = (View) views[20];
        View view7 = (View) views[7];
        RelativeLayout relative14 = (RelativeLayout) views[14];
        FrameLayout frame18 = (FrameLayout) views[18];
        FrameLayout frame8 = (FrameLayout) views[8];
        FloatingAnswerHintView answerHint = (FloatingAnswerHintView) views[31];
        RecyclerView recycler30 = (RecyclerView) views[30];
        ImageView image26 = (ImageView) views[26];
        RelativeLayout detailLayout = (RelativeLayout) views[2];
        FrameLayout frame39 = (FrameLayout) views[39];
        FloatingProvideAnswerView provideAnswer = (FloatingProvideAnswerView) views[32];
        RelativeLayout relative33 = (RelativeLayout) views[33];
        ImageButton imageButton10 = (ImageButton) views[10];
        ImageButton imageButton11 = (ImageButton) views[11];
        ImageButton imageButton9 = (ImageButton) views[9];
        ImageButton imageButton13 = (ImageButton) views[13];
        ImageButton imageButton12 = (ImageButton) views[12];
        ImageButton imageButton15 = (ImageButton) views[15];
        RelativeLayout relative21 = (RelativeLayout) views[21];
        RecyclerView recycler22 = (RecyclerView) views[22];
        AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) views[28];
        ImageView image35 = (ImageView) views[35];
        QuestionFormFieldBinding questionFormField = (QuestionFormFieldBinding) views[3];
        QuestionDetailAnswerFieldBinding answerField = (QuestionDetailAnswerFieldBinding) views[4];
        // The constructor's parameter order follows its declaration, not the slot order. Adding or
        // moving a slot means changing both the cast and its position in this call.
        FragmentQuestionDetailBinding binding = new FragmentQuestionDetailBinding(null, view, image25, tooltip,
            imageButton17, text27, text38, frame37, recycler29, relative19, linear23, contentFrame, image34, image24,
            text40, relative5, answerEditText, view20, view7, frame18, frame8, answerHint, recycler30, image26,
            detailLayout, frame39, provideAnswer, relative33, imageButton10, imageButton11, imageButton9,
            imageButton13, imageButton12, imageButton15, relative21, recycler22, swipeRefreshLayout, image35,
            questionFormField, answerField);
        binding.dirtyFlags = -1L;
        // Tags are cleared on contentFrame in slot 1, the root in slot 0 and detailLayout in slot
        // 2. The included bindings are linked after that.
        binding.contentFrame.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        binding.detailLayout.setTag(null);
        ViewBinding includedFormField = binding.questionFormField;
        if (includedFormField != null) {
          includedFormField.containingBinding = binding;
        }
        ViewBinding includedAnswerField = binding.answerField;
        if (includedAnswerField != null) {
          includedAnswerField.containingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 143: {
        if (!"layout/fragment_question_edit_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_question_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentQuestionEditBinding.includes;
        // The count 9 covers slots 0 to 8. The included form section is in slot 2 and the form
        // field in slot 3.
        Object[] views = ViewBinding.mapBindings(view, 9, FragmentQuestionEditBinding.includes,
            FragmentQuestionEditBinding.viewsWithIds);
        Button button8 = (Button) views[8];
        QuestionFormFieldBinding questionFormField = (QuestionFormFieldBinding) views[3];
        QuestionFormSectionBinding questionFormSection = (QuestionFormSectionBinding) views[2];
        LinearLayout linear5 = (LinearLayout) views[5];
        LinearLayout contentLayout = (LinearLayout) views[1];
        ScrollView scrollView = (ScrollView) views[4];
        EditText edit7 = (EditText) views[7];
        TextView text6 = (TextView) views[6];
        FragmentQuestionEditBinding binding = new FragmentQuestionEditBinding(null, view, button8, questionFormField,
            questionFormSection, linear5, contentLayout, scrollView, edit7, text6);
        binding.dirtyFlags = -1L;
        ViewBinding includedFormField = binding.questionFormField;
        if (includedFormField != null) {
          includedFormField.containingBinding = binding;
        }
        ViewBinding includedFormSection = binding.questionFormSection;
        if (includedFormSection != null) {
          includedFormSection.containingBinding = binding;
        }
        // The contentLayout in slot 1 and the root in slot 0 are cleared after both includes are
        // linked.
        binding.contentLayout.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 144: {
        // This branch checks the fragment_question_option tag and returns a TicketOptionBinding.
        if (!"layout/fragment_question_option_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_question_option is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = TicketOptionBinding.viewsWithIds;
        // The count 11 covers slots 0 to 10. Two slots, 6 and 9, hold FloatingHintView, and two, 2
        // and 3, hold TicketCountTextView.
        Object[] views = ViewBinding.mapBindings(view, 11, null, TicketOptionBinding.viewsWithIds);
        ImageButton imageButton8 = (ImageButton) views[8];
        TicketCountTextView ticketCount3 = (TicketCountTextView) views[3];
        ConstraintLayout constraint5 = (ConstraintLayout) views[5];
        FrameLayout rootLayout = (FrameLayout) views[0];
        FloatingHintView floatingHint9 = (FloatingHintView) views[9];
        FloatingHintView floatingHint6 = (FloatingHintView) views[6];
        FrameLayout frame10 = (FrameLayout) views[10];
        ScrollView scrollView = (ScrollView) views[4];
        TicketCountTextView ticketCount2 = (TicketCountTextView) views[2];
        LinearLayout linear7 = (LinearLayout) views[7];
        UseTicketOptionView useTicketOption = (UseTicketOptionView) views[1];
        TicketOptionBinding binding = new TicketOptionBinding(null, view, imageButton8, ticketCount3, rootLayout,
            floatingHint9, floatingHint6, frame10, ticketCount2, useTicketOption);
        binding.dirtyFlags = -1L;
        // Four tags are cleared through the binding's fields after construction, and setRootTag
        // comes last.
        binding.ticketCountView.setTag(null);
        binding.rootLayout.setTag(null);
        binding.otherTicketCountView.setTag(null);
        binding.useTicketOptionView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 145: {
        if (!"layout/fragment_residence_settings_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_residence_settings is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentResidenceSettingsBinding2.viewsWithIds;
        // The count 21 covers slots 0 to 20. Slot 2 is the radio group, and its two buttons are in
        // slots 3 and 4.
        Object[] views = ViewBinding.mapBindings(view, 21, null, FragmentResidenceSettingsBinding2.viewsWithIds);
        FrameLayout frame20 = (FrameLayout) views[20];
        EditText edit13 = (EditText) views[13];
        TextView text12 = (TextView) views[12];
        RadioGroup radioGroup = (RadioGroup) views[2];
        RadioButton radio3 = (RadioButton) views[3];
        TextView text1 = (TextView) views[1];
        RadioButton radio4 = (RadioButton) views[4];
        TextView text5 = (TextView) views[5];
        EditText edit15 = (EditText) views[15];
        TextView text14 = (TextView) views[14];
        Group group19 = (Group) views[19];
        EditText edit17 = (EditText) views[17];
        TextView text16 = (TextView) views[16];
        TextView text8 = (TextView) views[8];
        EditText edit7 = (EditText) views[7];
        TextView text6 = (TextView) views[6];
        FrameLayout frame10 = (FrameLayout) views[10];
        Spinner spinner = (Spinner) views[11];
        TextView text9 = (TextView) views[9];
        Button button18 = (Button) views[18];
        FragmentResidenceSettingsBinding2 binding = new FragmentResidenceSettingsBinding2(null, view, frame20, edit13,
            radioGroup, radio3, radio4, text5, edit15, group19, edit17, edit7, spinner, button18);
        binding.dirtyFlags = -1L;
        ((ScrollView) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 146: {
        if (!"layout/fragment_search_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_search is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentSearchBinding.viewsWithIds;
        Object[] views = ViewBinding.mapBindings(view, 2, null, FragmentSearchBinding.viewsWithIds);
        ViewPager viewPager = (ViewPager) views[1];
        FragmentSearchBinding binding = new FragmentSearchBinding(null, view, viewPager);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 147: {
        if (!"layout/fragment_search_result_tab_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_search_result_tab is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentSearchResultTabBinding.includes;
        Object[] views = ViewBinding.mapBindings(view, 16, FragmentSearchResultTabBinding.includes,
            FragmentSearchResultTabBinding.viewsWithIds);
        LinearLayout linear8 = (LinearLayout) views[8];
        ImageView image9 = (ImageView) views[9];
        TextView text10 = (TextView) views[10];
        LinearLayout linear11 = (LinearLayout) views[11];
        FlexboxLayout flexbox3 = (FlexboxLayout) views[3];
        ImageView image13 = (ImageView) views[13];
        FrameLayout frame12 = (FrameLayout) views[12];
        RecyclerView recycler7 = (RecyclerView) views[7];
        RecyclerView recycler15 = (RecyclerView) views[15];
        AppCompatTextView appCompatText4 = (AppCompatTextView) views[4];
        MaterialButton materialButton = (MaterialButton) views[14];
        SearchResultTabHeaderBinding tabHeader = (SearchResultTabHeaderBinding) views[2];
        FrameLayout headerContainer = (FrameLayout) views[1];
        Space space5 = (Space) views[5];
        AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) views[6];
        FragmentSearchResultTabBinding binding = new FragmentSearchResultTabBinding(null, view, linear8, linear11,
            image13, frame12, recycler7, recycler15, materialButton, tabHeader, headerContainer, swipeRefreshLayout);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewBinding includedTabHeader = binding.tabHeader;
        if (includedTabHeader != null) {
          includedTabHeader.containingBinding = binding;
        }
        binding.headerContainer.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 148: {
        if (!"layout/fragment_search_result_tab_premium_banner_0".equals(tag)) {
          String message = a_2.l(tag,
              "The tag for fragment_search_result_tab_premium_banner is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // With no includes and no id table, the count 1 fills only slot 0, the root.
        Object[] views = ViewBinding.mapBindings(view, 1, null, null);
        // No mapped view is passed to this constructor. It gets only the root view and the two int
        // arguments.
        ActivitySendGiftBinding binding = new ActivitySendGiftBinding(null, view, 0, 2);
        binding.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 149: {
        if (!"layout/fragment_settings_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_settings is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentSettingsBinding.includes;
        // The count 13 covers slots 0 to 12. Slots 2 to 11 hold ten included row bindings, slot 12
        // holds a Space, and slots 0 and 1 are plain LinearLayouts.
        Object[] views = ViewBinding.mapBindings(view, 13, FragmentSettingsBinding.includes,
            FragmentSettingsBinding.viewsWithIds);
        SettingsAccountProfileRowBinding accountProfileRow = (SettingsAccountProfileRowBinding) views[3];
        SettingsSupportRowBinding supportRow = (SettingsSupportRowBinding) views[8];
        SettingsNotificationRowBinding notificationRow = (SettingsNotificationRowBinding) views[7];
        SettingsProfileRowBinding profileRow = (SettingsProfileRowBinding) views[2];
        SettingsPrivacyRowBinding privacyRow = (SettingsPrivacyRowBinding) views[9];
        SettingsHelpRowBinding helpRow = (SettingsHelpRowBinding) views[4];
        SettingsLogoutRowBinding logoutRow = (SettingsLogoutRowBinding) views[10];
        SettingsThemeRowBinding themeRow = (SettingsThemeRowBinding) views[11];
        SettingsLanguageRowBinding languageRow = (SettingsLanguageRowBinding) views[5];
        SettingsAccountRowBinding accountRow = (SettingsAccountRowBinding) views[6];
        Space space12 = (Space) views[12];
        FragmentSettingsBinding binding = new FragmentSettingsBinding(null, view, accountProfileRow, supportRow,
            notificationRow, profileRow, privacyRow, helpRow, logoutRow, themeRow, languageRow, accountRow);
        binding.dirtyFlags = -1L;
        // Each of the ten row bindings is linked to this binding only if its slot is non-null.
        // Tags on slots 0 and 1 are cleared partway through, between the third and fourth links.
        ViewBinding includedAccountProfileRow = binding.accountProfileRow;
        if (includedAccountProfileRow != null) {
          includedAccountProfileRow.containingBinding = binding;
        }
        ViewBinding includedSupportRow = binding.supportRow;
        if (includedSupportRow != null) {
          includedSupportRow.containingBinding = binding;
        }
        ViewBinding includedNotificationRow = binding.notificationRow;
        if (includedNotificationRow != null) {
          includedNotificationRow.containingBinding = binding;
        }
        ((LinearLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        ViewBinding includedProfileRow = binding.profileRow;
        if (includedProfileRow != null) {
          includedProfileRow.containingBinding = binding;
        }
        ViewBinding includedPrivacyRow = binding.privacyRow;
        if (includedPrivacyRow != null) {
          includedPrivacyRow.containingBinding = binding;
        }
        ViewBinding includedHelpRow = binding.helpRow;
        if (includedHelpRow != null) {
          includedHelpRow.containingBinding = binding;
        }
        ViewBinding includedLogoutRow = binding.logoutRow;
        if (includedLogoutRow != null) {
          includedLogoutRow.containingBinding = binding;
        }
        ViewBinding includedThemeRow = binding.themeRow;
        if (includedThemeRow != null) {
          includedThemeRow.containingBinding = binding;
        }
        ViewBinding includedLanguageRow = binding.languageRow;
        if (includedLanguageRow != null) {
          includedLanguageRow.containingBinding = binding;
        }
        ViewBinding includedAccountRow = binding.accountRow;
        if (includedAccountRow != null) {
          includedAccountRow.containingBinding = binding;
        }
        // setRootTag runs only after all ten rows are linked and both LinearLayout tags are
        // cleared.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 150: {
        if (!"layout/fragment_settings_contact_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for fragment_settings_contact is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentSettingsContactBinding.includes;
        // The count 8 covers slots 0 to 7. The included contact form field is in slot 2 and the
        // question form field in slot 3.
        Object[] views = ViewBinding.mapBindings(view, 8, FragmentSettingsContactBinding.includes,
            FragmentSettingsContactBinding.viewsWithIds);
        QuestionFormFieldBinding questionFormField = (QuestionFormFieldBinding) views[3];
        EditText edit7 = (EditText) views[7];
        TextView text6 = (TextView) views[6];
        EditText edit5 = (EditText) views[5];
        ContactFormFieldBinding contactFormField = (ContactFormFieldBinding) views[2];
        Spinner spinner = (Spinner) views[4];
        FragmentSettingsContactBinding binding = new FragmentSettingsContactBinding(null, view, questionFormField,
            edit7, text6, edit5, contactFormField, spinner);
        binding.dirtyFlags = -1L;
        // The two includes are linked on either side of clearing the tags on slots 0 and 1. Each
        // link still requires a non-null slot.
        ViewBinding includedFormField = binding.questionFormField;
        if (includedFormField != null) {
          includedFormField.containingBinding = binding;
        }
        ((LinearLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        ViewBinding includedContactFormField = binding.contactFormField;
        if (includedContactFormField != null) {
          includedContactFormField.containingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Unknown ids return null with no tag check, so nothing is thrown for them here.
      default:
        return null;
    }
  }
}
