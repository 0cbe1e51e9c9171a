/*
 * Binds a share-button row for one question and routes each button to the matching ShareTo call.
 * When shareTo.isChinaOrTaiwan() is true, the Twitter and Facebook buttons are hidden and the
 * WeChat and Weibo buttons are shown instead. Each bind builds one QuestionDetailMessageBuilder,
 * which the Facebook, Twitter and "other" handlers share, and all three of those handlers tag the
 * share with SHARE_TYPE.
 */
package com.bratetra.alrovio.ui.questiondetail.item

import android.app.Activity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.databinding.RowQuestionDetailShareQuestionBinding
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.share.QuestionDetailMessageBuilder
import com.bratetra.alrovio.util.share.ShareTo
import com.xwray.groupie.databinding.BindableItem

class ShareQuestionItem(val activity: Activity,
                        val question: QuestionEntity,
                        val shareTo: ShareTo) : BindableItem<RowQuestionDetailShareQuestionBinding>() {
    override fun bind(binding: RowQuestionDetailShareQuestionBinding, position: Int) {
        // There is no else branch, so outside this case the four buttons keep whatever visibility
        // they already have.
        if (shareTo.isChinaOrTaiwan()) {
            binding.shareTwitter.gone()
            binding.shareFacebook.gone()
            binding.shareWechat.visible()
            binding.shareWeibo.visible()
        }

        val messageBuilder = QuestionDetailMessageBuilder(activity = activity, question = question)

        binding.shareFacebook.setOnClickListener {
            // Only Facebook also receives the question URL as a separate link; Twitter and "other"
            // get just the builder.
            shareTo.facebook(activity = activity, shareType = SHARE_TYPE, link = question.url, builder = messageBuilder)
        }

        binding.shareTwitter.setOnClickListener {
            shareTo.twitter(activity = activity, shareType = SHARE_TYPE, builder = messageBuilder)
        }

        binding.shareInstagram.setOnClickListener {
            // Instagram, WeChat and Weibo are called with no activity, question or message, so
            // their behaviour depends entirely on ShareTo.
            shareTo.instagram()
        }

        binding.shareWechat.setOnClickListener {
            shareTo.wechat()
        }

        binding.shareWeibo.setOnClickListener {
            shareTo.weibo()
        }

        binding.shareOther.setOnClickListener {
            shareTo.other(activity, shareType = SHARE_TYPE, builder = messageBuilder)
        }
    }

    override fun getLayout(): Int = R.layout.row_question_detail_share_question

    companion object {
        const val SHARE_TYPE = "question_detail_footer"
    }
}
