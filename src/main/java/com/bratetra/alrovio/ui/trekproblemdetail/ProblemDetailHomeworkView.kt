/*
 * Renders one homework problem inside a LinearLayout. attachView stores the problem and listener,
 * then runs init. init picks a color, label and description from the problem type, sets the
 * linkified content and supplement text, and passes the image URL to setAttachedImage.
 * setAttachedImage loads the image with Picasso behind a shimmer and wires the tap callback once
 * loading succeeds. setupAudioPlayer is independent of that path: it shows the embedded audio
 * player and binds it to a shared playback status stream.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import androidx.core.content.ContextCompat

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.databinding.ViewProblemDetailHomeworkBinding
import com.bratetra.alrovio.util.FeedImageTransform
import app.audio.PlayerState
import app.ui.widget.BooleanCallback
import com.bratetra.alrovio.util.extension.linkify
import com.bratetra.alrovio.util.extension.visible
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import kotlin.Pair
import com.squareup.picasso.Callback

class ProblemDetailHomeworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Holds the class's simple name, computed once when the companion object is initialised.
         */
        val TAG = ProblemDetailHomeworkView::class.java.simpleName
    }

    private var binding: ViewProblemDetailHomeworkBinding

    init {
        // Inflating with attachToParent set to true adds the layout's root as a child of this
        // view, so the binding's views sit inside this LinearLayout from construction on.
        binding = ViewProblemDetailHomeworkBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Does nothing for a null or empty URL, leaving the image container as the layout declares it.
     * Otherwise the shimmer starts and is stopped again whether Picasso reports success or error.
     */
    private fun setAttachedImage(imageUrl: String?) {
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.shimmerImageViewContainer.visible()
            binding.shimmerImageViewContainer.startShimmer()

            val requestCreator = Picasso.get().load(imageUrl)
            // Both policy calls bypass Picasso's caches: the memory policy neither reads nor
            // writes the in-memory cache, and the network policy skips the disk cache, so every
            // call fetches the image again.
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
            requestCreator.transform(FeedImageTransform(binding.attachedImage))
            requestCreator
                .into(binding.attachedImage, object : Callback {
                    override fun onSuccess() {
                        binding.shimmerImageViewContainer.stopShimmer()

                        // The click handler is installed only after a successful load, so a failed
                        // image gets no tap action from this method; imageUrl is non-empty here
                        // because of the check above.
                        binding.attachedImage.setOnClickListener {
                            // listener is read at click time, so a later attachView call changes
                            // who receives the tap, and a null listener makes the tap do nothing.
                            listener?.onClickAttachedImage(imageUrl!!)
                        }
                    }

                    override fun onError(e: Exception) {
                        binding.shimmerImageViewContainer.stopShimmer()
                    }
                })
        }
    }

    /**
     * Set only by attachView; calling init before that throws, because a lateinit property is read
     * before it is assigned.
     */
    private lateinit var problem: ProblemEntity
    private var listener: ProblemDetailHomeworkViewListener? = null
    /**
     * listener is replaced on every call, and becomes null when the argument is omitted.
     */
    fun attachView(problem: ProblemEntity, listener: ProblemDetailHomeworkViewListener? = null) {
        this.listener = listener

        this.problem = problem
        init()
    }

    /**
     * Can be run again after attachView to re-apply the stored problem. problemType is compared as
     * an exact string, so any value outside the six known ones, a differently cased one for
     * example, falls to the special styling.
     */
    fun init() {
        // init UI according to problem type
        when (problem.problemType) {
            "answer_problem" -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_answer_problem)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_answer_problem))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_answerProblem_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_answerProblem_description)
            }
            "short_writing" -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_short_writing)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_short_writing))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_shortWriting_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_shortWriting_description)
            }
            "read_and_answer" -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_read_and_answer)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_read_and_answer))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_readAndAnswer_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_readAndAnswer_description)
            }
            "translate_and_answer" -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_translate_and_answer)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_translate_and_answer))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_translateAndAnswer_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_translateAndAnswer_description)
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
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_paragraphWriting_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_paragraphWriting_description)
            }
            else -> {
                binding.homeworkTypeColorBorder.setBackgroundResource(R.color.problem_type_special)
                binding.homeworkTypeText.setTextColor(ContextCompat.getColor(context, R.color.problem_type_special))
                binding.homeworkTypeText.setText(R.string.curriculum_problem_type_special_label)
                binding.homeworkTypeDetailText.setText(R.string.curriculum_problem_type_special_description)
            }
        }
        // set up link text
        binding.homeworkContentText.linkify(problem.content!!)
        binding.homeworkSupplementText.text = problem.supplement
        setAttachedImage(problem.imageUrl)
    }

    /**
     * Makes the player visible only when called; otherwise it stays as the layout declares.
     * event is the audio controller's (index, state) status; position is this player's index in it.
     */
    fun setupAudioPlayer(position: Int, event: LiveData<Pair<Int, Any>>, onPlayerClickListener: BooleanCallback) {
        // Each call builds a new mapped LiveData from event. For example (2, PLAY) becomes 2,
        // while (2, any other state) becomes Int.MIN_VALUE, and bind receives this together with
        // the view's position.
        with(binding.audioPlayerView) {
            visible()
            // The player is marked playing while the last event is PLAY for its position.
            bind(position, event.map { if (it.second == PlayerState.PLAY) it.first else Int.MIN_VALUE }, onPlayerClickListener)
        }
    }

    /**
     * Implemented by the host to react to taps on the loaded image; it receives the same URL that
     * was loaded.
     */
    interface ProblemDetailHomeworkViewListener {
        fun onClickAttachedImage(url: String)
    }
}
