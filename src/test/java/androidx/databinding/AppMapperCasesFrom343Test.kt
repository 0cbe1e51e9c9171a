/*
 * Checks, under Robolectric, a fixed table of layout resources against the binding classes the
 * app's data binding mapper should produce for them. The first test inflates every layout through
 * DataBindingUtil with a themed inflater, demands the exact runtime class listed, and confirms
 * that the root view reports that same binding. Problems are gathered into one list, so a single
 * run shows every broken layout. The second test builds the root tag string for each layout name
 * and asks the app's generated mapper to turn it back into the layout id. The two tests share only
 * the case table and the context, and neither changes them.
 */
package androidx.databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The layouts of the app mapper's cases from 343 on: each inflates through DataBindingUtil to its binding class, and
 * its root's tag leads DataBindingUtil.bind back to the same layout.
 */
@RunWith(RobolectricTestRunner::class)
class AppMapperCasesFrom343Test {
    /**
     * The application context from the Robolectric test environment. It is also used unthemed for
     * the throwaway parent in the first test and for resource name lookups.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Wrapping the context in a ContextThemeWrapper with R.style.AppTheme makes theme attributes
     * referenced by the layouts resolve against the app theme rather than the bare application
     * context. The inflater is built once and reused for every case.
     */
    private val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(context, R.style.AppTheme))

    /**
     * Pairs of a layout id and the exact class its binding must have at runtime, so listing a
     * parent class where the generated subclass is returned, or the other way round, counts as a
     * mismatch. The classes come from four packages: com.bratetra.alrovio.databinding,
     * app.binding, databinding and bindings. One class may serve several layouts:
     * question_create_activity and activity_other_setting both expect
     * app.binding.ToolbarBinding10, so the class alone does not tell which layout produced a
     * binding. Entry order only decides the order of reported failures.
     */
    private val cases = listOf(
        R.layout.fragment_problem_detail_unanswered to com.bratetra.alrovio.databinding.FragmentProblemDetailUnansweredBindingImpl::class.java,
        R.layout.view_problem_detail_homework to com.bratetra.alrovio.databinding.ViewProblemDetailHomeworkBindingImpl::class.java,
        R.layout.layout_sign_in_support to com.bratetra.alrovio.databinding.LayoutSignInSupportBinding::class.java,
        R.layout.item_profile_edit_study_language_card to com.bratetra.alrovio.databinding.ItemProfileEditIxbeVoCardBindingImpl::class.java,
        R.layout.question_create_activity to app.binding.ToolbarBinding10::class.java,
        R.layout.activity_other_setting to app.binding.ToolbarBinding10::class.java,
        R.layout.questions_row_content to databinding.QuestionsRowContentBinding::class.java,
        R.layout.gift_tab_host to databinding.GiftTabHostBinding::class.java,
        R.layout.view_search_language_selector to databinding.ViewSearchLanguageSelectorBinding::class.java,
        R.layout.view_header_toolbar to databinding.ViewHeaderToolbarBinding::class.java,
        R.layout.activity_qadetail to com.bratetra.alrovio.databinding.ActivityQadetailBindingImpl::class.java,
        R.layout.dialog_recording_tutorial to com.bratetra.alrovio.databinding.DialogRecordingTutorialBindingImpl::class.java,
        R.layout.toast_vote_limit to com.bratetra.alrovio.databinding.ToastVoteLimitBindingImpl::class.java,
        R.layout.feed_footer to com.bratetra.alrovio.databinding.FeedFooterBinding::class.java,
        R.layout.layout_feed_tab_country to com.bratetra.alrovio.databinding.LayoutFeedTabCountryBinding::class.java,
        R.layout.coin_activity to databinding.CoinActivityBinding::class.java,
        R.layout.language_selector_activity to databinding.LanguageSelectorActivityBinding::class.java,
        R.layout.country_selector_activity to databinding.CountrySelectorActivityBinding::class.java,
        R.layout.premium_trial_start to databinding.PremiumTrialStartBinding::class.java,
        R.layout.question_compose_recorder_panel to databinding.QuestionComposeRecorderPanelBinding::class.java,
        R.layout.question_compose_attachment_bar to databinding.QuestionComposeAttachmentBarBinding::class.java,
        R.layout.question_compose_attachments to databinding.QuestionComposeAttachmentsBinding::class.java,
        R.layout.premium_status_layout to databinding.PremiumStatusLayoutBinding::class.java,
        R.layout.template_select_header to databinding.TemplateSelectHeaderBinding::class.java,
        R.layout.template_select_footer to databinding.TemplateSelectFooterBinding::class.java,
        R.layout.template_select_option to databinding.TemplateSelectOptionBinding::class.java,
        R.layout.activity_list_error to databinding.ActivityListErrorBinding::class.java,
        R.layout.activity_list_empty to databinding.ActivityListEmptyBinding::class.java,
        R.layout.like_empty to databinding.LikeEmptyBinding::class.java,
        R.layout.instant_profile_country to databinding.InstantProfileCountryBinding::class.java,
        R.layout.row_profile_edit_your_country to databinding.YourCountryRowBinding::class.java,
        R.layout.row_sign_up_native_language_item to databinding.SignUpNativeLanguageItemBinding::class.java,
        R.layout.question_edit_recorder to databinding.QuestionEditRecorderBinding::class.java,
        R.layout.question_edit_toolbar to databinding.QuestionEditToolbarBinding::class.java,
        R.layout.profile_intro to bindings.ProfileIntroBinding::class.java,
        R.layout.profile_inquiry to bindings.ProfileInquiryBinding::class.java,
        R.layout.profile_nationality to bindings.ProfileNationalityBinding::class.java,
        R.layout.profile_count to bindings.ProfileCountBinding::class.java,
        R.layout.activity_mission_list to com.bratetra.alrovio.databinding.ActivityMissionListBindingImpl::class.java,
        R.layout.activity_mission_like_list to com.bratetra.alrovio.databinding.ActivityMissionLikeListBindingImpl::class.java,
        R.layout.activity_mission_vote_list to com.bratetra.alrovio.databinding.ActivityMissionVoteListBindingImpl::class.java,
        R.layout.activity_mission_like_description to com.bratetra.alrovio.databinding.ActivityMissionLikeDescriptionBindingImpl::class.java,
        R.layout.activity_mission_vote_description to com.bratetra.alrovio.databinding.ActivityMissionVoteDescriptionBindingImpl::class.java,
        R.layout.activity_mission_get_like_description to com.bratetra.alrovio.databinding.ActivityMissionGetLikeDescriptionBindingImpl::class.java,
        R.layout.dialog_got_mission_reward to com.bratetra.alrovio.databinding.DialogGotMissionRewardBindingImpl::class.java,
        R.layout.row_mission_item to com.bratetra.alrovio.databinding.RowMissionItemBindingImpl::class.java,
        R.layout.row_mission_header_item to com.bratetra.alrovio.databinding.RowMissionHeaderItemBindingImpl::class.java,
        R.layout.row_mission_got_reward to com.bratetra.alrovio.databinding.RowMissionGotRewardBindingImpl::class.java,
        R.layout.row_mission_getlike to com.bratetra.alrovio.databinding.RowMissionGetlikeBindingImpl::class.java,
        R.layout.activity_stripe to com.bratetra.alrovio.databinding.ActivityStripeBindingImpl::class.java,
        R.layout.activity_timezone_setting to com.bratetra.alrovio.databinding.ActivityTimezoneSettingBindingImpl::class.java,
        R.layout.recycler_row_timezone_selector to com.bratetra.alrovio.databinding.RecyclerRowTimezoneSelectorBindingImpl::class.java,
        R.layout.dialog_push_share to com.bratetra.alrovio.databinding.DialogPushShareBindingImpl::class.java,
        R.layout.activity_trek_tutorial to com.bratetra.alrovio.databinding.ActivityTrekTutorialBindingImpl::class.java,
        R.layout.activity_trek_setting to com.bratetra.alrovio.databinding.ActivityTrekSettingBindingImpl::class.java,
        R.layout.row_trek_tutorial_view_pager to com.bratetra.alrovio.databinding.RowTrekTutorialViewPagerBindingImpl::class.java,
        R.layout.view_problem_answer_recycler_item_homework_user to com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemHomeworkUserBindingImpl::class.java,
        R.layout.view_problem_answer_recycler_item_login_user to com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemLoginUserBindingImpl::class.java,
        R.layout.view_problem_answer_recycler_item_not_login_user to com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemNotLoginUserBindingImpl::class.java,
        R.layout.view_problem_answer_recycler_item_sample_user to com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemSampleUserBindingImpl::class.java,
        R.layout.activity_tutorial_1_v3 to com.bratetra.alrovio.databinding.ActivityTutorial1V3BindingImpl::class.java,
        R.layout.activity_tutorial2_v3 to com.bratetra.alrovio.databinding.ActivityTutorial2V3BindingImpl::class.java,
        R.layout.fragment_tutorial_1_v3 to com.bratetra.alrovio.databinding.FragmentTutorial1V3Binding::class.java,
        R.layout.fragment_tutorial_2_v3 to com.bratetra.alrovio.databinding.FragmentTutorial2V3Binding::class.java,
        R.layout.fragment_tutorial_3_v3 to com.bratetra.alrovio.databinding.FragmentTutorial3V3Binding::class.java,
        R.layout.dialog_finish_answering_tutorial_v3 to com.bratetra.alrovio.databinding.DialogFinishAnsweringTutorialV3Binding::class.java,
        R.layout.fragment_trek_lp to com.bratetra.alrovio.databinding.FragmentTrekLpBindingImpl::class.java,
        R.layout.activity_billing_test to com.bratetra.alrovio.databinding.ActivityBillingTestBindingImpl::class.java,
        R.layout.activity_fragment_container to com.bratetra.alrovio.databinding.ActivityFragmentContainerBindingImpl::class.java,
        R.layout.activity_introduce_premiun to com.bratetra.alrovio.databinding.ActivityIntroducePremiunBindingImpl::class.java,
        R.layout.activity_logged_out_home2 to com.bratetra.alrovio.databinding.ActivityLoggedOutHome2BindingImpl::class.java,
        R.layout.activity_problem_detail to com.bratetra.alrovio.databinding.ActivityProblemDetailBindingImpl::class.java,
        R.layout.activity_question_composer to com.bratetra.alrovio.databinding.ActivitySymeRoBindingImpl::class.java,
        R.layout.activity_question_composer_select to com.bratetra.alrovio.databinding.ActivitySymeRoSelectBindingImpl::class.java,
        R.layout.activity_sign_up1_interested_language_select to com.bratetra.alrovio.databinding.ActivitySignUp1InterestedLanguageSelectBindingImpl::class.java,
        R.layout.activity_sign_up1_language_select to com.bratetra.alrovio.databinding.ActivitySignUp1LanguageSelectBindingImpl::class.java,
        R.layout.activity_sign_up2_native_language_select to com.bratetra.alrovio.databinding.ActivitySignUp2NativeLanguageSelectBindingImpl::class.java,
        R.layout.activity_sign_up3_account_information_edit to com.bratetra.alrovio.databinding.ActivitySignUp3AccountInformationEditBindingImpl::class.java,
        R.layout.activity_trek_select_course to com.bratetra.alrovio.databinding.ActivityTrekSelectCourseBindingImpl::class.java,
        R.layout.activity_trek_start_course to com.bratetra.alrovio.databinding.ActivityTrekStartCourseBindingImpl::class.java,
        R.layout.activity_tutorial_question to com.bratetra.alrovio.databinding.ActivityTutorialQuestionBindingImpl::class.java,
        R.layout.dialog_account_edit to com.bratetra.alrovio.databinding.DialogAccountEditBindingImpl::class.java,
        R.layout.dialog_featured_answer_share to com.bratetra.alrovio.databinding.DialogCylaVanShareBindingImpl::class.java,
        R.layout.dialog_let_use_ticket to com.bratetra.alrovio.databinding.DialogLetUseTicketBindingImpl::class.java,
        R.layout.dialog_mission_completed to com.bratetra.alrovio.databinding.DialogMissionCompletedBindingImpl::class.java,
        R.layout.dialog_premium_1_month_ad_b to com.bratetra.alrovio.databinding.DialogPremium1MonthAdBBindingImpl::class.java,
        R.layout.dialog_premium_1_month_ad_c to com.bratetra.alrovio.databinding.DialogPremium1MonthAdCBindingImpl::class.java,
        R.layout.dialog_premium_search to com.bratetra.alrovio.databinding.DialogPremiumSearchBindingImpl::class.java,
        R.layout.dialog_profile_image to com.bratetra.alrovio.databinding.DialogProfileImageBindingImpl::class.java,
        R.layout.feed_row_admob_native_ad to com.bratetra.alrovio.databinding.FeedRowAdmobNativeAdBinding::class.java,
        R.layout.feed_row_facebook_native_ad to com.bratetra.alrovio.databinding.FeedRowFacebookNativeAdBinding::class.java,
        R.layout.fragment_composer to com.bratetra.alrovio.databinding.FragmentComposerBindingImpl::class.java,
        R.layout.fragment_introduce_premium to com.bratetra.alrovio.databinding.FragmentIntroducePremiumBindingImpl::class.java,
        R.layout.fragment_native_language_select to com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBindingImpl::class.java,
        R.layout.fragment_problem to com.bratetra.alrovio.databinding.FragmentProblemBindingImpl::class.java,
        R.layout.fragment_profile_v2 to com.bratetra.alrovio.databinding.FragmentProfileV2BindingImpl::class.java,
        R.layout.fragment_sign_up_language_edit_trek to com.bratetra.alrovio.databinding.FragmentSignUpLanguageEditTrekBindingImpl::class.java,
        R.layout.global_navigation to com.bratetra.alrovio.databinding.GlobalNavigationBindingImpl::class.java,
        R.layout.introduce_premium_ad_close to com.bratetra.alrovio.databinding.IntroduceWelroDorCloseBindingImpl::class.java,
        R.layout.introduce_premium_audio to com.bratetra.alrovio.databinding.IntroducePremiumAudioBindingImpl::class.java,
        R.layout.introduce_premium_bookmark to com.bratetra.alrovio.databinding.IntroducePremiumBookmarkBindingImpl::class.java,
        R.layout.introduce_premium_footer to com.bratetra.alrovio.databinding.IntroducePremiumFooterBindingImpl::class.java,
        R.layout.introduce_premium_header to com.bratetra.alrovio.databinding.IntroducePremiumHeaderBindingImpl::class.java,
        R.layout.introduce_premium_question to com.bratetra.alrovio.databinding.IntroducePremiumQuestionBindingImpl::class.java,
        R.layout.introduce_premium_ticket to com.bratetra.alrovio.databinding.IntroducePremiumTicketBindingImpl::class.java,
        R.layout.item_profile_edit_native_language_card to com.bratetra.alrovio.databinding.ItemProfileEditNativeLanguageCardBindingImpl::class.java,
        R.layout.layout_answerer_quick_point_level_label to com.bratetra.alrovio.databinding.LayoutAnswererQuickPointLevelLabelBindingImpl::class.java,
        R.layout.layout_feed_tab_language to com.bratetra.alrovio.databinding.LayoutFeedTabLanguageBindingImpl::class.java,
        R.layout.layout_feed_tab_trek to com.bratetra.alrovio.databinding.LayoutFeedTabTrekBindingImpl::class.java,
        R.layout.layout_premium_banner to com.bratetra.alrovio.databinding.LayoutPremiumBannerBindingImpl::class.java,
        R.layout.notification_setting_row_delivery_time to com.bratetra.alrovio.databinding.NotificationSettingRowDeliveryTimeBindingImpl::class.java,
        R.layout.notification_setting_row_timezone to com.bratetra.alrovio.databinding.NotificationSettingRowTimezoneBindingImpl::class.java,
        R.layout.poll_results_row_chooser to com.bratetra.alrovio.databinding.PollResultsRowChooserBindingImpl::class.java,
        R.layout.profile_edit_add_native_language to com.bratetra.alrovio.databinding.ProfileEditAddNativeLanguageBindingImpl::class.java,
        R.layout.profile_edit_add_study_language to com.bratetra.alrovio.databinding.ProfileEditAddIxbeVoBindingImpl::class.java,
        R.layout.profile_edit_header to com.bratetra.alrovio.databinding.ProfileEditHeaderBindingImpl::class.java,
        R.layout.profile_edit_label_native_language to com.bratetra.alrovio.databinding.ProfileEditLabelNativeLanguageBindingImpl::class.java,
        R.layout.question_compose_edittext to com.bratetra.alrovio.databinding.QuestionComposeEdittextBindingImpl::class.java,
        R.layout.question_compose_mic_view to com.bratetra.alrovio.databinding.QuestionComposeMicViewBindingImpl::class.java,
        R.layout.question_detail_admob_native_ad to com.bratetra.alrovio.databinding.QuestionDetailAdmobNativeAdBindingImpl::class.java,
        R.layout.row_bookmark_link to com.bratetra.alrovio.databinding.RowBookmarkLinkBindingImpl::class.java,
        R.layout.row_feed_admob_native_ad to com.bratetra.alrovio.databinding.RowFeedAdmobNativeAdBindingImpl::class.java,
        R.layout.row_feed_awaiting_footer to com.bratetra.alrovio.databinding.RowFeedAwaitingFooterBindingImpl::class.java,
        R.layout.row_feed_awaiting_header to com.bratetra.alrovio.databinding.RowFeedAwaitingHeaderBindingImpl::class.java,
        R.layout.row_feed_awaiting_header_space to com.bratetra.alrovio.databinding.RowFeedAwaitingHeaderSpaceBindingImpl::class.java,
        R.layout.row_gifters_footer to com.bratetra.alrovio.databinding.RowGiftersFooterBindingImpl::class.java,
        R.layout.row_lp_campaign to com.bratetra.alrovio.databinding.RowLpCampaignBindingImpl::class.java,
        R.layout.row_lp_comparison_header to com.bratetra.alrovio.databinding.RowLpComparisonHeaderBindingImpl::class.java,
        R.layout.row_mission_lead to com.bratetra.alrovio.databinding.RowMissionLeadBindingImpl::class.java,
        R.layout.row_premium_ad to com.bratetra.alrovio.databinding.RowWelroDorBindingImpl::class.java,
        R.layout.row_profile_edit_native_language to com.bratetra.alrovio.databinding.RowProfileEditNativeLanguageBindingImpl::class.java,
        R.layout.row_question_detail_share_question to com.bratetra.alrovio.databinding.RowQuestionDetailShareQuestionBindingImpl::class.java,
        R.layout.row_sign_up_native_language_card to com.bratetra.alrovio.databinding.RowSignUpNativeLanguageCardBindingImpl::class.java,
        R.layout.row_trek_campaign_ad to com.bratetra.alrovio.databinding.RowTrekCampaignAdBindingImpl::class.java,
        R.layout.search_language_select_spinner to com.bratetra.alrovio.databinding.SearchLanguageSelectSpinnerBindingImpl::class.java,
        R.layout.search_toolbar to com.bratetra.alrovio.databinding.SearchToolbarBindingImpl::class.java,
        R.layout.setting_change_mail_edittext to com.bratetra.alrovio.databinding.SettingChangeMailEdittextBinding::class.java,
        R.layout.setting_forgot_password to com.bratetra.alrovio.databinding.SettingForgotPasswordBindingImpl::class.java,
        R.layout.setting_others_row_about_alrovio to com.bratetra.alrovio.databinding.SettingOthersRowAboutAlrovioBindingImpl::class.java,
        R.layout.setting_others_row_terms_of_use_trek to com.bratetra.alrovio.databinding.SettingOthersRowTermsOfUseTrekBindingImpl::class.java,
        R.layout.setting_row_trek to com.bratetra.alrovio.databinding.SettingRowTrekBindingImpl::class.java,
        R.layout.toolbar_with_post_btn to com.bratetra.alrovio.databinding.ToolbarWithPostBtnBindingImpl::class.java,
        R.layout.view_media_big_thumbnail_container to com.bratetra.alrovio.databinding.ViewMediaBigThumbnailContainerBindingImpl::class.java,
        R.layout.view_problem to com.bratetra.alrovio.databinding.ViewProblemBindingImpl::class.java,
        R.layout.view_problem_empty to com.bratetra.alrovio.databinding.ViewProblemEmptyBindingImpl::class.java,
        R.layout.view_problem_header to com.bratetra.alrovio.databinding.ViewProblemHeaderBindingImpl::class.java,
        R.layout.view_problem_theme to com.bratetra.alrovio.databinding.ViewProblemThemeBindingImpl::class.java,
        R.layout.view_template_banner to com.bratetra.alrovio.databinding.ViewTemplateBannerBindingImpl::class.java,
        R.layout.fragment_trek_select_course to com.bratetra.alrovio.databinding.FragmentTrekSelectCourseBindingImpl::class.java,
        R.layout.fragment_trek_start_course to com.bratetra.alrovio.databinding.FragmentTrekStartCourseBindingImpl::class.java,
        R.layout.activity_debug_menu to com.bratetra.alrovio.databinding.ActivityDebugMenuBindingImpl::class.java,
        R.layout.dialog_template_free_period_description to com.bratetra.alrovio.databinding.DialogTemplateFreePeriodDescriptionBindingImpl::class.java,
        R.layout.fragment_problem_detail_answered to com.bratetra.alrovio.databinding.FragmentProblemDetailAnsweredBindingImpl::class.java
    )

    /**
     * Inflates each case and records every mismatch instead of throwing, so one run lists all
     * layouts whose binding class or link from the root is off, not just the first.
     */
    @Test
    fun eachLayoutInflatesToItsBinding() {
        // Each entry is a line of the form name: detail. The list stays empty when every case
        // passes.
        val failures = mutableListOf<String>()
        // Each Pair destructures into the layout id and the expected Class. The loop visits every
        // entry, even after earlier ones have failed.
        for ((layout, type) in cases) {
            // getResourceEntryName drops the package and type, so R.layout.feed_footer gives
            // feed_footer. It runs before the try, so a failed name lookup is not caught and ends
            // the test.
            val name = context.resources.getResourceEntryName(layout)
            // Anything thrown while inflating or checking one case, including the AssertionError
            // from assertSame below, is caught for that case alone, so the loop goes on to the
            // next layout.
            try {
                // A FrameLayout parent with attachToParent false lets the inflater build the
                // root's layout parameters for that parent without adding the view to it. The type
                // argument is only ViewDataBinding, so no cast to the expected class happens here,
                // and a wrong class cannot throw at this point.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
                // The comparison is exact class equality. For feed_footer the result must be
                // FeedFooterBinding itself; a subclass of it would be recorded as a failure, just
                // like a null result.
                if (binding == null || binding.javaClass != type) {
                    // The safe calls turn a null binding into the text null, so such a case reads
                    // feed_footer: null, while a wrong class is shown by its fully qualified name.
                    failures += "$name: ${binding?.javaClass?.name}"
                    // Without this continue, a null binding would reach binding.root, throw, and
                    // be recorded a second time by the catch below.
                    continue
                }
                // The binding registered on the root must be this very object. When getBinding
                // finds none, the elvis falls back to binding itself, so the assertion passes;
                // only a different registered binding makes it fail.
                assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root) ?: binding)
            } catch (e: Throwable) {
                // A Throwable's string is its class name followed by its message, so a failed
                // identity check appears as feed_footer: java.lang.AssertionError followed by the
                // assertion text.
                failures += "$name: $e"
            }
        }
        // Comparing against an empty list makes the failure message print every collected entry at
        // once.
        assertEquals(emptyList<String>(), failures)
    }

    /**
     * Checks that the tag string built from each layout's name resolves, through the app's mapper,
     * to that same layout id.
     */
    @Test
    fun eachLayoutsTagMapsBackToIt() {
        // The app's generated mapper is created directly rather than reached through
        // DataBindingUtil, so the lookup goes to this class alone.
        val mapper = com.bratetra.alrovio.DataBinderMapperImpl()
        // Only the layout ids are used here and the expected classes are ignored. Layouts that
        // share a binding class, such as the two expecting ToolbarBinding10, are therefore each
        // checked on their own.
        for ((layout, _) in cases) {
            // Keys come from resource names, not from class names, so activity_question_composer
            // is looked up by its own name even though its binding class is
            // ActivitySymeRoBindingImpl.
            val name = context.resources.getResourceEntryName(layout)
            // The key follows the data binding root tag form layout/<name>_0: feed_footer becomes
            // layout/feed_footer_0 and must map to R.layout.feed_footer. The layout name serves as
            // the assertion message, and unlike the first test, the first mismatch ends the loop.
            assertEquals(name, layout, mapper.getLayoutId("layout/${name}_0"))
        }
    }
}
