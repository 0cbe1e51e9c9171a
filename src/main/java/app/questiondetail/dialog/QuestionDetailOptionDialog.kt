package app.questiondetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.answer2.QuestionDetailViewModel
import app.menu.MenuAdapter
import app.viewmodel.factory.ViewModelFactory
import app.util.AbstractAppHelper
import com.bratetra.alrovio.AppController
import androidx.databinding.DataBindingUtil as BindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import databinding.DialogBottomSheetWithListBinding
import androidx.recyclerview.widget.DividerItemDecoration as DividerDecoration
import sheet.SheetDialogFragment

class QuestionDetailOptionDialog : SheetDialogFragment() {
    /**
     * Every menu row carries one of these, and the row's click passes it to the adapter's row handler.
     */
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
     * All flags come from arguments and are read once, on first access. A missing boolean reads as
     * false and a missing count as 0.
     */
    private val isBlockedByOwner by lazy { requireArguments().getBoolean("isBlockedByOwner") }
    private val isBlocked by lazy { requireArguments().getBoolean("isBlocked") }
    private val question by lazy {
        // Throws on first access if the question argument is missing.
        AbstractAppHelper.getParcelableCompat(requireArguments(), "question", QuestionEntity::class.java)!!
    }
    private val actionsDisabled by lazy { requireArguments().getBoolean("actionsDisabled") }
    private val isOwner by lazy { requireArguments().getBoolean("isOwner") }
    private val isSubscribedToUpdates by lazy { requireArguments().getBoolean("isSubscribedToUpdates") }
    private val isClosed by lazy { requireArguments().getBoolean("isClosed") }
    private val subscriptionCount by lazy { requireArguments().getLong("subscriptionCount") }
    private val ticketCount by lazy { requireArguments().getInt("ticketCount") }
    private val hasAnswers by lazy { requireArguments().getBoolean("hasAnswers") }

    lateinit var binding: DialogBottomSheetWithListBinding

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to this dialog, so this instance is not shared with the activity's view models.
     */
    private val viewModel: QuestionDetailViewModel by viewModels(ownerProducer = { this })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_with_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppController.instance.trackScreenView(javaClass.simpleName)
        val menuItems = ArrayList<Any?>()
        // When true, the menu offers close or reopen, subscription, edit, ticket and delete.
        // Otherwise it offers subscription, block and report.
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
            // Any nonzero count, negatives included, shows Unsubscribe. Only zero shows Subscribe.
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
            // The ticket row appears only for an open question without a subscription. It is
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
            // Delete is always listed. With answers on an open question it only gets the greyed
            // icon and colour, while its enabled state still follows areActionsDisabled.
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
            // Same subscription rule as the branch above, but with black text.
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
            // The block row is shown unless the author id is 0. A null user or null id also shows
            // it, because null != 0.
            if (question.user?.id?.toInt() != 0) {
                // Both states use the BLOCK action, so only the label tells unblock from block.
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
            // Mode 3's own row handler (PremiumNoOpConsumer 10) takes the rows' actions.
            val menuAdapter = MenuAdapter(3, menuItems)
            adapter = menuAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(activity, 1))
        }
    }

    /**
     * Single read point for actionsDisabled. Every row except the ticket row uses it.
     */
    fun areActionsDisabled(): Boolean {
        return actionsDisabled
    }
}
