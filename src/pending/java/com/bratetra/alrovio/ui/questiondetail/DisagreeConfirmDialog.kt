/*
 * Asks the user to confirm disagreeing with an answer and passes the choice to the question detail
 * screen's view model. onCreate fills question, answer and showPointDescription through
 * DisagreeConfirmDialogCreator before any view exists. onViewCreated binds the flag and wires the
 * two buttons. OK calls disagree and cancel calls cancelItem with the Disagree item type; each
 * logs an event first and then dismisses.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.DisagreeKonfig
import com.bratetra.alrovio.databinding.DialogConfirmDisagreeBinding
import com.bratetra.alrovio.log.data.event.DisagreeConfirmEventLogs

import x0.a_2

class DisagreeConfirmDialog : a_2() {

    /**
     * Scoped to the fragment found under the tag "QuestionDetailFragment", so this dialog shares
     * that fragment's view model instance. The cast throws if the lookup yields anything else.
     */
    private val viewModel by viewModels<QuestionDetailViewModel>(ownerProducer = {
        requireActivity().supportFragmentManager.J("QuestionDetailFragment") as QuestionDetailFragment
    })

    lateinit var binding: DialogConfirmDisagreeBinding
    /**
     * lateinit, so an OK click throws if nothing assigned question before it.
     */
    lateinit var question: QuestionEntity
    var answer: AnswerEntity = AnswerEntity()
    var showPointDescription = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisagreeConfirmDialogCreator.read(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).also {
            it.window?.let { window -> rf.e_2.a(window, 1, 0) }
            // Touches outside the dialog do not close it.
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConfirmDisagreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.showPointDescription = showPointDescription
        binding.headerImage.requestLayout()

        binding.okButton.setOnClickListener {
            // The logged flag comes from DisagreeKonfig, not from the showPointDescription field
            // bound to the layout above.
            DisagreeConfirmEventLogs.ok(DisagreeKonfig.showPointDescription)
            viewModel.disagree(question, answer)
            dialog?.dismiss()
        }

        binding.cancelButton.setOnClickListener {
            DisagreeConfirmEventLogs.cancel(DisagreeKonfig.showPointDescription)
            viewModel.cancelItem(CancelLikeDisagreeConfirmDialog.ItemType.Disagree, answer.id)
            dialog?.dismiss()
        }
    }
}
