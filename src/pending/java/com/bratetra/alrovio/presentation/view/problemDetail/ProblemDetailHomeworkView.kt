/*
 * Shows one homework problem as a compound view: a colored type badge with a label and description
 * picked from the problem's type string, the content and supplement text, an optional remote image
 * and an optional audio row. Callers must call attachView first, which stores the problem and
 * listener and builds a presenter bound to this view; init then fills the layout from that
 * problem. Audio clicks go to both the listener and the presenter. releasePlayer and detachView
 * forward to the presenter, so they also depend on attachView having run.
 */
package com.bratetra.alrovio.presentation.view.problemDetail

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.databinding.ViewProblemDetailHomeworkBinding
import com.bratetra.alrovio.presentation.presenter.problemDetail.ProblemDetailHomeworkPresenter
import com.bratetra.alrovio.presentation.presenter.problemDetail.ProblemDetailHomeworkPresenterImpl
import com.bratetra.alrovio.util.FeedImageTransform
import com.bratetra.alrovio.util.extension.visible
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ProblemDetailHomeworkView : LinearLayout{
    companion object {
        val TAG: String = ProblemDetailHomeworkView::class.java.simpleName
    }

    interface ProblemDetailHomeworkViewListener {
        fun onClickAudioPlayer()
    }

    /**
     * Set only by initializeBinding; in edit mode it is never assigned, so any method that reads
     * it would throw there.
     */
    private lateinit var binding: ViewProblemDetailHomeworkBinding
    /**
     * Optional; when null, a tap on the audio row still reaches the presenter.
     */
    private var listener : ProblemDetailHomeworkViewListener ? = null

    /**
     * Read by init and by the audio click handler, so attachView must run before either.
     */
    private lateinit var problem: Problem
    private lateinit var presenter: ProblemDetailHomeworkPresenter

    constructor(context: Context?) : super(context) {
        // In the layout editor preview the constructor returns before inflating, leaving binding
        // unassigned.
        if (isInEditMode) return
        initializeBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) return
        initializeBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) return
        initializeBinding()
    }

    private fun initializeBinding() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout rather
        // than a separate root.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_problem_detail_homework, this, true)
    }

    /**
     * Each call creates a fresh presenter and attaches this view to it, replacing the previous
     * listener and problem.
     */
    fun attachView(problem: Problem, listener: ProblemDetailHomeworkViewListener? = null) {
        this.listener = listener
        this.problem = problem
        this.presenter = ProblemDetailHomeworkPresenterImpl()
        presenter.attachView(this)
    }

    fun detachView() {
        presenter.detachView()
    }

    /**
     * The match is exact and case-sensitive, so any other value, such as "Conversation", falls
     * through to the special styling in the else branch.
     */
    fun init(){
        when (problem.problem_type) {
            "answer_problem" -> {
                // Each branch sets the same four things from one problem type: border color, label
                // color, label text and description text.
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_answer_problem)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_answer_problem))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_answer_problem_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_answer_problem_description)
            }
            "short_writing" -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_short_writing)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_short_writing))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_short_writing_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_short_writing_description)
            }
            "translate_and_answer" -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_translate_and_answer)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_translate_and_answer))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_translate_and_answer_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_translate_and_answer_description)
            }
            "conversation" -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_conversation)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_conversation))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_conversation_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_conversation_description)
            }
            "paragraph_writing" -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_paragraph_writing)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_paragraph_writing))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_paragraph_writing_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_paragraph_writing_description)                }
            else -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_special)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_special))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_special_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_special_description)
            }
        }

        binding.homeworkContentText.setText(problem.content)
        binding.homeworkSupplementText.setText(problem.supplement)

        // Both helpers do nothing for a null or empty URL, so the image container and audio row
        // keep whatever visibility the layout gives them.
        setAttachedImage(problem.image_url)

        setAttachedAudio(problem.audio_url)
    }

    /**
     * These getters expose the audio widgets so code outside this class can update the playback
     * indicators without reaching into the binding.
     */
    fun getSpeakerImage(): View {
        return binding.speakerImage
    }

    fun getButtonAudioPlay(): ImageView {
        return binding.buttonAudioPlay
    }

    fun getProgressBar(): ProgressBar {
        return binding.audioProgressBar
    }

    fun getRemainTime(): TextView {
        return binding.remainTime
    }

    /**
     * Forwards to the presenter, so attachView must have been called first or the lateinit
     * presenter throws.
     */
    fun releasePlayer(){
        presenter.releasePlayer()
     }

    private fun setAttachedImage(imageUrl: String?){
        // TextUtils.isEmpty is true for both null and "", so either case skips the image.
        if (!TextUtils.isEmpty(imageUrl)) {

            binding.shimmerImageViewContainer.visible()
            // The shimmer acts as a loading placeholder and keeps running until Picasso reports a
            // result.
            binding.shimmerImageViewContainer.startShimmerAnimation()

            Picasso.with(context)
                    .load(imageUrl)
                    .transform(FeedImageTransform(binding.attachedImage))
                    .into(binding.attachedImage, object : Callback {
                        // Success and failure both stop the shimmer, so it never keeps animating
                        // after the load has ended. The container stays visible in both cases.
                        override fun onSuccess() {
                            binding.shimmerImageViewContainer.stopShimmerAnimation()

                        }

                        override fun onError() {
                            binding.shimmerImageViewContainer.stopShimmerAnimation()
                        }
                    })
        }
    }

    private fun setAttachedAudio(audioUrl: String?) {
        // Only a non-empty URL makes the audio row visible and clickable.
        if (!TextUtils.isEmpty(audioUrl)) {
            binding.audioPlayer.visible()
            binding.audioPlayer.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    // The listener is told before the presenter gets the problem, so it runs first
                    // on each tap.
                    listener?.onClickAudioPlayer()

                    presenter.setAudioPlayingEvent(problem)
                }

            })
        }
    }
}
