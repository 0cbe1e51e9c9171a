/*
 * Shows a full-screen, transparent-backed dialog that offers ways to share one question, using a
 * QuestionEntity and a user id that newInstance stores in the arguments. The question is kept as a
 * string made by GsonParcels.wrap and is read back lazily with GsonParcels.unwrap on first use.
 * onViewCreated chooses the title text from the parity of the user id, shows or hides share icons
 * according to the region checks on ShareTo, and wires each icon to the matching ShareTo call with
 * SHARE_TYPE. show goes through showNow, so a dialog already showing under the same tag blocks a
 * second one.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.databinding.DialogPushShareBinding
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.share.QuestionDetailMessageBuilder
import com.bratetra.alrovio.util.share.ShareTo
import com.bratetra.alrovio.util.stickers.GsonParcels

/**
 * ソーシャル共有ボタンを表示するダイアログ
 */
class PushShareDialog : DialogFragment() {
    /**
     * Decoded on first access, so the arguments must already hold the wrapped entity that
     * newInstance stores. requireArguments throws if there are no arguments, and the cast throws
     * if unwrap returns null or another type.
     */
    private val question: QuestionEntity by lazy {
        GsonParcels.unwrap(requireArguments().getString(QUESTION) ?: "", QuestionEntity::class.java) as QuestionEntity
    }
    private lateinit var binding: DialogPushShareBinding

    /**
     * Read once from the arguments. getInt returns 0 when the key is absent, and 0 takes the even
     * branch in onViewCreated.
     */
    private val userId: Int by lazy {
        requireArguments().getInt(USER_ID)
    }

    /**
     * True only when a DialogFragment with this tag is attached and its dialog is currently
     * showing. A fragment found by tag whose dialog is dismissed or not yet created does not block
     * a new one.
     */
    private fun FragmentManager.isSameTagDialogShowing(tag: String): Boolean {
        return (findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The no-title feature is requested here, before the view from onCreateView is set as
            // the dialog content.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_push_share, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts. It stretches the window over the whole screen with a
        // transparent background, so only the layout's own views are drawn.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Even ids, including 0, get text A and hide the context line, while odd ids get text B
        // and a second line. In Kotlin, % keeps the sign, so -3 % 2 is -1 and that id also takes
        // the odd branch.
        if ((userId % 2) == 0) {
            binding.shareTitleText.text = context?.getString(R.string.message_share_to_sns_a)
            binding.shareContextText.gone()
        } else {
            binding.shareTitleText.text = context?.getString(R.string.message_share_to_sns_b)
            binding.shareContextText.text = context?.getString(R.string.message_share_to_sns_b_2)
        }

        // The region code is fixed here, so which branch below runs depends only on how ShareTo
        // treats this code.
        val shareTo = ShareTo("jp")

        // The first branch only makes the LINE icon visible, and the second hides Twitter and
        // Facebook and shows WeChat and Weibo. Icons that neither branch touches keep the
        // visibility set in the layout.
        if (shareTo.isJapan()) {
            binding.root.findViewById<ImageView>(R.id.share_line).visible()
        } else if (shareTo.isChinaOrTaiwan()) {
            binding.root.findViewById<ImageView>(R.id.share_twitter).gone()
            binding.root.findViewById<ImageView>(R.id.share_facebook).gone()
            binding.root.findViewById<ImageView>(R.id.share_wechat).visible()
            binding.root.findViewById<ImageView>(R.id.share_weibo).visible()
        }

        // Listeners are attached only if the fragment has a context at this point. The click
        // handlers call requireContext or requireActivity again at click time, so they use
        // whatever host is current when tapped.
        context?.let { context ->
            val questionDetail = QuestionDetailMessageBuilder(context, question)
            binding.root.findViewById<ImageView>(R.id.share_twitter)
                .setOnClickListener {
                    shareTo.twitter(requireContext(), SHARE_TYPE, questionDetail)
                }

            binding.root.findViewById<ImageView>(R.id.share_facebook)
                .setOnClickListener {
                    // Facebook is the only target that also receives the question URL on its own,
                    // alongside the message builder.
                    shareTo.facebook(requireActivity(), SHARE_TYPE, question.url, questionDetail)
                }

            binding.root.findViewById<ImageView>(R.id.share_line)
                .setOnClickListener {
                    shareTo.line(requireContext(), SHARE_TYPE, questionDetail)
                }

            binding.root.findViewById<ImageView>(R.id.share_wechat)
                .setOnClickListener {
                    shareTo.wechat()
                }

            binding.root.findViewById<ImageView>(R.id.share_weibo)
                .setOnClickListener {
                    shareTo.weibo()
                }

            binding.root.findViewById<ImageView>(R.id.share_other)
                .setOnClickListener {
                    shareTo.other(requireContext(), SHARE_TYPE, questionDetail)
                }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // showNow commits the transaction synchronously, so the fragment can be found by tag at
        // once and the check in showNow sees it on the next call.
        showNow(manager, tag) // 重複表示防止処理
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // A null tag is looked up as the empty tag.
        if (manager.isSameTagDialogShowing(tag.orEmpty())) return // 重複表示防止処理
        super.showNow(manager, tag)
    }

    companion object {
        private const val QUESTION = "question"
        private const val USER_ID = "user_id"
        /**
         * Used only as the request code passed to setTargetFragment in newInstance.
         */
        private const val REQUEST_CODE_NOT_HELPFUL_DETAIL_OPTIONS = 5000
        private const val SHARE_TYPE = "push_share"

        fun newInstance(
            targetFragment: Fragment,
            entity: QuestionEntity,
            userId: Int
        ): PushShareDialog {
            // The target fragment and the arguments are both set before the fragment is returned,
            // because the lazy properties read the arguments later.
            val fragment = PushShareDialog().apply {
                setTargetFragment(targetFragment, REQUEST_CODE_NOT_HELPFUL_DETAIL_OPTIONS)
            }
            Bundle().apply {
                putString(QUESTION, GsonParcels.wrap(entity))
                putInt(USER_ID, userId)
            }.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
