package com.bratetra.alrovio;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import databinding.DialogQuestionMoreDetailBinding;
import databinding.DialogCancelLikeDisagreeConfirmBinding;
import databinding.DialogLevelUpAnimationBinding;
import databinding.DialogVoteTotalsInfoBinding;
import databinding.DialogQuestionPostCampaignBinding;
import databinding.EmptyDisagreesViewBinding;
import databinding.DialogCommonCenteredWithRoundedButtonBinding;
import databinding.DialogNotPermittedAnswerBinding;
import databinding.DialogQuestionPostPriorityTicketCampaignBinding;
import databinding.EmptyLikesViewBinding;
import databinding.DialogConfirmDisagreeBinding;
import databinding.DialogPermissionDeniedBinding;
import databinding.DialogQuestionTutorialHintBinding;
import databinding.DialogDeleteAccountConfirmationBinding;
import databinding.DialogPermissionRationaleBinding;
import databinding.DialogQuickPointsDescriptionBinding;
import databinding.EmptyViewBinding;
import databinding.DialogDisagreeDescriptionBinding;
import databinding.DialogPointAnimationBinding;
import databinding.DialogRegistrationFinishBinding;
import databinding.DialogEmailPermissionRequestBinding;
import databinding.DialogPremium1MonthAdBinding;
import databinding.DialogFinishAllTutorialV3Binding;
import databinding.DialogRequiredPremiumOrCoinBinding;
import databinding.DialogFinishAskingTutorialV3Binding;
import databinding.DialogPremiumAccessAgainAfterLongTimeTrial1MonthBinding;
import databinding.DialogResponseRateDescriptionBinding;
import databinding.DialogForcePremium1WeekAdBinding;
import databinding.DialogPremiumCancelConfirmBinding;
import databinding.DialogPremiumNewYearCampaignBinding;
import databinding.DialogReviewReminderBinding;
import databinding.DialogFullscreenWelroDorBinding;
import databinding.PremiumAccessAgainIncludeBinding;
import databinding.DialogPremiumStayAtHomeCampaignBinding;
import databinding.DialogSurveyRequestBinding;
import databinding.AvatarHolder;
import databinding.DialogGiftAnimationBinding;
import databinding.DeleteAccountIncludeBinding;
import databinding.ActivitySendGiftBinding;
import databinding.DialogPremiumTrialStartBinding;
import databinding.DialogTicketBoostBinding;
import databinding.DialogGiftReceiveBinding;
import databinding.DialogPriorityTicketDescriptionBinding;
import databinding.DialogTrialCampaignChoiceQuestionBinding;
import databinding.DialogBottomSheetGiftersBinding;
import databinding.DialogProfileOptionBinding;
import databinding.DialogGiftSentBinding2;
import databinding.DialogTrialCancelConfirmBinding;
import databinding.DialogBottomSheetTranslationOrTransliterationBinding;
import databinding.DialogPurchaseCancelBinding;
import databinding.DialogBottomSheetWithListBinding;
import databinding.DialogInstantProfileBinding;
import databinding.DialogVersionUpBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import w5.b_2;
import w5.i_2;

/**
 * Maps layout indexes 51 through 100 to binding objects. Every branch checks the tag before
 * touching any child view, so a view from a different layout fails with IllegalArgumentException
 * before any cast can fail.
 */
public class DataBinderMapperImpl extends b_2 {

  /**
   * Creates the binding for the layouts numbered 51 to 100, after checking that the
   * view carries the expected layout tag.
   */
  public static i_2 createBinding(int layoutIndex, View view, Object tag) {
    // Any index outside 51 to 100 reaches the default and returns null rather than throwing, so
    // callers must handle a null binding for those indexes.
    switch (layoutIndex) {
      case 51:
        {
          // The literal is the receiver of equals, so a null tag fails the check and reaches the
          // IllegalArgumentException below instead of raising NullPointerException.
          if (!"layout/dialog_bottom_sheet_gifters_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_bottom_sheet_gifters is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogBottomSheetGiftersBinding.sViewsWithIds;
          // Indexes 0 through 5 are read from this array, matching the count of 6 passed here. If
          // a view is added to the layout, the count and the reads must change together, or a read
          // past the end throws ArrayIndexOutOfBoundsException.
          Object[] views = i_2.k(view, 6, null, DialogBottomSheetGiftersBinding.sViewsWithIds);
          // Each cast checks the type at its index and throws ClassCastException on a mismatch, so
          // the index-to-type pairs must agree with the layout.
          ProgressBar bar = (ProgressBar) views[5];
          View view1 = (View) views[1];
          ConstraintLayout layout = (ConstraintLayout) views[0];
          ProgressBar bar1 = (ProgressBar) views[3];
          RecyclerView view2 = (RecyclerView) views[4];
          TextView view3 = (TextView) views[2];
          DialogBottomSheetGiftersBinding binding = new DialogBottomSheetGiftersBinding(null, view, view1, layout, bar1, view2);
          // -1L has all 64 bits set, so every bit of dirtyFlags starts set before q and i run.
          binding.dirtyFlags = -1L;
          // The check above compares the tag argument, not the view, so clearing this tag does not
          // affect it.
          binding.rootLayout.setTag(null);
          // Every multi-view branch ends with q(view) and then i(), after the flags, tags and
          // include links are set. New branches should keep that order.
          binding.q(view);
          binding.i();
          return binding;
        }
      case 52:
        {
          if (!"layout/dialog_bottom_sheet_translation_or_transliteration_0".equals(tag)) {
            String message = a_2.l(tag,
                "The tag for dialog_bottom_sheet_translation_or_transliteration is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogBottomSheetTranslationOrTransliterationBinding.sViewsWithIds;
          // A count of 4 covers indexes 0 through 3.
          Object[] views = i_2.k(view, 4, null, DialogBottomSheetTranslationOrTransliterationBinding.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) views[0];
          View view1 = (View) views[1];
          AppCompatTextView view2 = (AppCompatTextView) views[3];
          AppCompatTextView view3 = (AppCompatTextView) views[2];
          DialogBottomSheetTranslationOrTransliterationBinding binding =
              new DialogBottomSheetTranslationOrTransliterationBinding(null, view, layout, view1, view2, view3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 53:
        {
          // The same exact-match rule applies here as in every other branch.
          if (!"layout/dialog_bottom_sheet_with_list_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_bottom_sheet_with_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // With a count of 1 and both arrays null, only index 0 exists, and it is the
          // RecyclerView itself.
          RecyclerView view1 = (RecyclerView) i_2.k(view, 1, null, null)[0];
          DialogBottomSheetWithListBinding binding = new DialogBottomSheetWithListBinding(null, view, view1);
          binding.dirtyFlags = -1L;
          // This layout has no separate container, so the tag cleared is the RecyclerView's own.
          binding.recyclerView.setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 54:
        {
          if (!"layout/dialog_cancel_like_disagree_confirm_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_cancel_like_disagree_confirm is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogCancelLikeDisagreeConfirmBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5. The root at index 0 is not a constructor
          // argument, so its tag is cleared through the array.
          Object[] views = i_2.k(view, 6, null, DialogCancelLikeDisagreeConfirmBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[3];
          ImageView view2 = (ImageView) views[1];
          AppCompatButton button1 = (AppCompatButton) views[4];
          TextView view3 = (TextView) views[2];
          DialogCancelLikeDisagreeConfirmBinding binding =
              new DialogCancelLikeDisagreeConfirmBinding(null, view, button, view1, view2, button1, view3);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 55:
        {
          if (!"layout/dialog_common_centered_with_rounded_button_0".equals(tag)) {
            String message = a_2.l(tag,
                "The tag for dialog_common_centered_with_rounded_button is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogCommonCenteredWithRoundedButtonBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4. Index 0 is a FrameLayout and index 1 is a
          // ConstraintLayout.
          Object[] views = i_2.k(view, 5, null, DialogCommonCenteredWithRoundedButtonBinding.sViewsWithIds);
          AppCompatTextView view1 = (AppCompatTextView) views[4];
          AppCompatButton button = (AppCompatButton) views[3];
          ConstraintLayout layout = (ConstraintLayout) views[1];
          AppCompatTextView view2 = (AppCompatTextView) views[2];
          DialogCommonCenteredWithRoundedButtonBinding binding =
              new DialogCommonCenteredWithRoundedButtonBinding(null, view, view1, button, view2);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 56:
        {
          if (!"layout/dialog_confirm_disagree_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_confirm_disagree is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogConfirmDisagreeBinding.sViewsWithIds;
          // A count of 7 covers indexes 0 through 6.
          Object[] views = i_2.k(view, 7, null, DialogConfirmDisagreeBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[4];
          ImageView view2 = (ImageView) views[2];
          AppCompatButton button1 = (AppCompatButton) views[6];
          TextView view3 = (TextView) views[1];
          TextView view4 = (TextView) views[3];
          DialogConfirmDisagreeBinding binding = new DialogConfirmDisagreeBinding(null, view, button, view2, button1, view3);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          // Two tags are cleared in this branch: the RelativeLayout at index 0 and boundView.
          binding.boundView.setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 57:
        {
          if (!"layout/dialog_delete_account_confirmation_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_delete_account_confirmation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = DialogDeleteAccountConfirmationBinding.sIncludes;
          // The includes array is passed as the third argument only in branches whose layout holds
          // an include. A count of 9 covers indexes 0 through 8.
          Object[] views = i_2.k(view, 9, DialogDeleteAccountConfirmationBinding.sIncludes,
              DialogDeleteAccountConfirmationBinding.sViewsWithIds);
          Button button = (Button) views[5];
          Button button1 = (Button) views[6];
          RelativeLayout layout = (RelativeLayout) views[3];
          TextView view1 = (TextView) views[4];
          // Index 2 holds an included binding rather than a View, so its cast is to the binding
          // class.
          DeleteAccountIncludeBinding include = (DeleteAccountIncludeBinding) views[2];
          FrameLayout layout1 = (FrameLayout) views[7];
          ProgressBar bar = (ProgressBar) views[8];
          DialogDeleteAccountConfirmationBinding binding =
              new DialogDeleteAccountConfirmationBinding(null, view, button, button1, layout, view1, include, layout1);
          // Two tags are cleared here: the FrameLayout at index 0 and the LinearLayout at index 1.
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          // The include field may be null, which the check guards. When it is present, its j field
          // points to this outer binding before q and i run.
          i_2 included = binding.deleteAccountInclude;
          if (included != null) {
            included.j = binding;
          }
          binding.q(view);
          binding.i();
          return binding;
        }
      case 58:
        if (!"layout/dialog_disagree_description_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for dialog_disagree_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This binding takes only the view. In this method, no flags are set and neither q nor i
        // is called for it.
        return new DialogDisagreeDescriptionBinding(view);
      case 59:
        {
          if (!"layout/dialog_email_permission_request_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_email_permission_request is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogEmailPermissionRequestBinding.sViewsWithIds;
          Object[] views = i_2.k(view, 6, null, DialogEmailPermissionRequestBinding.sViewsWithIds);
          ButtonBarLayout layout = (ButtonBarLayout) views[3];
          Button button = (Button) views[4];
          Button button1 = (Button) views[5];
          FrameLayout layout1 = (FrameLayout) views[1];
          TextView view1 = (TextView) views[2];
          DialogEmailPermissionRequestBinding binding = new DialogEmailPermissionRequestBinding(null, view, button, button1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 60:
        if (!"layout/dialog_featured_answer_prompt_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for dialog_featured_answer_prompt is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivitySendGiftBinding(view);
      case 61:
        {
          if (!"layout/dialog_finish_all_tutorial_v3_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_finish_all_tutorial_v3 is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogFinishAllTutorialV3Binding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = i_2.k(view, 6, null, DialogFinishAllTutorialV3Binding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) views[1];
          ImageView view1 = (ImageView) views[2];
          TextView view2 = (TextView) views[4];
          TextView view3 = (TextView) views[3];
          Button button = (Button) views[5];
          // This constructor takes (0, view, null) instead of the looked-up views. The casts above
          // still check each type.
          DialogFinishAllTutorialV3Binding binding = new DialogFinishAllTutorialV3Binding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 62:
        {
          if (!"layout/dialog_finish_asking_tutorial_v3_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_finish_asking_tutorial_v3 is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogFinishAskingTutorialV3Binding.sViewsWithIds;
          // A count of 7 covers indexes 0 through 6.
          Object[] views = i_2.k(view, 7, null, DialogFinishAskingTutorialV3Binding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) views[1];
          ImageView view1 = (ImageView) views[2];
          TextView view2 = (TextView) views[4];
          TextView view3 = (TextView) views[3];
          ImageView view4 = (ImageView) views[6];
          Button button = (Button) views[5];
          // Same (0, view, null) constructor form as the branch above.
          DialogFinishAskingTutorialV3Binding binding = new DialogFinishAskingTutorialV3Binding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 63:
        {
          if (!"layout/dialog_force_premium_1_week_ad_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_force_premium_1_week_ad is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogForcePremium1WeekAdBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = i_2.k(view, 5, null, DialogForcePremium1WeekAdBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[4];
          TextView view1 = (TextView) views[2];
          AppCompatButton button1 = (AppCompatButton) views[3];
          TextView view2 = (TextView) views[1];
          DialogForcePremium1WeekAdBinding binding = new DialogForcePremium1WeekAdBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 64:
        {
          if (!"layout/dialog_fullscreen_premium_ad_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_fullscreen_premium_ad is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogFullscreenWelroDorBinding.sViewsWithIds;
          // A count of 8 covers indexes 0 through 7.
          Object[] views = i_2.k(view, 8, null, DialogFullscreenWelroDorBinding.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          TextView view2 = (TextView) views[4];
          TextView view3 = (TextView) views[5];
          ImageView view4 = (ImageView) views[1];
          TextView view5 = (TextView) views[7];
          TextView view6 = (TextView) views[2];
          Button button = (Button) views[6];
          DialogFullscreenWelroDorBinding binding = new DialogFullscreenWelroDorBinding(null, view, view5, button);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 65:
        {
          if (!"layout/dialog_gift_animation_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_gift_animation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogGiftAnimationBinding.sViewsWithIds;
          // A count of 4 covers indexes 0 through 3.
          Object[] views = i_2.k(view, 4, null, DialogGiftAnimationBinding.sViewsWithIds);
          TextView view1 = (TextView) views[2];
          LottieAnimationView view2 = (LottieAnimationView) views[1];
          Button button = (Button) views[3];
          DialogGiftAnimationBinding binding = new DialogGiftAnimationBinding(null, view, view1, view2, button);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 66:
        {
          if (!"layout/dialog_gift_receive_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_gift_receive is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogGiftReceiveBinding.sViewsWithIds;
          // A count of 8 covers indexes 0 through 7.
          Object[] views = i_2.k(view, 8, null, DialogGiftReceiveBinding.sViewsWithIds);
          LottieAnimationView view1 = (LottieAnimationView) views[7];
          Button button = (Button) views[4];
          LinearLayout layout = (LinearLayout) views[1];
          ImageView view2 = (ImageView) views[5];
          Button button1 = (Button) views[3];
          CircleImageView view3 = (CircleImageView) views[6];
          TextView view4 = (TextView) views[2];
          DialogGiftReceiveBinding binding =
              new DialogGiftReceiveBinding(null, view, view1, button, view2, button1, view3, view4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 67:
        {
          if (!"layout/dialog_gift_sent_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_gift_sent is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogGiftSentBinding2.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = i_2.k(view, 6, null, DialogGiftSentBinding2.sViewsWithIds);
          LinearLayout layout = (LinearLayout) views[1];
          ImageView view1 = (ImageView) views[4];
          TextView view2 = (TextView) views[2];
          Button button = (Button) views[3];
          CircleImageView view3 = (CircleImageView) views[5];
          DialogGiftSentBinding2 binding = new DialogGiftSentBinding2(null, view, view2, button, view3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 68:
        {
          if (!"layout/dialog_instant_profile_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_instant_profile is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = DialogInstantProfileBinding.sIncludes;
          // A count of 20 covers indexes 0 through 19, the largest in this method. Index 2 is the
          // AvatarHolder include.
          Object[] views = i_2.k(view, 20, DialogInstantProfileBinding.sIncludes, DialogInstantProfileBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[19];
          FrameLayout layout = (FrameLayout) views[3];
          RelativeLayout layout1 = (RelativeLayout) views[6];
          LinearLayout layout2 = (LinearLayout) views[4];
          ImageView view2 = (ImageView) views[8];
          RecyclerView view3 = (RecyclerView) views[17];
          AvatarHolder avatarHolder = (AvatarHolder) views[2];
          RecyclerView view4 = (RecyclerView) views[14];
          RecyclerView view5 = (RecyclerView) views[15];
          CircleImageView view6 = (CircleImageView) views[5];
          ProgressBar bar = (ProgressBar) views[18];
          LinearLayout layout3 = (LinearLayout) views[10];
          View view7 = (View) views[9];
          ImageView view8 = (ImageView) views[13];
          TextView view9 = (TextView) views[12];
          TextView view10 = (TextView) views[11];
          RecyclerView view11 = (RecyclerView) views[16];
          UserNameTextView view12 = (UserNameTextView) views[7];
          DialogInstantProfileBinding binding = new DialogInstantProfileBinding(null, view, view1, view2, view3,
              avatarHolder, view4, view5, view6, bar, layout3, view7, view8, view9, view11, view12);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          // Same null-guarded include link as in the account confirmation branch. It must stay
          // before q and i.
          i_2 included = binding.avatarInclude;
          if (included != null) {
            included.j = binding;
          }
          binding.q(view);
          binding.i();
          return binding;
        }
      case 69:
        {
          if (!"layout/dialog_level_up_animation_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_level_up_animation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogLevelUpAnimationBinding.sViewsWithIds;
          // A count of 9 covers indexes 0 through 8.
          Object[] views = i_2.k(view, 9, null, DialogLevelUpAnimationBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[2];
          ImageView view2 = (ImageView) views[3];
          ImageView view3 = (ImageView) views[7];
          ImageView view4 = (ImageView) views[5];
          ImageView view5 = (ImageView) views[1];
          ImageView view6 = (ImageView) views[8];
          TextView view7 = (TextView) views[6];
          RelativeLayout layout = (RelativeLayout) views[4];
          DialogLevelUpAnimationBinding binding =
              new DialogLevelUpAnimationBinding(null, view, view1, view2, view3, view5, view6, view7, layout);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 70:
        {
          if (!"layout/dialog_not_permitted_answer_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_not_permitted_answer is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogNotPermittedAnswerBinding.sViewsWithIds;
          // A count of 7 covers indexes 0 through 6.
          Object[] views = i_2.k(view, 7, null, DialogNotPermittedAnswerBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[2];
          AppCompatButton button1 = (AppCompatButton) views[4];
          ImageView view2 = (ImageView) views[1];
          TextView view3 = (TextView) views[3];
          AppCompatButton button2 = (AppCompatButton) views[6];
          DialogNotPermittedAnswerBinding binding =
              new DialogNotPermittedAnswerBinding(null, view, button, view1, button1, view3, button2);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 71:
        {
          if (!"layout/dialog_permission_denied_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_permission_denied is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPermissionDeniedBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = i_2.k(view, 5, null, DialogPermissionDeniedBinding.sViewsWithIds);
          TextView view1 = (TextView) views[2];
          TextView view2 = (TextView) views[1];
          AppCompatButton button = (AppCompatButton) views[3];
          AppCompatButton button1 = (AppCompatButton) views[4];
          // This constructor takes the view first and null last, unlike the (null, view, ...)
          // order used elsewhere. Argument order differs between binding classes.
          DialogPermissionDeniedBinding binding = new DialogPermissionDeniedBinding(view, view1, view2, button, button1, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 72:
        {
          if (!"layout/dialog_permission_rationale_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_permission_rationale is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPermissionRationaleBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = i_2.k(view, 5, null, DialogPermissionRationaleBinding.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          TextView view2 = (TextView) views[2];
          ImageView view3 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[4];
          DialogPermissionRationaleBinding binding = new DialogPermissionRationaleBinding(null, view, view1, view2, view3, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 73:
        {
          if (!"layout/dialog_point_animation_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_point_animation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPointAnimationBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = i_2.k(view, 6, null, DialogPointAnimationBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[4];
          ImageView view2 = (ImageView) views[3];
          ImageView view3 = (ImageView) views[1];
          ImageView view4 = (ImageView) views[2];
          TextView view5 = (TextView) views[5];
          DialogPointAnimationBinding binding = new DialogPointAnimationBinding(null, view, view1, view2, view3, view4, view5);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 74:
        {
          if (!"layout/dialog_premium_1_month_ad_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_premium_1_month_ad is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPremium1MonthAdBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = i_2.k(view, 6, null, DialogPremium1MonthAdBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[2];
          TextView view2 = (TextView) views[3];
          AppCompatButton button1 = (AppCompatButton) views[4];
          TextView view3 = (TextView) views[1];
          DialogPremium1MonthAdBinding binding = new DialogPremium1MonthAdBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 75:
        {
          if (!"layout/dialog_premium_access_again_after_long_time_trial_1month_0".equals(tag)) {
            String message = a_2.l(tag,
                "The tag for dialog_premium_access_again_after_long_time_trial_1month is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = DialogPremiumAccessAgainAfterLongTimeTrial1MonthBinding.sIncludes;
          // A count of 7 covers indexes 0 through 6. Index 2 holds the included binding, so the
          // includes array is passed.
          Object[] views = i_2.k(view, 7, DialogPremiumAccessAgainAfterLongTimeTrial1MonthBinding.sIncludes,
              DialogPremiumAccessAgainAfterLongTimeTrial1MonthBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[6];
          ImageView view2 = (ImageView) views[3];
          LinearLayout layout = (LinearLayout) views[1];
          PremiumAccessAgainIncludeBinding include = (PremiumAccessAgainIncludeBinding) views[2];
          TextView view3 = (TextView) views[5];
          RelativeLayout layout1 = (RelativeLayout) views[4];
          DialogPremiumAccessAgainAfterLongTimeTrial1MonthBinding binding =
              new DialogPremiumAccessAgainAfterLongTimeTrial1MonthBinding(null, view, view1, view2, layout, include,
                  view3, layout1);
          binding.dirtyFlags = -1L;
          // In this branch boundView's tag and the include link are set before the root tag is
          // cleared. That order differs from the other include branches, but all three steps still
          // come before q and i.
          binding.boundView.setTag(null);
          i_2 included = binding.premiumAccessAgainInclude;
          if (included != null) {
            included.j = binding;
          }
          ((FrameLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 76:
        {
          if (!"layout/dialog_premium_cancel_confirm_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_premium_cancel_confirm is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPremiumCancelConfirmBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = i_2.k(view, 6, null, DialogPremiumCancelConfirmBinding.sViewsWithIds);
          Button button = (Button) views[4];
          Button button1 = (Button) views[5];
          ImageView view1 = (ImageView) views[1];
          TextView view2 = (TextView) views[3];
          TextView view3 = (TextView) views[2];
          DialogPremiumCancelConfirmBinding binding = new DialogPremiumCancelConfirmBinding(null, view, button, button1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 77:
        {
          if (!"layout/dialog_premium_new_year_campaign_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_premium_new_year_campaign is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPremiumNewYearCampaignBinding.sViewsWithIds;
          // A count of 11 covers indexes 0 through 10.
          Object[] views = i_2.k(view, 11, null, DialogPremiumNewYearCampaignBinding.sViewsWithIds);
          ScrollView view1 = (ScrollView) views[4];
          AppCompatButton button = (AppCompatButton) views[7];
          TextView view2 = (TextView) views[3];
          TextView view3 = (TextView) views[5];
          TextView view4 = (TextView) views[9];
          LinearLayout layout = (LinearLayout) views[1];
          AppCompatButton button1 = (AppCompatButton) views[6];
          TextView view5 = (TextView) views[2];
          TextView view6 = (TextView) views[10];
          FrameLayout layout1 = (FrameLayout) views[8];
          DialogPremiumNewYearCampaignBinding binding = new DialogPremiumNewYearCampaignBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 78:
        {
          if (!"layout/dialog_premium_stay_at_home_campaign_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_premium_stay_at_home_campaign is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPremiumStayAtHomeCampaignBinding.sViewsWithIds;
          // A count of 11 covers indexes 0 through 10.
          Object[] views = i_2.k(view, 11, null, DialogPremiumStayAtHomeCampaignBinding.sViewsWithIds);
          ScrollView view1 = (ScrollView) views[7];
          AppCompatButton button = (AppCompatButton) views[10];
          TextView view2 = (TextView) views[8];
          TextView view3 = (TextView) views[5];
          LinearLayout layout = (LinearLayout) views[1];
          AppCompatButton button1 = (AppCompatButton) views[9];
          TextView view4 = (TextView) views[2];
          TextView view5 = (TextView) views[3];
          TextView view6 = (TextView) views[6];
          FrameLayout layout1 = (FrameLayout) views[4];
          DialogPremiumStayAtHomeCampaignBinding binding =
              new DialogPremiumStayAtHomeCampaignBinding(view, view3, view6, button, button1, null);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 79:
        {
          if (!"layout/dialog_premium_trial_start_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_premium_trial_start is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPremiumTrialStartBinding.sViewsWithIds;
          // A count of 9 covers indexes 0 through 8.
          Object[] views = i_2.k(view, 9, null, DialogPremiumTrialStartBinding.sViewsWithIds);
          TextView view1 = (TextView) views[7];
          ImageView view2 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[8];
          TextView view3 = (TextView) views[5];
          TextView view4 = (TextView) views[6];
          ConstraintLayout layout = (ConstraintLayout) views[4];
          TextView view5 = (TextView) views[3];
          CircleImageView view6 = (CircleImageView) views[2];
          DialogPremiumTrialStartBinding binding = new DialogPremiumTrialStartBinding(null, view, view1, button, view4, view6);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 80:
        {
          if (!"layout/dialog_priority_ticket_description_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_priority_ticket_description is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPriorityTicketDescriptionBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = i_2.k(view, 6, null, DialogPriorityTicketDescriptionBinding.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          ImageView view2 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[5];
          AppCompatButton button1 = (AppCompatButton) views[4];
          TextView view3 = (TextView) views[2];
          DialogPriorityTicketDescriptionBinding binding = new DialogPriorityTicketDescriptionBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 81:
        {
          if (!"layout/dialog_profile_option_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_profile_option is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // As with dialog_bottom_sheet_with_list, only index 0 exists and it is the RecyclerView,
          // whose own tag is cleared below.
          RecyclerView view1 = (RecyclerView) i_2.k(view, 1, null, null)[0];
          DialogProfileOptionBinding binding = new DialogProfileOptionBinding(null, view, view1);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 82:
        if (!"layout/dialog_purchase_cancel_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for dialog_purchase_cancel is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This binding takes only the view. This method sets no flags and makes no further calls
        // for it.
        return new DialogPurchaseCancelBinding(view);
      case 83:
        {
          if (!"layout/dialog_question_more_detail_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_question_more_detail is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogQuestionMoreDetailBinding.sViewsWithIds;
          // A count of 3 covers indexes 0 through 2.
          Object[] views = i_2.k(view, 3, null, DialogQuestionMoreDetailBinding.sViewsWithIds);
          TextView view1 = (TextView) views[2];
          TextView view2 = (TextView) views[1];
          DialogQuestionMoreDetailBinding binding = new DialogQuestionMoreDetailBinding(null, view, view1, view2);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 84:
        if (!"layout/dialog_question_post_campaign_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for dialog_question_post_campaign is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new DialogQuestionPostCampaignBinding(view);
      case 85:
        if (!"layout/dialog_question_post_priority_ticket_campaign_0".equals(tag)) {
          String message = a_2.l(tag,
              "The tag for dialog_question_post_priority_ticket_campaign is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new DialogQuestionPostPriorityTicketCampaignBinding(view);
      case 86:
        {
          if (!"layout/dialog_question_tutorial_hint_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_question_tutorial_hint is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogQuestionTutorialHintBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = i_2.k(view, 5, null, DialogQuestionTutorialHintBinding.sViewsWithIds);
          TextView view1 = (TextView) views[1];
          TextView view2 = (TextView) views[2];
          TextView view3 = (TextView) views[3];
          Button button = (Button) views[4];
          DialogQuestionTutorialHintBinding binding = new DialogQuestionTutorialHintBinding(null, view, view1, view2, view3, button);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 87:
        {
          if (!"layout/dialog_quick_points_description_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_quick_points_description is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogQuickPointsDescriptionBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = i_2.k(view, 5, null, DialogQuickPointsDescriptionBinding.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          TextView view2 = (TextView) views[2];
          ImageView view3 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[4];
          DialogQuickPointsDescriptionBinding binding = new DialogQuickPointsDescriptionBinding(null, view, view1, view2, view3, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 88:
        {
          if (!"layout/dialog_registration_finish_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_registration_finish is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogRegistrationFinishBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = i_2.k(view, 5, null, DialogRegistrationFinishBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[1];
          TextView view2 = (TextView) views[3];
          Button button = (Button) views[4];
          TextView view3 = (TextView) views[2];
          DialogRegistrationFinishBinding binding = new DialogRegistrationFinishBinding(null, view, button);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 89:
        {
          if (!"layout/dialog_required_premium_or_coin_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_required_premium_or_coin is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogRequiredPremiumOrCoinBinding.sViewsWithIds;
          // A count of 8 covers indexes 0 through 7.
          Object[] views = i_2.k(view, 8, null, DialogRequiredPremiumOrCoinBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[2];
          ImageView view2 = (ImageView) views[1];
          TextView view3 = (TextView) views[3];
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view4 = (TextView) views[6];
          TextView view5 = (TextView) views[4];
          AppCompatButton button1 = (AppCompatButton) views[7];
          DialogRequiredPremiumOrCoinBinding binding =
              new DialogRequiredPremiumOrCoinBinding(null, view, view1, view3, button, view4, view5, button1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 90:
        {
          if (!"layout/dialog_response_rate_description_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_response_rate_description is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogResponseRateDescriptionBinding.sViewsWithIds;
          // A count of 3 covers indexes 0 through 2.
          Object[] views = i_2.k(view, 3, null, DialogResponseRateDescriptionBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[2];
          DialogResponseRateDescriptionBinding binding = new DialogResponseRateDescriptionBinding(null, view, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 91:
        {
          if (!"layout/dialog_review_reminder_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_review_reminder is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogReviewReminderBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = i_2.k(view, 6, null, DialogReviewReminderBinding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) views[1];
          ImageView view1 = (ImageView) views[2];
          TextView view2 = (TextView) views[3];
          ImageButton button = (ImageButton) views[4];
          ImageButton button1 = (ImageButton) views[5];
          DialogReviewReminderBinding binding = new DialogReviewReminderBinding(null, view, button, button1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 92:
        {
          if (!"layout/dialog_survey_request_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_survey_request is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogSurveyRequestBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = i_2.k(view, 5, null, DialogSurveyRequestBinding.sViewsWithIds);
          MaterialButton button = (MaterialButton) views[4];
          TextView view1 = (TextView) views[2];
          MaterialButton button1 = (MaterialButton) views[3];
          TextView view2 = (TextView) views[1];
          DialogSurveyRequestBinding binding = new DialogSurveyRequestBinding(null, view, button, button1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 93:
        {
          if (!"layout/dialog_ticket_boost_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_ticket_boost is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogTicketBoostBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = i_2.k(view, 6, null, DialogTicketBoostBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[3];
          ImageView view2 = (ImageView) views[1];
          AppCompatButton button1 = (AppCompatButton) views[4];
          TextView view3 = (TextView) views[2];
          DialogTicketBoostBinding binding = new DialogTicketBoostBinding(null, view, button, button1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 94:
        if (!"layout/dialog_trial_campaign_choice_question_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for dialog_trial_campaign_choice_question is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new DialogTrialCampaignChoiceQuestionBinding(view);
      case 95:
        if (!"layout/dialog_trial_cancel_confirm_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for dialog_trial_cancel_confirm is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new DialogTrialCancelConfirmBinding(view);
      case 96:
        {
          if (!"layout/dialog_version_up_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_version_up is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogVersionUpBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = i_2.k(view, 5, null, DialogVersionUpBinding.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          TextView view2 = (TextView) views[2];
          ImageView view3 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[4];
          DialogVersionUpBinding binding = new DialogVersionUpBinding(null, view, view1, view2, view3, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 97:
        {
          if (!"layout/dialog_vote_totals_info_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for dialog_vote_totals_info is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogVoteTotalsInfoBinding.sViewsWithIds;
          // A count of 4 covers indexes 0 through 3.
          Object[] views = i_2.k(view, 4, null, DialogVoteTotalsInfoBinding.sViewsWithIds);
          Button button = (Button) views[3];
          TextView view1 = (TextView) views[2];
          TextView view2 = (TextView) views[1];
          DialogVoteTotalsInfoBinding binding = new DialogVoteTotalsInfoBinding(null, view, button);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 98:
        if (!"layout/empty_disagrees_view_0".equals(tag)) {
          String message = a_2.l(tag, "The tag for empty_disagrees_view is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new EmptyDisagreesViewBinding(view);
      case 99:
        {
          if (!"layout/empty_likes_view_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for empty_likes_view is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = EmptyLikesViewBinding.sViewsWithIds;
          // A count of 2 covers indexes 0 and 1. Index 0 is passed to the constructor, and its tag
          // is cleared below through rootLayout.
          Object[] views = i_2.k(view, 2, null, EmptyLikesViewBinding.sViewsWithIds);
          TextView view1 = (TextView) views[1];
          RelativeLayout layout = (RelativeLayout) views[0];
          EmptyLikesViewBinding binding = new EmptyLikesViewBinding(null, view, layout);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      case 100:
        {
          if (!"layout/empty_view_0".equals(tag)) {
            String message = a_2.l(tag, "The tag for empty_view is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = EmptyViewBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4. Both index 0 and index 1 are RelativeLayouts,
          // and only index 0 goes to the constructor.
          Object[] views = i_2.k(view, 5, null, EmptyViewBinding.sViewsWithIds);
          RelativeLayout layout = (RelativeLayout) views[1];
          ImageView view1 = (ImageView) views[2];
          TextView view2 = (TextView) views[3];
          TextView view3 = (TextView) views[4];
          RelativeLayout layout1 = (RelativeLayout) views[0];
          EmptyViewBinding binding = new EmptyViewBinding(null, view, layout1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.q(view);
          binding.i();
          return binding;
        }
      default:
        return null;
    }
  }
}
