package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.ActivityBillingTestBindingImpl;
import com.bratetra.alrovio.databinding.ActivityFragmentContainerBindingImpl;
import com.bratetra.alrovio.databinding.ActivityIntroducePremiunBindingImpl;
import com.bratetra.alrovio.databinding.ActivityLoggedOutHome2BindingImpl;
import com.bratetra.alrovio.databinding.ActivityProblemDetailBindingImpl;
import com.bratetra.alrovio.databinding.ActivitySignUp1InterestedLanguageSelectBindingImpl;
import com.bratetra.alrovio.databinding.ActivitySignUp1LanguageSelectBindingImpl;
import com.bratetra.alrovio.databinding.ActivitySignUp2NativeLanguageSelectBindingImpl;
import com.bratetra.alrovio.databinding.ActivitySignUp3AccountInformationEditBindingImpl;
import com.bratetra.alrovio.databinding.ActivitySymeRoBindingImpl;
import com.bratetra.alrovio.databinding.ActivitySymeRoSelectBindingImpl;
import com.bratetra.alrovio.databinding.ActivityTrekSelectCourseBindingImpl;
import com.bratetra.alrovio.databinding.ActivityTrekStartCourseBindingImpl;
import com.bratetra.alrovio.databinding.ActivityTutorialQuestionBindingImpl;
import com.bratetra.alrovio.databinding.DialogAccountEditBindingImpl;
import com.bratetra.alrovio.databinding.DialogCylaVanShareBindingImpl;
import com.bratetra.alrovio.databinding.DialogLetUseTicketBindingImpl;
import com.bratetra.alrovio.databinding.DialogMissionCompletedBindingImpl;
import com.bratetra.alrovio.databinding.DialogPremium1MonthAdBBindingImpl;
import com.bratetra.alrovio.databinding.DialogPremium1MonthAdCBindingImpl;
import com.bratetra.alrovio.databinding.DialogPremiumSearchBindingImpl;
import com.bratetra.alrovio.databinding.DialogProfileImageBindingImpl;
import com.bratetra.alrovio.databinding.FeedRowAdmobNativeAdBinding;
import com.bratetra.alrovio.databinding.FeedRowFacebookNativeAdBinding;
import com.bratetra.alrovio.databinding.FragmentComposerBindingImpl;
import com.bratetra.alrovio.databinding.FragmentIntroducePremiumBindingImpl;
import com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBindingImpl;
import com.bratetra.alrovio.databinding.FragmentProblemBindingImpl;
import com.bratetra.alrovio.databinding.FragmentProfileV2BindingImpl;
import com.bratetra.alrovio.databinding.FragmentSignUpLanguageEditTrekBindingImpl;
import com.bratetra.alrovio.databinding.GlobalNavigationBindingImpl;
import com.bratetra.alrovio.databinding.IntroducePremiumAudioBindingImpl;
import com.bratetra.alrovio.databinding.IntroducePremiumBookmarkBindingImpl;
import com.bratetra.alrovio.databinding.IntroducePremiumFooterBindingImpl;
import com.bratetra.alrovio.databinding.IntroducePremiumHeaderBindingImpl;
import com.bratetra.alrovio.databinding.IntroducePremiumQuestionBindingImpl;
import com.bratetra.alrovio.databinding.IntroducePremiumTicketBindingImpl;
import com.bratetra.alrovio.databinding.IntroduceWelroDorCloseBindingImpl;
import com.bratetra.alrovio.databinding.ItemProfileEditNativeLanguageCardBindingImpl;
import com.bratetra.alrovio.databinding.LayoutAnswererQuickPointLevelLabelBindingImpl;
import com.bratetra.alrovio.databinding.LayoutFeedTabLanguageBindingImpl;
import com.bratetra.alrovio.databinding.LayoutFeedTabTrekBindingImpl;
import com.bratetra.alrovio.databinding.LayoutPremiumBannerBindingImpl;
import com.bratetra.alrovio.databinding.NotificationSettingRowDeliveryTimeBindingImpl;
import com.bratetra.alrovio.databinding.NotificationSettingRowTimezoneBindingImpl;
import com.bratetra.alrovio.databinding.PollResultsRowChooserBindingImpl;
import com.bratetra.alrovio.databinding.ProfileEditAddIxbeVoBindingImpl;
import com.bratetra.alrovio.databinding.ProfileEditAddNativeLanguageBindingImpl;
import com.bratetra.alrovio.databinding.ProfileEditHeaderBindingImpl;
import com.bratetra.alrovio.databinding.ProfileEditLabelNativeLanguageBindingImpl;
import com.bratetra.alrovio.databinding.QuestionComposeEdittextBindingImpl;
import com.bratetra.alrovio.databinding.QuestionComposeMicViewBindingImpl;
import com.bratetra.alrovio.databinding.QuestionDetailAdmobNativeAdBindingImpl;
import com.bratetra.alrovio.databinding.RowBookmarkLinkBindingImpl;
import com.bratetra.alrovio.databinding.RowFeedAdmobNativeAdBindingImpl;
import com.bratetra.alrovio.databinding.RowFeedAwaitingFooterBindingImpl;
import com.bratetra.alrovio.databinding.RowFeedAwaitingHeaderBindingImpl;
import com.bratetra.alrovio.databinding.RowFeedAwaitingHeaderSpaceBindingImpl;
import com.bratetra.alrovio.databinding.RowGiftersFooterBindingImpl;
import com.bratetra.alrovio.databinding.RowLpCampaignBindingImpl;
import com.bratetra.alrovio.databinding.RowLpComparisonHeaderBindingImpl;
import com.bratetra.alrovio.databinding.RowMissionLeadBindingImpl;
import com.bratetra.alrovio.databinding.RowProfileEditNativeLanguageBindingImpl;
import com.bratetra.alrovio.databinding.RowQuestionDetailShareQuestionBindingImpl;
import com.bratetra.alrovio.databinding.RowSignUpNativeLanguageCardBindingImpl;
import com.bratetra.alrovio.databinding.RowTrekCampaignAdBindingImpl;
import com.bratetra.alrovio.databinding.RowWelroDorBindingImpl;
import com.bratetra.alrovio.databinding.SearchLanguageSelectSpinnerBindingImpl;
import com.bratetra.alrovio.databinding.SearchToolbarBindingImpl;
import com.bratetra.alrovio.databinding.SettingChangeMailEdittextBinding;
import com.bratetra.alrovio.databinding.SettingForgotPasswordBindingImpl;
import com.bratetra.alrovio.databinding.SettingOthersRowAboutAlrovioBindingImpl;
import com.bratetra.alrovio.databinding.SettingOthersRowTermsOfUseTrekBindingImpl;
import com.bratetra.alrovio.databinding.SettingRowTrekBindingImpl;
import com.bratetra.alrovio.databinding.ToolbarWithPostBtnBindingImpl;
import com.bratetra.alrovio.databinding.ViewMediaBigThumbnailContainerBindingImpl;
import com.bratetra.alrovio.databinding.ViewProblemBindingImpl;
import com.bratetra.alrovio.databinding.ViewProblemEmptyBindingImpl;
import com.bratetra.alrovio.databinding.ViewProblemHeaderBindingImpl;
import com.bratetra.alrovio.databinding.ViewProblemThemeBindingImpl;
import com.bratetra.alrovio.databinding.ViewTemplateBannerBindingImpl;

/**
 * The part of the app's data binding mapper for the layouts that carry a binding tag and have their binding class in
 * the build but that no other mapper lists (the app mapper's cases and the part mappers before this one return null
 * for them, so DataBindingUtil gave null and the binding's caller failed): each is bound by the class its
 * inflate/bind methods name for it.
 */
public class Rest9IBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_billing_test) {
            return new ActivityBillingTestBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_fragment_container) {
            return new ActivityFragmentContainerBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_introduce_premiun) {
            return new ActivityIntroducePremiunBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_logged_out_home2) {
            return new ActivityLoggedOutHome2BindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_problem_detail) {
            return new ActivityProblemDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_question_composer) {
            return new ActivitySymeRoBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_question_composer_select) {
            return new ActivitySymeRoSelectBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_sign_up1_interested_language_select) {
            return new ActivitySignUp1InterestedLanguageSelectBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_sign_up1_language_select) {
            return new ActivitySignUp1LanguageSelectBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_sign_up2_native_language_select) {
            return new ActivitySignUp2NativeLanguageSelectBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_sign_up3_account_information_edit) {
            return new ActivitySignUp3AccountInformationEditBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_trek_select_course) {
            return new ActivityTrekSelectCourseBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_trek_start_course) {
            return new ActivityTrekStartCourseBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_tutorial_question) {
            return new ActivityTutorialQuestionBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_account_edit) {
            return new DialogAccountEditBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_featured_answer_share) {
            return new DialogCylaVanShareBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_let_use_ticket) {
            return new DialogLetUseTicketBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_mission_completed) {
            return new DialogMissionCompletedBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_premium_1_month_ad_b) {
            return new DialogPremium1MonthAdBBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_premium_1_month_ad_c) {
            return new DialogPremium1MonthAdCBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_premium_search) {
            return new DialogPremiumSearchBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_profile_image) {
            return new DialogProfileImageBindingImpl(component, view);
        }
        if (layoutId == R.layout.feed_row_admob_native_ad) {
            return new FeedRowAdmobNativeAdBinding(component, view);
        }
        if (layoutId == R.layout.feed_row_facebook_native_ad) {
            return new FeedRowFacebookNativeAdBinding(component, view);
        }
        if (layoutId == R.layout.fragment_composer) {
            return new FragmentComposerBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_introduce_premium) {
            return new FragmentIntroducePremiumBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_native_language_select) {
            return new FragmentNativeLanguageSelectBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_problem) {
            return new FragmentProblemBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_profile_v2) {
            return new FragmentProfileV2BindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_sign_up_language_edit_trek) {
            return new FragmentSignUpLanguageEditTrekBindingImpl(component, view);
        }
        if (layoutId == R.layout.global_navigation) {
            return new GlobalNavigationBindingImpl(component, view);
        }
        if (layoutId == R.layout.introduce_premium_ad_close) {
            return new IntroduceWelroDorCloseBindingImpl(component, view);
        }
        if (layoutId == R.layout.introduce_premium_audio) {
            return new IntroducePremiumAudioBindingImpl(component, view);
        }
        if (layoutId == R.layout.introduce_premium_bookmark) {
            return new IntroducePremiumBookmarkBindingImpl(component, view);
        }
        if (layoutId == R.layout.introduce_premium_footer) {
            return new IntroducePremiumFooterBindingImpl(component, view);
        }
        if (layoutId == R.layout.introduce_premium_header) {
            return new IntroducePremiumHeaderBindingImpl(component, view);
        }
        if (layoutId == R.layout.introduce_premium_question) {
            return new IntroducePremiumQuestionBindingImpl(component, view);
        }
        if (layoutId == R.layout.introduce_premium_ticket) {
            return new IntroducePremiumTicketBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_profile_edit_native_language_card) {
            return new ItemProfileEditNativeLanguageCardBindingImpl(component, view);
        }
        if (layoutId == R.layout.layout_answerer_quick_point_level_label) {
            return new LayoutAnswererQuickPointLevelLabelBindingImpl(component, view);
        }
        if (layoutId == R.layout.layout_feed_tab_language) {
            return new LayoutFeedTabLanguageBindingImpl(component, view);
        }
        if (layoutId == R.layout.layout_feed_tab_trek) {
            return new LayoutFeedTabTrekBindingImpl(component, view);
        }
        if (layoutId == R.layout.layout_premium_banner) {
            return new LayoutPremiumBannerBindingImpl(component, view);
        }
        if (layoutId == R.layout.notification_setting_row_delivery_time) {
            return new NotificationSettingRowDeliveryTimeBindingImpl(component, view);
        }
        if (layoutId == R.layout.notification_setting_row_timezone) {
            return new NotificationSettingRowTimezoneBindingImpl(component, view);
        }
        if (layoutId == R.layout.poll_results_row_chooser) {
            return new PollResultsRowChooserBindingImpl(component, view);
        }
        if (layoutId == R.layout.profile_edit_add_native_language) {
            return new ProfileEditAddNativeLanguageBindingImpl(component, view);
        }
        if (layoutId == R.layout.profile_edit_add_study_language) {
            return new ProfileEditAddIxbeVoBindingImpl(component, view);
        }
        if (layoutId == R.layout.profile_edit_header) {
            return new ProfileEditHeaderBindingImpl(component, view);
        }
        if (layoutId == R.layout.profile_edit_label_native_language) {
            return new ProfileEditLabelNativeLanguageBindingImpl(component, view);
        }
        if (layoutId == R.layout.question_compose_edittext) {
            return new QuestionComposeEdittextBindingImpl(component, view);
        }
        if (layoutId == R.layout.question_compose_mic_view) {
            return new QuestionComposeMicViewBindingImpl(component, view);
        }
        if (layoutId == R.layout.question_detail_admob_native_ad) {
            return new QuestionDetailAdmobNativeAdBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_bookmark_link) {
            return new RowBookmarkLinkBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_feed_admob_native_ad) {
            return new RowFeedAdmobNativeAdBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_feed_awaiting_footer) {
            return new RowFeedAwaitingFooterBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_feed_awaiting_header) {
            return new RowFeedAwaitingHeaderBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_feed_awaiting_header_space) {
            return new RowFeedAwaitingHeaderSpaceBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_gifters_footer) {
            return new RowGiftersFooterBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_lp_campaign) {
            return new RowLpCampaignBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_lp_comparison_header) {
            return new RowLpComparisonHeaderBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_mission_lead) {
            return new RowMissionLeadBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_premium_ad) {
            return new RowWelroDorBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_profile_edit_native_language) {
            return new RowProfileEditNativeLanguageBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_question_detail_share_question) {
            return new RowQuestionDetailShareQuestionBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_sign_up_native_language_card) {
            return new RowSignUpNativeLanguageCardBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_trek_campaign_ad) {
            return new RowTrekCampaignAdBindingImpl(component, view);
        }
        if (layoutId == R.layout.search_language_select_spinner) {
            return new SearchLanguageSelectSpinnerBindingImpl(component, view);
        }
        if (layoutId == R.layout.search_toolbar) {
            return new SearchToolbarBindingImpl(component, view);
        }
        if (layoutId == R.layout.setting_change_mail_edittext) {
            return new SettingChangeMailEdittextBinding(component, view);
        }
        if (layoutId == R.layout.setting_forgot_password) {
            return new SettingForgotPasswordBindingImpl(component, view);
        }
        if (layoutId == R.layout.setting_others_row_about_alrovio) {
            return new SettingOthersRowAboutAlrovioBindingImpl(component, view);
        }
        if (layoutId == R.layout.setting_others_row_terms_of_use_trek) {
            return new SettingOthersRowTermsOfUseTrekBindingImpl(component, view);
        }
        if (layoutId == R.layout.setting_row_trek) {
            return new SettingRowTrekBindingImpl(component, view);
        }
        if (layoutId == R.layout.toolbar_with_post_btn) {
            return new ToolbarWithPostBtnBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_media_big_thumbnail_container) {
            return new ViewMediaBigThumbnailContainerBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_problem) {
            return new ViewProblemBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_problem_empty) {
            return new ViewProblemEmptyBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_problem_header) {
            return new ViewProblemHeaderBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_problem_theme) {
            return new ViewProblemThemeBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_template_banner) {
            return new ViewTemplateBannerBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_billing_test_0":
                return R.layout.activity_billing_test;
            case "layout/activity_fragment_container_0":
                return R.layout.activity_fragment_container;
            case "layout/activity_introduce_premiun_0":
                return R.layout.activity_introduce_premiun;
            case "layout/activity_logged_out_home2_0":
                return R.layout.activity_logged_out_home2;
            case "layout/activity_problem_detail_0":
                return R.layout.activity_problem_detail;
            case "layout/activity_question_composer_0":
                return R.layout.activity_question_composer;
            case "layout/activity_question_composer_select_0":
                return R.layout.activity_question_composer_select;
            case "layout/activity_sign_up1_interested_language_select_0":
                return R.layout.activity_sign_up1_interested_language_select;
            case "layout/activity_sign_up1_language_select_0":
                return R.layout.activity_sign_up1_language_select;
            case "layout/activity_sign_up2_native_language_select_0":
                return R.layout.activity_sign_up2_native_language_select;
            case "layout/activity_sign_up3_account_information_edit_0":
                return R.layout.activity_sign_up3_account_information_edit;
            case "layout/activity_trek_select_course_0":
                return R.layout.activity_trek_select_course;
            case "layout/activity_trek_start_course_0":
                return R.layout.activity_trek_start_course;
            case "layout/activity_tutorial_question_0":
                return R.layout.activity_tutorial_question;
            case "layout/dialog_account_edit_0":
                return R.layout.dialog_account_edit;
            case "layout/dialog_featured_answer_share_0":
                return R.layout.dialog_featured_answer_share;
            case "layout/dialog_let_use_ticket_0":
                return R.layout.dialog_let_use_ticket;
            case "layout/dialog_mission_completed_0":
                return R.layout.dialog_mission_completed;
            case "layout/dialog_premium_1_month_ad_b_0":
                return R.layout.dialog_premium_1_month_ad_b;
            case "layout/dialog_premium_1_month_ad_c_0":
                return R.layout.dialog_premium_1_month_ad_c;
            case "layout/dialog_premium_search_0":
                return R.layout.dialog_premium_search;
            case "layout/dialog_profile_image_0":
                return R.layout.dialog_profile_image;
            case "layout/feed_row_admob_native_ad_0":
                return R.layout.feed_row_admob_native_ad;
            case "layout/feed_row_facebook_native_ad_0":
                return R.layout.feed_row_facebook_native_ad;
            case "layout/fragment_composer_0":
                return R.layout.fragment_composer;
            case "layout/fragment_introduce_premium_0":
                return R.layout.fragment_introduce_premium;
            case "layout/fragment_native_language_select_0":
                return R.layout.fragment_native_language_select;
            case "layout/fragment_problem_0":
                return R.layout.fragment_problem;
            case "layout/fragment_profile_v2_0":
                return R.layout.fragment_profile_v2;
            case "layout/fragment_sign_up_language_edit_trek_0":
                return R.layout.fragment_sign_up_language_edit_trek;
            case "layout/global_navigation_0":
                return R.layout.global_navigation;
            case "layout/introduce_premium_ad_close_0":
                return R.layout.introduce_premium_ad_close;
            case "layout/introduce_premium_audio_0":
                return R.layout.introduce_premium_audio;
            case "layout/introduce_premium_bookmark_0":
                return R.layout.introduce_premium_bookmark;
            case "layout/introduce_premium_footer_0":
                return R.layout.introduce_premium_footer;
            case "layout/introduce_premium_header_0":
                return R.layout.introduce_premium_header;
            case "layout/introduce_premium_question_0":
                return R.layout.introduce_premium_question;
            case "layout/introduce_premium_ticket_0":
                return R.layout.introduce_premium_ticket;
            case "layout/item_profile_edit_native_language_card_0":
                return R.layout.item_profile_edit_native_language_card;
            case "layout/layout_answerer_quick_point_level_label_0":
                return R.layout.layout_answerer_quick_point_level_label;
            case "layout/layout_feed_tab_language_0":
                return R.layout.layout_feed_tab_language;
            case "layout/layout_feed_tab_trek_0":
                return R.layout.layout_feed_tab_trek;
            case "layout/layout_premium_banner_0":
                return R.layout.layout_premium_banner;
            case "layout/notification_setting_row_delivery_time_0":
                return R.layout.notification_setting_row_delivery_time;
            case "layout/notification_setting_row_timezone_0":
                return R.layout.notification_setting_row_timezone;
            case "layout/poll_results_row_chooser_0":
                return R.layout.poll_results_row_chooser;
            case "layout/profile_edit_add_native_language_0":
                return R.layout.profile_edit_add_native_language;
            case "layout/profile_edit_add_study_language_0":
                return R.layout.profile_edit_add_study_language;
            case "layout/profile_edit_header_0":
                return R.layout.profile_edit_header;
            case "layout/profile_edit_label_native_language_0":
                return R.layout.profile_edit_label_native_language;
            case "layout/question_compose_edittext_0":
                return R.layout.question_compose_edittext;
            case "layout/question_compose_mic_view_0":
                return R.layout.question_compose_mic_view;
            case "layout/question_detail_admob_native_ad_0":
                return R.layout.question_detail_admob_native_ad;
            case "layout/row_bookmark_link_0":
                return R.layout.row_bookmark_link;
            case "layout/row_feed_admob_native_ad_0":
                return R.layout.row_feed_admob_native_ad;
            case "layout/row_feed_awaiting_footer_0":
                return R.layout.row_feed_awaiting_footer;
            case "layout/row_feed_awaiting_header_0":
                return R.layout.row_feed_awaiting_header;
            case "layout/row_feed_awaiting_header_space_0":
                return R.layout.row_feed_awaiting_header_space;
            case "layout/row_gifters_footer_0":
                return R.layout.row_gifters_footer;
            case "layout/row_lp_campaign_0":
                return R.layout.row_lp_campaign;
            case "layout/row_lp_comparison_header_0":
                return R.layout.row_lp_comparison_header;
            case "layout/row_mission_lead_0":
                return R.layout.row_mission_lead;
            case "layout/row_premium_ad_0":
                return R.layout.row_premium_ad;
            case "layout/row_profile_edit_native_language_0":
                return R.layout.row_profile_edit_native_language;
            case "layout/row_question_detail_share_question_0":
                return R.layout.row_question_detail_share_question;
            case "layout/row_sign_up_native_language_card_0":
                return R.layout.row_sign_up_native_language_card;
            case "layout/row_trek_campaign_ad_0":
                return R.layout.row_trek_campaign_ad;
            case "layout/search_language_select_spinner_0":
                return R.layout.search_language_select_spinner;
            case "layout/search_toolbar_0":
                return R.layout.search_toolbar;
            case "layout/setting_change_mail_edittext_0":
                return R.layout.setting_change_mail_edittext;
            case "layout/setting_forgot_password_0":
                return R.layout.setting_forgot_password;
            case "layout/setting_others_row_about_alrovio_0":
                return R.layout.setting_others_row_about_alrovio;
            case "layout/setting_others_row_terms_of_use_trek_0":
                return R.layout.setting_others_row_terms_of_use_trek;
            case "layout/setting_row_trek_0":
                return R.layout.setting_row_trek;
            case "layout/toolbar_with_post_btn_0":
                return R.layout.toolbar_with_post_btn;
            case "layout/view_media_big_thumbnail_container_0":
                return R.layout.view_media_big_thumbnail_container;
            case "layout/view_problem_0":
                return R.layout.view_problem;
            case "layout/view_problem_empty_0":
                return R.layout.view_problem_empty;
            case "layout/view_problem_header_0":
                return R.layout.view_problem_header;
            case "layout/view_problem_theme_0":
                return R.layout.view_problem_theme;
            case "layout/view_template_banner_0":
                return R.layout.view_template_banner;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
