/*
 * Builds a toolbar that shows the current feed filters as four on/off icons and exposes whether
 * the feed is the country feed. It inflates FilterToolbarViewBinding into itself on construction.
 * After that, setFeedKind and setFilterStatus write into that binding, so both can only be called
 * once a constructor has run.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import databinding.FilterToolbarViewBinding
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel

class FeedFilterView : LinearLayout {
    lateinit var binding: FilterToolbarViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        // Inflated with no parent, then attached with addView as the single child.
        binding = FilterToolbarViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setFeedKind(feedKind: FeedKindModel) {
        // Only FeedKindModel.COUNTRY sets isCountry. Every other kind clears it.
        val isCountryFeed = feedKind === FeedKindModel.COUNTRY
        binding.isCountry = isCountryFeed
    }

    /**
     * Each of the four QuestionFilter flags picks the on or off drawable for its icon. Unlike the
     * detail panel, no tag is stored, so only the image records the state.
     */
    fun setFilterStatus(model: QuestionFilter) {
        if (model.questionsNotAnsweredOnly) {
            binding.questionsNotAnsweredIcon.setImageResource(R.drawable.ic_filter_zero_answer_on)
        } else {
            binding.questionsNotAnsweredIcon.setImageResource(R.drawable.ic_filter_zero_answer_off)
        }
        if (model.interestingQuestionsOnly) {
            binding.interestingIcon.setImageResource(R.drawable.ic_filter_interesting_on)
        } else {
            binding.interestingIcon.setImageResource(R.drawable.ic_filter_interesting_off)
        }
        if (model.questionsWithAudiosOnly) {
            binding.audiosIcon.setImageResource(R.drawable.ic_filter_audio_on)
        } else {
            binding.audiosIcon.setImageResource(R.drawable.ic_filter_audio_off)
        }
        if (model.questionsWithAudioAnswersOnly) {
            binding.audioAnswersIcon.setImageResource(R.drawable.ic_filter_audio_answers_on)
        } else {
            binding.audioAnswersIcon.setImageResource(R.drawable.ic_filter_audio_answers_off)
        }
    }
}
