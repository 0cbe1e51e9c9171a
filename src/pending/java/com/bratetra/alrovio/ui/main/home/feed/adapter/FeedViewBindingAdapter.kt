/*
 * Holds the data-binding adapters for feed rows: profile and attachment images loaded with
 * Picasso, question title, elapsed time, answer count, first native language and the layout of the
 * answer-for-points label. Each method is static and is called by generated binding code with the
 * bound view and value. Most treat a null value by leaving the view unchanged.
 */
package com.bratetra.alrovio.ui.main.home.feed.adapter

import androidx.databinding.BindingAdapter
import androidx.core.content.ContextCompat
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.util.ElapsedDatesManager
import com.bratetra.alrovio.util.FeedImageTransform
import com.bratetra.alrovio.util.QuestionFormatter
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

object FeedViewBindingAdapter {

    /**
     * プロフィール画像のURL設定
     */
    @BindingAdapter("profileImageUrl")
    @JvmStatic
    fun loadProfileImage(circleImageView: CircleImageView, profileImageUrl: String) {
        // Only the exact name "missing_thumb.png" is swapped for the bundled icon; any other
        // string, including an empty one, is handed to Picasso as a URL.
        when (profileImageUrl) {
            "missing_thumb.png" -> {
                Picasso.with(circleImageView.context)
                        .load(R.drawable.icon_h120)
                        .into(circleImageView, null)
                return
            }
            else -> {
                Picasso.with(circleImageView.context)
                        .load(profileImageUrl)
                        .into(circleImageView, null)
            }
        }
    }

    /**
     * 添付されている画像
     */
    @BindingAdapter("loadAttachmentImage")
    @JvmStatic
    fun loadAttachmentImage(view: ImageView, url: String?) {
        // A null url skips the load, so the view keeps whatever image it already had.
        url?.let {
            Picasso.with(view.context)
                    .load(url)
                    .placeholder(ColorDrawable(ContextCompat.getColor(view.context, R.color.black300)))
                    .transform(FeedImageTransform(view))
                    .into(view, null)
        }
    }

    /**
     * 質問内容のView設定
     */
    @BindingAdapter("questionContent")
    @JvmStatic
    fun setQuestionContent(view: TextView, question: Question?) {
        // 未設定は一旦空
        view.text = ""
        question?.apply {
            // The text is cleared first so a null question, or a null title from the formatter,
            // leaves the view blank.
            val title = QuestionFormatter.formatTitle(view.context, question)
            view.text = title ?: ""
        }
    }

    @BindingAdapter("timeAgo")
    @JvmStatic
    fun setTimeAgo(view: TextView, createdAt: String?) {
        // A null timestamp leaves the current text unchanged.
        createdAt?.apply {
            view.text = ElapsedDatesManager.create(createdAt)
        }
    }

    @BindingAdapter("setAnswersCount")
    @JvmStatic
    fun setAnswersCount(view: TextView, count: Long?) {
        // Null counts as zero. Zero gets its own background, and every other value, including a
        // negative one, gets the non-zero background.
        val answersConut = count ?: 0L
        if (answersConut == 0L) {
            view.text = answersConut.toString()
            view.background = ContextCompat.getDrawable(view.context, R.drawable.answers_count_bg)
        } else {
            when {
                // Values from 1 to 9 and from 10 to 999 are shown the same way, as plain digits.
                answersConut in 1..9 -> {
                    view.text = answersConut.toString()
                }
                answersConut >= 1000 -> {
                    // Shown in thousands with two decimals, for example 1234 becomes 1.234 and
                    // then "1.23K".
                    view.text = String.format("%.2fK", (answersConut.div(1000.0F)))
                }
                else -> {
                    view.text = answersConut.toString()
                }
            }
            view.background = ContextCompat.getDrawable(view.context, R.drawable.answers_count_not_zero_bg)
        }
    }

    @BindingAdapter("setNativeLanguage")
    @JvmStatic
    fun setNativeLanguage(view: TextView, nativeLanguages: List<Language>?) {
        nativeLanguages?.let {
            if (nativeLanguages.isNotEmpty()) {
                // Only the first language is used. Its id is turned into a string key, and an id
                // missing from the map leaves the text as it was.
                val languageInfo = LanguageInfoManager.languageInfoMap[nativeLanguages[0].languageId.toString()]
                languageInfo?.let { languageInfo ->
                    view.setText(languageInfo.resourceId)
                }
            }
        }
    }

    @BindingAdapter("setAnswerForPointLayout")
    @JvmStatic
    fun setAnswerForPointLayout(view: TextView, firstQuestion: Boolean?) {
        // Null is treated as false. Both branches build fresh wrap-content LinearLayout params,
        // which replace any margins or weight the view had before.
        val isFirstQuestion = firstQuestion ?: false
        val params: LinearLayout.LayoutParams?
        if (isFirstQuestion) {
            params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // True aligns the label to the start and centres it vertically; false centres it on
            // both axes.
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            view.layoutParams = params
        } else {
            params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            view.layoutParams = params
        }
    }
}
