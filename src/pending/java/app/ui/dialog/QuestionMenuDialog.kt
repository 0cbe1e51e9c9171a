/*
 * Builds the bottom-sheet options menu for a question. Every input comes from fragment arguments
 * through lazily evaluated ArgumentProvider properties, and the view model is tied to the question
 * detail fragment found by tag. onCreateView inflates a list layout. onViewCreated picks MenuItem2
 * rows by whether the user owns the question and hands them to a CoinFlowStep adapter. Owners get
 * close or reopen, subscription, edit, ticket and delete rows; other users get subscription, block
 * and report rows.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding2
import app.coroutines.DispatchFunction
import app.owners.LazyOwnerFunction
import app.producers.ProducerFunction
import app.questiondetail.QuestionDetailViewModel
import app.unfolded.feed.ViewModelFactoryProvider
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import j9.DividerDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import u5.DataBindingUtil
import uf.AttachmentHelper

class QuestionMenuDialog : BottomSheetDialogFragment() {

    /**
     * Each index here must match the ArgumentProvider branch that returns this property's type.
     * Reading any of these properties before arguments are set throws from requireArguments.
     */
    private val owner: Boolean by lazy(ArgumentProvider<Boolean>(this, 0))

    private val prior: Boolean by lazy(ArgumentProvider<Boolean>(this, 3))

    private val close: Boolean by lazy(ArgumentProvider<Boolean>(this, 4))

    private val subscribed: Long by lazy(ArgumentProvider<Long>(this, 5))

    private val question: QuestionEntity by lazy(ArgumentProvider<QuestionEntity>(this, 6))

    private val disabledForTicketBoost: Boolean by lazy(ArgumentProvider<Boolean>(this, 7))

    private val userId: Long by lazy(ArgumentProvider<Long>(this, 8))

    private val ticketCount: Int by lazy(ArgumentProvider<Int>(this, 9))

    private val hasAnswer: Boolean by lazy(ArgumentProvider<Boolean>(this, 10))

    private lateinit var binding: RecyclerListBinding2

    private val isBlock: Boolean by lazy(ArgumentProvider<Boolean>(this, 1))

    // Shares the view model of the question detail screen this dialog was opened from.
    private val viewModel: QuestionDetailViewModel by run {
        // The detail fragment is looked up only when first needed, and this lazy initializer runs
        // without synchronization.
        val detailFragment = lazy(
            LazyThreadSafetyMode.NONE,
            ProducerFunction(ArgumentProvider<QuestionDetailFragment>(this, 2), 29)
        )
        AttachmentHelper.o(
            this,
            QuestionDetailViewModel::class,
            LazyOwnerFunction(detailFragment, 6),
            LazyOwnerFunction(detailFragment, 7),
            ViewModelFactoryProvider(this, detailFragment, 4)
        )
    }

    private var adapter: CoinFlowStep? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.c(
            inflater,
            R.layout.dialog_bottom_sheet_with_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AttachmentHelper.H(this, null)

        // prior gates the ticket row and hasAnswer sets the delete row's look. Every row except
        // the ticket row is enabled only when disabledForTicketBoost is false.
        val hasBoost = prior
        val disabled = disabledForTicketBoost
        // Any nonzero value counts as subscribed: 0 yields the SUBSCRIBE row and, for example, 5
        // yields the UNSUBSCRIBE row.
        val subscribed = this.subscribed != 0L
        val boostAvailable = hasAnswer
        val questionOptions = ArrayList<MenuItem2>()

        // Rows are appended in display order. Owners get four or five rows: close or reopen, a
        // subscription row, edit, the optional ticket row, then delete.
        if (owner) {
            if (close) {
                questionOptions.add(MenuItem2(MenuAction.QUESTION_REOPEN, R.drawable.ic_bottom_nav_icon_question, getString(R.string.questions_show_reopen), R.color.text_color_state_list, !disabled))
            } else {
                questionOptions.add(MenuItem2(MenuAction.QUESTION_CLOSE, R.drawable.ic_bottom_nav_icon_closequestion_blue, getString(R.string.questions_show_close), R.color.blue, !disabled))
            }
            if (subscribed) {
                questionOptions.add(MenuItem2(MenuAction.UNSUBSCRIBE, R.drawable.ic_bottom_nav_icon_unnotification, getString(R.string.questionDetail_unsubscribe), R.color.text_color_state_list, !disabled))
            } else {
                questionOptions.add(MenuItem2(MenuAction.SUBSCRIBE, R.drawable.ic_bottom_nav_icon_notification, getString(R.string.questionDetail_subscribe), R.color.text_color_state_list, !disabled))
            }
            questionOptions.add(MenuItem2(MenuAction.QUESTION_EDIT, R.drawable.ic_bottom_nav_icon_edit, getString(R.string.common_edit), R.color.text_color_state_list, !disabled))

            // The ticket row appears only on an open question with prior false. It shows
            // ticketCount in its label and is always enabled.
            if (!hasBoost && !close) {
                questionOptions.add(MenuItem2(MenuAction.USE_TICKET, R.drawable.ic_bottom_nav_icon_ticket, getString(R.string.questionDetail_ticketboost_use_ticket, ticketCount), R.color.text_color_state_list, true))
            }

            // The condition reduces to close or not hasAnswer. A closed question, or an open one
            // without answers, gets the red delete icon; an open question with answers gets the
            // grey variant.
            if (close || (!close && !boostAvailable)) {
                questionOptions.add(MenuItem2(MenuAction.QUESTION_DELETE, R.drawable.ic_bottom_nav_icon_delete_red, getString(R.string.common_destroy), R.color.errorTextRed, !disabled))
            } else {
                questionOptions.add(MenuItem2(MenuAction.QUESTION_DELETE, R.drawable.ic_bottom_nav_icon_delete_disable, getString(R.string.common_destroy), R.color.disable, !disabled))
            }
        } else {
            if (subscribed) {
                questionOptions.add(MenuItem2(MenuAction.UNSUBSCRIBE, R.drawable.ic_bottom_nav_icon_unnotification, getString(R.string.questionDetail_unsubscribe), R.color.black, !disabled))
            } else {
                questionOptions.add(MenuItem2(MenuAction.SUBSCRIBE, R.drawable.ic_bottom_nav_icon_notification, getString(R.string.questionDetail_subscribe), R.color.black, !disabled))
            }
            // If the question's user or its id is null, the comparison is null != 0, which is
            // true, so the block row is still added. Only an id whose Int value is 0 hides it.
            if (question.user?.id?.toInt() != 0) {
                // Both rows keep the BLOCK action; isBlock only switches the label between
                // unblocking and blocking.
                if (isBlock) {
                    questionOptions.add(MenuItem2(MenuAction.BLOCK, R.drawable.ic_bottom_nav_icon_block_red, getString(R.string.blocked_account_unblocking_user_icon), R.color.errorTextRed, !disabled))
                } else {
                    questionOptions.add(MenuItem2(MenuAction.BLOCK, R.drawable.ic_bottom_nav_icon_block_red, getString(R.string.blocked_account_blocking_user_icon), R.color.errorTextRed, !disabled))
                }
            }
            // Non-owners always get the report row last.
            questionOptions.add(MenuItem2(MenuAction.REPORT, R.drawable.ic_bottom_nav_icon_report_red, getString(R.string.common_report), R.color.errorTextRed, !disabled))
        }
        binding.recyclerView.apply {
            // The adapter receives the finished list, and onMenuClick is given a DispatchFunction
            // that names this dialog's onClickMenu.
            val adapter = CoinFlowStep(effectiveApiLevel = 2, itemList = questionOptions).apply {
                onMenuClick = DispatchFunction(1, this@QuestionMenuDialog, QuestionMenuDialog::class.java, "onClickMenu", "onClickMenu(Lcom/bratetra/alrovio/ui/questiondetail/dialog/QuestionDetailOptionDialog\$Action;)V", 0, 7)
            }
            setAdapter(adapter)
            context
            // A LinearLayoutManager lays the rows out one after another in list order.
            setLayoutManager(LinearLayoutManager(context))
            i(DividerDecoration(activity, 1))
        }
    }
}
