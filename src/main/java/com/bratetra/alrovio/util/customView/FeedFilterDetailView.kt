/*
 * Builds a filter panel with four toggle rows plus OK and Cancel buttons. It inflates
 * filter_detail_view and gives each row a FeedFilterClickListener with a fixed index from 0 to 3.
 * setFilterStatus copies a QuestionFilter into the row icons. It stores each on/off state both as
 * the icon image and as a Boolean in the icon's tag. toggleIcon later reads that tag to flip an
 * icon, so setFilterStatus (or some other code that sets the tag) must run before toggleIcon.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.widget.FeedFilterClickListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import databinding.FilterDetailViewBinding

class FeedFilterDetailView : LinearLayout {
    companion object {
        @JvmStatic
        fun toggleIcon(icon: ImageView, onSrcRes: Int, offSrcRes: Int) {
            val on = icon.tag as Boolean
            if (on) {
                icon.tag = false
                icon.setImageResource(offSrcRes)
            } else {
                icon.tag = true
                icon.setImageResource(onSrcRes)
            }
        }
    }
    /**
     * These three are assigned only in initViews.
     */
    lateinit var binding: FilterDetailViewBinding
    lateinit var okButton: Button
    lateinit var cancelButton: Button

    /**
     * When context is null, initViews is skipped and binding, okButton and cancelButton stay
     * uninitialised. Reading them then throws.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (context != null) {
            initViews(context)
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        if (context != null) {
            initViews(context)
        }
    }

    fun initViews(context: Context) {
        // The layout is inflated without a parent and then added as this view's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_detail_view, null, false)
        okButton = binding.okButton
        cancelButton = binding.cancelButton
        // Indices follow the row order: 0 is not-answered, 1 is interesting, 2 is audios and 3 is
        // audio answers.
        binding.questionsNotAnsweredButton.setOnClickListener(FeedFilterClickListener(this, 0))
        binding.interestingButton.setOnClickListener(FeedFilterClickListener(this, 1))
        binding.audiosButton.setOnClickListener(FeedFilterClickListener(this, 2))
        binding.audioAnswersButton.setOnClickListener(FeedFilterClickListener(this, 3))
        addView(binding.root)
    }

    /**
     * Each flag sets both the image and the tag. Changing one without the other would make
     * toggleIcon flip to the wrong state.
     */
    fun setFilterStatus(model: QuestionFilter) {
        if (model.questionsNotAnsweredOnly) {
            binding.questionsNotAnsweredIcon.setImageResource(R.drawable.ic_filter_zero_answer_on)
            binding.questionsNotAnsweredIcon.tag = true
        } else {
            binding.questionsNotAnsweredIcon.setImageResource(R.drawable.ic_filter_zero_answer_off)
            binding.questionsNotAnsweredIcon.tag = false
        }
        if (model.interestingQuestionsOnly) {
            binding.interestingIcon.setImageResource(R.drawable.ic_filter_interesting_on)
            binding.interestingIcon.tag = true
        } else {
            binding.interestingIcon.setImageResource(R.drawable.ic_filter_interesting_off)
            binding.interestingIcon.tag = false
        }
        if (model.questionsWithAudiosOnly) {
            binding.audiosIcon.setImageResource(R.drawable.ic_filter_audio_on)
            binding.audiosIcon.tag = true
        } else {
            binding.audiosIcon.setImageResource(R.drawable.ic_filter_audio_off)
            binding.audiosIcon.tag = false
        }
        if (model.questionsWithAudioAnswersOnly) {
            binding.audioAnswersIcon.setImageResource(R.drawable.ic_filter_audio_answers_on)
            binding.audioAnswersIcon.tag = true
        } else {
            binding.audioAnswersIcon.setImageResource(R.drawable.ic_filter_audio_answers_off)
            binding.audioAnswersIcon.tag = false
        }
    }
}
