package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts that part coreB wrote with their
 * bindings (screens, dialogs and rows of the core set under app/[g-z]).
 */
public class CoreBBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_bottom_sheet_with_list) {
            return new databinding.DialogBottomSheetWithListBinding(component, view);
        }
        if (layoutId == R.layout.dialog_bottom_sheet_gifters) {
            return new databinding.DialogBottomSheetGiftersBinding(component, view);
        }
        if (layoutId == R.layout.fragment_profile_edit_self_introduce) {
            return new databinding.ProfileEditSelfIntroduceBinding(component, view);
        }
        if (layoutId == R.layout.fragment_profile_edit_native_language) {
            return new databinding.FragmentProfileEditNativeLanguageBinding(component, view);
        }
        if (layoutId == R.layout.fragment_profile_edit_study_language) {
            return new databinding.FragmentProfileEditIxbeVoBinding(component, view);
        }
        if (layoutId == R.layout.dialog_question_tutorial_hint) {
            return new databinding.DialogQuestionTutorialHintBinding(component, view);
        }
        if (layoutId == R.layout.row_not_helpful_detail_option) {
            return new databinding.NotHelpfulDetailOptionBinding(component, view);
        }
        if (layoutId == R.layout.premium_trial_start) {
            return new databinding.PremiumTrialStartBinding(component, view);
        }
        if (layoutId == R.layout.dialog_trial_cancel_confirm) {
            return new databinding.DialogTrialCancelConfirmBinding(component, view);
        }
        if (layoutId == R.layout.fragment_study_language_select) {
            return new databinding.FragmentIxbeVoSelectBinding(component, view);
        }
        if (layoutId == R.layout.fragment_profile_edit_interested_country) {
            return new databinding.FragmentProfileEditInterestedCountryBinding(component, view);
        }
        if (layoutId == R.layout.fragment_coin_billing) {
            return new com.bratetra.alrovio.databinding.FragmentCoinBillingBinding(component, view);
        }
        if (layoutId == R.layout.dialog_required_premium_or_coin) {
            return new databinding.DialogRequiredPremiumOrCoinBinding(component, view);
        }
        if (layoutId == R.layout.fragment_sign_up_3) {
            return new databinding.FragmentSignUp3Binding(component, view);
        }
        if (layoutId == R.layout.question_compose_recorder_panel) {
            return new databinding.QuestionComposeRecorderPanelBinding(component, view);
        }
        if (layoutId == R.layout.question_compose_attachment_bar) {
            return new databinding.QuestionComposeAttachmentBarBinding(component, view);
        }
        if (layoutId == R.layout.question_compose_attachments) {
            return new databinding.QuestionComposeAttachmentsBinding(component, view);
        }
        if (layoutId == R.layout.question_compose_language_select_button) {
            return new databinding.QuestionComposeLanguageSelectButtonBinding(component, view);
        }
        if (layoutId == R.layout.fragment_question_create) {
            return new databinding.FragmentQuestionCreateBinding(component, view);
        }
        if (layoutId == R.layout.premium_status_layout) {
            return new databinding.PremiumStatusLayoutBinding(component, view);
        }
        if (layoutId == R.layout.fragment_premium_setting) {
            return new databinding.FragmentPremiumSettingBinding(component, view);
        }
        if (layoutId == R.layout.template_select_header) {
            return new databinding.TemplateSelectHeaderBinding(component, view);
        }
        if (layoutId == R.layout.template_select_footer) {
            return new databinding.TemplateSelectFooterBinding(component, view);
        }
        if (layoutId == R.layout.template_select_option) {
            return new databinding.TemplateSelectOptionBinding(component, view);
        }
        if (layoutId == R.layout.fragment_template_select) {
            return new databinding.TemplateSelectBinding(component, view);
        }
        if (layoutId == R.layout.activity_list_error) {
            return new databinding.ActivityListErrorBinding(component, view);
        }
        if (layoutId == R.layout.activity_list_empty) {
            return new databinding.ActivityListEmptyBinding(component, view);
        }
        if (layoutId == R.layout.fragment_activity_list) {
            return new com.bratetra.alrovio.databinding.FragmentActivityListBinding(component, view);
        }
        if (layoutId == R.layout.like_empty) {
            return new databinding.LikeEmptyBinding(component, view);
        }
        if (layoutId == R.layout.fragment_like) {
            return new databinding.FragmentLikeBinding(component, view);
        }
        if (layoutId == R.layout.instant_profile_country) {
            return new databinding.InstantProfileCountryBinding(component, view);
        }
        if (layoutId == R.layout.dialog_instant_profile) {
            return new databinding.InstantProfileBinding(component, view);
        }
        if (layoutId == R.layout.fragment_sign_up_1_rev2) {
            return new databinding.FragmentSignUp1Rev2Binding(component, view);
        }
        if (layoutId == R.layout.row_profile_edit_your_country) {
            return new databinding.YourCountryRowBinding(component, view);
        }
        if (layoutId == R.layout.fragment_profile_edit_your_country) {
            return new databinding.FragmentProfileEditYourCountryBinding(component, view);
        }
        if (layoutId == R.layout.row_sign_up_native_language_item) {
            return new databinding.SignUpNativeLanguageItemBinding(component, view);
        }
        if (layoutId == R.layout.fragment_sign_up_native_language_select) {
            return new databinding.FragmentSignUpNativeLanguageSelectBinding(component, view);
        }
        if (layoutId == R.layout.row_menu_item) {
            return new databinding.RowMenuItemBinding(component, view);
        }
        if (layoutId == R.layout.sticker_item_recycler_row) {
            return new databinding.StickerItemRecyclerRowBinding(component, view);
        }
        if (layoutId == R.layout.question_edit_recorder) {
            return new databinding.QuestionEditRecorderBinding(component, view);
        }
        if (layoutId == R.layout.question_edit_toolbar) {
            return new databinding.QuestionEditToolbarBinding(component, view);
        }
        if (layoutId == R.layout.fragment_question_edit) {
            return new databinding.ComposeBinding(component, view);
        }
        if (layoutId == R.layout.row_question_detail_answer) {
            return new databinding.QuestionHolder(component, view);
        }
        if (layoutId == R.layout.profile_header) {
            return new bindings.ProfileHeaderBinding(component, view);
        }
        if (layoutId == R.layout.profile_intro) {
            return new bindings.ProfileIntroBinding(component, view);
        }
        if (layoutId == R.layout.profile_inquiry) {
            return new bindings.ProfileInquiryBinding(component, view);
        }
        if (layoutId == R.layout.profile_nationality) {
            return new bindings.ProfileNationalityBinding(component, view);
        }
        if (layoutId == R.layout.profile_count) {
            return new bindings.ProfileCountBinding(component, view);
        }
        if (layoutId == R.layout.fragment_profile) {
            return new bindings.FragmentProfileBinding(component, view);
        }
        if (layoutId == R.layout.fragment_not_helpful_detail_options) {
            return new app.binding.FragmentNotHelpfulDetailOptionsBinding(component, view);
        }
        if (layoutId == R.layout.layout_feed_tab_label) {
            // The label's root is its HomeTabView, which FeedTabAdapter binds as HomeTabBinding.
            app.binding.HomeTabBinding binding = new app.binding.HomeTabBinding(component, view,
                    (com.bratetra.alrovio.util.customView.HomeTabView) view);
            binding.homeTabView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.dialog_force_premium_1_week_ad) {
            return new databinding.DialogForcePremium1WeekAdBinding(component, view);
        }
        if (layoutId == R.layout.dialog_premium_1_month_ad) {
            return new databinding.PremiumOneMonthAdBinding(component, view);
        }
        if (layoutId == R.layout.activity_videoplay) {
            return new databinding.ActivityVideoplayBinding(component, view);
        }
        if (layoutId == R.layout.fragment_sign_up_language_edit) {
            return new app.binding.FragmentSignUpLanguageEditBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/dialog_bottom_sheet_with_list_0":
                return R.layout.dialog_bottom_sheet_with_list;
            case "layout/dialog_bottom_sheet_gifters_0":
                return R.layout.dialog_bottom_sheet_gifters;
            case "layout/fragment_profile_edit_self_introduce_0":
                return R.layout.fragment_profile_edit_self_introduce;
            case "layout/fragment_profile_edit_native_language_0":
                return R.layout.fragment_profile_edit_native_language;
            case "layout/fragment_profile_edit_study_language_0":
                return R.layout.fragment_profile_edit_study_language;
            case "layout/dialog_question_tutorial_hint_0":
                return R.layout.dialog_question_tutorial_hint;
            case "layout/row_not_helpful_detail_option_0":
                return R.layout.row_not_helpful_detail_option;
            case "layout/premium_trial_start_0":
                return R.layout.premium_trial_start;
            case "layout/dialog_trial_cancel_confirm_0":
                return R.layout.dialog_trial_cancel_confirm;
            case "layout/fragment_study_language_select_0":
                return R.layout.fragment_study_language_select;
            case "layout/fragment_profile_edit_interested_country_0":
                return R.layout.fragment_profile_edit_interested_country;
            case "layout/fragment_coin_billing_0":
                return R.layout.fragment_coin_billing;
            case "layout/dialog_required_premium_or_coin_0":
                return R.layout.dialog_required_premium_or_coin;
            case "layout/fragment_sign_up_3_0":
                return R.layout.fragment_sign_up_3;
            case "layout/question_compose_recorder_panel_0":
                return R.layout.question_compose_recorder_panel;
            case "layout/question_compose_attachment_bar_0":
                return R.layout.question_compose_attachment_bar;
            case "layout/question_compose_attachments_0":
                return R.layout.question_compose_attachments;
            case "layout/question_compose_language_select_button_0":
                return R.layout.question_compose_language_select_button;
            case "layout/fragment_question_create_0":
                return R.layout.fragment_question_create;
            case "layout/premium_status_layout_0":
                return R.layout.premium_status_layout;
            case "layout/fragment_premium_setting_0":
                return R.layout.fragment_premium_setting;
            case "layout/template_select_header_0":
                return R.layout.template_select_header;
            case "layout/template_select_footer_0":
                return R.layout.template_select_footer;
            case "layout/template_select_option_0":
                return R.layout.template_select_option;
            case "layout/fragment_template_select_0":
                return R.layout.fragment_template_select;
            case "layout/activity_list_error_0":
                return R.layout.activity_list_error;
            case "layout/activity_list_empty_0":
                return R.layout.activity_list_empty;
            case "layout/fragment_activity_list_0":
                return R.layout.fragment_activity_list;
            case "layout/like_empty_0":
                return R.layout.like_empty;
            case "layout/fragment_like_0":
                return R.layout.fragment_like;
            case "layout/instant_profile_country_0":
                return R.layout.instant_profile_country;
            case "layout/dialog_instant_profile_0":
                return R.layout.dialog_instant_profile;
            case "layout/fragment_sign_up_1_rev2_0":
                return R.layout.fragment_sign_up_1_rev2;
            case "layout/row_profile_edit_your_country_0":
                return R.layout.row_profile_edit_your_country;
            case "layout/fragment_profile_edit_your_country_0":
                return R.layout.fragment_profile_edit_your_country;
            case "layout/row_sign_up_native_language_item_0":
                return R.layout.row_sign_up_native_language_item;
            case "layout/fragment_sign_up_native_language_select_0":
                return R.layout.fragment_sign_up_native_language_select;
            case "layout/row_menu_item_0":
                return R.layout.row_menu_item;
            case "layout/sticker_item_recycler_row_0":
                return R.layout.sticker_item_recycler_row;
            case "layout/question_edit_recorder_0":
                return R.layout.question_edit_recorder;
            case "layout/question_edit_toolbar_0":
                return R.layout.question_edit_toolbar;
            case "layout/fragment_question_edit_0":
                return R.layout.fragment_question_edit;
            case "layout/row_question_detail_answer_0":
                return R.layout.row_question_detail_answer;
            case "layout/profile_header_0":
                return R.layout.profile_header;
            case "layout/profile_intro_0":
                return R.layout.profile_intro;
            case "layout/profile_inquiry_0":
                return R.layout.profile_inquiry;
            case "layout/profile_nationality_0":
                return R.layout.profile_nationality;
            case "layout/profile_count_0":
                return R.layout.profile_count;
            case "layout/fragment_profile_0":
                return R.layout.fragment_profile;
            case "layout/fragment_not_helpful_detail_options_0":
                return R.layout.fragment_not_helpful_detail_options;
            case "layout/layout_feed_tab_label_0":
                return R.layout.layout_feed_tab_label;
            case "layout/dialog_force_premium_1_week_ad_0":
                return R.layout.dialog_force_premium_1_week_ad;
            case "layout/dialog_premium_1_month_ad_0":
                return R.layout.dialog_premium_1_month_ad;
            case "layout/activity_videoplay_0":
                return R.layout.activity_videoplay;
            case "layout/fragment_sign_up_language_edit_0":
                return R.layout.fragment_sign_up_language_edit;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
