/*
 * Shows a bottom-sheet option list for an answer, using lazily read arguments. onViewCreated adds
 * a single report row only when the option argument is 10 and otherwise leaves the list empty.
 * Taps are routed through a bound method reference. A started activity's result comes back through
 * onActivityResult, which posts AnswerSelectedEvent with the returned answer id and dismisses the
 * sheet on every result.
 */
package app.ui.dialog

import app.sqltypes.AiAnswerOptionViewModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding2
import app.databinding.ActivityResultCodes
import app.events.AnswerSelectedEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratetra.alrovio.R
import functions.BoundMethodReference
import org.greenrobot.eventbus.EventBus

class AiAnswerOptionDialog : BottomSheetDialogFragment() {

    lateinit var viewModel: AiAnswerOptionViewModel

    lateinit var binding: RecyclerListBinding2

    /**
     * Each value is resolved once, on first access, by AiAnswerArgumentGetter with indexes 0 to 2,
     * and is cast where it is used.
     */
    val option: Lazy<Any> = lazy(AiAnswerArgumentGetter(this, 0))
    val menuVisible: Lazy<Any> = lazy(AiAnswerArgumentGetter(this, 1))
    val answerVisible: Lazy<Any> = lazy(AiAnswerArgumentGetter(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_with_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val items = arrayListOf<Any>()
        // The option is cast to Number; any value other than 10 leaves the sheet with no rows.
        if ((option.value as Number).toInt() == 10) {
            items.add(ReportMenuItem())
        }

        binding.recyclerView.run {
            adapter = MenuAdapter(0, items).apply {
                clickHandler = BoundMethodReference(
                    1,
                    this@AiAnswerOptionDialog,
                    AiAnswerOptionDialog::class.java,
                    "onClickMenu",
                    "onClickMenu(Lcom/bratetra/alrovio/ui/questiondetail/dialog/AiAnswerOptionDialog\$Action;)V",
                    0,
                    5
                )
            }
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 548 with an OK result and non-null data posts an event; every other
        // result just dismisses.
        if (requestCode == 548 && resultCode == ActivityResultCodes.resultCodeOk && data != null) {
            val answerId = data.extras?.get("answer_id")
            // A missing or non-Long answer_id throws IllegalArgumentException instead of posting,
            // so the dismiss below is never reached in that case.
            if (answerId !is Long) {
                throw IllegalArgumentException("Extras don't have a value specified by key answer_id")
            }
            EventBus.getDefault().post(AnswerSelectedEvent(answerId))
        }
        dismiss()
    }
}
