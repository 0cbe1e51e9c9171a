/*
 * Asks the user to confirm withdrawing a like or a disagree on an answer, and passes the choice to
 * the question detail screen's view model. The type field picks the header image, the texts and
 * which view-model call OK makes; questionId and answerId are passed through unchanged. The
 * creator's read runs in onCreate, so fields it sets are in place before onViewCreated uses them.
 * Both buttons dismiss the dialog after calling the view model.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.viewModels

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.DialogCancelLikeDisagreeConfirmBinding
import com.bratetra.alrovio.util.extension.convertPxToDp

import x0.a_2

class CancelLikeDisagreeConfirmDialog : a_2() {

    enum class ItemType {
        Disagree, Like
    }

    lateinit var binding: DialogCancelLikeDisagreeConfirmBinding
    /**
     * Shares the view model of the fragment found under the tag QuestionDetailFragment. The
     * delegate resolves lazily, on first use in a click, and the as cast throws if no such
     * fragment is attached.
     */
    private val viewModel: QuestionDetailViewModel by viewModels(ownerProducer = { this.requireActivity().supportFragmentManager.findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment })
    /**
     * Defaults to Disagree, with both ids at 0, when nothing sets them.
     */
    var type: ItemType = ItemType.Disagree
    var answerId = 0L
    var questionId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CancelLikeDisagreeConfirmDialogCreator.read(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.let {
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCancelLikeDisagreeConfirmBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (type) {
            ItemType.Like -> {
                binding.headerImage.setImageResource(R.drawable.img_modal_cancel_like)
                binding.title.setText(R.string.cancel_like_dialog_title)
                binding.description.setText(R.string.cancel_like_dialog_message)
            }
            ItemType.Disagree -> {
                binding.headerImage.setImageResource(R.drawable.img_modal_cancel_disagree)
                binding.title.setText(R.string.cancel_downvote_dialog_title_2)
                binding.description.setText(R.string.cancel_downvote_dialog_message_2)
                binding.headerImage.layoutParams.apply {
                    // With no context the size falls back to 0; requestLayout below applies the
                    // changed params.
                    height = context?.let { convertPxToDp(it, 88f).toInt() } ?: 0
                    width = context?.let { convertPxToDp(it, 88f).toInt() } ?: 0
                }
                binding.headerImage.requestLayout()
            }
        }
        binding.okButton.setOnClickListener {
            when (type) {
                ItemType.Like -> viewModel.cancelLike(questionId, answerId)
                ItemType.Disagree -> viewModel.cancelDisagree(questionId, answerId)
            }
            dialog?.dismiss()
        }
        binding.cancelButton.setOnClickListener {
            // Cancel still notifies the view model, with the type and answer id but no question
            // id.
            viewModel.cancelItem(type, answerId)
            dialog?.dismiss()
        }
    }
}
