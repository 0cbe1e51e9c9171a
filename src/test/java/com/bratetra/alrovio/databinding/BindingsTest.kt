package com.bratetra.alrovio.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.binding.TitleImageBinding
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Generated bindings map their layout's views and write bound values into them. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun globalNavigationMapsItsLayoutViewsById() {
        val root = LayoutInflater.from(context).inflate(R.layout.global_navigation, null, false)
        val binding = GlobalNavigationBindingImpl(null, root)

        assertSame(root, binding.root)
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding<GlobalNavigationBinding>(root))
        assertSame(root.findViewById<TextView>(R.id.home_text), binding.homeText)
        assertSame(root.findViewById<View>(R.id.tutorial_compose_overlay), binding.tutorialComposeOverlay)
        binding.activityCount.text = "3"
        assertEquals("3", root.findViewById<TextView>(R.id.activityCount).text.toString())
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    /** Each generated layout inflates and its binding maps every slot (a view of the wrong type fails the cast). */
    @Test
    fun eachLayoutHoldsTheViewsOfItsBinding() {
        val themed = android.view.ContextThemeWrapper(context, R.style.AppTheme)
        // FontIconView needs the icon typeface that the app sets up at start
        com.shamanland.fonticon.FontIconTypefaceHolder.setTypeface(android.graphics.Typeface.DEFAULT)
        val bindings = listOf(
            "activity_billing_test" to "ActivityBillingTestBindingImpl",
            "activity_debug_menu" to "ActivityDebugMenuBindingImpl",
            "activity_logged_out_home2" to "ActivityLoggedOutHome2BindingImpl",
            "activity_mission_like_description" to "ActivityMissionLikeDescriptionBindingImpl",
            "activity_mission_like_list" to "ActivityMissionLikeListBindingImpl",
            "activity_mission_list" to "ActivityMissionListBindingImpl",
            "activity_mission_vote_description" to "ActivityMissionVoteDescriptionBindingImpl",
            "activity_mission_vote_list" to "ActivityMissionVoteListBindingImpl",
            "activity_problem_detail" to "ActivityProblemDetailBindingImpl",
            "activity_qadetail" to "ActivityQadetailBindingImpl",
            "activity_question_composer_select" to "ActivitySymeRoSelectBindingImpl",
            "activity_sign_up1_interested_language_select" to "ActivitySignUp1InterestedLanguageSelectBindingImpl",
            "activity_sign_up1_language_select" to "ActivitySignUp1LanguageSelectBindingImpl",
            "activity_sign_up3_account_information_edit" to "ActivitySignUp3AccountInformationEditBindingImpl",
            "activity_timezone_setting" to "ActivityTimezoneSettingBindingImpl",
            "activity_trek_select_course" to "ActivityTrekSelectCourseBindingImpl",
            "activity_trek_start_course" to "ActivityTrekStartCourseBindingImpl",
            "activity_tutorial2_v3" to "ActivityTutorial2V3BindingImpl",
            "activity_tutorial_question" to "ActivityTutorialQuestionBindingImpl",
            "dialog_account_edit" to "DialogAccountEditBindingImpl",
            "dialog_featured_answer_share" to "DialogCylaVanShareBindingImpl",
            "dialog_got_mission_reward" to "DialogGotMissionRewardBindingImpl",
            "dialog_let_use_ticket" to "DialogLetUseTicketBindingImpl",
            "dialog_mission_completed" to "DialogMissionCompletedBindingImpl",
            "dialog_premium_1_month_ad_b" to "DialogPremium1MonthAdBBindingImpl",
            "dialog_premium_1_month_ad_c" to "DialogPremium1MonthAdCBindingImpl",
            "dialog_premium_search" to "DialogPremiumSearchBindingImpl",
            "dialog_profile_image" to "DialogProfileImageBindingImpl",
            "dialog_recording_tutorial" to "DialogRecordingTutorialBindingImpl",
            "fragment_introduce_premium" to "FragmentIntroducePremiumBindingImpl",
            "fragment_sign_up_language_edit_trek" to "FragmentSignUpLanguageEditTrekBindingImpl",
            "fragment_trek_lp" to "FragmentTrekLpBindingImpl",
            "introduce_premium_ad_close" to "IntroduceWelroDorCloseBindingImpl",
            "introduce_premium_audio" to "IntroducePremiumAudioBindingImpl",
            "introduce_premium_bookmark" to "IntroducePremiumBookmarkBindingImpl",
            "introduce_premium_footer" to "IntroducePremiumFooterBindingImpl",
            "introduce_premium_header" to "IntroducePremiumHeaderBindingImpl",
            "introduce_premium_question" to "IntroducePremiumQuestionBindingImpl",
            "introduce_premium_ticket" to "IntroducePremiumTicketBindingImpl",
            "item_profile_edit_native_language_card" to "ItemProfileEditNativeLanguageCardBindingImpl",
            "item_profile_edit_study_language_card" to "ItemProfileEditIxbeVoCardBindingImpl",
            "layout_answerer_quick_point_level_label" to "LayoutAnswererQuickPointLevelLabelBindingImpl",
            "layout_premium_banner" to "LayoutPremiumBannerBindingImpl",
            "notification_setting_row_delivery_time" to "NotificationSettingRowDeliveryTimeBindingImpl",
            "notification_setting_row_timezone" to "NotificationSettingRowTimezoneBindingImpl",
            "profile_edit_add_native_language" to "ProfileEditAddNativeLanguageBindingImpl",
            "profile_edit_add_study_language" to "ProfileEditAddIxbeVoBindingImpl",
            "profile_edit_header" to "ProfileEditHeaderBindingImpl",
            "profile_edit_label_native_language" to "ProfileEditLabelNativeLanguageBindingImpl",
            "question_compose_edittext" to "QuestionComposeEdittextBindingImpl",
            "question_compose_mic_view" to "QuestionComposeMicViewBindingImpl",
            "question_detail_admob_native_ad" to "QuestionDetailAdmobNativeAdBindingImpl",
            "recycler_row_timezone_selector" to "RecyclerRowTimezoneSelectorBindingImpl",
            "row_bookmark_link" to "RowBookmarkLinkBindingImpl",
            "row_feed_admob_native_ad" to "RowFeedAdmobNativeAdBindingImpl",
            "row_feed_awaiting_footer" to "RowFeedAwaitingFooterBindingImpl",
            "row_feed_awaiting_header" to "RowFeedAwaitingHeaderBindingImpl",
            "row_feed_awaiting_header_space" to "RowFeedAwaitingHeaderSpaceBindingImpl",
            "row_gifters_footer" to "RowGiftersFooterBindingImpl",
            "row_lp_campaign" to "RowLpCampaignBindingImpl",
            "row_lp_comparison_header" to "RowLpComparisonHeaderBindingImpl",
            "row_mission_lead" to "RowMissionLeadBindingImpl",
            "row_premium_ad" to "RowWelroDorBindingImpl",
            "row_profile_edit_native_language" to "RowProfileEditNativeLanguageBindingImpl",
            "row_question_detail_share_question" to "RowQuestionDetailShareQuestionBindingImpl",
            "row_sign_up_native_language_card" to "RowSignUpNativeLanguageCardBindingImpl",
            "row_trek_campaign_ad" to "RowTrekCampaignAdBindingImpl",
            "row_trek_tutorial_view_pager" to "RowTrekTutorialViewPagerBindingImpl",
            "search_language_select_spinner" to "SearchLanguageSelectSpinnerBindingImpl",
            "search_toolbar" to "SearchToolbarBindingImpl",
            "setting_forgot_password" to "SettingForgotPasswordBindingImpl",
            "setting_others_row_about_alrovio" to "SettingOthersRowAboutAlrovioBindingImpl",
            "setting_others_row_terms_of_use_trek" to "SettingOthersRowTermsOfUseTrekBindingImpl",
            "setting_row_trek" to "SettingRowTrekBindingImpl",
            "toast_vote_limit" to "ToastVoteLimitBindingImpl",
            "toolbar_with_post_btn" to "ToolbarWithPostBtnBindingImpl",
            "view_media_big_thumbnail_container" to "ViewMediaBigThumbnailContainerBindingImpl",
            "view_problem" to "ViewProblemBindingImpl",
            "view_problem_empty" to "ViewProblemEmptyBindingImpl",
            "view_problem_header" to "ViewProblemHeaderBindingImpl",
            "view_problem_theme" to "ViewProblemThemeBindingImpl",
            "view_template_banner" to "ViewTemplateBannerBindingImpl",
            "dialog_finish_answering_tutorial_v3" to "DialogFinishAnsweringTutorialV3Binding",
            "feed_row_admob_native_ad" to "FeedRowAdmobNativeAdBinding",
            "feed_row_facebook_native_ad" to "FeedRowFacebookNativeAdBinding",
            "fragment_tutorial_1_v3" to "FragmentTutorial1V3Binding",
            "fragment_tutorial_2_v3" to "FragmentTutorial2V3Binding",
            "fragment_tutorial_3_v3" to "FragmentTutorial3V3Binding",
            "setting_change_mail_edittext" to "SettingChangeMailEdittextBinding",
            "activity_question_composer" to "ActivitySymeRoBindingImpl",
            "layout_feed_tab_language" to "LayoutFeedTabLanguageBindingImpl",
            "layout_feed_tab_trek" to "LayoutFeedTabTrekBindingImpl",
            "view_problem_detail_homework" to "ViewProblemDetailHomeworkBindingImpl",
        )
        for ((layout, impl) in bindings) {
            val id = context.resources.getIdentifier(layout, "layout", context.packageName)
            val root = LayoutInflater.from(themed).inflate(id, null, false)
            val binding = Class.forName("com.bratetra.alrovio.databinding.$impl")
                .getConstructor(androidx.databinding.DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as androidx.databinding.ViewDataBinding
            binding.executePendingBindings()
            assertSame(layout, root, binding.root)
            assertFalse(layout, binding.hasPendingBindings())
        }
    }

    @Test
    fun titleImageBindsExpansionAndTexts() {
        val title = TextView(context)
        val subtitle = TextView(context)
        val value = TextView(context)
        val root = FrameLayout(context).apply { addView(title); addView(subtitle); addView(value) }
        val binding = TitleImageBinding(null, root, View(context), title, ImageView(context), subtitle, value)

        binding.mIsExpanded = true
        binding.mItemIndex = R.string.app_name
        binding.mItemCount = R.string.app_name
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(context.getString(R.string.app_name), subtitle.text.toString())

        binding.mIsExpanded = false
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.GONE, title.visibility)
    }

    @Test
    fun questionUserBindsNamePriorIconAndPremiumMark() {
        com.chibatching.kotpref.Kotpref.init(context)
        val icon = ImageView(context)
        val name = TextView(context)
        val binding = app.binding.QuestionUserBinding(FrameLayout(context), icon, name, null)

        val author = com.bratetra.alrovio.data.entity.UserEntity(id = 99, name = "Mika", premium = true)
        binding.setQuestion(com.bratetra.alrovio.data.entity.QuestionEntity(prior = 1, user = author))
        binding.executePendingBindings()
        assertEquals("Mika", name.text.toString())
        assertEquals(View.VISIBLE, icon.visibility)
        assertTrue(name.compoundDrawablesRelative[2] != null)

        binding.setQuestion(com.bratetra.alrovio.data.entity.QuestionEntity(prior = 0, user = null))
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.common_unsubscribed_user), name.text.toString())
        assertEquals(View.INVISIBLE, icon.visibility)
        assertTrue(name.compoundDrawablesRelative[2] == null)
    }

    @Test
    fun pointsShowOnePointApartFromLargerAmounts() {
        val text = TextView(context)
        val container = android.widget.LinearLayout(context).apply { addView(text) }
        val binding = app.binding.PointsBinding(null, container, container, text)

        binding.setPoints(1)
        binding.executePendingBindings()
        assertEquals("1pt", text.text.toString())

        binding.setPoints(5)
        binding.executePendingBindings()
        assertEquals("5pts", text.text.toString())
    }
}
