/*
 * Shows a bottom sheet of actions on an AI answer, with at most one row, Report. The option,
 * question and answer arguments are read lazily through QuestionArgumentProvider. onViewCreated
 * builds the rows and routes the adapter's click callback to onClickMenu, which opens the report
 * screen through the fragment held by viewModelFactory and then dismisses the sheet. Separately, a
 * result for request 548 that carries an answer id is re-posted as EditedAnswerEvent on the
 * default EventBus.
 */
package app.questiondetail.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AnswerSelectListener
import android.app.Activity
import app.menu.MenuAdapter
import app.ui.dialog.ReportMenuItem
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AiAnswerEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.report.AbuseReportActivity
import databinding.DialogBottomSheetWithListBinding
import com.bratetra.alrovio.presentation.eventbus.EditedAnswerEvent
import org.greenrobot.eventbus.EventBus
import androidx.recyclerview.widget.DividerItemDecoration
import sheet.SheetDialogFragment

class AiAnswerOptionDialog : SheetDialogFragment() {
    enum class Action {
        REPORT,
    }

    /**
     * Each delegate runs its provider on first access, so the arguments must be set by then, and
     * the value is typed Any.
     */
    private val optionArgument by lazy(QuestionArgumentProvider(this, 0))
    private val questionArgument by lazy(QuestionArgumentProvider(this, 1))
    private val answerArgument by lazy(QuestionArgumentProvider(this, 2))

    lateinit var binding: DialogBottomSheetWithListBinding

    /**
     * Must be assigned before Report is tapped, and its target must be a QuestionDetailFragment,
     * or the cast in onClickMenu fails.
     */
    lateinit var viewModelFactory: AnswerSelectListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_with_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast is needed because the provider returns Any; this local shadows the property of
        // the same name.
        val optionArgument = (optionArgument as Number).toInt()
        val menuItems = ArrayList<Any?>()
        // Only the value 10 adds the report row; any other option leaves the list empty.
        if (optionArgument == 10) {
            menuItems.add(ReportMenuItem())
        }
        binding.recyclerView.apply {
            val menuAdapter = MenuAdapter(1, menuItems)
            menuAdapter.holderFactory = { action -> onClickMenu(action as Action) }
            adapter = menuAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(activity, 1))
        }
    }

    /**
     * The report opens the report screen on the fragment's report launcher (the listener's
     * target); the sheet is dismissed after every action.
     */
    private fun onClickMenu(action: Action) {
        when (action) {
            Action.REPORT -> {
                val fragment = viewModelFactory.target as QuestionDetailFragment
                val intent = Intent(requireContext(), AbuseReportActivity::class.java)
                // The answer's id and the type "Ai::Answer" go to the report screen as ReportId
                // and ReportType, so it can tell this id from a question id.
                intent.putExtra("ReportId", (answerArgument as AiAnswerEntity).id)
                intent.putExtra("ReportType", "Ai::Answer")
                fragment.requestLauncher.launch(intent)
            }
        }
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 548) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val answerId = data.extras?.get("answer_id")
                // Throws IllegalArgumentException when the extra is absent or is not a Long, for
                // example an Int.
                require(answerId is Long) {
                    "Extras don't have a value specified by key answer_id"
                }
                EventBus.getDefault().post(
                    EditedAnswerEvent(answerId),
                )
            }
        }
        dismiss()
    }
}
