/*
 * Pairs layouts with the binding classes the data binding mapper is expected to create for them
 * and inflates each through DataBindingUtil without a parent. Reflection over each class's public
 * fields then requires every non-static View field to be filled. The other tests cover layouts
 * whose bindings hold include bindings: they check the include's class and that its views are the
 * ones found in the screen by id. Failure messages carry the layout's entry name, or the name plus
 * the field name, so a failing case points at its slot.
 */
package databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/**
 * The bindings that take the views of the app mapper's cases: each layout inflates, the build's mapper creates the
 * binding class the case names, and every view field of the binding holds a view of its layout.
 */
@RunWith(RobolectricTestRunner::class)
class AppMapperSlotBindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Inflating through a themed wrapper lets views that read theme attributes build, and this one
     * inflater serves every test.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))

    @Test
    fun eachLayoutBindsItsViews() {
        // Unqualified class names here resolve to this test's own databinding package, while the
        // others are written out with their package.
        val bindings = listOf(
            R.layout.dialog_quick_points_description to com.bratetra.alrovio.databinding.DialogQuickPointsDescriptionBinding::class.java,
            R.layout.dialog_required_premium_or_coin to DialogRequiredPremiumOrCoinBinding::class.java,
            R.layout.dialog_response_rate_description to DialogResponseRateDescriptionBinding::class.java,
            R.layout.dialog_survey_request to com.bratetra.alrovio.databinding.DialogSurveyRequestBinding::class.java,
            R.layout.fragment_activity_list to com.bratetra.alrovio.databinding.FragmentActivityListBinding::class.java,
            R.layout.fragment_bookmark to FragmentBookmarkBinding::class.java,
            R.layout.fragment_coin to FragmentCoinBinding::class.java,
            R.layout.fragment_diamond to com.bratetra.alrovio.databinding.FragmentDiamondBinding::class.java,
            R.layout.fragment_diamond_paypal to com.bratetra.alrovio.databinding.FragmentDiamondPaypalBinding::class.java,
            R.layout.fragment_home to com.bratetra.alrovio.databinding.FragmentHomeBinding::class.java,
            R.layout.fragment_logged_out_home to FragmentLoggedOutHomeBinding::class.java,
            R.layout.fragment_not_helpful_detail_options to app.binding.FragmentNotHelpfulDetailOptionsBinding::class.java,
            R.layout.fragment_plus_button to FragmentPlusButtonBinding::class.java,
            R.layout.fragment_profile_edit_header to FragmentProfileEditHeaderBinding::class.java,
            R.layout.fragment_profile_edit_interested_country to FragmentProfileEditInterestedCountryBinding::class.java,
            R.layout.fragment_profile_edit_native_language to FragmentProfileEditNativeLanguageBinding::class.java,
            R.layout.fragment_profile_edit_self_introduce to ProfileEditSelfIntroduceBinding::class.java,
            R.layout.fragment_profile_edit_study_language to FragmentProfileEditIxbeVoBinding::class.java,
            R.layout.fragment_profile_edit_your_country to FragmentProfileEditYourCountryBinding::class.java,
            R.layout.fragment_question_create to FragmentQuestionCreateBinding::class.java,
            R.layout.fragment_question_edit to ComposeBinding::class.java,
            R.layout.fragment_question_option to app.binding.TicketOptionBinding::class.java,
            R.layout.fragment_residence_settings to FragmentResidenceSettingsBinding::class.java,
            R.layout.fragment_search to FragmentSearchBinding::class.java,
            R.layout.fragment_search_result_tab to FragmentSearchResultTabBinding::class.java,
            R.layout.fragment_sign_up_1_rev2 to FragmentSignUp1Rev2Binding::class.java,
            R.layout.fragment_sign_up_language_edit to app.binding.FragmentSignUpLanguageEditBinding::class.java,
            R.layout.fragment_sign_up_native_language_select to FragmentSignUpNativeLanguageSelectBinding::class.java,
            R.layout.fragment_social_sign_in to FragmentSocialSignInBinding::class.java,
            R.layout.fragment_template_select to TemplateSelectBinding::class.java,
            R.layout.item_live_stream_follow to ItemLiveStreamFollowBinding::class.java,
            R.layout.item_live_stream_loading to app.binding.BasicBinding::class.java,
            R.layout.item_question_composer_country_selector to CountrySelectorItemBinding::class.java,
            R.layout.item_question_composer_selector_header to app.binding.HeaderHelpBinding::class.java,
        )
        // A slot that the layout leaves empty, as no code writes to its view (the diamonds' total goes to exchangeRateText).
        val emptySlots = setOf("fragment_diamond diamondCountText")
        // Each pass gets the entry name for messages, inflates with no parent, then uses
        // assertSame on the class, so only the exact class passes, not a subclass or another class
        // with the same fields.
        for ((layout, type) in bindings) {
            val name = context.resources.getResourceEntryName(layout)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(name, binding)
            assertSame(name, type, binding.javaClass)
            // Data binding marks a layout's root with a tag that the binding clears as it takes
            // over the view, so a non-null tag means the root was never claimed.
            assertEquals(name, null, binding.root.getTag())
            // type.fields lists public fields only, inherited ones included; static fields and
            // non-View fields such as include bindings are skipped, and a pair listed in
            // emptySlots may stay null.
            for (field in type.fields) {
                if (Modifier.isStatic(field.modifiers) || !View::class.java.isAssignableFrom(field.type)) continue
                if ("$name ${field.name}" in emptySlots) continue
                assertNotNull("$name ${field.name}", field.get(binding))
            }
        }
    }

    /** The contact form's attachment thumbnails and toolbar are bound includes (ContactSettingFragment reads both). */
    @Test
    fun contactFormBindsItsIncludes() {
        // categoryView must be a MediaAttachmentBinding whose iconImage is the screen's
        // image_thumbnail view, so reading the binding reaches the real thumbnail.
        val binding = DataBindingUtil.inflate<app.binding.PostEditorBinding>(inflater, R.layout.fragment_settings_contact, null, false)
        assertSame(app.binding.MediaAttachmentBinding::class.java, binding.categoryView.javaClass)
        assertSame(binding.root.findViewById<View>(R.id.image_thumbnail), binding.categoryView.iconImage)
        assertNotNull(binding.toolbar)
        assertNotNull(binding.imageAttachmentButton)
    }

    /** The unanswered feed's empty state is its bound include. */
    @Test
    fun unansweredFeedBindsItsEmptyState() {
        // The header include must bind as EmptyStateBinding3, and its root must be the view the
        // layout gives id header.
        val binding = DataBindingUtil.inflate<FragmentUnansweredFeedBinding>(inflater, R.layout.fragment_unanswered_feed, null, false)
        assertSame(app.binding.EmptyStateBinding3::class.java, binding.header.javaClass)
        assertSame(binding.root.findViewById<View>(R.id.header), binding.header.root)
    }

    /** The question screen finds its composer in the layout that holds the app mapper's 41 slots. */
    @Test
    fun questionDetailFindsEveryView() {
        // Uses the class's own static inflate rather than DataBindingUtil, then requires each
        // public non-static View field to be non-null; attachmentPreview and audioRecorder are
        // also checked by name.
        val binding = QuestionDetailBinding.inflate(inflater, null, false)
        for (field in QuestionDetailBinding::class.java.fields) {
            if (Modifier.isStatic(field.modifiers) || !View::class.java.isAssignableFrom(field.type)) continue
            assertNotNull(field.name, field.get(binding))
        }
        assertNotNull(binding.attachmentPreview)
        assertNotNull(binding.audioRecorder)
    }
}
