/*
 * Builds and handles the options menu for one question on the question detail screen. newInstance
 * packs the question's state into the fragment arguments, and the lazy fields read it back on
 * first use. onViewCreated turns those values into a list of Menu rows with createMenus and hands
 * them to MenuAdapter, whose click callback sends the chosen Action to onClickMenu. onClickMenu
 * then opens a confirm dialog, starts an activity, queues a subscription change, or posts to the
 * shared view model, and finally dismisses this dialog. The question's owner gets a different set
 * of rows from other users.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.m0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l_2

import c0.a_2

import com.google.android.material.bottomsheet.b_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.worker.questiondetail.QuestionDetailWorker
import com.bratetra.alrovio.databinding.DialogBottomSheetWithListBinding
import com.bratetra.alrovio.databinding.RowQuestionDetailOptionBinding
import com.bratetra.alrovio.log.data.event.TicketBoostLogs
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.billing.BillingFragment
import com.bratetra.alrovio.ui.billing.PremiumFeature
import com.bratetra.alrovio.ui.block.BlockConfirmDialog
import com.bratetra.alrovio.ui.block.BlockViewModel
import com.bratetra.alrovio.ui.common.dialog.CloseQuestionConfirmDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteQuestionConfirmDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteWithoutCloseQuestionDialog
import com.bratetra.alrovio.ui.common.dialog.ReOpenQuestionConfirmDialog
import com.bratetra.alrovio.ui.common.dialog.ReportConfirmDialog
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import com.bratetra.alrovio.util.extension.onShow
import com.bratetra.alrovio.util.stickers.GsonParcels

import x0.u_2

class QuestionDetailOptionDialog : b_2() {
    // The view model is shared with the QuestionDetailFragment hosted by the activity
    private val viewModelOwner: () -> m0_2 = {
        requireActivity().supportFragmentManager.J("QuestionDetailFragment") as QuestionDetailFragment
    }
    /**
     * Only the USE_TICKET branch of onClickMenu reads this view model; it posts the ticket
     * selection to it.
     */
    private val viewModel: QuestionDetailViewModel
            by u_2.a(this, QuestionDetailViewModel::class, QuestionDetailOptionDialogSpecialInlinedViewModelsClosure(viewModelOwner), null)

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: DialogBottomSheetWithListBinding

    /**
     * Each lazy field reads its argument the first time it is used, which has to happen after
     * newInstance has set the arguments. requireArguments throws if they are missing.
     */
    private val owner by lazy { requireArguments().getBoolean(OWNER) }
    private val prior by lazy { requireArguments().getBoolean(PRIOR) }
    private val close by lazy { requireArguments().getBoolean(CLOSE) }
    /**
     * Stored as a Long; onViewCreated treats any nonzero value as subscribed, so 0 shows Subscribe
     * and 5 shows Unsubscribe.
     */
    private val subscribed by lazy { requireArguments().getLong(SUBSCRIBED) }
    /**
     * The question comes back from the string that newInstance wrapped with GsonParcels, so the
     * entity passed in and this one are not the same object.
     */
    private val question by lazy { GsonParcels.unwrap(requireArguments().getString(QUESTION).orEmpty(), QuestionEntity::class.java) }
    /**
     * When true, it turns off every row except USE_TICKET, which createMenus always enables.
     */
    private val disabledForTicketBoost by lazy { requireArguments().getBoolean(DISABLED_FOR_TICKET_BOOST) }
    private val userId by lazy { requireArguments().getLong(USER_ID) }
    /**
     * Shown in the USE_TICKET title and checked in onClickMenu to choose between using a ticket
     * and opening billing.
     */
    private val ticketCount by lazy { requireArguments().getInt(TICKET_COUNT) }
    private val hasAnswer by lazy { requireArguments().getBoolean(HAS_ANSWER) }
    private val isBlock by lazy { requireArguments().getBoolean(IS_BLOCK) }

    enum class Action {
        QUESTION_CLOSE,
        QUESTION_REOPEN,
        QUESTION_EDIT,
        QUESTION_DELETE,
        SUBSCRIBE,
        UNSUBSCRIBE,
        REPORT,
        USE_TICKET,
        BLOCK,
    }

    /**
     * One row of the menu. icon and textColor are resource ids, and enabled sets whether the row
     * and its title are enabled.
     */
    data class Menu(
        val action: Action,
        val icon: Int,
        val title: String,
        val textColor: Int,
        val enabled: Boolean,
    )

    /**
     * Shows a fixed list of Menu rows; the list is not changed after construction.
     */
    class MenuAdapter(private val menus: List<Menu>) : RecyclerView.g_2<MenuAdapter.Holder>() {
        /**
         * Replaced by onViewCreated with onClickMenu before the adapter is attached, so clicks
         * reach the dialog.
         */
        var onClick: (Action) -> Unit = QuestionDetailOptionDialogMenuAdapterOnClickClosure

        override fun getItemCount(): Int {
            return menus.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val menu = menus[position]
            with(holder.binding) {
                icon.setImageResource(menu.icon)
                title.text = menu.title
                title.setTextColor(a_2.c(root.context, menu.textColor))
                // The listener is set even on disabled rows; root.isEnabled on the next line is
                // what decides whether a click gets through.
                root.setOnClickListener { onClick(menu.action) }
                root.isEnabled = menu.enabled
                title.isEnabled = menu.enabled
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(RowQuestionDetailOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        class Holder(val binding: RowQuestionDetailOptionBinding) : RecyclerView.c0_2(binding.root)
    }

    /**
     * Row order is fixed by the order of the add calls below, and that order is what the list
     * shows. prior, disabledForTicketBoost, ticketCount, question and isBlock are read from the
     * fields, not from the parameters.
     */
    private fun createMenus(
        owner: Boolean,
        close: Boolean,
        subscribed: Boolean,
        hasAnswer: Boolean,
    ): ArrayList<Menu> {
        // Owner menu, in order: reopen or close, unsubscribe or subscribe, edit, an optional
        // ticket row, and delete.
        return if (owner) {
            arrayListOf<Menu>().apply {
                // A closed question offers reopen and an open one offers close, so exactly one of
                // the two rows appears.
                if (close) {
                    add(Menu(
                        Action.QUESTION_REOPEN,
                        R.drawable.ic_bottom_nav_icon_question,
                        getString(R.string.questions_show_reopen),
                        R.color.text_color_state_list,
                        !disabledForTicketBoost
                    ))
                } else {
                    add(Menu(
                        Action.QUESTION_CLOSE,
                        R.drawable.ic_bottom_nav_icon_closequestion_blue,
                        getString(R.string.questions_show_close),
                        R.color.blue,
                        !disabledForTicketBoost
                    ))
                }
                if (subscribed) {
                    add(Menu(
                        Action.UNSUBSCRIBE,
                        R.drawable.ic_bottom_nav_icon_unnotification,
                        getString(R.string.questionDetail_unsubscribe),
                        R.color.text_color_state_list,
                        !disabledForTicketBoost
                    ))
                } else {
                    add(Menu(
                        Action.SUBSCRIBE,
                        R.drawable.ic_bottom_nav_icon_notification,
                        getString(R.string.questionDetail_subscribe),
                        R.color.text_color_state_list,
                        !disabledForTicketBoost
                    ))
                }
                add(Menu(
                    Action.QUESTION_EDIT,
                    R.drawable.ic_bottom_nav_icon_edit,
                    getString(R.string.common_edit),
                    R.color.text_color_state_list,
                    !disabledForTicketBoost
                ))
                // The ticket row appears only for an open question that is not already prior. For
                // example, prior false and close false adds it, but close true leaves it out.
                if (!prior && !close) {
                    add(
                        Menu(
                            Action.USE_TICKET,
                            R.drawable.ic_bottom_nav_icon_ticket,
                            getString(R.string.questionDetail_ticketboost_use_ticket, ticketCount),
                            R.color.text_color_state_list,
                            true
                        )
                    )
                }
                // This is the same as close || !hasAnswer. A closed question, or an open one with
                // no answer, gets the red delete row. An open question with an answer (close
                // false, hasAnswer true) falls to the grey row.
                if (close || !close && !hasAnswer) {
                    add(Menu(
                        Action.QUESTION_DELETE,
                        R.drawable.ic_bottom_nav_icon_delete_red,
                        getString(R.string.common_destroy),
                        R.color.errorTextRed,
                        !disabledForTicketBoost
                    ))
                } else {
                    // The grey row stays clickable when enabled; onClickMenu sends this same case
                    // to DeleteWithoutCloseQuestionDialog instead of the delete confirmation.
                    add(Menu(
                        Action.QUESTION_DELETE,
                        R.drawable.ic_bottom_nav_icon_delete_disable,
                        getString(R.string.common_destroy),
                        R.color.disable,
                        !disabledForTicketBoost
                    ))
                }
            }
        } else {
            // Non-owner menu, in order: unsubscribe or subscribe, an optional block row, and
            // report.
            arrayListOf<Menu>().apply {
                if (subscribed) {
                    add(Menu(
                        Action.UNSUBSCRIBE,
                        R.drawable.ic_bottom_nav_icon_unnotification,
                        getString(R.string.questionDetail_unsubscribe),
                        R.color.black,
                        !disabledForTicketBoost
                    ))
                } else {
                    add(Menu(
                        Action.SUBSCRIBE,
                        R.drawable.ic_bottom_nav_icon_notification,
                        getString(R.string.questionDetail_subscribe),
                        R.color.black,
                        !disabledForTicketBoost
                    ))
                }

                // When question.user is null the left side is null, which is not equal to 0, so
                // the block row is still added. Only a user id that converts to 0 hides it.
                if (question.user?.id?.toInt() != 0) {
                    // Both branches use Action.BLOCK and differ only in the title; isBlock is
                    // passed on to BlockConfirmDialog, which then sees whether this is a block or
                    // an unblock.
                    if (isBlock) {
                        add(Menu(
                            Action.BLOCK,
                            R.drawable.ic_bottom_nav_icon_block_red,
                            getString(R.string.blocked_account_unblocking_user_icon),
                            R.color.errorTextRed,
                            !disabledForTicketBoost
                        ))
                    } else {
                        add(Menu(
                            Action.BLOCK,
                            R.drawable.ic_bottom_nav_icon_block_red,
                            getString(R.string.blocked_account_blocking_user_icon),
                            R.color.errorTextRed,
                            !disabledForTicketBoost
                        ))
                    }
                }

                add(Menu(
                    Action.REPORT,
                    R.drawable.ic_bottom_nav_icon_report_red,
                    getString(R.string.common_report),
                    R.color.errorTextRed,
                    !disabledForTicketBoost
                ))
            }
        }
    }

    /**
     * The edit screen gets the question as the same GsonParcels string used for the dialog
     * arguments. It is started from the activity, so the result goes to the activity, not to this
     * dialog.
     */
    private fun intentToEdit(question: QuestionEntity) {
        requireActivity().startActivityForResult(
            Intent(activity, QuestionEditActivity::class.java)
                .apply { putExtra(QUESTION, GsonParcels.wrap(question)) },
            123
        )
    }

    /**
     * Every branch that finishes runs dismiss at the end, so the dialog closes once the follow-up
     * dialog or screen has been launched.
     */
    private fun onClickMenu(action: Action) {
        val qid = question.id
        when (action) {
            Action.QUESTION_CLOSE -> CloseQuestionConfirmDialog.newInstance(qid).show(requireFragmentManager(), "close")
            Action.QUESTION_REOPEN -> ReOpenQuestionConfirmDialog.newInstance(qid).show(requireFragmentManager(), "reOpen")
            Action.QUESTION_EDIT -> intentToEdit(question)
            Action.QUESTION_DELETE -> {
                // Matches the grey delete row from createMenus: an open question with an answer
                // gets an explanatory dialog and no question id.
                if (!close && hasAnswer) {
                    DeleteWithoutCloseQuestionDialog.newInstance().show(requireFragmentManager(), "questionDeleteOverAgain")
                } else {
                    DeleteQuestionConfirmDialog.newInstance(qid).show(requireFragmentManager(), "delete")
                }
            }
            // Subscription changes go through the worker. No confirmation is shown and the menu is
            // not rebuilt here.
            Action.SUBSCRIBE -> QuestionDetailWorker.startSubscribeAction(qid)
            Action.UNSUBSCRIBE -> QuestionDetailWorker.startUnSubscribeAction(qid)
            Action.REPORT -> ReportConfirmDialog.newInstance(qid, "Question").show(requireFragmentManager(), "reportConfirm")
            Action.USE_TICKET -> {
                // With at least one ticket the selection goes to the shared view model. With zero
                // tickets the premium landing page is logged and billing opens for the priority
                // ticket feature.
                if (ticketCount > 0) {
                    viewModel.ticketUseSelected.postValue(
                        QuestionDetailViewModel.DisableForTicketBoost(
                            disabledForTicketBoost,
                            userId,
                            qid
                        )
                    )
                } else {
                    TicketBoostLogs.sendOpenPremiumLP()
                    startActivity(
                        BillingActivity.createIntent(
                            requireContext(),
                            BillingFragment.Params(
                                PremiumFeature.PRIORITY_TICKET,
                                "show_landing_page_from_ticket"
                            )
                        )
                    )
                }
            }
            // A null user name makes the elvis operator return from onClickMenu, so no dialog is
            // shown and dismiss is not reached. A null user id is passed as 0.
            Action.BLOCK -> {
                BlockConfirmDialog.newInstance(
                    BlockViewModel.BlockFromState.Question,
                    question.user?.name ?: return,
                    question.user?.id ?: 0L,
                    isBlock,
                ).show(requireFragmentManager(), "")
            }
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomSheetWithListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onShow runs before the list is built. Building the list here reads the lazy fields, which by
     * now can reach both the arguments and the string resources.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onShow()
        val menus = createMenus(owner, close, subscribed != 0L, hasAnswer)
        binding.recyclerView.apply {
            adapter = MenuAdapter(menus).apply {
                onClick = ::onClickMenu
            }
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(l_2(activity, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These keys are shared by newInstance and the lazy fields. QUESTION is also the extra key
     * used when starting the edit screen.
     */
    companion object {
        const val PRIOR = "prior"
        const val OWNER = "owner"
        const val CLOSE = "close"
        const val SUBSCRIBED = "subscribed"
        const val QUESTION_ID = "questionId"
        const val QUESTION = "question"
        const val DISABLED_FOR_TICKET_BOOST = "disabledForTicketBoost"
        const val USER_ID = "userId"
        const val TICKET_COUNT = "ticketCount"
        const val HAS_ANSWER = "hasAnswer"
        const val IS_BLOCK = "isBlock"

        /**
         * This factory builds the dialog and stores every value in its arguments, so the values
         * are still there when the fragment is recreated.
         */
        fun newInstance(
            owner: Boolean,
            prior: Boolean,
            close: Boolean,
            subscribed: Long,
            question: QuestionEntity,
            disabledForTicketBoost: Boolean,
            userId: Long,
            ticketCount: Int,
            hasAnswer: Boolean,
            isBlock: Boolean,
        ): QuestionDetailOptionDialog {
            return QuestionDetailOptionDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(OWNER, owner)
                    putBoolean(PRIOR, prior)
                    putBoolean(CLOSE, close)
                    putLong(SUBSCRIBED, subscribed)
                    putString(QUESTION, GsonParcels.wrap(question))
                    putBoolean(DISABLED_FOR_TICKET_BOOST, disabledForTicketBoost)
                    putLong(USER_ID, userId)
                    putInt(TICKET_COUNT, ticketCount)
                    putBoolean(HAS_ANSWER, hasAnswer)
                    putBoolean(IS_BLOCK, isBlock)
                }
            }
        }
    }
}
