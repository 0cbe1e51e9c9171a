/*
 * Shows a bottom sheet listing actions (edit, delete, report, block) for one answer, with the set
 * of actions chosen by an integer option id. newInstance packs the question, the answer and some
 * flags into the fragment arguments, and lazy properties unpack them on first use. onViewCreated
 * builds the menu list and gives it to MenuAdapter, whose click callback leads to onClickMenu.
 * That method either starts an edit activity for a result, handled in onActivityResult, or opens a
 * confirm dialog and then dismisses the sheet. On first creation, onActivityCreated may also show
 * a disagree description dialog, limited by a stored counter.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.isBot
import com.bratetra.alrovio.data.preference.DisagreeDescriptionPref
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import com.bratetra.alrovio.databinding.DialogBottomSheetWithListBinding
import com.bratetra.alrovio.databinding.RowQuestionDetailOptionBinding
import com.bratetra.alrovio.log.data.event.DisagreeAboutDialogEventLogs
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import com.bratetra.alrovio.ui.block.BlockConfirmDialog
import com.bratetra.alrovio.ui.block.BlockViewModel
import com.bratetra.alrovio.ui.common.dialog.DeleteAnswerConfirmDialogCreator
import com.bratetra.alrovio.ui.common.dialog.ReportConfirmDialog
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.util.event.EditedAnswerEvent
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.stickers.GsonParcels
import org.greenrobot.eventbus.EventBus

class AnswerOptionDialog : BottomSheetDialogFragment() {

    companion object {
        const val IS_TEACHER = "isTeacher"
        const val IS_BLOCK = "isBlock"

        /**
         * Question and answer are stored as GsonParcels string wrappers under the keys the lazy
         * readers below expect. A null isTeacher is stored as false.
         */
        fun newInstance(
            top_percentage_user: Boolean,
            question: QuestionEntity,
            answer: AnswerEntity,
            editedAnswerPosition: Int,
            optionId: Int,
            isBlock: Boolean,
            isTeacher: Boolean?
        ): AnswerOptionDialog {
            val bundle = Bundle().apply {
                putString("question", GsonParcels.wrap(question))
                putString("answer", GsonParcels.wrap(answer))
                putInt("option", optionId)
                putInt("editedAnswerPosition", editedAnswerPosition)
                putBoolean("top_percentage_user", top_percentage_user)
                putBoolean(AnswerOptionDialog.IS_TEACHER, isTeacher ?: false)
                putBoolean(AnswerOptionDialog.IS_BLOCK, isBlock)
            }
            return AnswerOptionDialog().apply {
                arguments = bundle
            }
        }

        /**
         * Passed to startActivityForResult for the edit screens and checked again in
         * onActivityResult to recognise that result.
         */
        const val REQUEST_CODE_UPDATE_ANSWER = 548
    }

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBottomSheetWithListBinding

    /**
     * Every lazy argument reader calls requireArguments(), which throws if the fragment was built
     * without arguments. A missing "option" key reads as 0, which gives the edit/delete menu.
     */
    private val optionId: Int by lazy {
        requireArguments().getInt("option")
    }

    val question: QuestionEntity by lazy {
        // If the key is absent, an empty string is handed to unwrap instead of null.
        GsonParcels.unwrap(requireArguments().getString("question") ?: "", QuestionEntity::class.java)
    }

    val answer: AnswerEntity by lazy {
        GsonParcels.unwrap(requireArguments().getString("answer") ?: "", AnswerEntity::class.java)
    }

    private val topPercentageUser: Boolean by lazy {
        requireArguments().getBoolean("top_percentage_user", false)
    }

    private val isTeacher: Boolean by lazy {
        requireArguments().getBoolean(AnswerOptionDialog.IS_TEACHER)
    }

    private val isBlock: Boolean by lazy {
        requireArguments().getBoolean(AnswerOptionDialog.IS_BLOCK)
    }

    /**
     * Only ids 0 to 4 add entries; any other id gives an empty list and an empty sheet. Ids 1 and
     * 2 build the same list except that 1 also adds DELETE, and both add nothing when the answer's
     * author is a bot. Example: id 1, non-bot author, isTeacher false, isBlock true gives [BLOCK
     * with the unblocking label, REPORT, DELETE].
     */
    private fun createMenus(optionId: Int): List<Menu> {
        val menus = mutableListOf<Menu>()
        when (optionId) {
            0 -> {
                menus.add(Menu(
                    Action.EDIT,
                    R.drawable.ic_bottom_nav_icon_edit,
                    R.string.common_edit,
                    R.color.black
                ))
                menus.add(Menu(
                    Action.DELETE,
                    R.drawable.ic_bottom_nav_icon_delete_red,
                    R.string.common_destroy,
                    R.color.errorTextRed
                ))
            }
            1 -> {
                if (!answer.answeredUser?.staffBadge.isBot) {
                    if (!isTeacher) {
                        // isBlock only picks the label here; the action is BLOCK either way, and
                        // the flag is passed on to BlockConfirmDialog.
                        if (isBlock) {
                            menus.add(Menu(
                                Action.BLOCK,
                                R.drawable.ic_bottom_nav_icon_block_red,
                                R.string.blocked_account_unblocking_user_icon,
                                R.color.errorTextRed
                            ))
                        } else {
                            menus.add(Menu(
                                Action.BLOCK,
                                R.drawable.ic_bottom_nav_icon_block_red,
                                R.string.blocked_account_blocking_user_icon,
                                R.color.errorTextRed
                            ))
                        }
                    }
                    menus.add(Menu(
                        Action.REPORT,
                        R.drawable.ic_bottom_nav_icon_report_red,
                        R.string.common_report,
                        R.color.errorTextRed
                    ))
                    menus.add(Menu(
                        Action.DELETE,
                        R.drawable.ic_bottom_nav_icon_delete_red,
                        R.string.common_destroy,
                        R.color.errorTextRed
                    ))
                }
            }
            2 -> {
                if (!answer.answeredUser?.staffBadge.isBot) {
                    if (!isTeacher) {
                        if (isBlock) {
                            menus.add(Menu(
                                Action.BLOCK,
                                R.drawable.ic_bottom_nav_icon_block_red,
                                R.string.blocked_account_unblocking_user_icon,
                                R.color.errorTextRed
                            ))
                        } else {
                            menus.add(Menu(
                                Action.BLOCK,
                                R.drawable.ic_bottom_nav_icon_block_red,
                                R.string.blocked_account_blocking_user_icon,
                                R.color.errorTextRed
                            ))
                        }
                    }
                    menus.add(Menu(
                        Action.REPORT,
                        R.drawable.ic_bottom_nav_icon_report_red,
                        R.string.common_report,
                        R.color.errorTextRed
                    ))
                }
            }
            3 -> {
                menus.add(Menu(
                    Action.DELETE,
                    R.drawable.ic_bottom_nav_icon_delete_red,
                    R.string.common_destroy,
                    R.color.errorTextRed
                ))
            }
            4 -> {
                menus.add(Menu(
                    Action.REPORT,
                    R.drawable.ic_bottom_nav_icon_report_red,
                    R.string.common_report,
                    R.color.errorTextRed
                ))
            }
        }
        return menus
    }

    /**
     * Edit keeps the sheet open until the result returns. The other actions show a dialog through
     * the parent fragment manager, so it outlives this sheet, and then dismiss.
     */
    private fun onClickMenu(action: Action) {
        when (action) {
            Action.EDIT -> {
                // Answers that carry a contentCorrection open the correction editor, which
                // receives only the answer. Other answers open the answer editor with the question
                // as well.
                val intent = if (answer.contentCorrection != null) {
                    CorrectionEditActivity.createIntent(requireContext(), answer)
                } else {
                    AnswerEditActivity.createIntent(requireContext(), question, answer)
                }
                // The result is delivered to this fragment, so the sheet is not dismissed here.
                // onActivityResult dismisses it afterwards.
                startActivityForResult(intent, REQUEST_CODE_UPDATE_ANSWER)
            }
            Action.DELETE -> {
                DeleteAnswerConfirmDialogCreator.newBuilder(question, answer).build().show(requireFragmentManager(), "option")
                dismiss()
            }
            Action.REPORT -> {
                ReportConfirmDialog.newInstance(answer.id, "Answer").show(requireFragmentManager(), "")
                dismiss()
            }
            Action.BLOCK -> {
                // If the author or its name is null, nothing happens and the sheet stays open. A
                // null author id is sent as 0L.
                answer.answeredUser?.name?.let { userName ->
                    BlockConfirmDialog.newInstance(BlockViewModel.BlockFromState.Answer, userName, answer.answeredUser?.id ?: 0L, isBlock).show(requireFragmentManager(), "")
                    dismiss()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only on first creation, so restoring saved state neither raises the counter again nor
        // adds a second dialog.
        if (savedInstanceState == null) {
            val disagreeDescPref = DisagreeDescriptionPref
            // The disagree description is shown at most twice
            if (disagreeDescPref.count < 2 && !answer.disagreed && !answer.liked && !topPercentageUser && optionId != 0 && optionId != 3) {
                disagreeDescPref.count++
                val konfig = DisagreeKonfig
                // The open event is logged with the same showPointDescription value that
                // configures the dialog.
                DisagreeAboutDialogEventLogs.open(konfig.showPointDescription)
                val dialog = DisagreeDescriptionDialogCreator.newBuilder(false, konfig.showPointDescription).build()
                // The dialog goes to the child fragment manager and may be shown even after state
                // has been saved.
                dialog.showAllowingStateLoss(childFragmentManager, "DisagreeDescriptionDialog")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An event is posted only when all three conditions hold. Any other combination, such as a
        // cancelled edit or missing data, still reaches the dismiss below.
        if (requestCode == REQUEST_CODE_UPDATE_ANSWER && resultCode == Activity.RESULT_OK && data != null) {
            // If answer_id is absent or not a Long, this throws IllegalArgumentException instead
            // of posting.
            val answerId = data.extras?.get("answer_id") as? Long ?: throw IllegalArgumentException("Extras don't have a value specified by key answer_id")

            EventBus.getDefault().post(EditedAnswerEvent(answerId))
        }
        // Runs for every request code and result code, so returning from the edit screen always
        // closes the sheet.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogBottomSheetWithListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is rebuilt each time the view is created, from the current arguments and flags.
        val menus = createMenus(optionId)
        binding.recyclerView.apply {
            adapter = MenuAdapter(menus).apply {
                onClick = {
                    onClickMenu(it)
                }
            }
            layoutManager = LinearLayoutManager(context)
            // Draws a vertical divider between rows.
            addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class MenuAdapter(private val menus: List<Menu>) : RecyclerView.Adapter<MenuAdapter.Holder>() {
        /**
         * The default does nothing. onViewCreated replaces it so that row taps reach onClickMenu.
         */
        var onClick: (Action) -> Unit = {}
        override fun getItemCount(): Int = menus.size
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val menu = menus[position]
            holder.binding.apply {
                icon.setImageResource(menu.icon)
                title.setText(menu.title)
                title.setTextColor(ContextCompat.getColor(root.context, menu.textColor))
                // The listener is set again on each bind, so a recycled row reports the action of
                // the menu it now shows.
                root.setOnClickListener {
                    onClick(menu.action)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = RowQuestionDetailOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        class Holder(val binding: RowQuestionDetailOptionBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * icon, title and textColor are resource ids, resolved when a row is bound. textColor is
     * looked up with ContextCompat.getColor against the row's context.
     */
    data class Menu(val action: Action, @DrawableRes val icon: Int, @StringRes val title: Int, @ColorRes val textColor: Int)
    enum class Action { EDIT, DELETE, REPORT, BLOCK }
}
