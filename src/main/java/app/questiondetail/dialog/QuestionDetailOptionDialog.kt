/*
 * Builds the bottom sheet of actions for a question on the detail screen, using only state passed
 * in the fragment arguments and read lazily. onViewCreated chooses one set of QuestionMenuItem
 * rows when the "owner" flag is set and another set otherwise, then hands them to MenuAdapter,
 * whose click callback calls onClickMenu. onClickMenu shows a confirm dialog on the parent
 * fragment manager, starts an activity, posts a thread action, or passes a ticket choice to the
 * view model shared with the target fragment, and then dismisses the sheet. The report and ticket
 * paths need the target fragment to be a QuestionDetailFragment.
 */
package app.questiondetail.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.TicketBoostLogs
import app.alrovio.support.SharedHelper
import app.answer2.IntervalState
import app.answer2.QuestionDetailViewModel
import app.blockuser.BlockConfirmDialogFragment
import app.dialog.QuestionDeleteDialogFragment
import app.dialog.QuestionDeleteDialogFragment2
import app.dialog.QuestionDeleteRetryDialogFragment
import app.dialog.ReopenQuestionDialog
import app.menu.MenuAdapter
import viewmodel.ViewModelFactory
import app.util.AbstractAppHelper
import app.util.AppHelper
import app.util5.AppUtils
import billing.PremiumParams
import billing.PriorityFeature
import block.FromQuestion
import com.bratetra.alrovio.AppController
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.report.AbuseReportActivity
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import databinding.DialogBottomSheetWithListBinding
import androidx.recyclerview.widget.DividerItemDecoration
import sheet.SheetDialogFragment

class QuestionDetailOptionDialog : SheetDialogFragment() {
    enum class Action {
        QUESTION_REOPEN,
        QUESTION_CLOSE,
        UNSUBSCRIBE,
        SUBSCRIBE,
        QUESTION_EDIT,
        USE_TICKET,
        QUESTION_DELETE,
        BLOCK,
        REPORT,
    }

    /**
     * The "owner" flag chooses between the two row sets; a missing key reads as false.
     */
    private val isBlockedByOwner by lazy { requireArguments().getBoolean("owner") }
    /**
     * Chooses the block or unblock title and is passed on to the block confirm dialog.
     */
    private val isBlocked by lazy { requireArguments().getBoolean("isBlock") }
    /**
     * Source of the question id and author for every action; a missing "question" argument fails
     * at !!.
     */
    private val question by lazy {
        AbstractAppHelper.getParcelableCompat(requireArguments(), "question", QuestionEntity::class.java)!!
    }
    /**
     * Every row except the ticket row is enabled as the negation of this flag, which also travels
     * in IntervalState.
     */
    private val actionsDisabled by lazy { requireArguments().getBoolean("disabledForTicketBoost") }
    private val userId by lazy { requireArguments().getLong("userId") }
    /**
     * When true, the ticket row is left out.
     */
    private val isSubscribedToUpdates by lazy { requireArguments().getBoolean("prior") }
    /**
     * Chooses reopen over close, hides the ticket row, and together with hasAnswers decides how
     * delete looks and behaves.
     */
    private val isClosed by lazy { requireArguments().getBoolean("close") }
    /**
     * A nonzero count shows Unsubscribe, and zero shows Subscribe; a missing key reads as 0.
     */
    private val subscriptionCount by lazy { requireArguments().getLong("subscribed") }
    /**
     * Shown in the ticket row's title. A count above 0 sends the choice to the view model, and 0
     * or less opens billing.
     */
    private val ticketCount by lazy { requireArguments().getInt("ticketCount") }
    private val hasAnswers by lazy { requireArguments().getBoolean("hasAnswer") }

    lateinit var binding: DialogBottomSheetWithListBinding

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model of the question detail screen that opened this sheet (its target fragment), so
     * the ticket choice reaches that screen's observer.
     */
    private val viewModel: QuestionDetailViewModel by viewModels(ownerProducer = { targetFragment!! })

    /**
     * The layout is inflated unattached, and the returned root becomes the sheet's content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_with_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Records a screen view under this class's simple name each time the view is created.
        AppController.instance.trackScreenView(javaClass.simpleName)
        val menuItems = ArrayList<Any?>()
        // Example with "owner" true, "close" false, "subscribed" 0, "prior" false and "hasAnswer"
        // true: the rows are Close, Subscribe, Edit, ticket and a greyed Delete.
        if (isBlockedByOwner) {
            if (isClosed) {
                menuItems.add(
                    QuestionMenuItem(
                        Action.QUESTION_REOPEN,
                        R.drawable.ic_bottom_nav_icon_question,
                        this.getString(R.string.questions_show_reopen),
                        R.color.text_color_state_list,
                        !areActionsDisabled(),
                    ),
                )
            } else {
                menuItems.add(
                    QuestionMenuItem(
                        Action.QUESTION_CLOSE,
                        R.drawable.ic_bottom_nav_icon_closequestion_blue,
                        this.getString(R.string.questions_show_close),
                        R.color.blue,
                        !areActionsDisabled(),
                    ),
                )
            }
            // The same count test appears in the other branch, where the text colour is black
            // instead.
            if (subscriptionCount != 0L) {
                menuItems.add(
                    QuestionMenuItem(
                        Action.UNSUBSCRIBE,
                        R.drawable.ic_bottom_nav_icon_unnotification,
                        this.getString(R.string.questionDetail_unsubscribe),
                        R.color.text_color_state_list,
                        !areActionsDisabled(),
                    ),
                )
            } else {
                menuItems.add(
                    QuestionMenuItem(
                        Action.SUBSCRIBE,
                        R.drawable.ic_bottom_nav_icon_notification,
                        this.getString(R.string.questionDetail_subscribe),
                        R.color.text_color_state_list,
                        !areActionsDisabled(),
                    ),
                )
            }
            menuItems.add(
                QuestionMenuItem(
                    Action.QUESTION_EDIT,
                    R.drawable.ic_bottom_nav_icon_edit,
                    this.getString(R.string.common_edit),
                    R.color.text_color_state_list,
                    !areActionsDisabled(),
                ),
            )
            // The ticket row appears only for an open question that no ticket has prioritised yet. It is
            // always enabled, even when the other actions are disabled.
            if (!isSubscribedToUpdates && !isClosed) {
                menuItems.add(
                    QuestionMenuItem(
                        Action.USE_TICKET,
                        R.drawable.ic_bottom_nav_icon_ticket,
                        this.getString(
                            R.string.questionDetail_ticketboost_use_ticket,
                            ticketCount,
                        ),
                        R.color.text_color_state_list,
                        true,
                    ),
                )
            }
            // Delete is red when the question is closed or has no answers. Otherwise it is drawn
            // greyed, but its enabled flag still follows areActionsDisabled, and a tap shows the
            // retry dialog.
            if (isClosed || !hasAnswers) {
                menuItems.add(
                    QuestionMenuItem(
                        Action.QUESTION_DELETE,
                        R.drawable.ic_bottom_nav_icon_delete_red,
                        this.getString(R.string.common_destroy),
                        R.color.errorTextRed,
                        !areActionsDisabled(),
                    ),
                )
            } else {
                menuItems.add(
                    QuestionMenuItem(
                        Action.QUESTION_DELETE,
                        R.drawable.ic_bottom_nav_icon_delete_disable,
                        this.getString(R.string.common_destroy),
                        R.color.disable,
                        !areActionsDisabled(),
                    ),
                )
            }
        } else {
            // The rows for a user without the owner flag are subscription, block and report.
            if (subscriptionCount != 0L) {
                menuItems.add(
                    QuestionMenuItem(
                        Action.UNSUBSCRIBE,
                        R.drawable.ic_bottom_nav_icon_unnotification,
                        this.getString(R.string.questionDetail_unsubscribe),
                        R.color.black,
                        !areActionsDisabled(),
                    ),
                )
            } else {
                menuItems.add(
                    QuestionMenuItem(
                        Action.SUBSCRIBE,
                        R.drawable.ic_bottom_nav_icon_notification,
                        this.getString(R.string.questionDetail_subscribe),
                        R.color.black,
                        !areActionsDisabled(),
                    ),
                )
            }
            // A null user or id makes the left side null, which is not 0, so the block row is
            // still added; that case then stops early in onClickMenu.
            if (question.user?.id?.toInt() != 0) {
                // Both titles use Action.BLOCK; isBlocked is passed to the confirm dialog so it
                // can tell block from unblock.
                if (isBlocked) {
                    menuItems.add(
                        QuestionMenuItem(
                            Action.BLOCK,
                            R.drawable.ic_bottom_nav_icon_block_red,
                            this.getString(R.string.blocked_account_unblocking_user_icon),
                            R.color.errorTextRed,
                            !areActionsDisabled(),
                        ),
                    )
                } else {
                    menuItems.add(
                        QuestionMenuItem(
                            Action.BLOCK,
                            R.drawable.ic_bottom_nav_icon_block_red,
                            this.getString(R.string.blocked_account_blocking_user_icon),
                            R.color.errorTextRed,
                            !areActionsDisabled(),
                        ),
                    )
                }
            }
            // Report is always the last row for a user without the owner flag.
            menuItems.add(
                QuestionMenuItem(
                    Action.REPORT,
                    R.drawable.ic_bottom_nav_icon_report_red,
                    this.getString(R.string.common_report),
                    R.color.errorTextRed,
                    !areActionsDisabled(),
                ),
            )
        }
        binding.recyclerView.apply {
            val menuAdapter = MenuAdapter(3, menuItems)
            menuAdapter.holderFactory = { action -> onClickMenu(action as Action) }
            adapter = menuAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(activity, 1))
        }
    }

    /**
     * Each row opens its confirm dialog, screen or worker; the sheet is dismissed after every
     * action, except a block of a question whose author has no name.
     */
    private fun onClickMenu(action: Action) {
        // A single bundle holding "questionId" serves the close, reopen and delete dialogs.
        val qid = question.id
        val questionIdArgs = Bundle().apply { putLong("questionId", qid) }
        when (action) {
            // These dialogs go on the parent fragment manager rather than this sheet's own, so
            // they stay after dismiss() below.
            Action.QUESTION_CLOSE -> QuestionDeleteDialogFragment2().apply { arguments = questionIdArgs }.show(parentFragmentManager, "close")
            Action.QUESTION_REOPEN -> ReopenQuestionDialog().apply { arguments = questionIdArgs }.show(parentFragmentManager, "reOpen")
            // Started from the activity with request code 123, so the result reaches the activity
            // and not this sheet, which is already dismissed.
            Action.QUESTION_EDIT -> requireActivity().startActivityForResult(
                Intent(activity, QuestionEditActivity::class.java).putExtra("question", question),
                123,
            )
            Action.QUESTION_DELETE -> {
                // The same check as the greyed delete row: an open question that already has
                // answers cannot be deleted directly, so the user is told to close it first.
                if (!isClosed && hasAnswers) {
                    QuestionDeleteRetryDialogFragment().show(parentFragmentManager, "questionDeleteOverAgain")
                } else {
                    QuestionDeleteDialogFragment().apply { arguments = questionIdArgs }.show(parentFragmentManager, "delete")
                }
            }
            // Subscription changes take effect at once with no confirm step, keyed by question id
            // and an action string.
            Action.SUBSCRIBE -> AppHelper.handleThreadAction(qid, "subscribe")
            Action.UNSUBSCRIBE -> AppHelper.handleThreadAction(qid, "unSubscribe")
            // The launcher belongs to the target fragment, so the report result is delivered there
            // after this sheet is gone.
            Action.REPORT -> (targetFragment as QuestionDetailFragment).requestLauncher.launch(
                Intent(requireContext(), AbuseReportActivity::class.java)
                    .putExtra("ReportId", qid)
                    .putExtra("ReportType", "Question"),
            )
            Action.USE_TICKET -> {
                // With tickets left, the choice goes to the detail screen's view model for the
                // screen to confirm; with none, the premium landing page opens instead.
                if (ticketCount > 0) {
                    // postValue hands IntervalState to the observer asynchronously. The first
                    // access to viewModel resolves targetFragment!!, which must be set.
                    viewModel.loadingEvent.postValue(IntervalState(userId, qid, areActionsDisabled()))
                } else {
                    // The analytics event is posted before the billing screen opens.
                    AppUtils.postEvent(TicketBoostLogs(TicketBoostLogs.Params("open_premium_lp")))
                    startActivity(
                        SharedHelper.createBillingIntent(
                            requireContext(),
                            PremiumParams(PriorityFeature.PRIORITY, "show_landing_page_from_ticket"),
                            false,
                        ),
                    )
                }
            }
            Action.BLOCK -> {
                // With no author name, the return leaves before dismiss(), so the sheet stays open
                // and no block dialog is shown.
                val name = question.user?.name ?: return
                BlockConfirmDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("userName", name)
                        // A non-null name implies a non-null user, so the 0L fallback applies only
                        // when the id is null.
                        putLong("userId", question.user?.id ?: 0L)
                        putBoolean("isBlock", isBlocked)
                        // FromQuestion tells the block dialog where the block was started from.
                        putSerializable("blockState", FromQuestion)
                    }
                }.show(parentFragmentManager, "")
            }
        }
        // Reached by every action except the early return in BLOCK.
        dismiss()
    }

    /**
     * Returns the "disabledForTicketBoost" argument, which sets each row's enabled state and is
     * sent with the ticket choice.
     */
    fun areActionsDisabled(): Boolean {
        return actionsDisabled
    }
}
