/*
 * Builds a full-width share dialog for a question URL whose share buttons depend on the country.
 * In onCreate the dialog passes itself to CylaVanShareDialogCreator.read. countryName and
 * questionUrl are read only in onViewCreated, where they build the ShareTo and
 * CylaVanMessageBuilder used by every button.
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

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.DialogCylaVanShareBinding
import app.analytics.ShareDialogLogs
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.share.CylaVanMessageBuilder
import com.bratetra.alrovio.util.share.ShareTo

class CylaVanShareDialog : DialogFragment() {

    companion object {
        /**
         * Share type tag passed to each share call that takes one and to the impression log.
         */
        const val SHARE_TYPE = "featured_answer"
    }

    var countryName: String = ""

    var questionUrl: String = ""

    lateinit var binding: DialogCylaVanShareBinding

    /**
     * Runs after the dialog exists and sets its window width to the full display width in pixels.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val attributes = (dialog!!.window!!.attributes)
        attributes.width = resources.displayMetrics.widthPixels
        dialog!!.window!!.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CylaVanShareDialogCreator.read(this)
    }

    /**
     * No title and a transparent window background, so only the inflated layout is drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    /**
     * Only inflates here; the binding is bound from this view in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_featured_answer_share, container, false)

    @Suppress("ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val shareTo = ShareTo(countryName)
        binding = DialogCylaVanShareBinding.bind(view)
        binding.closeButton.setOnClickListener { dismiss() }
        // Japan adds LINE. China or Taiwan hides Twitter and Facebook and shows WeChat and Weibo.
        // Any other country keeps the visibility set in the layout.
        if (shareTo.isJapan()) {
            binding.shareLine.visible()
        } else if (shareTo.isChinaOrTaiwan()) {
            binding.shareTwitter.gone()
            binding.shareFacebook.gone()
            binding.shareWechat.visible()
            binding.shareWeibo.visible()
        }

        // One builder for the question URL is shared by all click handlers.
        val shareMessageBuilder = CylaVanMessageBuilder(questionUrl)
        binding.shareTwitter.setOnClickListener { shareTo.twitter(requireContext(), SHARE_TYPE, shareMessageBuilder) }
        binding.shareFacebook.setOnClickListener {
            shareTo.facebook(requireActivity(), SHARE_TYPE, questionUrl, shareMessageBuilder)
        }
        binding.shareLine.setOnClickListener { shareTo.line(requireContext(), SHARE_TYPE, shareMessageBuilder) }
        binding.shareWechat.setOnClickListener { shareTo.wechat() }
        binding.shareWeibo.setOnClickListener { shareTo.weibo() }
        binding.shareOther.setOnClickListener { shareTo.other(requireContext(), SHARE_TYPE, shareMessageBuilder) }
        // Logs an impression each time the view is created, for example again after recreation.
        ShareDialogLogs.imp(SHARE_TYPE)
    }

    /**
     * Uses the class simple name as the fragment tag. An IllegalStateException from show, such as
     * one thrown after the host saved its state, is swallowed and the dialog is simply not shown.
     */
    fun show(manager: FragmentManager) {
        try {
            super.show(manager, CylaVanShareDialog::class.java.simpleName)
        } catch (ex: IllegalStateException) {
            // ignore
        }
    }
}
