/*
 * Bottom sheet that lists the "not helpful" detail options from injected master data and reports a
 * close reason to the target fragment on dismissal. onAttach takes the target fragment as
 * ItemListener, and onCreate injects masterData before onCreateView reads it. onCreateView fills
 * the Groupie adapter inside a main-thread coroutine, and each option item's callback dismisses
 * the sheet. onDismiss passes the answer and closeOptionName to the listener, then cancels pending
 * coroutines and drops the listener.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import app.binding.FragmentNotHelpfulDetailOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.mapping.NotHelpfulDetailOptionItem
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.MasterDataEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NotHelpfulDetailOptionsDialog : BottomSheetDialogFragment(), CoroutineScope {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and Dispatchers.Main keeps
     * adapter updates on the UI thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    @Inject
    @JvmField
    var masterData: MasterDataEntity? = null

    /**
     * Set inside the coroutine launched in onCreateView. It falls back to "not_selected" when the
     * options are null or none is flagged for closing.
     */
    lateinit var closeOptionName: String

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Evaluated lazily, first read in onDismiss. requireArguments throws if there are no
     * arguments, and the cast fails unless "answer" holds a serialized AnswerEntity.
     */
    private val answer by lazy { requireArguments().getSerializable("answer") as AnswerEntity }

    lateinit var binding: FragmentNotHelpfulDetailOptionsBinding
    private val adapter = GroupAdapter<ViewHolder>()
    var listener: ItemListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the target fragment is not an ItemListener, listener stays null and dismissal reports
        // nothing.
        if (targetFragment is ItemListener) {
            listener = targetFragment as ItemListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity().application as AppController).applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotHelpfulDetailOptionsBinding.inflate(inflater, container, false)

        binding.image.setOnClickListener { dismiss() }
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        launch {
            val options = masterData?.features?.answerFeedback?.notHelpfulDetailOptions
            // The option flagged for closing the form names the default close reason
            closeOptionName = options?.firstOrNull { it.forClosingSelectForm }?.name ?: "not_selected"

            // The flagged option is left out of the list. For example, options A, B and C with B
            // flagged give closeOptionName "B" and a list showing A and C. Null options skip the
            // update and leave the list empty.
            options?.filter { !it.forClosingSelectForm }?.map { option -> NotHelpfulDetailOptionItem().apply { this.option = option; callback = { dismiss() } } }
                ?.let {
                    adapter.update(it)
                }
        }

        return binding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismissal, whether from the image, an option callback or a swipe.
        listener?.let { it.checkFeedbackPopup(answer, closeOptionName) }

        // cancelChildren stops pending launches but keeps the scope usable if the view is created
        // again.
        coroutineContext.cancelChildren()
        listener = null
    }

}
