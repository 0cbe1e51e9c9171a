package com.bratetra.alrovio;

import android.support.v4.media.session.a_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import databinding.RowLpQaBindingImpl;
import databinding.RowSelectorCountryBindingImpl;
import databinding.RowLpSpacingBindingImpl;
import databinding.RowQuestionDetailAnswerBindingImpl;
import databinding.SettingAccountRowTicketsBindingImpl;
import databinding.RowSignUpIxbeVoCardBindingImpl;
import databinding.RowLpUserVoiceTypeABindingImpl;
import databinding.RowQuestionDetailBindingImpl;
import databinding.RowSpacingItemBindingImpl;
import databinding.RowLpUserVoiceTypeBBindingImpl;
import databinding.RowQuestionDetailOptionBindingImpl;
import databinding.RowStayAtHomeCampaignLeadBindingImpl;
import databinding.RowMenuItemBindingImpl;
import databinding.RowQuestionDetailPrevAnswerLoadBindingImpl;
import databinding.RowSubsPlanBindingImpl;
import databinding.RowNativeLanguageCardBindingImpl;
import databinding.RowQuestionLineBindingImpl;
import databinding.FeedQuestionBindingImpl;
import databinding.RowNormalSectionHeaderBindingImpl;
import databinding.RowUnreliableSectionHeaderBindingImpl;
import databinding.RowNotHelpfulDetailOptionBindingImpl;
import databinding.RowQuestionOptionBindingImpl;
import databinding.SearchFormBindingImpl;
import databinding.RowPollChooserBindingImpl;
import databinding.RowReviewRequestBindingImpl;
import databinding.SearchLanguageSectionTitleRowViewBindingImpl;
import databinding.RowLpNewFeatureBindingImpl;
import databinding.RowPollHeaderBindingImpl;
import databinding.RowSearchFormBindingImpl;
import databinding.SearchResultTabHeaderBinding;
import databinding.RowLpNewHeroBindingImpl;
import databinding.RowPrioritySectionHeaderBindingImpl;
import databinding.RowSearchResultBindingImpl;
import databinding.SettingAccountFooterTranslateBindingImpl;
import databinding.RowLpPaymentIssueAlertBinding;
import databinding.RowProfileCountryBindingImpl;
import databinding.RowSearchResultCountBindingImpl;
import databinding.SettingAccountRowDeleteAccountBindingImpl;
import databinding.RowLpPaymentScheduleBindingImpl;
import databinding.RowProfileOtherOptionBindingImpl;
import databinding.RowSearchTranslationResultBindingImpl;
import databinding.SettingAccountRowFreeTicketsBindingImpl;
import databinding.RowLpPeriodSelectorBindingImpl;
import databinding.RowProfileQualityPointBindingImpl;
import databinding.RowSecondOpinionOfferBindingImpl;
import databinding.SettingAccountRowRemindTimesBindingImpl;
import databinding.RowLpPlanSelectorBindingImpl;
import databinding.RowQuestionDetailAiAnswerBindingImpl;
import databinding.RowSectionSpacingItemBindingImpl;
import databinding.SettingAccountRowResetTimeBindingImpl;
import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.ui.billing.SubsPlanView;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView;
import com.bratetra.alrovio.util.customView.AudioPlayerView;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.ImageOrVideoView;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.TimeAgoTextView;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import w5.b_2;
import w5.i_2;

public class DataBinderMapperImpl extends b_2 {
  /**
   * The capacity of 342 only presizes the array. SparseIntArray.get returns 0 for a key that was
   * never put, so b treats both absent layout ids and ids mapped to 0 as unknown.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(342);

  // Checks the root view's layout tag, then builds and wires the generated binding for it.
  public static i_2 createLayoutBinding(int index, View view, Object tag) {
    // Only indices 251 through 300 are handled, and any other index falls to default and yields
    // null instead of throwing. Within a handled index, a null tag fails the equals test and
    // throws IllegalArgumentException.
    switch(index) {
      case 251: {
        // The expected tag is "layout/" plus the layout name plus "_0". A root inflated from a
        // different layout is rejected here, before any of the casts below can fail with a
        // ClassCastException.
        if (!"layout/row_lp_new_feature_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_new_feature is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowLpNewFeatureBindingImpl.viewsWithIds;
        // The count of 7 matches slots 0 through 6 read below. It stays one above the highest slot
        // index used.
        Object[] bindings = i_2.k(view, 7, null, RowLpNewFeatureBindingImpl.viewsWithIds);
        View view1 = (View) bindings[5];
        TextView view2 = (TextView) bindings[3];
        ImageView view3 = (ImageView) bindings[6];
        TextView view4 = (TextView) bindings[2];
        LinearLayout layout = (LinearLayout) bindings[4];
        TextView view5 = (TextView) bindings[1];
        RowLpNewFeatureBindingImpl binding = new RowLpNewFeatureBindingImpl(null, view, view1, view2, view3, view4, view5);
        // -1L sets all 64 bits of dirtyFlags, so no flag starts out clear.
        binding.dirtyFlags = -1L;
        // Tags are cleared on the root and on the caption, description and title views; the image
        // and layout slots keep their tags.
        binding.captionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.descriptionText.setTag(null);
        binding.titleText.setTag(null);
        // q and i run only after dirtyFlags is set and the tags are cleared. Every multi-step
        // branch below keeps this order.
        binding.q(view);
        binding.i();
        return binding;
      }
      case 252: {
        if (!"layout/row_lp_new_hero_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_new_hero is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowLpNewHeroBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 6, null, RowLpNewHeroBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[3];
        TextView view2 = (TextView) bindings[5];
        ImageView view3 = (ImageView) bindings[4];
        ImageView view4 = (ImageView) bindings[1];
        TextView view5 = (TextView) bindings[2];
        // Arguments come in the constructor's order, not slot order: slot 4, then slot 5, then
        // slot 2.
        RowLpNewHeroBindingImpl binding = new RowLpNewHeroBindingImpl(view, view3, view2, view5, null);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 253: {
        if (!"layout/row_lp_payment_issue_alert_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_payment_issue_alert is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // With a null id table and a count of 1, only slot 0, the root TextView, is read.
        Object[] bindings = i_2.k(view, 1, null, null);
        // This class has no Impl suffix but is built in the same (0, view, null) form as the other
        // such branches.
        RowLpPaymentIssueAlertBinding binding = new RowLpPaymentIssueAlertBinding(0, view, null);
        binding.dirtyFlags = -1L;
        ((TextView) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 254: {
        if (!"layout/row_lp_payment_schedule_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_payment_schedule is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowLpPaymentScheduleBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 2, null, RowLpPaymentScheduleBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        RowLpPaymentScheduleBindingImpl binding = new RowLpPaymentScheduleBindingImpl(null, view, view1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 255: {
        if (!"layout/row_lp_period_selector_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_period_selector is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowLpPeriodSelectorBindingImpl.viewsWithIds;
        // The root must be a FrameLayout and slot 1 a RadioGroup. If either type changes in the
        // layout, this branch fails with ClassCastException.
        Object[] bindings = i_2.k(view, 4, null, RowLpPeriodSelectorBindingImpl.viewsWithIds);
        RadioButton button = (RadioButton) bindings[3];
        RadioButton button1 = (RadioButton) bindings[2];
        RadioGroup group = (RadioGroup) bindings[1];
        RowLpPeriodSelectorBindingImpl binding = new RowLpPeriodSelectorBindingImpl(null, view, group);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 256: {
        if (!"layout/row_lp_plan_selector_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_plan_selector is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // All setup is left to the single-argument constructor. This branch sets no flags, clears
        // no tags and calls neither q nor i.
        return new RowLpPlanSelectorBindingImpl(view);
      }
      case 257: {
        if (!"layout/row_lp_qa_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_qa is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowLpQaBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 6, null, RowLpQaBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[4];
        View view2 = (View) bindings[2];
        TextView view3 = (TextView) bindings[3];
        TextView view4 = (TextView) bindings[5];
        TextView view5 = (TextView) bindings[1];
        RowLpQaBindingImpl binding = new RowLpQaBindingImpl(null, view, view2);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 258: {
        if (!"layout/row_lp_spacing_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_spacing is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // As with row_lp_plan_selector, construction alone does the setup here.
        return new RowLpSpacingBindingImpl(view);
      }
      case 259: {
        if (!"layout/row_lp_user_voice_type_a_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_user_voice_type_a is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowLpUserVoiceTypeABindingImpl.viewsWithIds;
        // The count of 14 covers slots 0 through 13, with the root LinearLayout at slot 0.
        Object[] bindings = i_2.k(view, 14, null, RowLpUserVoiceTypeABindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        ImageView view2 = (ImageView) bindings[2];
        TextView view3 = (TextView) bindings[5];
        TextView view4 = (TextView) bindings[4];
        TextView view5 = (TextView) bindings[3];
        ImageView view6 = (ImageView) bindings[6];
        TextView view7 = (TextView) bindings[9];
        TextView view8 = (TextView) bindings[8];
        TextView view9 = (TextView) bindings[7];
        ImageView view10 = (ImageView) bindings[10];
        TextView view11 = (TextView) bindings[13];
        TextView view12 = (TextView) bindings[12];
        TextView view13 = (TextView) bindings[11];
        // Only 0, the root and null reach the constructor. The slot casts above still run, so a
        // changed view type in the layout still throws ClassCastException here.
        RowLpUserVoiceTypeABindingImpl binding = new RowLpUserVoiceTypeABindingImpl(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 260: {
        if (!"layout/row_lp_user_voice_type_b_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_lp_user_voice_type_b is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowLpUserVoiceTypeBBindingImpl.viewsWithIds;
        // The count of 11 covers slots 0 through 10, with the root LinearLayout at slot 0.
        Object[] bindings = i_2.k(view, 11, null, RowLpUserVoiceTypeBBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        ImageView view2 = (ImageView) bindings[2];
        TextView view3 = (TextView) bindings[4];
        TextView view4 = (TextView) bindings[3];
        ImageView view5 = (ImageView) bindings[5];
        TextView view6 = (TextView) bindings[7];
        TextView view7 = (TextView) bindings[6];
        ImageView view8 = (ImageView) bindings[8];
        TextView view9 = (TextView) bindings[10];
        TextView view10 = (TextView) bindings[9];
        // The same (0, view, null) form as row_lp_user_voice_type_a. The casts still check every
        // slot type.
        RowLpUserVoiceTypeBBindingImpl binding = new RowLpUserVoiceTypeBBindingImpl(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 261: {
        if (!"layout/row_menu_item_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_menu_item is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowMenuItemBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, RowMenuItemBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        // Slot 1, the ImageView, goes before slot 2, the TextView; null is the last argument.
        RowMenuItemBindingImpl binding = new RowMenuItemBindingImpl(view, view1, view2, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 262: {
        if (!"layout/row_native_language_card_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_native_language_card is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowNativeLanguageCardBindingImpl.viewsWithIds;
        // The count of 8 covers slots 0 through 7, and the root is a CardView.
        Object[] bindings = i_2.k(view, 8, null, RowNativeLanguageCardBindingImpl.viewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[4];
        LinearLayout layout1 = (LinearLayout) bindings[1];
        LinearLayout layout2 = (LinearLayout) bindings[5];
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[6];
        TextView view3 = (TextView) bindings[3];
        TextView view4 = (TextView) bindings[7];
        // Arguments run slot 4, 1, 5, 2, 6, 3, 7, following the constructor rather than slot
        // order.
        RowNativeLanguageCardBindingImpl binding = new RowNativeLanguageCardBindingImpl(null, view, layout, layout1, layout2, view1, view2, view3, view4);
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 263: {
        if (!"layout/row_normal_section_header_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_normal_section_header is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // With no id table and a count of 1, only the root LinearLayout is read.
        Object[] bindings = i_2.k(view, 1, null, null);
        RowNormalSectionHeaderBindingImpl binding = new RowNormalSectionHeaderBindingImpl(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 264: {
        if (!"layout/row_not_helpful_detail_option_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_not_helpful_detail_option is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // Only slot 0 exists. It is cast to TextView and passed to the constructor, and its tag is
        // cleared through optionText.
        TextView view1 = (TextView) i_2.k(view, 1, null, null)[0];
        RowNotHelpfulDetailOptionBindingImpl binding = new RowNotHelpfulDetailOptionBindingImpl(null, view, view1);
        binding.dirtyFlags = -1L;
        binding.optionText.setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 265: {
        if (!"layout/row_poll_chooser_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_poll_chooser is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowPollChooserBindingImpl.viewsWithIds;
        // Slot 2 must be a CircleImageView and slot 3 a UserNameTextView, inside a RelativeLayout
        // root.
        Object[] bindings = i_2.k(view, 6, null, RowPollChooserBindingImpl.viewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[1];
        AppCompatImageView view1 = (AppCompatImageView) bindings[5];
        LinearLayout layout1 = (LinearLayout) bindings[4];
        CircleImageView view2 = (CircleImageView) bindings[2];
        UserNameTextView view3 = (UserNameTextView) bindings[3];
        RowPollChooserBindingImpl binding = new RowPollChooserBindingImpl(null, view, layout, view1, layout1, view2, view3);
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 266: {
        if (!"layout/row_poll_header_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_poll_header is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowPollHeaderBindingImpl.viewsWithIds;
        // The count of 5 covers slots 0 through 4.
        Object[] bindings = i_2.k(view, 5, null, RowPollHeaderBindingImpl.viewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[1];
        TextView view1 = (TextView) bindings[3];
        ImageView view2 = (ImageView) bindings[4];
        TextView view3 = (TextView) bindings[2];
        RowPollHeaderBindingImpl binding = new RowPollHeaderBindingImpl(null, view, layout, view1, view2, view3);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 267: {
        if (!"layout/row_priority_section_header_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_priority_section_header is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowPrioritySectionHeaderBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 2, null, RowPrioritySectionHeaderBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        RowPrioritySectionHeaderBindingImpl binding = new RowPrioritySectionHeaderBindingImpl(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 268: {
        if (!"layout/row_profile_country_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_profile_country is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowProfileCountryBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, RowProfileCountryBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[2];
        ImageView view2 = (ImageView) bindings[1];
        // Slot 1, the ImageView, is passed before slot 2, the TextView, even though slot 2 is cast
        // first.
        RowProfileCountryBindingImpl binding = new RowProfileCountryBindingImpl(view, view2, view1, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 269: {
        if (!"layout/row_profile_other_option_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_profile_other_option is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowProfileOtherOptionBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, RowProfileOtherOptionBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        RowProfileOtherOptionBindingImpl binding = new RowProfileOtherOptionBindingImpl(view, view1, view2, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 270: {
        if (!"layout/row_profile_quality_point_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_profile_quality_point is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowProfileQualityPointBindingImpl.viewsWithIds;
        // Slot 0 is cast to FrameLayout and passed in, and its tag is cleared below through
        // rootContainer.
        Object[] bindings = i_2.k(view, 8, null, RowProfileQualityPointBindingImpl.viewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[0];
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[1];
        TextView view3 = (TextView) bindings[4];
        ImageView view4 = (ImageView) bindings[3];
        TextView view5 = (TextView) bindings[7];
        LinearLayout layout1 = (LinearLayout) bindings[6];
        TextView view6 = (TextView) bindings[5];
        RowProfileQualityPointBindingImpl binding = new RowProfileQualityPointBindingImpl(null, view, layout, view1, view2, view3, view5, layout1);
        binding.dirtyFlags = -1L;
        binding.rootContainer.setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 271: {
        if (!"layout/row_question_detail_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_question_detail is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowQuestionDetailBindingImpl.viewsWithIds;
        // The count of 58 covers slots 0 through 57, and slot 57, cast to ProgressBar, is the
        // highest one read. The root LinearLayout is slot 0.
        Object[] bindings = i_2.k(view, 58, null, RowQuestionDetailBindingImpl.viewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[28];
        ImageView view1 = (ImageView) bindings[48];
        AudioPlayerView view2 = (AudioPlayerView) bindings[19];
        ImageView view3 = (ImageView) bindings[47];
        LinearLayout layout1 = (LinearLayout) bindings[21];
        SelectableTextView view4 = (SelectableTextView) bindings[16];
        View view5 = (View) bindings[9];
        RelativeLayout layout2 = (RelativeLayout) bindings[45];
        TextView view6 = (TextView) bindings[7];
        TextView view7 = (TextView) bindings[10];
        TextView view8 = (TextView) bindings[13];
        ImageView view9 = (ImageView) bindings[44];
        ImageOrVideoView view10 = (ImageOrVideoView) bindings[20];
        ImageView view11 = (ImageView) bindings[46];
        TextView view12 = (TextView) bindings[12];
        TextView view13 = (TextView) bindings[11];
        FrameLayout layout3 = (FrameLayout) bindings[23];
        FrameLayout layout4 = (FrameLayout) bindings[38];
        TextView view14 = (TextView) bindings[29];
        TextView view15 = (TextView) bindings[24];
        TextView view16 = (TextView) bindings[39];
        TextView view17 = (TextView) bindings[34];
        TextView view18 = (TextView) bindings[22];
        ProgressBar bar = (ProgressBar) bindings[57];
        ProgressBar bar1 = (ProgressBar) bindings[32];
        ProgressBar bar2 = (ProgressBar) bindings[27];
        ProgressBar bar3 = (ProgressBar) bindings[42];
        ProgressBar bar4 = (ProgressBar) bindings[37];
        TextView view19 = (TextView) bindings[15];
        BalloonLayout layout5 = (BalloonLayout) bindings[6];
        TextView view20 = (TextView) bindings[30];
        TextView view21 = (TextView) bindings[25];
        TextView view22 = (TextView) bindings[40];
        TextView view23 = (TextView) bindings[35];
        RelativeLayout layout6 = (RelativeLayout) bindings[3];
        FrameLayout layout7 = (FrameLayout) bindings[43];
        LinearLayout layout8 = (LinearLayout) bindings[50];
        ImageView view24 = (ImageView) bindings[51];
        ImageView view25 = (ImageView) bindings[53];
        ImageView view26 = (ImageView) bindings[56];
        ImageView view27 = (ImageView) bindings[52];
        ImageView view28 = (ImageView) bindings[54];
        ImageView view29 = (ImageView) bindings[55];
        TextView view30 = (TextView) bindings[14];
        SelectableTextView view31 = (SelectableTextView) bindings[18];
        TextView view32 = (TextView) bindings[8];
        FloatingHintView view33 = (FloatingHintView) bindings[49];
        ImageView view34 = (ImageView) bindings[1];
        TimeAgoTextView view35 = (TimeAgoTextView) bindings[2];
        QuestionDetailTranslationOrTransliterationView view36 = (QuestionDetailTranslationOrTransliterationView) bindings[17];
        FrameLayout layout9 = (FrameLayout) bindings[33];
        CircleImageView view37 = (CircleImageView) bindings[5];
        UserNameTextView view38 = (UserNameTextView) bindings[4];
        TextView view39 = (TextView) bindings[31];
        TextView view40 = (TextView) bindings[26];
        TextView view41 = (TextView) bindings[41];
        TextView view42 = (TextView) bindings[36];
        // Arguments follow the constructor's parameter order, which is not slot order: slot 28
        // goes first, and slot 57 sits among the ProgressBars. Adding a view means changing the
        // slot count, the cast and the argument position together.
        RowQuestionDetailBindingImpl binding = new RowQuestionDetailBindingImpl(null, view, layout, view1, view2, view3, layout1, view4, view5, layout2, view6,
                view7, view8, view10, view11, view12, layout3, layout4, view14, view15, view16, view17,
                view18, bar, bar1, bar2, bar3, bar4, view19, layout5, layout6, layout7, layout8, view24,
                view25, view26, view27, view28, view29, view30, view31, view32, view33, view34, view35,
                view36, layout9, view37, view38, view39, view40, view41, view42);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Besides the root, only mineIndicator and timeAgo have their tags cleared in this branch.
        binding.mineIndicator.setTag(null);
        binding.timeAgo.setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 272: {
        if (!"layout/row_question_detail_ai_answer_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_question_detail_ai_answer is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowQuestionDetailAiAnswerBindingImpl.viewsWithIds;
        // The count of 15 covers slots 0 through 14. Slot 0, a RelativeLayout, is passed as an
        // argument rather than cleared through a cast.
        Object[] bindings = i_2.k(view, 15, null, RowQuestionDetailAiAnswerBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        FrameLayout layout = (FrameLayout) bindings[14];
        SelectableTextView view2 = (SelectableTextView) bindings[10];
        BalloonLayout layout1 = (BalloonLayout) bindings[5];
        LinearLayout layout2 = (LinearLayout) bindings[8];
        CircleImageView view3 = (CircleImageView) bindings[4];
        LinearLayout layout3 = (LinearLayout) bindings[3];
        FrameLayout layout4 = (FrameLayout) bindings[6];
        RelativeLayout layout5 = (RelativeLayout) bindings[7];
        RecyclerView view4 = (RecyclerView) bindings[9];
        LinearLayout layout6 = (LinearLayout) bindings[13];
        FrameLayout layout7 = (FrameLayout) bindings[12];
        Button button = (Button) bindings[11];
        RelativeLayout layout8 = (RelativeLayout) bindings[0];
        TextView view5 = (TextView) bindings[2];
        RowQuestionDetailAiAnswerBindingImpl binding = new RowQuestionDetailAiAnswerBindingImpl(null, view, view1, layout, view2, layout1, view3, layout3, layout7, button,
                layout8, view5);
        binding.dirtyFlags = -1L;
        // answerContainer is the only view whose tag is cleared in this branch.
        binding.answerContainer.setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 273: {
        if (!"layout/row_question_detail_answer_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_question_detail_answer is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // Setup is left entirely to the single-argument constructor, with no flag, tag, q or i
        // steps in this branch.
        return new RowQuestionDetailAnswerBindingImpl(view);
      }
      case 274: {
        if (!"layout/row_question_detail_option_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_question_detail_option is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowQuestionDetailOptionBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, RowQuestionDetailOptionBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        RowQuestionDetailOptionBindingImpl binding = new RowQuestionDetailOptionBindingImpl(view, view1, view2, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 275: {
        if (!"layout/row_question_detail_prev_answer_load_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_question_detail_prev_answer_load is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowQuestionDetailPrevAnswerLoadBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 6, null, RowQuestionDetailPrevAnswerLoadBindingImpl.viewsWithIds);
        View view1 = (View) bindings[1];
        LinearLayout layout = (LinearLayout) bindings[3];
        FrameLayout layout1 = (FrameLayout) bindings[2];
        ProgressBar bar = (ProgressBar) bindings[4];
        View view2 = (View) bindings[5];
        RowQuestionDetailPrevAnswerLoadBindingImpl binding = new RowQuestionDetailPrevAnswerLoadBindingImpl(null, view, view1, layout, bar, view2);
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 276: {
        if (!"layout/row_question_line_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_question_line is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowQuestionLineBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, RowQuestionLineBindingImpl.viewsWithIds);
        EditText text = (EditText) bindings[2];
        TextView view1 = (TextView) bindings[1];
        RowQuestionLineBindingImpl binding = new RowQuestionLineBindingImpl(null, view, text, view1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 277: {
        if (!"layout/row_question_option_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_question_option is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowQuestionOptionBindingImpl.viewsWithIds;
        // Slot 1 must be a CheckBox; the three TextViews sit at slots 2, 3 and 4.
        Object[] bindings = i_2.k(view, 5, null, RowQuestionOptionBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[4];
        TextView view2 = (TextView) bindings[2];
        CheckBox box = (CheckBox) bindings[1];
        TextView view3 = (TextView) bindings[3];
        RowQuestionOptionBindingImpl binding = new RowQuestionOptionBindingImpl(null, view, view1, view2, box, view3);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 278: {
        if (!"layout/row_review_request_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_review_request is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowReviewRequestBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, RowReviewRequestBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        SelectableTextView view2 = (SelectableTextView) bindings[2];
        // Same (0, view, null) form as the other such branches; the casts still check slot types.
        RowReviewRequestBindingImpl binding = new RowReviewRequestBindingImpl(0, view, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 279: {
        if (!"layout/row_search_form_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_search_form is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSearchFormBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 4, null, RowSearchFormBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[3];
        FrameLayout layout = (FrameLayout) bindings[1];
        TextView view2 = (TextView) bindings[2];
        RowSearchFormBindingImpl binding = new RowSearchFormBindingImpl(null, view, view2);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 280: {
        if (!"layout/row_search_result_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_search_result is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSearchResultBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 5, null, RowSearchResultBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[4];
        ImageView view3 = (ImageView) bindings[3];
        TextView view4 = (TextView) bindings[1];
        RowSearchResultBindingImpl binding = new RowSearchResultBindingImpl(null, view, view1, view2, view3, view4);
        binding.dirtyFlags = -1L;
        // Three tags are cleared: resultBody, the root, then resultTitle.
        binding.resultBody.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        binding.resultTitle.setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 281: {
        if (!"layout/row_search_result_count_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_search_result_count is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSearchResultCountBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 2, null, RowSearchResultCountBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        RowSearchResultCountBindingImpl binding = new RowSearchResultCountBindingImpl(null, view, view1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 282: {
        if (!"layout/row_search_translation_result_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_search_translation_result is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSearchTranslationResultBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 4, null, RowSearchTranslationResultBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        TextView view3 = (TextView) bindings[3];
        RowSearchTranslationResultBindingImpl binding = new RowSearchTranslationResultBindingImpl(view, view1, view2, view3, null);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 283: {
        if (!"layout/row_second_opinion_offer_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_second_opinion_offer is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSecondOpinionOfferBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 4, null, RowSecondOpinionOfferBindingImpl.viewsWithIds);
        BalloonLayout layout = (BalloonLayout) bindings[3];
        LinearLayout layout1 = (LinearLayout) bindings[2];
        TextView view1 = (TextView) bindings[1];
        // Same (0, view, null) form; slot 3 must still be a BalloonLayout.
        RowSecondOpinionOfferBindingImpl binding = new RowSecondOpinionOfferBindingImpl(0, view, null);
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 284: {
        if (!"layout/row_section_spacing_item_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_section_spacing_item is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSectionSpacingItemBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 2, null, RowSectionSpacingItemBindingImpl.viewsWithIds);
        View view1 = (View) bindings[1];
        RowSectionSpacingItemBindingImpl binding = new RowSectionSpacingItemBindingImpl(null, view, view1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 285: {
        if (!"layout/row_selector_country_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_selector_country is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSelectorCountryBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, RowSelectorCountryBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        FrameLayout layout = (FrameLayout) bindings[0];
        TextView view2 = (TextView) bindings[2];
        // Slot 0 is passed in, and its tag is cleared through countryRow after a cast to
        // FrameLayout.
        RowSelectorCountryBindingImpl binding = new RowSelectorCountryBindingImpl(null, view, layout);
        binding.dirtyFlags = -1L;
        ((FrameLayout) binding.countryRow).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 286: {
        if (!"layout/row_sign_up_study_language_card_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_sign_up_study_language_card is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSignUpIxbeVoCardBindingImpl.viewsWithIds;
        // The same slot layout as row_native_language_card: a count of 8 with a CardView root at
        // slot 0.
        Object[] bindings = i_2.k(view, 8, null, RowSignUpIxbeVoCardBindingImpl.viewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[4];
        LinearLayout layout1 = (LinearLayout) bindings[1];
        LinearLayout layout2 = (LinearLayout) bindings[5];
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[6];
        TextView view3 = (TextView) bindings[3];
        TextView view4 = (TextView) bindings[7];
        RowSignUpIxbeVoCardBindingImpl binding = new RowSignUpIxbeVoCardBindingImpl(null, view, layout, layout1, layout2, view1, view3, view4);
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 287: {
        if (!"layout/row_spacing_item_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_spacing_item is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // Constructor-only branch: no dirtyFlags, tag clearing, q or i calls follow.
        return new RowSpacingItemBindingImpl(view);
      }
      case 288: {
        if (!"layout/row_stay_at_home_campaign_lead_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_stay_at_home_campaign_lead is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowStayAtHomeCampaignLeadBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 7, null, RowStayAtHomeCampaignLeadBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[2];
        LinearLayout layout = (LinearLayout) bindings[3];
        TextView view2 = (TextView) bindings[4];
        TextView view3 = (TextView) bindings[5];
        TextView view4 = (TextView) bindings[1];
        ImageView view5 = (ImageView) bindings[6];
        RowStayAtHomeCampaignLeadBindingImpl binding = new RowStayAtHomeCampaignLeadBindingImpl(null, view, layout, view3);
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 289: {
        if (!"layout/row_subs_plan_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_subs_plan is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSubsPlanBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, RowSubsPlanBindingImpl.viewsWithIds);
        // Slot 2 must be a SubsPlanView.
        SubsPlanView view1 = (SubsPlanView) bindings[2];
        TextView view2 = (TextView) bindings[1];
        RowSubsPlanBindingImpl binding = new RowSubsPlanBindingImpl(null, view, view1, view2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 290: {
        // The tag checked names row_unfolded_feed_question while the binding built is
        // FeedQuestionBindingImpl. The tag decides acceptance, not the class name.
        if (!"layout/row_unfolded_feed_question_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_unfolded_feed_question is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // Constructor-only branch, the same as row_spacing_item.
        return new FeedQuestionBindingImpl(view);
      }
      case 291: {
        if (!"layout/row_unreliable_section_header_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for row_unreliable_section_header is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object[] bindings = i_2.k(view, 1, null, null);
        RowUnreliableSectionHeaderBindingImpl binding = new RowUnreliableSectionHeaderBindingImpl(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 292: {
        if (!"layout/search_form_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for search_form is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SearchFormBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, SearchFormBindingImpl.viewsWithIds);
        MaterialButton button = (MaterialButton) bindings[1];
        EditText text = (EditText) bindings[2];
        SearchFormBindingImpl binding = new SearchFormBindingImpl(null, view, button, text);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 293: {
        if (!"layout/search_language_section_title_row_view_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for search_language_section_title_row_view is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SearchLanguageSectionTitleRowViewBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, SearchLanguageSectionTitleRowViewBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[2];
        TextView view2 = (TextView) bindings[1];
        SearchLanguageSectionTitleRowViewBindingImpl binding = new SearchLanguageSectionTitleRowViewBindingImpl(view, view1, view2, null);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 294: {
        // This tag builds SearchResultTabHeaderBinding. The layout name and the binding class name
        // differ.
        if (!"layout/search_language_select_textview_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for search_language_select_textview is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // With a null id table and a count of 1, only slot 0 exists; it is cast to TextView and
        // passed straight in.
        TextView view1 = (TextView) i_2.k(view, 1, null, null)[0];
        SearchResultTabHeaderBinding binding = new SearchResultTabHeaderBinding(null, view, view1);
        binding.dirtyFlags = -1L;
        // The root tag is cleared through languageSelectText rather than through a fresh cast of
        // slot 0.
        binding.languageSelectText.setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 295: {
        if (!"layout/setting_account_footer_translate_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for setting_account_footer_translate is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SettingAccountFooterTranslateBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 2, null, SettingAccountFooterTranslateBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        SettingAccountFooterTranslateBindingImpl binding = new SettingAccountFooterTranslateBindingImpl(null, view, view1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 296: {
        if (!"layout/setting_account_row_delete_account_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for setting_account_row_delete_account is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SettingAccountRowDeleteAccountBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 2, null, SettingAccountRowDeleteAccountBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        LinearLayout layout = (LinearLayout) bindings[0];
        // Slot 0 is passed in, and its tag is cleared through deleteAccountRow.
        SettingAccountRowDeleteAccountBindingImpl binding = new SettingAccountRowDeleteAccountBindingImpl(null, view, layout);
        binding.dirtyFlags = -1L;
        binding.deleteAccountRow.setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 297: {
        if (!"layout/setting_account_row_free_tickets_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for setting_account_row_free_tickets is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SettingAccountRowFreeTicketsBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, SettingAccountRowFreeTicketsBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[1];
        SettingAccountRowFreeTicketsBindingImpl binding = new SettingAccountRowFreeTicketsBindingImpl(null, view, view1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 298: {
        if (!"layout/setting_account_row_remind_times_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for setting_account_row_remind_times is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SettingAccountRowRemindTimesBindingImpl.viewsWithIds;
        // The count of 3 with a root LinearLayout at slot 0. setting_account_row_reset_time and
        // setting_account_row_tickets share this shape.
        Object[] bindings = i_2.k(view, 3, null, SettingAccountRowRemindTimesBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        SettingAccountRowRemindTimesBindingImpl binding = new SettingAccountRowRemindTimesBindingImpl(null, view, view2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 299: {
        if (!"layout/setting_account_row_reset_time_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for setting_account_row_reset_time is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SettingAccountRowResetTimeBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, SettingAccountRowResetTimeBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        SettingAccountRowResetTimeBindingImpl binding = new SettingAccountRowResetTimeBindingImpl(null, view, view2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      case 300: {
        if (!"layout/setting_account_row_tickets_0".equals(tag)) {
          String s = a_2.l(tag, "The tag for setting_account_row_tickets is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SettingAccountRowTicketsBindingImpl.viewsWithIds;
        Object[] bindings = i_2.k(view, 3, null, SettingAccountRowTicketsBindingImpl.viewsWithIds);
        TextView view1 = (TextView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        SettingAccountRowTicketsBindingImpl binding = new SettingAccountRowTicketsBindingImpl(null, view, view2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.q(view);
        binding.i();
        return binding;
      }
      default:
        // An unmapped index yields null here instead of throwing.
        return null;
    }
  }

  @Override
  public final List a() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList list = new ArrayList<>(2);
    // The androidx base-adapters mapper is added first and the wada811 mapper second, and the
    // returned list keeps that order.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.wada811.databinding.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final i_2 b(int layoutId, View[] views) {
    // Evaluation order matters here. The length test runs first, so an empty array never reaches
    // views[0] and cannot throw ArrayIndexOutOfBoundsException. The index lookup runs next, so the
    // tag is read only for layout ids mapped to a positive index. A null views array still throws
    // NullPointerException at views.length.
    if (views.length != 0 && layoutIdToIndex.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that does not throw returns null: an empty array, an unmapped layout id, and a
    // mapped layout whose first view carries a tag.
    return null;
  }
}
