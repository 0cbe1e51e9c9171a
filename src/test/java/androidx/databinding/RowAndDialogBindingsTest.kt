/*
 * Checks, under Robolectric, that layouts used by rows and dialogs bind to the binding classes
 * their callers cast to, and that each binding's fields hold the expected views. Most layouts are
 * inflated plainly and then bound from the root view's tag through the bound helper; others go
 * through DataBindingUtil.inflate directly. Field checks compare a binding's field by identity
 * with findViewById on its root, or with the root itself. The last test drives invalidateAll and
 * executePendingBindings on bindings that hold only views, and checks the pending flag after each.
 */
package androidx.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import de.hdodenhof.circleimageview.CircleImageView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The layouts of the app mapper's cases 171-280 that rows and dialogs bind through DataBindingUtil give the binding
 * class their users cast to, with the views the app's mapper maps (bound from the root's tag as groupie does).
 */
@RunWith(RobolectricTestRunner::class)
class RowAndDialogBindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(context, R.style.AppTheme))

    /**
     * Inflates without data binding and binds afterwards, so the binding is chosen from the root's
     * tag alone. T is not checked here, so a wrong class only fails where the caller stores the
     * result in a typed value, as a ClassCastException.
     */
    private fun <T : ViewDataBinding> bound(layout: Int): T {
        val view: View = inflater.inflate(layout, null, false)
        val binding: T? = DataBindingUtil.bind(view)
        // A null result fails here as an assertion before the !! below is reached.
        assertNotNull(binding)
        return binding!!
    }

    @Test
    fun rowsOfTheLandingPageAndFeedGetTheirItemsBindings() {
        assertTrue(bound<ViewDataBinding>(R.layout.row_announcement) is app.binding.AvatarItemBaseBinding)
        assertTrue(bound<ViewDataBinding>(R.layout.row_lp_feature) is app.binding.TextIconBinding)
        assertTrue(bound<ViewDataBinding>(R.layout.row_lp_payment_issue_alert) is app.binding.PlaceholderBinding2)
        // Storing the result in a typed value forces the cast to PlanSelectorBinding. The radio
        // group field must then be the very view with that id.
        val period = bound<app.binding.PlanSelectorBinding>(R.layout.row_lp_period_selector)
        assertSame(period.root.findViewById(R.id.radio_group_period_selector), period.radioGroup)
        assertTrue(bound<ViewDataBinding>(R.layout.row_divider) is app.binding.SimpleBinding)
        assertTrue(bound<ViewDataBinding>(R.layout.row_feed_introduce_premium_native_ad) is app.binding.AdItemBindingBase)
        // These landing page rows only need to bind to some non-null binding; their classes and
        // fields are left unchecked.
        for (layout in intArrayOf(R.layout.row_lp_ai_answer_header, R.layout.row_comparison_table_header,
                R.layout.row_lp_feature_header, R.layout.row_lp_qa, R.layout.row_lp_spacing,
                R.layout.row_lp_user_voice_type_a, R.layout.row_lp_user_voice_type_b)) {
            bound<ViewDataBinding>(layout)
        }
    }

    @Test
    fun pollRowsAiAnswerAndLevelDialogMapTheirViews() {
        val chooser = bound<app.binding.UserNameBinding>(R.layout.row_poll_chooser)
        assertSame(chooser.root.findViewById(R.id.userName), chooser.userNameView)
        assertSame(chooser.root.findViewById(R.id.chooser_content), chooser.containerLayout)
        val header = bound<app.binding.ThumbnailItemBindingBase>(R.layout.row_poll_header)
        assertNotNull(header)
        val answer = bound<app.binding.BalloonMessageBinding>(R.layout.row_question_detail_ai_answer)
        assertSame(answer.root.findViewById(R.id.answer_content_container), answer.balloonLayout)
        assertSame(answer.root, answer.headerLayout)
        // This dialog is inflated through DataBindingUtil rather than bound afterwards, and its
        // close_button must be the view held in iconImage.
        val dialog = DataBindingUtil.inflate<app.binding.IconBaseBinding>(inflater, R.layout.level_discription_dialog, null, false)
        assertSame(dialog.root.findViewById(R.id.close_button), dialog.iconImage)
    }

    @Test
    fun reshapedRowsBindToTheirOwnClasses() {
        val quality = DataBindingUtil.inflate<databinding.RowProfileQualityPointBinding>(inflater, R.layout.row_profile_quality_point, null, false)
        assertSame(quality.root, quality.itemContainer)
        val result = DataBindingUtil.inflate<databinding.RowSearchResultBinding>(inflater, R.layout.row_search_result, null, false)
        assertSame(result.root.findViewById(R.id.description_text), result.descriptionText)
        val load = DataBindingUtil.inflate<databinding.PrevAnswerLoadBinding>(inflater, R.layout.row_question_detail_prev_answer_load, null, false)
        assertSame(load.root.findViewById(R.id.prev_load_button), load.prevLoadButton)
        val coin = DataBindingUtil.inflate<databinding.RowCoinBillingBinding>(inflater, R.layout.row_coin_billing, null, false)
        assertSame(coin.root.findViewById(R.id.purchase_button), coin.purchaseButton)
        val hero = DataBindingUtil.inflate<databinding.RowLpHeroBinding>(inflater, R.layout.row_lp_hero, null, false)
        assertSame(hero.root.findViewById(R.id.plan_view), hero.planView)
        val option = DataBindingUtil.inflate<databinding.NotHelpfulDetailOptionBinding>(inflater, R.layout.row_not_helpful_detail_option, null, false)
        // Here and for the menu row below, the mapped field is the root view itself, as
        // itemContainer is for the quality row above.
        assertSame(option.root, option.text)
        val menu = DataBindingUtil.inflate<databinding.MenuItemBinding>(inflater, R.layout.row_question_detail_option, null, false)
        assertSame(menu.root, menu.rowView)
        val detail = DataBindingUtil.inflate<app.binding.QuestionDetailBinding>(inflater, R.layout.row_question_detail, null, false)
        assertSame(detail.root.findViewById(R.id.answer_button), detail.answerButton)
        val questions = DataBindingUtil.inflate<databinding.QuestionsRowBinding>(inflater, R.layout.questions_row, null, false)
        // The action button is reached through two nested bindings, questionItem and its footer,
        // and must still be the view found from the outer root.
        assertSame(questions.root.findViewById(R.id.questions_row_action_button), questions.questionItem.footer.actionButton)
        val content = bound<databinding.QuestionsRowContentBinding>(R.layout.questions_row_content)
        assertSame(content.root.findViewById(R.id.questions_row_user_area), content.userArea)
        val form = DataBindingUtil.inflate<databinding.RowSearchFormBinding>(inflater, R.layout.row_search_form, null, false)
        assertSame(form.root.findViewById(R.id.search_form_placeholder_text), form.placeholderText)
    }

    @Test
    fun viewOnlyBindingsArePendingAfterInvalidateAndCleanAfterTheirPass() {
        // inflater.context is the themed wrapper, so the views built by hand below also get
        // AppTheme.
        val themed = inflater.context
        // Two bindings come from layouts. The other three are built straight from their
        // constructors, with null as the first argument and newly made views.
        val bindings = listOf<ViewDataBinding>(
            DataBindingUtil.inflate(inflater, R.layout.activity_change_mail_address, null, false),
            DataBindingUtil.inflate(inflater, R.layout.view_media_thumbnail_container, null, false),
            app.binding.ToolbarContainerBinding3(null, FrameLayout(themed), Toolbar(themed)),
            app.binding.UserProfileBinding(null, FrameLayout(themed), TextView(themed), CircleImageView(themed), TextView(themed)),
            app.binding.TrialPageBinding(null, FrameLayout(themed), TextView(themed), Button(themed)),
        )
        for (binding in bindings) {
            // After invalidateAll, each binding must report pending work even if it has nothing to
            // bind.
            binding.invalidateAll()
            assertTrue(binding.javaClass.simpleName, binding.hasPendingBindings())
            // executePendingBindings runs the pass at once on this thread, after which the flag
            // must be cleared. The class's simple name labels both assertions.
            binding.executePendingBindings()
            assertFalse(binding.javaClass.simpleName, binding.hasPendingBindings())
        }
    }
}
