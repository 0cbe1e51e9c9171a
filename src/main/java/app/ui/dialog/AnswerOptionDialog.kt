/*
 * Shows a bottom-sheet menu of actions on one answer and carries out the chosen one. Arguments are
 * read lazily through ArgumentGetter. onViewCreated first checks that question and answer are
 * present, builds MenuItem3 rows from the option type, and hands them to a kind-1 MenuAdapter
 * whose taps reach onClickMenu. Edit starts an editor through activityResultLauncher, which posts
 * EditedAnswerEvent on success; delete and block open confirm dialogs on the parent fragment
 * manager; report goes through onActionListener. On first creation it may also add a
 * DisagreeDescriptionDialog as a child, limited by a stored counter.
 */
package app.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.Activity
import app.blockuser.BlockConfirmDialogFragment
import app.dialog.DeleteAnswerDialog
import com.bratetra.alrovio.presentation.eventbus.EditedAnswerEvent
import app.messaging.ServiceHolder
import block.FromAnswer
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.report.AbuseReportActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import app.analytics.DisagreeAboutDialogEventLogs
import databinding.DialogBottomSheetWithListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.isBot
import com.bratetra.alrovio.data.preference.DisagreeDescriptionPref
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import androidx.core.os.BundleCompat
import tracking.Analytics

class AnswerOptionDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBottomSheetWithListBinding

    /**
     * The screen's link for the report: first the question detail fragment (its report launcher),
     * second this sheet, third the answer. QuestionDetailFragment sets it before showing the sheet.
     */
    var onActionListener: ServiceHolder? = null

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, which registerForActivityResult requires; onClickMenu launches both editors through
     * it.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // An edited answer comes back with its id; the screen reloads it on the event. The
            // sheet is dismissed on every result.
            val answerId = result.data?.getLongExtra("answer_id", -1L) ?: -1L
            // A cancelled result, missing data or a missing id leaves answerId at -1, so nothing
            // is posted.
            if (result.resultCode == Activity.RESULT_OK && answerId > 0L) {
                EventBus.getDefault().post(EditedAnswerEvent(answerId))
            }
            dismiss()
        }

    /**
     * Each lazy value is resolved once, on first access, from the fragment's arguments by
     * ArgumentGetter's index. Values are typed Any and cast at every use, so a wrong argument type
     * shows up as ClassCastException at that use.
     */
    val optionType: Lazy<Any> = lazy(ArgumentGetter(this, 0))
    val question: Lazy<Any> = lazy(ArgumentGetter(this, 1))
    val answer: Lazy<Any> = lazy(ArgumentGetter(this, 2))
    val topPercentageUser: Lazy<Any> = lazy(ArgumentGetter(this, 3))
    val isBlocked: Lazy<Any> = lazy(ArgumentGetter(this, 4))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the sheet's dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_with_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Question and answer are checked here before any lazy read, since answer.value would
        // throw on a missing parcelable; when either is missing, control falls through to the
        // dismiss at the end.
        if (arguments != null &&
            BundleCompat.getParcelable(arguments, "question", QuestionEntity::class.java) != null &&
            BundleCompat.getParcelable(arguments, "answer", AnswerEntity::class.java) != null
        ) {
            val items = arrayListOf<Any>()
            // Row sets by option type: 0 gives edit and delete; 1 block, report and delete; 2
            // block and report; 3 delete; 4 report. Types 1 and 2 add nothing for a bot answer,
            // and any other type adds nothing, so the sheet opens with no rows; for example, type
            // 2 with a bot answer gives an empty list.
            when ((optionType.value as Number).toInt()) {
                0 -> {
                    items.add(
                        MenuItem3(
                            ActionEvent.EDIT,
                            R.drawable.ic_bottom_nav_icon_edit,
                            R.string.common_edit,
                            R.color.black
                        )
                    )
                    items.add(
                        MenuItem3(
                            ActionEvent.DELETE,
                            R.drawable.ic_bottom_nav_icon_delete_red,
                            R.string.common_destroy,
                            R.color.errorTextRed
                        )
                    )
                }
                1 -> {
                    if (!answerEntity().isBot()) {
                        addBlockItem(items)
                        items.add(
                            MenuItem3(
                                ActionEvent.REPORT,
                                R.drawable.ic_bottom_nav_icon_report_red,
                                R.string.common_report,
                                R.color.errorTextRed
                            )
                        )
                        items.add(
                            MenuItem3(
                                ActionEvent.DELETE,
                                R.drawable.ic_bottom_nav_icon_delete_red,
                                R.string.common_destroy,
                                R.color.errorTextRed
                            )
                        )
                    }
                }
                2 -> {
                    if (!answerEntity().isBot()) {
                        addBlockItem(items)
                        items.add(
                            MenuItem3(
                                ActionEvent.REPORT,
                                R.drawable.ic_bottom_nav_icon_report_red,
                                R.string.common_report,
                                R.color.errorTextRed
                            )
                        )
                    }
                }
                3 -> {
                    items.add(
                        MenuItem3(
                            ActionEvent.DELETE,
                            R.drawable.ic_bottom_nav_icon_delete_red,
                            R.string.common_destroy,
                            R.color.errorTextRed
                        )
                    )
                }
                4 -> {
                    items.add(
                        MenuItem3(
                            ActionEvent.REPORT,
                            R.drawable.ic_bottom_nav_icon_report_red,
                            R.string.common_report,
                            R.color.errorTextRed
                        )
                    )
                }
            }

            binding.recyclerView.run {
                // Kind 1 makes MenuAdapter bind each item as MenuItem3; the click handler casts
                // what it receives to ActionEvent before calling onClickMenu.
                adapter = MenuAdapter(1, items).apply {
                    clickHandler = { action -> onClickMenu(action as ActionEvent) }
                }
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            }

            // A null savedInstanceState means first creation, so the hint is not added a second
            // time when the sheet is recreated, for example after rotation.
            if (savedInstanceState == null) {
                // The hint needs a counter below 2, an answer neither disagreed nor liked, a user
                // not flagged top-percentage, and an option type other than 0 or 3. With the
                // counter at 0 it shows and becomes 1, at 1 it shows and becomes 2, and from then
                // on it never shows.
                if (DisagreeDescriptionPref.count < 2 &&
                    !answerEntity().disagreed &&
                    !answerEntity().liked &&
                    !(topPercentageUser.value as Boolean) &&
                    (optionType.value as Number).toInt() != 0 &&
                    (optionType.value as Number).toInt() != 3
                ) {
                    // The counter is raised before the commit, so an opening whose transaction
                    // never runs still counts toward the limit of two.
                    DisagreeDescriptionPref.count = DisagreeDescriptionPref.count + 1
                    val showPointDescription = DisagreeKonfig.showPointDescription
                    Analytics.send(
                        DisagreeAboutDialogEventLogs(
                            DisagreeAboutDialogEventLogs.Params("open", showPointDescription)
                        )
                    )
                    val showPointDescriptionForDialog = DisagreeKonfig.showPointDescription
                    val disagreeDescriptionDialog = DisagreeDescriptionDialog()
                    val dialogArguments = Bundle()
                    // false agrees with the guard above, which only reaches this point when
                    // topPercentageUser is false.
                    dialogArguments.putBoolean("topPercentageUser", false)
                    dialogArguments.putBoolean("showPointDescription", showPointDescriptionForDialog)
                    disagreeDescriptionDialog.arguments = dialogArguments
                    // Added to the child fragment manager so it belongs to this sheet;
                    // commitAllowingStateLoss avoids the IllegalStateException a plain commit
                    // throws after state is saved.
                    childFragmentManager.beginTransaction().add(disagreeDescriptionDialog, "DisagreeDescriptionDialog").commitAllowingStateLoss()
                }
            }
            // Returning skips the dismiss below, which is meant only for missing arguments.
            return
        }
        // The state-loss variant does not throw if state has already been saved when this runs.
        dismissAllowingStateLoss()
    }

    // Block or unblock entry, depending on whether the answering user is already blocked
    private fun addBlockItem(items: ArrayList<Any>) {
        // Both rows carry ActionEvent.BLOCK and differ only in label; the BLOCK branch passes
        // isBlocked on as isBlock.
        if (isBlocked.value as Boolean) {
            items.add(
                MenuItem3(
                    ActionEvent.BLOCK,
                    R.drawable.ic_bottom_nav_icon_block_red,
                    R.string.blocked_account_unblocking_user_icon,
                    R.color.errorTextRed
                )
            )
        } else {
            items.add(
                MenuItem3(
                    ActionEvent.BLOCK,
                    R.drawable.ic_bottom_nav_icon_block_red,
                    R.string.blocked_account_blocking_user_icon,
                    R.color.errorTextRed
                )
            )
        }
    }

    /**
     * A tapped row: edit opens the answer (or correction) editor, delete and block ask first,
     * report opens the report screen through the question detail's report launcher.
     */
    fun onClickMenu(action: ActionEvent) {
        when (action) {
            ActionEvent.EDIT -> {
                // An answer with a contentCorrection opens the correction editor with only the
                // answer; any other opens the answer editor with question and answer. Both return
                // through activityResultLauncher, which dismisses the sheet when the editor
                // finishes.
                val intent = if (answerEntity().contentCorrection != null) {
                    Intent(requireContext(), CorrectionEditActivity::class.java).putExtra("answer", answerEntity())
                } else {
                    Intent(requireContext(), AnswerEditActivity::class.java)
                        .putExtra("question", question.value as QuestionEntity)
                        .putExtra("answer", answerEntity())
                }
                activityResultLauncher.launch(intent)
            }
            ActionEvent.DELETE -> {
                val dialog = DeleteAnswerDialog()
                val bundle = Bundle()
                // Question and answer are sent as Gson JSON strings, not parcelables, so the
                // receiving dialog has to parse them from JSON.
                bundle.putString("question", Gson().toJson(question.value))
                bundle.putString("answer", Gson().toJson(answerEntity()))
                dialog.arguments = bundle
                // Shown on the parent fragment manager so it stays on screen after this sheet is
                // dismissed on the next line.
                dialog.show(parentFragmentManager, "option")
                dismiss()
            }
            ActionEvent.REPORT -> {
                // The report id comes from the listener's third value, not from this sheet's
                // answer argument. With no listener nothing opens, but the sheet is still
                // dismissed. A first value that is not a QuestionDetailFragment throws
                // ClassCastException.
                val listener = onActionListener
                if (listener != null) {
                    val launcher = (listener.first as QuestionDetailFragment).requestLauncher
                    val intent = Intent(requireContext(), AbuseReportActivity::class.java)
                    intent.putExtra("ReportId", (listener.third as AnswerEntity).id)
                    intent.putExtra("ReportType", "Answer")
                    launcher.launch(intent)
                }
                dismiss()
            }
            ActionEvent.BLOCK -> {
                // Blocking needs the answerer's name; without it nothing happens.
                val user = answerEntity().answeredUser
                val name = user?.name
                if (name != null) {
                    val dialog = BlockConfirmDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("userName", name)
                    // A user without an id is passed as 0.
                    bundle.putLong("userId", user.id ?: 0L)
                    bundle.putBoolean("isBlock", isBlocked.value as Boolean)
                    bundle.putSerializable("blockState", FromAnswer)
                    dialog.arguments = bundle
                    dialog.show(parentFragmentManager, "")
                    // The sheet is dismissed only after the confirm dialog is shown; with no name
                    // it stays open.
                    dismiss()
                }
            }
        }
    }

    /**
     * Throws if the answer argument is missing, a case onViewCreated rules out before any row is
     * built.
     */
    fun answerEntity(): AnswerEntity = answer.value as AnswerEntity
}
