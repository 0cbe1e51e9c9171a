package com.bratetra.alrovio;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import databinding.ActivityTutorialBinding;
import databinding.ActivityDiamondBinding;
import databinding.ActivityPremiumSettingBinding;
import databinding.ActivityUserQablistBinding;
import databinding.ActivityFollowListBinding;
import databinding.ActivityProfileBinding;
import databinding.ActivityActivationEmailBinding;
import databinding.ActivityVideoplayBinding;
import databinding.ActivityHomeBinding;
import databinding.ActivityProfileEditBinding;
import databinding.ActivityAnnouncementWebViewBinding;
import databinding.ActivityWebViewBinding;
import databinding.ActivityImageDetailBinding;
import databinding.ActivitySymeRoCountrySelectorBinding;
import databinding.ActivityAnswerEditBinding;
import databinding.AnswerEditAttachmentBinding;
import databinding.ActivityLanguageSelectorBinding;
import databinding.ActivitySymeRoLanguageSelectorBinding;
import databinding.ActivityBillingBinding;
import databinding.DialogAboutAiCreditBinding;
import databinding.ActivityBlockUsersBinding;
import databinding.ActivityLaunchErrorBinding;
import databinding.ActivityQuestionCreateBinding;
import databinding.DialogAboutFreeTicketBinding;
import databinding.ActivityLevelSelectorBinding;
import databinding.ActivityQuestionDetailBinding;
import databinding.ActivityBookmarkBinding;
import databinding.DialogAboutGiftBinding;
import databinding.ActivityLikeDdisagreesBinding;
import databinding.ActivityQuestionEditBinding;
import databinding.ActivityCameraBinding2;
import databinding.DialogAdCloseBinding;
import databinding.ActivityLoggedoutBinding;
import databinding.ActivityQuestionOptionBinding;
import databinding.ActivityChangeMailAddressBinding;
import databinding.DialogBottomSheetAnswerFeedbackBinding;
import databinding.ActivityLpTestBinding;
import databinding.ActivitySearchLanguageSelectorBinding;
import databinding.ActivityChangePasswordBinding;
import databinding.ActivitySendGiftBinding;
import databinding.DialogBottomSheetGiftSelectionBinding;
import databinding.ActivityMaintenanceBinding;
import databinding.ActivityCoinBinding;
import databinding.ActivitySettingsBinding;
import databinding.ActivityNotificationSettingBinding;
import databinding.ActivityCorrectionBinding;
import databinding.ContactFormFieldBinding;
import databinding.ActivitySigninBinding;
import databinding.ActivityPollResultsBinding;
import databinding.ActivityCountrySelectorBinding;
import databinding.ActivityAccountSettingBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.ui.billing.SubsPlanView;
import com.bratetra.alrovio.ui.camera.AutoFitTextureView;
import com.bratetra.alrovio.ui.search.SearchForm;
import com.bratetra.alrovio.util.RecyclerViewFastScroller;
import com.bratetra.alrovio.util.customView.CheckableImage;
import com.bratetra.alrovio.util.customView.SelectableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ErrorReporter;
import binding.ViewBinding;

/**
 * Maps a layout id and its root view to the generated binding of that layout,
 * after checking that the root view carries the expected layout tag.
 */
public class DataBinderMapperImpl extends ErrorReporter {
  /**
   * These are the case keys for bindLayoutByTag, numbered 1 to 50 in alphabetical order of layout
   * name. The values must stay distinct because a switch with duplicate case labels does not
   * compile. Any id outside this range reaches the null return.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 1;
  private static final int LAYOUT_ACTIVITYACTIVATIONEMAIL = 2;
  private static final int LAYOUT_ACTIVITYANNOUNCEMENTWEBVIEW = 3;
  private static final int LAYOUT_ACTIVITYANSWEREDIT = 4;
  private static final int LAYOUT_ACTIVITYBILLING = 5;
  private static final int LAYOUT_ACTIVITYBLOCKUSERS = 6;
  private static final int LAYOUT_ACTIVITYBOOKMARK = 7;
  private static final int LAYOUT_ACTIVITYCAMERA = 8;
  private static final int LAYOUT_ACTIVITYCHANGEMAILADDRESS = 9;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 10;
  private static final int LAYOUT_ACTIVITYCOIN = 11;
  private static final int LAYOUT_ACTIVITYCORRECTION = 12;
  private static final int LAYOUT_ACTIVITYCOUNTRYSELECTOR = 13;
  private static final int LAYOUT_ACTIVITYDIAMOND = 14;
  private static final int LAYOUT_ACTIVITYFOLLOWLIST = 15;
  private static final int LAYOUT_ACTIVITYHOME = 16;
  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 17;
  private static final int LAYOUT_ACTIVITYLANGUAGESELECTOR = 18;
  private static final int LAYOUT_ACTIVITYLAUNCHERROR = 19;
  private static final int LAYOUT_ACTIVITYLEVELSELECTOR = 20;
  private static final int LAYOUT_ACTIVITYLIKEDDISAGREES = 21;
  private static final int LAYOUT_ACTIVITYLOGGEDOUT = 22;
  private static final int LAYOUT_ACTIVITYLPTEST = 23;
  private static final int LAYOUT_ACTIVITYMAINTENANCE = 24;
  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 25;
  private static final int LAYOUT_ACTIVITYPOLLRESULTS = 26;
  private static final int LAYOUT_ACTIVITYPREMIUMSETTING = 27;
  private static final int LAYOUT_ACTIVITYPROFILE = 28;
  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 29;
  private static final int LAYOUT_ACTIVITYQUESTIONCOMPOSERCOUNTRYSELECTOR = 30;
  private static final int LAYOUT_ACTIVITYQUESTIONCOMPOSERLANGUAGESELECTOR = 31;
  private static final int LAYOUT_ACTIVITYQUESTIONCREATE = 32;
  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 33;
  private static final int LAYOUT_ACTIVITYQUESTIONEDIT = 34;
  private static final int LAYOUT_ACTIVITYQUESTIONOPTION = 35;
  private static final int LAYOUT_ACTIVITYSEARCHLANGUAGESELECTOR = 36;
  private static final int LAYOUT_ACTIVITYSENDGIFT = 37;
  private static final int LAYOUT_ACTIVITYSETTINGS = 38;
  private static final int LAYOUT_ACTIVITYSIGNIN = 39;
  private static final int LAYOUT_ACTIVITYTUTORIAL = 40;
  private static final int LAYOUT_ACTIVITYUSERQABLIST = 41;
  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 42;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 43;
  private static final int LAYOUT_ANSWEREDITATTACHMENT = 44;
  private static final int LAYOUT_DIALOGABOUTAICREDIT = 45;
  private static final int LAYOUT_DIALOGABOUTFREETICKET = 46;
  private static final int LAYOUT_DIALOGABOUTGIFT = 47;
  private static final int LAYOUT_DIALOGADCLOSE = 48;
  private static final int LAYOUT_DIALOGBOTTOMSHEETANSWERFEEDBACK = 49;
  private static final int LAYOUT_DIALOGBOTTOMSHEETGIFTSELECTION = 50;

  /**
   * Returns the binding for layoutId once tag matches that layout's expected tag. A mismatched tag
   * throws IllegalArgumentException, and an id outside 1 to 50 returns null. Every case follows
   * the same steps in the same order: map the child views, cast them, build the binding, set all
   * dirty flags, clear a root tag, call setRootTag, then call invalidateAll.
   */
  public static ViewBinding bindLayoutByTag(int layoutId, View view, Object tag) {
    // Every case ends in a return or a throw, so none falls through into the next. A new case has
    // to end the same way.
    switch (layoutId) {
    case  LAYOUT_ACTIVITYACCOUNTSETTING: {
      // The string literal is the receiver of equals, so a null or non-String tag fails this check
      // and throws IllegalArgumentException rather than NullPointerException. The check runs
      // before mapBindings, so a view from another layout is rejected before any of its children
      // are read.
      if (!"layout/activity_account_setting_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_account_setting is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object includes = ActivityAccountSettingBinding.includes;
      // The count 3 is one more than the highest index read below (views[2]). Because the includes
      // table is passed here, views[1] holds the included layout's binding rather than a view, and
      // it is cast to a binding type for that reason.
      Object[] views = ViewBinding.mapBindings(view, 3, ActivityAccountSettingBinding.includes, ActivityAccountSettingBinding.viewsWithIds);
      // All casts run before the binding is constructed. If a view at one of these indices has a
      // different type, a ClassCastException is thrown and no binding is created.
      FrameLayout frameLayout = (FrameLayout) views[2];
      ContactFormFieldBinding includedBinding = (ContactFormFieldBinding) views[1];
      ActivityAccountSettingBinding binding = new ActivityAccountSettingBinding(null, view, includedBinding);
      // -1L has all 64 bits set, so every dirty flag starts out set.
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      // link the included layout's binding back to the binding that contains it
      ViewBinding included = binding.includedBinding;
      // Only a non-null include field gets the back-link. These same steps come after construction
      // in every case that passes an includes table.
      if (included != null) {
        included.containingBinding = binding;
      }
      // setRootTag is called only after the fields and any include back-link are in place, and
      // invalidateAll comes last.
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYACTIVATIONEMAIL: {
      if (!"layout/activity_activation_email_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_activation_email is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityActivationEmailBinding.viewsWithIds;
      // Layouts without includes pass null for the includes table. The count 3 covers indices 0 to
      // 2, so views[0] is the root cast below.
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityActivationEmailBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[1];
      Toolbar toolbar = (Toolbar) views[2];
      ActivityActivationEmailBinding binding = new ActivityActivationEmailBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYANNOUNCEMENTWEBVIEW: {
      if (!"layout/activity_announcement_web_view_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_announcement_web_view is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityAnnouncementWebViewBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityAnnouncementWebViewBinding.viewsWithIds);
      ProgressBar progressBar = (ProgressBar) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      WebView webView = (WebView) views[2];
      ActivityAnnouncementWebViewBinding binding = new ActivityAnnouncementWebViewBinding(null, view, progressBar, toolbar, webView);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYANSWEREDIT: {
      if (!"layout/activity_answer_edit_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_answer_edit is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityAnswerEditBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 5, null, ActivityAnswerEditBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[4];
      Button button = (Button) views[2];
      TextView textView = (TextView) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityAnswerEditBinding binding = new ActivityAnswerEditBinding(null, view, button, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYBILLING: {
      if (!"layout/activity_billing_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_billing is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object includes = ActivityBillingBinding.includes;
      // Same include handling as the account-setting case: views[1] is a binding, and the
      // back-link is set after construction.
      Object[] views = ViewBinding.mapBindings(view, 3, ActivityBillingBinding.includes, ActivityBillingBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      ContactFormFieldBinding includedBinding = (ContactFormFieldBinding) views[1];
      ActivityBillingBinding binding = new ActivityBillingBinding(null, view, includedBinding);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewBinding included = binding.includedBinding;
      if (included != null) {
        included.containingBinding = binding;
      }
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYBLOCKUSERS: {
      if (!"layout/activity_block_users_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_block_users is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityBlockUsersBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 2, null, ActivityBlockUsersBinding.viewsWithIds);
      LinearLayout linearLayout = (LinearLayout) views[0];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityBlockUsersBinding binding = new ActivityBlockUsersBinding(null, view, linearLayout, toolbar);
      binding.dirtyFlags = -1L;
      // The tag is cleared through the binding's rootLayout field here instead of through a cast
      // of views[0]. views[0] itself was passed to the constructor as its first view.
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYBOOKMARK: {
      if (!"layout/activity_bookmark_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_bookmark is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityBookmarkBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityBookmarkBinding.viewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout) views[1];
      FrameLayout frameLayout = (FrameLayout) views[3];
      Toolbar toolbar = (Toolbar) views[2];
      ActivityBookmarkBinding binding = new ActivityBookmarkBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCAMERA: {
      if (!"layout/activity_camera_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_camera is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityCameraBinding2.viewsWithIds;
      // 27 entries cover indices 0 to 26. The constructor takes views in its own parameter order,
      // not index order, so after a layout change each argument has to be matched to its local by
      // name.
      Object[] views = ViewBinding.mapBindings(view, 27, null, ActivityCameraBinding2.viewsWithIds);
      ImageView imageView24 = (ImageView) views[24];
      ImageView imageView1 = (ImageView) views[1];
      MotionLayout motionLayout = (MotionLayout) views[22];
      View childView9 = (View) views[9];
      CheckableImage checkableImage = (CheckableImage) views[2];
      Space space = (Space) views[8];
      AutoFitTextureView textureView = (AutoFitTextureView) views[4];
      ImageView imageView6 = (ImageView) views[6];
      VideoView videoView = (VideoView) views[5];
      FrameLayout frameLayout = (FrameLayout) views[26];
      ImageView imageView3 = (ImageView) views[3];
      ImageView imageView25 = (ImageView) views[25];
      ImageView imageView20 = (ImageView) views[20];
      ImageView imageView23 = (ImageView) views[23];
      ImageView imageView15 = (ImageView) views[15];
      ProgressBar progressBar = (ProgressBar) views[7];
      TextView textView10 = (TextView) views[10];
      ImageView imageView18 = (ImageView) views[18];
      ImageView imageView17 = (ImageView) views[17];
      ImageView imageView16 = (ImageView) views[16];
      ConstraintLayout constraintLayout = (ConstraintLayout) views[14];
      TextView textView13 = (TextView) views[13];
      TextView textView12 = (TextView) views[12];
      LinearLayout linearLayout = (LinearLayout) views[11];
      RelativeLayout relativeLayout = (RelativeLayout) views[19];
      TextView textView21 = (TextView) views[21];
      ActivityCameraBinding2 binding = new ActivityCameraBinding2(null, view, imageView24, imageView1, motionLayout, childView9,
          checkableImage, textureView, imageView6, videoView, frameLayout, imageView3, imageView25, imageView23,
          imageView15, progressBar, textView10, imageView18, imageView17, imageView16, constraintLayout, textView13,
          textView12, linearLayout, relativeLayout);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCHANGEMAILADDRESS: {
      if (!"layout/activity_change_mail_address_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_change_mail_address is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityChangeMailAddressBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 5, null, ActivityChangeMailAddressBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[4];
      Button button = (Button) views[2];
      TextView textView = (TextView) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityChangeMailAddressBinding binding = new ActivityChangeMailAddressBinding(null, view, button, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
      if (!"layout/activity_change_password_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_change_password is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityChangePasswordBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityChangePasswordBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[1];
      Button button = (Button) views[3];
      Toolbar toolbar = (Toolbar) views[2];
      ActivityChangePasswordBinding binding = new ActivityChangePasswordBinding(null, view, button, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCOIN: {
      if (!"layout/activity_coin_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_coin is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityCoinBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityCoinBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityCoinBinding binding = new ActivityCoinBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCORRECTION: {
      if (!"layout/activity_correction_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_correction is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityCorrectionBinding.viewsWithIds;
      // 20 entries cover indices 0 to 19. The two ProgressBars (6 and 19) and the two
      // ShimmerFrameLayouts (10 and 12) can be told apart only by their index.
      Object[] views = ViewBinding.mapBindings(view, 20, null, ActivityCorrectionBinding.viewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout) views[1];
      RelativeLayout relativeLayout = (RelativeLayout) views[5];
      ImageView imageView9 = (ImageView) views[9];
      ProgressBar progressBar6 = (ProgressBar) views[6];
      EditText editText = (EditText) views[18];
      FrameLayout frameLayout = (FrameLayout) views[3];
      RecyclerView recyclerView = (RecyclerView) views[16];
      ShimmerFrameLayout shimmerLayout10 = (ShimmerFrameLayout) views[10];
      ProgressBar progressBar19 = (ProgressBar) views[19];
      TextView textView8 = (TextView) views[8];
      NestedScrollView scrollView = (NestedScrollView) views[4];
      ImageView imageView7 = (ImageView) views[7];
      SelectableTextView selectableTextView = (SelectableTextView) views[17];
      ImageView imageView11 = (ImageView) views[11];
      Toolbar toolbar = (Toolbar) views[2];
      ShimmerFrameLayout shimmerLayout12 = (ShimmerFrameLayout) views[12];
      ImageView imageView13 = (ImageView) views[13];
      TextView textView15 = (TextView) views[15];
      ImageView imageView14 = (ImageView) views[14];
      ActivityCorrectionBinding binding = new ActivityCorrectionBinding(null, view, relativeLayout, imageView9, progressBar6,
          editText, recyclerView, shimmerLayout10, progressBar19, textView8, imageView7, imageView11, toolbar,
          shimmerLayout12, imageView13);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCOUNTRYSELECTOR: {
      if (!"layout/activity_country_selector_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_country_selector is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityCountrySelectorBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityCountrySelectorBinding.viewsWithIds);
      RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) views[3];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityCountrySelectorBinding binding = new ActivityCountrySelectorBinding(null, view, fastScroller, recyclerView, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYDIAMOND: {
      if (!"layout/activity_diamond_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_diamond is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityDiamondBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityDiamondBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityDiamondBinding binding = new ActivityDiamondBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYFOLLOWLIST: {
      if (!"layout/activity_follow_list_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_follow_list is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object includes = ActivityFollowListBinding.includes;
      // Same include handling as the account-setting case: views[1] is a binding, and the
      // back-link is set after construction.
      Object[] views = ViewBinding.mapBindings(view, 3, ActivityFollowListBinding.includes, ActivityFollowListBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      ContactFormFieldBinding includedBinding = (ContactFormFieldBinding) views[1];
      ActivityFollowListBinding binding = new ActivityFollowListBinding(null, view, includedBinding);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewBinding included = binding.includedBinding;
      if (included != null) {
        included.containingBinding = binding;
      }
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYHOME: {
      if (!"layout/activity_home_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_home is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityHomeBinding.viewsWithIds;
      // 11 entries cover indices 0 to 10. The index order differs from the constructor's parameter
      // order.
      Object[] views = ViewBinding.mapBindings(view, 11, null, ActivityHomeBinding.viewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout) views[3];
      BottomNavigationView bottomNavigationView = (BottomNavigationView) views[1];
      ExtendedFloatingActionButton floatingActionButton = (ExtendedFloatingActionButton) views[9];
      FrameLayout frameLayout = (FrameLayout) views[8];
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) views[2];
      SearchForm searchForm = (SearchForm) views[6];
      LinearLayout linearLayout = (LinearLayout) views[5];
      TabLayout tabLayout = (TabLayout) views[7];
      ProgressBar progressBar = (ProgressBar) views[10];
      Toolbar toolbar = (Toolbar) views[4];
      ActivityHomeBinding binding = new ActivityHomeBinding(null, view, bottomNavigationView, floatingActionButton, frameLayout,
          searchForm, linearLayout, tabLayout, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYIMAGEDETAIL: {
      if (!"layout/activity_image_detail_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_image_detail is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityImageDetailBinding.viewsWithIds;
      // 6 entries cover indices 0 to 5. The two FrameLayouts at 2 and 5 are passed to the
      // constructor in that order.
      Object[] views = ViewBinding.mapBindings(view, 6, null, ActivityImageDetailBinding.viewsWithIds);
      FrameLayout frameLayout2 = (FrameLayout) views[2];
      FrameLayout frameLayout5 = (FrameLayout) views[5];
      ImageView imageView = (ImageView) views[3];
      ProgressBar progressBar = (ProgressBar) views[4];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityImageDetailBinding binding = new ActivityImageDetailBinding(null, view, frameLayout2, frameLayout5, imageView,
          progressBar, toolbar);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLANGUAGESELECTOR: {
      if (!"layout/activity_language_selector_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_language_selector is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLanguageSelectorBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityLanguageSelectorBinding.viewsWithIds);
      RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) views[3];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityLanguageSelectorBinding binding = new ActivityLanguageSelectorBinding(null, view, fastScroller, recyclerView, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLAUNCHERROR: {
      if (!"layout/activity_launch_error_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_launch_error is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLaunchErrorBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityLaunchErrorBinding.viewsWithIds);
      TextView textView = (TextView) views[1];
      Button button = (Button) views[2];
      ActivityLaunchErrorBinding binding = new ActivityLaunchErrorBinding(null, view, textView, button);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLEVELSELECTOR: {
      if (!"layout/activity_level_selector_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_level_selector is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLevelSelectorBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityLevelSelectorBinding.viewsWithIds);
      LinearLayout linearLayout = (LinearLayout) views[3];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityLevelSelectorBinding binding = new ActivityLevelSelectorBinding(null, view, linearLayout, recyclerView, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLIKEDDISAGREES: {
      if (!"layout/activity_like_ddisagrees_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_like_ddisagrees is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLikeDdisagreesBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 5, null, ActivityLikeDdisagreesBinding.viewsWithIds);
      LinearLayout linearLayout = (LinearLayout) views[2];
      TabLayout tabLayout = (TabLayout) views[3];
      ViewPager viewPager = (ViewPager) views[4];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityLikeDdisagreesBinding binding = new ActivityLikeDdisagreesBinding(null, view, tabLayout, viewPager, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLOGGEDOUT: {
      if (!"layout/activity_loggedout_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_loggedout is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLoggedoutBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityLoggedoutBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[1];
      RelativeLayout relativeLayout = (RelativeLayout) views[0];
      ProgressBar progressBar = (ProgressBar) views[2];
      ActivityLoggedoutBinding binding = new ActivityLoggedoutBinding(null, view, relativeLayout);
      binding.dirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // relativeLayout.
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLPTEST: {
      if (!"layout/activity_lp_test_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_lp_test is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLpTestBinding.viewsWithIds;
      // 2 entries: views[0] is the root FrameLayout and views[1] is the SubsPlanView.
      Object[] views = ViewBinding.mapBindings(view, 2, null, ActivityLpTestBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[0];
      SubsPlanView subsPlanView = (SubsPlanView) views[1];
      ActivityLpTestBinding binding = new ActivityLpTestBinding(null, view, frameLayout, subsPlanView);
      binding.dirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // frameLayout.
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYMAINTENANCE: {
      if (!"layout/activity_maintenance_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_maintenance is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityMaintenanceBinding.viewsWithIds;
      // 2 entries: views[0] is the root and views[1] is the WebView.
      Object[] views = ViewBinding.mapBindings(view, 2, null, ActivityMaintenanceBinding.viewsWithIds);
      WebView webView = (WebView) views[1];
      ActivityMaintenanceBinding binding = new ActivityMaintenanceBinding(null, view, webView);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
      if (!"layout/activity_notification_setting_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_notification_setting is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object includes = ActivityNotificationSettingBinding.includes;
      // Same include handling as the account-setting case: views[1] is a binding, and the
      // back-link is set after construction.
      Object[] views = ViewBinding.mapBindings(view, 3, ActivityNotificationSettingBinding.includes, ActivityNotificationSettingBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      ContactFormFieldBinding includedBinding = (ContactFormFieldBinding) views[1];
      ActivityNotificationSettingBinding binding = new ActivityNotificationSettingBinding(null, view, includedBinding);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewBinding included = binding.includedBinding;
      if (included != null) {
        included.containingBinding = binding;
      }
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYPOLLRESULTS: {
      if (!"layout/activity_poll_results_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_poll_results is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityPollResultsBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityPollResultsBinding.viewsWithIds);
      FrameLayout frameLayout2 = (FrameLayout) views[2];
      FrameLayout frameLayout3 = (FrameLayout) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityPollResultsBinding binding = new ActivityPollResultsBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYPREMIUMSETTING: {
      if (!"layout/activity_premium_setting_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_premium_setting is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityPremiumSettingBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityPremiumSettingBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityPremiumSettingBinding binding = new ActivityPremiumSettingBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYPROFILE: {
      if (!"layout/activity_profile_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_profile is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityProfileBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityProfileBinding.viewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout) views[1];
      FrameLayout frameLayout = (FrameLayout) views[3];
      Toolbar toolbar = (Toolbar) views[2];
      ActivityProfileBinding binding = new ActivityProfileBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYPROFILEEDIT: {
      if (!"layout/activity_profile_edit_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_profile_edit is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityProfileEditBinding.viewsWithIds;
      // 12 entries cover indices 0 to 11. views[0] goes to the constructor as a LinearLayout, and
      // its tag is cleared through rootLayout below.
      Object[] views = ViewBinding.mapBindings(view, 12, null, ActivityProfileEditBinding.viewsWithIds);
      LinearLayout linearLayout0 = (LinearLayout) views[0];
      Button button = (Button) views[2];
      FrameLayout frameLayout6 = (FrameLayout) views[6];
      FrameLayout frameLayout10 = (FrameLayout) views[10];
      FrameLayout frameLayout7 = (FrameLayout) views[7];
      FrameLayout frameLayout11 = (FrameLayout) views[11];
      FrameLayout frameLayout8 = (FrameLayout) views[8];
      FrameLayout frameLayout9 = (FrameLayout) views[9];
      LinearLayout linearLayout5 = (LinearLayout) views[5];
      NestedScrollView scrollView = (NestedScrollView) views[4];
      TextView textView = (TextView) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityProfileEditBinding binding = new ActivityProfileEditBinding(null, view, linearLayout0, button, frameLayout10,
          scrollView, toolbar);
      binding.dirtyFlags = -1L;
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONCOMPOSERCOUNTRYSELECTOR: {
      if (!"layout/activity_question_composer_country_selector_0".equals(tag)) {
        String message = a_2.l(tag,
            "The tag for activity_question_composer_country_selector is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivitySymeRoCountrySelectorBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivitySymeRoCountrySelectorBinding.viewsWithIds);
      ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivitySymeRoCountrySelectorBinding binding = new ActivitySymeRoCountrySelectorBinding(null, view,
          constraintLayout, recyclerView, toolbar);
      binding.dirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // constraintLayout.
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONCOMPOSERLANGUAGESELECTOR: {
      if (!"layout/activity_question_composer_language_selector_0".equals(tag)) {
        String message = a_2.l(tag,
            "The tag for activity_question_composer_language_selector is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivitySymeRoLanguageSelectorBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivitySymeRoLanguageSelectorBinding.viewsWithIds);
      ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivitySymeRoLanguageSelectorBinding binding = new ActivitySymeRoLanguageSelectorBinding(null, view,
          constraintLayout, recyclerView, toolbar);
      binding.dirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // constraintLayout.
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONCREATE: {
      if (!"layout/activity_question_create_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_question_create is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityQuestionCreateBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityQuestionCreateBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityQuestionCreateBinding binding = new ActivityQuestionCreateBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
      if (!"layout/activity_question_detail_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_question_detail is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityQuestionDetailBinding.viewsWithIds;
      // 6 entries cover indices 0 to 5. Only the FrameLayouts at 3 and 4 are passed to the
      // constructor, with 3 first.
      Object[] views = ViewBinding.mapBindings(view, 6, null, ActivityQuestionDetailBinding.viewsWithIds);
      FrameLayout frameLayout3 = (FrameLayout) views[3];
      FrameLayout frameLayout2 = (FrameLayout) views[2];
      FrameLayout frameLayout4 = (FrameLayout) views[4];
      ProgressBar progressBar = (ProgressBar) views[5];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityQuestionDetailBinding binding = new ActivityQuestionDetailBinding(null, view, frameLayout3, frameLayout4, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONEDIT: {
      if (!"layout/activity_question_edit_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_question_edit is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityQuestionEditBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityQuestionEditBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityQuestionEditBinding binding = new ActivityQuestionEditBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONOPTION: {
      if (!"layout/activity_question_option_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_question_option is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityQuestionOptionBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivityQuestionOptionBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityQuestionOptionBinding binding = new ActivityQuestionOptionBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYSEARCHLANGUAGESELECTOR: {
      if (!"layout/activity_search_language_selector_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_search_language_selector is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivitySearchLanguageSelectorBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivitySearchLanguageSelectorBinding.viewsWithIds);
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      // This constructor takes the root view as its first argument and null as its last, unlike
      // the other cases, so its arguments are matched by type and position rather than by the
      // shared pattern.
      ActivitySearchLanguageSelectorBinding binding = new ActivitySearchLanguageSelectorBinding(view, toolbar, recyclerView, null);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYSENDGIFT: {
      if (!"layout/activity_send_gift_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_send_gift is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      // No view here is read by id, so both tables are null and the count 1 covers only views[0].
      Object[] views = ViewBinding.mapBindings(view, 1, null, null);
      ActivitySendGiftBinding binding = new ActivitySendGiftBinding(null, view, 0, 0);
      binding.dirtyFlags = -1L;
      ((FrameLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYSETTINGS: {
      if (!"layout/activity_settings_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_settings is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivitySettingsBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 3, null, ActivitySettingsBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivitySettingsBinding binding = new ActivitySettingsBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYSIGNIN: {
      if (!"layout/activity_signin_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_signin is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivitySigninBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivitySigninBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      RelativeLayout relativeLayout = (RelativeLayout) views[1];
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) views[0];
      ProgressBar progressBar = (ProgressBar) views[3];
      ActivitySigninBinding binding = new ActivitySigninBinding(null, view, coordinatorLayout, progressBar);
      binding.dirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // coordinatorLayout.
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYTUTORIAL: {
      if (!"layout/activity_tutorial_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_tutorial is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityTutorialBinding.viewsWithIds;
      // 2 entries: views[0] is the root and views[1] is the ViewPager.
      Object[] views = ViewBinding.mapBindings(view, 2, null, ActivityTutorialBinding.viewsWithIds);
      ViewPager viewPager = (ViewPager) views[1];
      ActivityTutorialBinding binding = new ActivityTutorialBinding(null, view, viewPager);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYUSERQABLIST: {
      if (!"layout/activity_user_qablist_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_user_qablist is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityUserQablistBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityUserQablistBinding.viewsWithIds);
      FrameLayout frameLayout2 = (FrameLayout) views[2];
      FrameLayout frameLayout3 = (FrameLayout) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityUserQablistBinding binding = new ActivityUserQablistBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYVIDEOPLAY: {
      if (!"layout/activity_videoplay_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_videoplay is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityVideoplayBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 4, null, ActivityVideoplayBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[1];
      PlayerView playerView = (PlayerView) views[2];
      ProgressBar progressBar = (ProgressBar) views[3];
      ActivityVideoplayBinding binding = new ActivityVideoplayBinding(null, view, playerView, progressBar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYWEBVIEW: {
      if (!"layout/activity_web_view_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for activity_web_view is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityWebViewBinding.viewsWithIds;
      // 5 entries cover indices 0 to 4. Both views[0] and views[1] are ConstraintLayouts, and only
      // views[1] is passed to the constructor.
      Object[] views = ViewBinding.mapBindings(view, 5, null, ActivityWebViewBinding.viewsWithIds);
      ImageView imageView = (ImageView) views[2];
      ConstraintLayout constraintLayout = (ConstraintLayout) views[1];
      ProgressBar progressBar = (ProgressBar) views[4];
      WebView webView = (WebView) views[3];
      ActivityWebViewBinding binding = new ActivityWebViewBinding(null, view, imageView, constraintLayout, progressBar, webView);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ANSWEREDITATTACHMENT: {
      if (!"layout/answer_edit_attachment_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for answer_edit_attachment is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = AnswerEditAttachmentBinding.viewsWithIds;
      // 5 entries cover indices 0 to 4. The constructor takes the ImageView at 2 first and the one
      // at 1 second, so the index order is not the argument order.
      Object[] views = ViewBinding.mapBindings(view, 5, null, AnswerEditAttachmentBinding.viewsWithIds);
      ImageView imageView2 = (ImageView) views[2];
      Button button = (Button) views[4];
      ImageView imageView1 = (ImageView) views[1];
      ImageView imageView3 = (ImageView) views[3];
      AnswerEditAttachmentBinding binding = new AnswerEditAttachmentBinding(null, view, imageView2, button, imageView1, imageView3);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGABOUTAICREDIT: {
      if (!"layout/dialog_about_ai_credit_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for dialog_about_ai_credit is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogAboutAiCreditBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 2, null, DialogAboutAiCreditBinding.viewsWithIds);
      AppCompatButton button = (AppCompatButton) views[1];
      DialogAboutAiCreditBinding binding = new DialogAboutAiCreditBinding(null, view, button);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGABOUTFREETICKET: {
      if (!"layout/dialog_about_free_ticket_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for dialog_about_free_ticket is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogAboutFreeTicketBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 2, null, DialogAboutFreeTicketBinding.viewsWithIds);
      AppCompatButton button = (AppCompatButton) views[1];
      DialogAboutFreeTicketBinding binding = new DialogAboutFreeTicketBinding(null, view, button);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGABOUTGIFT: {
      if (!"layout/dialog_about_gift_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for dialog_about_gift is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogAboutGiftBinding.viewsWithIds;
      Object[] views = ViewBinding.mapBindings(view, 2, null, DialogAboutGiftBinding.viewsWithIds);
      AppCompatButton button = (AppCompatButton) views[1];
      DialogAboutGiftBinding binding = new DialogAboutGiftBinding(0, view, null);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGADCLOSE: {
      if (!"layout/dialog_ad_close_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for dialog_ad_close is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogAdCloseBinding.viewsWithIds;
      // 6 entries cover indices 0 to 5. The two Buttons (4 and 5) and the two TextViews (2 and 3)
      // can be told apart only by their index.
      Object[] views = ViewBinding.mapBindings(view, 6, null, DialogAdCloseBinding.viewsWithIds);
      Button button5 = (Button) views[5];
      Button button4 = (Button) views[4];
      ImageView imageView = (ImageView) views[1];
      TextView textView3 = (TextView) views[3];
      LinearLayout linearLayout = (LinearLayout) views[0];
      TextView textView2 = (TextView) views[2];
      DialogAdCloseBinding binding = new DialogAdCloseBinding(null, view, linearLayout);
      binding.dirtyFlags = -1L;
      ((LinearLayout) binding.rootLayout).setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGBOTTOMSHEETANSWERFEEDBACK: {
      if (!"layout/dialog_bottom_sheet_answer_feedback_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for dialog_bottom_sheet_answer_feedback is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogBottomSheetAnswerFeedbackBinding.viewsWithIds;
      // 13 entries cover indices 0 to 12. views[0] is passed to the constructor as
      // constraintLayout.
      Object[] views = ViewBinding.mapBindings(view, 13, null, DialogBottomSheetAnswerFeedbackBinding.viewsWithIds);
      ImageView imageView3 = (ImageView) views[3];
      ImageView imageView4 = (ImageView) views[4];
      ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
      View childView9 = (View) views[9];
      ScrollView scrollView = (ScrollView) views[7];
      FrameLayout frameLayout12 = (FrameLayout) views[12];
      Button button = (Button) views[8];
      FrameLayout frameLayout10 = (FrameLayout) views[10];
      TextView textView11 = (TextView) views[11];
      TextView textView2 = (TextView) views[2];
      View childView6 = (View) views[6];
      CircleImageView circleImageView = (CircleImageView) views[1];
      Group group = (Group) views[5];
      DialogBottomSheetAnswerFeedbackBinding binding = new DialogBottomSheetAnswerFeedbackBinding(null, view, imageView3,
          imageView4, constraintLayout, childView9, frameLayout12, button, frameLayout10, textView2, childView6,
          circleImageView, group);
      binding.dirtyFlags = -1L;
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGBOTTOMSHEETGIFTSELECTION: {
      if (!"layout/dialog_bottom_sheet_gift_selection_0".equals(tag)) {
        String message = a_2.l(tag, "The tag for dialog_bottom_sheet_gift_selection is invalid. Received: ");
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogBottomSheetGiftSelectionBinding.viewsWithIds;
      // 13 entries cover indices 0 to 12. views[0] is passed to the constructor as
      // constraintLayout, and views[6] is a ViewPager2 rather than a ViewPager.
      Object[] views = ViewBinding.mapBindings(view, 13, null, DialogBottomSheetGiftSelectionBinding.viewsWithIds);
      LottieAnimationView animationView = (LottieAnimationView) views[10];
      LinearLayout linearLayout7 = (LinearLayout) views[7];
      TextView textView8 = (TextView) views[8];
      LinearLayout linearLayout9 = (LinearLayout) views[9];
      ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
      TextView textView4 = (TextView) views[4];
      ImageView imageView = (ImageView) views[2];
      FrameLayout frameLayout = (FrameLayout) views[12];
      Button button = (Button) views[11];
      TextView textView3 = (TextView) views[3];
      TabLayout tabLayout = (TabLayout) views[5];
      TextView textView1 = (TextView) views[1];
      ViewPager2 viewPager = (ViewPager2) views[6];
      DialogBottomSheetGiftSelectionBinding binding = new DialogBottomSheetGiftSelectionBinding(null, view, animationView,
          linearLayout7, textView8, linearLayout9, constraintLayout, textView4, imageView, frameLayout, button,
          textView3, tabLayout, textView1, viewPager);
      binding.dirtyFlags = -1L;
      binding.rootLayout.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
    }
    }
    // This is reached only when layoutId matches none of the 50 constants. The caller gets null,
    // not an exception, and has to handle that.
    return null;
  }

}
