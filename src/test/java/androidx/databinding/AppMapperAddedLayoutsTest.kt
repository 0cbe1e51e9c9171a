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
 * The layouts that the part mappers bound before session 13 and that the app mapper now lists (its cases from 343 on):
 * each inflates through DataBindingUtil to the binding class the part mapper made for it, and its root's tag leads
 * DataBindingUtil.bind back to the same layout.
 */
@RunWith(RobolectricTestRunner::class)
class AppMapperAddedLayoutsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(context, R.style.AppTheme))

    private val added = listOf(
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
        R.layout.fragment_trek_lp to com.bratetra.alrovio.databinding.FragmentTrekLpBindingImpl::class.java
    )

    @Test
    fun eachAddedLayoutInflatesToItsPartMappersBinding() {
        val failures = mutableListOf<String>()
        for ((layout, type) in added) {
            val name = context.resources.getResourceEntryName(layout)
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
                if (binding == null || binding.javaClass != type) {
                    failures += "$name: ${binding?.javaClass?.name}"
                    continue
                }
                assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root) ?: binding)
            } catch (e: Throwable) {
                failures += "$name: $e"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun eachAddedLayoutsTagMapsBackToIt() {
        val mapper = com.bratetra.alrovio.DataBinderMapperImpl()
        for ((layout, _) in added) {
            val name = context.resources.getResourceEntryName(layout)
            assertEquals(name, layout, mapper.getLayoutId("layout/${name}_0"))
        }
    }
}
