/*
 * Feeds a RecyclerView of answers to a problem, picking one of four row layouts per position and
 * routing each row's taps to an AnswerRecyclerViewItemClickListener. getItemViewType turns a
 * position into a ProblemAnswerViewDirection code, onCreateViewHolder turns that code back into a
 * layout and holder, and onBindViewHolder puts the AnswerViewObservable on the holder's binding
 * before the holder attaches its listeners. The answers list and userId are shared state. The
 * append, swap and replace methods change the list and then send the matching notify call.
 * setBookmarkId and enableLikeFeatureOnError edit matching items in place and send no notify call.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemHomeworkUserBinding
import com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemLoginUserBinding
import com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemNotLoginUserBinding
import com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemSampleUserBinding
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailFragmentView.AnswerRecyclerViewItemClickListener
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.toDisable
import com.like.LikeButton
import com.like.OnLikeListener

/**
 * Holds the answer rows and the current userId. userId is compared with each answer's answererId
 * to choose between the login and not-login layouts for positions 2 and beyond.
 */
class ProblemAnswerRecyclerAdapter(
    var answers: MutableList<AnswerViewObservable>,
    var userId: Long,
    val answerRecyclerViewItemClickListener: AnswerRecyclerViewItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = answers.size

    /**
     * Uses the answer's own id as the row id, so the id follows the answer rather than its
     * position.
     */
    override fun getItemId(position: Int): Long = answers[position].answerId

    // The first item is the homework answer, the second the sample answer.
    override fun getItemViewType(position: Int): Int {
        // Only positions 0 and 1 are fixed. With three answers, the codes are 2 and 3 for the
        // first two rows, and the third row's code comes from fromUserId.
        return when (position) {
            0 -> {
                ProblemAnswerViewDirection.HOMEWORK_USER.viewType()
            }
            1 -> {
                ProblemAnswerViewDirection.SAMPLE_USER.viewType()
            }
            else -> {
                // For userId 7, an answer whose answererId is 7 gets LOGIN_USER (0). Any other
                // answererId, including null, gets NOT_LOGIN_USER (1).
                ProblemAnswerViewDirection.fromUserId(userId, answers[position].answererId)
                    .viewType()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewModel = answers[position]

        when (holder) {
            is HomeworkUserAnswerViewHolder -> {
                // Every branch runs the same three steps. setVariable hands the item to the
                // binding, and executePendingBindings applies it to the views now instead of on
                // the next frame. bindListener then attaches listeners, and in the login layout it
                // also changes layout params after the binding has run.
                holder.binding.setVariable(2, viewModel)
                holder.binding.executePendingBindings()
                holder.bindListener(answerRecyclerViewItemClickListener, userId)
            }
            is SampleUserAnswerViewHolder -> {
                holder.binding.setVariable(2, viewModel)
                holder.binding.executePendingBindings()
                holder.bindListener(answerRecyclerViewItemClickListener, userId)
            }
            is LoginUserAnswerViewHolder -> {
                holder.binding.setVariable(2, viewModel)
                holder.binding.executePendingBindings()
                holder.bindListener(answerRecyclerViewItemClickListener, userId)
            }
            is NotLoginUserAnswerViewHolder -> {
                holder.binding.setVariable(2, viewModel)
                holder.binding.executePendingBindings()
                holder.bindListener(answerRecyclerViewItemClickListener, userId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromViewType maps the code from getItemViewType back to its constant and maps any
        // unknown code to NOT_LOGIN_USER, so every code gets a holder.
        return when (ProblemAnswerViewDirection.fromViewType(viewType)) {
            ProblemAnswerViewDirection.HOMEWORK_USER -> {
                val binding: ViewProblemAnswerRecyclerItemHomeworkUserBinding =
                    ViewProblemAnswerRecyclerItemHomeworkUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Inflating with attachToParent set to false leaves attaching the row to the
                // RecyclerView.
                HomeworkUserAnswerViewHolder(
                    binding
                )
            }
            ProblemAnswerViewDirection.SAMPLE_USER -> {
                val binding: ViewProblemAnswerRecyclerItemSampleUserBinding =
                    ViewProblemAnswerRecyclerItemSampleUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SampleUserAnswerViewHolder(
                    binding
                )
            }
            ProblemAnswerViewDirection.LOGIN_USER -> {
                val binding: ViewProblemAnswerRecyclerItemLoginUserBinding =
                    ViewProblemAnswerRecyclerItemLoginUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoginUserAnswerViewHolder(
                    binding
                )
            }
            ProblemAnswerViewDirection.NOT_LOGIN_USER -> {
                val binding: ViewProblemAnswerRecyclerItemNotLoginUserBinding =
                    ViewProblemAnswerRecyclerItemNotLoginUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NotLoginUserAnswerViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * Returns the AnswerEntity held by the row's observable. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun originalAnswer(position: Int): AnswerEntity {
        return answers[position].answer
    }

    fun setBookmarkId(answerId: Long?, bookmarkId: Long?) {
        // filter copies the matches into a new list, and each matching observable gets the new
        // bookmarkId. No matching answer means no change. No notify call is made.
        answers.filter { it.answerId == answerId }.toMutableList().forEach{
            it.bookmarkId = bookmarkId
        }
    }

    /**
     * The callback runs synchronously after notifyItemInserted, so by then the new row's insertion
     * has already been reported.
     */
    fun setNewAnswer(answerViewModel: AnswerViewObservable, callback: () -> Unit) {
        answers.add(answerViewModel)
        notifyItemInserted(answers.lastIndex)
        callback.invoke()
    }

    /**
     * Replaces the last row in place and needs a non-empty list, because last() throws on an empty
     * one. The new model keeps the existing last row's imageUrl and audioUrl. With five rows,
     * index 4 is removed, the new model is added at index 4, and only row 4 is reported changed.
     */
    fun swapAnswerWithSuccessData(answerViewModel: AnswerViewObservable) {
        answerViewModel.imageUrl = answers.last().imageUrl
        answerViewModel.audioUrl = answers.last().audioUrl
        answers.removeAt(answers.lastIndex)
        answers.add(answerViewModel)
        notifyItemChanged(answers.lastIndex)
    }

    /**
     * Keeps the caller's list itself, not a copy, so later setNewAnswer and swap calls also change
     * that list.
     */
    fun updateAnswerViewModel(answers: MutableList<AnswerViewObservable>) {
        this.answers = answers
        notifyDataSetChanged()
    }

    fun cancelCylaVan() {

    }

    /**
     * Undoes the model changes that liked() makes in NotLoginUserAnswerViewHolder, so the answer
     * can be liked again. The change is made on matching items without a notify call.
     */
    fun enableLikeFeatureOnError(answerId: Long?) {
        answers.filter { it.answerId == answerId }.toMutableList().forEach{
            it.isLiked = false
            it.canVote = true
            it.numOfLikes
        }
    }

    /**
     * Gives each holder a typed binding and hands its root view to RecyclerView.ViewHolder as the
     * row view.
     */
    abstract class AbsAnswerViewHolder<T : ViewDataBinding>(open val binding: T) : RecyclerView.ViewHolder(binding.root)

    /**
     * Row at position 0. It shows an attached image and an option menu, and has audio play and
     * stop. The like button is turned off.
     */
    class HomeworkUserAnswerViewHolder(override val binding: ViewProblemAnswerRecyclerItemHomeworkUserBinding) :
        AbsAnswerViewHolder<ViewProblemAnswerRecyclerItemHomeworkUserBinding>(binding) {
        fun bindListener(clickListener: AnswerRecyclerViewItemClickListener, userId: Long) {
            // A tap goes through only while isClickEnabled returns true and the answer has an
            // imageUrl. Otherwise it is ignored.
            binding.attachedImage.setOnClickListener {
                if (clickListener.isClickEnabled()) {
                    val imageUrl: String? = binding.answer!!.imageUrl
                    if (imageUrl != null) {
                        clickListener.onClickAttachmentImage(imageUrl)
                    }
                }
            }

            binding.ansEditBtn.setOnClickListener {
                if (clickListener.isClickEnabled()) {
                    val answer = binding.answer!!
                    // A null stampId stays null. A non-null stampId is parsed with toLong, which
                    // throws NumberFormatException if the text is not a number. layoutPosition
                    // tells the listener which row was tapped.
                    clickListener.onClickOptionMenuButton(
                        answer.answerId,
                        answer.stampId?.toLong(),
                        answer.answererId,
                        userId,
                        layoutPosition
                    )
                }
            }

            bindingAudioPlayer(clickListener)

            binding.likeButton.toDisable()
        }

        private fun bindingAudioPlayer(clickListener: AnswerRecyclerViewItemClickListener) {
            // Toggles playback with one button. The first tap selects it and asks the listener to
            // play this row's audio. The next tap clears the selection and asks the listener to
            // stop the audio at this layoutPosition.
            binding.btnAudioPlay.setOnClickListener { view ->
                if (!isPlaying()) {
                    view.isSelected = true
                    // The first argument is always true on this layout. The sample and not-login
                    // layouts pass the answer's doesUserCanPlayOthersAudio instead.
                    clickListener.onClickAudioPlayButton(
                        true,
                        binding.answer!!.audioId,
                        binding.answer!!.audioUrl,
                        layoutPosition
                    )
                } else {
                    view.isSelected = false
                    clickListener.onClickAudioStopButton(layoutPosition)
                }
            }
        }

        // Playback state is kept in the play button's selected state.
        private fun isPlaying(): Boolean {
            return binding.btnAudioPlay.isSelected
        }
    }

    /**
     * Row at position 1. Only the audio button is wired, and userId is accepted but not used.
     */
    class SampleUserAnswerViewHolder(override val binding: ViewProblemAnswerRecyclerItemSampleUserBinding) :
        AbsAnswerViewHolder<ViewProblemAnswerRecyclerItemSampleUserBinding>(binding) {
        fun bindListener(clickListener: AnswerRecyclerViewItemClickListener, userId: Long) {
            bindingAudioPlayer(clickListener)
        }

        private fun bindingAudioPlayer(clickListener: AnswerRecyclerViewItemClickListener) {
            binding.btnAudioPlay.setOnClickListener { view ->
                if (!isPlaying()) {
                    view.isSelected = true
                    // Whether the audio may be played comes from the answer model, unlike the
                    // homework and login rows.
                    clickListener.onClickAudioPlayButton(
                        binding.answer!!.doesUserCanPlayOthersAudio,
                        binding.answer!!.audioId,
                        binding.answer!!.audioUrl,
                        layoutPosition
                    )
                } else {
                    view.isSelected = false
                    clickListener.onClickAudioStopButton(layoutPosition)
                }
            }
        }

        private fun isPlaying(): Boolean {
            return binding.btnAudioPlay.isSelected
        }
    }

    class LoginUserAnswerViewHolder(override val binding: ViewProblemAnswerRecyclerItemLoginUserBinding) :
        AbsAnswerViewHolder<ViewProblemAnswerRecyclerItemLoginUserBinding>(binding) {
        /**
         * Both values are read once at construction, while the views still hold their inflated
         * state, so bindListener can restore them when a stamped answer's layout is followed by an
         * unstamped one.
         */
        private val defaultLikeParams = binding.likeButtonContainer.layoutParams
        private val defaultBookmarkVisibility: Int = binding.bookmarkButtonContainer.visibility
        fun bindListener(clickListener: AnswerRecyclerViewItemClickListener, userId: Long) {
            // Unlike the image and menu taps, the bookmark tap does not check isClickEnabled. It
            // passes the tapped ImageView so the listener can act on that view.
            binding.bookmarkButton.setOnClickListener { view ->
                clickListener.onClickBookmarkButton(
                    binding.answer!!.answerId,
                    binding.answer!!.bookmarkId,
                    view as ImageView
                )
            }

            binding.attachedImage.setOnClickListener {
                if (clickListener.isClickEnabled()) {
                    val imageUrl: String? = binding.answer!!.imageUrl
                    if (imageUrl != null) {
                        clickListener.onClickAttachmentImage(imageUrl)
                    }
                }
            }

            binding.ansEditBtn.setOnClickListener {
                if (clickListener.isClickEnabled()) {
                    val answer = binding.answer!!
                    // Same menu call as the homework row, with the same stampId parsing and the
                    // row's layoutPosition.
                    clickListener.onClickOptionMenuButton(
                        answer.answerId,
                        answer.stampId?.toLong(),
                        answer.answererId,
                        userId,
                        layoutPosition
                    )
                }
            }

            bindingAudioPlayer(clickListener)

            // An answer with a stamp hides the bookmark area and moves the like button to the
            // start, vertically centered. An answer without a stamp gets the inflated layout back,
            // so a recycled holder does not keep the moved layout.
            if (!TextUtils.isEmpty(binding.answer!!.stampId)) {
                binding.bookmarkButtonContainer.gone()
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                binding.likeButtonContainer.layoutParams = params
            } else {
                binding.bookmarkButtonContainer.visibility = defaultBookmarkVisibility
                binding.likeButtonContainer.layoutParams = defaultLikeParams
            }
        }

        private fun bindingAudioPlayer(clickListener: AnswerRecyclerViewItemClickListener) {
            binding.btnAudioPlay.setOnClickListener { view ->
                if (!isPlaying()) {
                    view.isSelected = true
                    clickListener.onClickAudioPlayButton(
                        true,
                        binding.answer!!.audioId,
                        binding.answer!!.audioUrl,
                        layoutPosition
                    )
                } else {
                    view.isSelected = false
                    clickListener.onClickAudioStopButton(layoutPosition)
                }
            }
        }

        private fun isPlaying(): Boolean {
            return binding.btnAudioPlay.isSelected
        }
    }

    /**
     * Row for another user's answer, or for any row when neither the user id nor the answerer id
     * is set. It offers bookmark, image, like and audio, and hides the edit button.
     */
    class NotLoginUserAnswerViewHolder(override val binding: ViewProblemAnswerRecyclerItemNotLoginUserBinding) :
        AbsAnswerViewHolder<ViewProblemAnswerRecyclerItemNotLoginUserBinding>(binding) {
        fun bindListener(clickListener: AnswerRecyclerViewItemClickListener, userId: Long) {
            binding.bookmarkButton.setOnClickListener { view ->
                clickListener.onClickBookmarkButton(
                    binding.answer!!.answerId,
                    binding.answer!!.bookmarkId,
                    view as ImageView
                )
            }

            binding.attachedImage.setOnClickListener {
                if (clickListener.isClickEnabled()) {
                    val imageUrl: String? = binding.answer!!.imageUrl
                    if (imageUrl != null) {
                        clickListener.onClickAttachmentImage(imageUrl)
                    }
                }
            }

            bindLikeListener(clickListener)

            bindingAudioPlayer(clickListener)

            // Hides the option menu button, so this row does not offer the edit action.
            binding.ansEditBtn.gone()
        }

        private fun bindLikeListener(clickListener: AnswerRecyclerViewItemClickListener) {
            binding.likeButton.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton?) {
                    // The button and the model are marked liked, and canVote is cleared, before
                    // the listener is called. If the request fails, enableLikeFeatureOnError
                    // resets isLiked and canVote.
                    likeButton?.setLiked(true)
                    binding.answer?.isLiked = true
                    binding.answer?.canVote = false
                    binding.answer?.let { vm ->
                        clickListener.onCLickLikeButton(
                            vm.questionId,
                            vm.answerId
                        )
                    }
                }

                override fun unLiked(likeButton: LikeButton?) {

                }
            })
        }

        /**
         * Same play and stop toggle as the sample row. Whether others' audio may be played comes
         * from the answer model.
         */
        private fun bindingAudioPlayer(clickListener: AnswerRecyclerViewItemClickListener) {
            binding.btnAudioPlay.setOnClickListener { view ->
                if (!isPlaying()) {
                    view.isSelected = true
                    clickListener.onClickAudioPlayButton(
                        binding.answer!!.doesUserCanPlayOthersAudio,
                        binding.answer!!.audioId,
                        binding.answer!!.audioUrl,
                        layoutPosition
                    )
                } else {
                    view.isSelected = false
                    clickListener.onClickAudioStopButton(layoutPosition)
                }
            }
        }

        private fun isPlaying(): Boolean {
            return binding.btnAudioPlay.isSelected
        }
    }

    /**
     * Each constant carries the int code that RecyclerView uses as a view type. The codes must
     * stay distinct and must match the mapping in fromViewType.
     */
    enum class ProblemAnswerViewDirection {
        LOGIN_USER {
            override fun viewType(): Int {
                return 0
            }
        },
        NOT_LOGIN_USER {
            override fun viewType(): Int {
                return 1
            }
        },
        HOMEWORK_USER {
            override fun viewType(): Int {
                return 2
            }
        },
        SAMPLE_USER {
            override fun viewType(): Int {
                return 3
            }
        };

        companion object {
            /**
             * Both ids null gives NOT_LOGIN_USER. Equal ids give LOGIN_USER. Any other pair, such
             * as 7 and null, gives NOT_LOGIN_USER.
             */
            fun fromUserId(userId: Long?, answererId: Long?): ProblemAnswerViewDirection {
                return if (userId == null && answererId == null) {
                    NOT_LOGIN_USER
                } else if (userId == answererId) {
                    LOGIN_USER
                } else {
                    NOT_LOGIN_USER
                }
            }

            fun fromViewType(viewType: Int): ProblemAnswerViewDirection {
                // Reverses viewType(). Any code other than 0 to 3 falls back to NOT_LOGIN_USER
                // instead of throwing.
                return when (viewType) {
                    0 -> LOGIN_USER
                    1 -> NOT_LOGIN_USER
                    2 -> HOMEWORK_USER
                    3 -> SAMPLE_USER
                    else -> NOT_LOGIN_USER
                }
            }
        }

        /**
         * Each constant overrides this to return its own code, from 0 for LOGIN_USER to 3 for
         * SAMPLE_USER.
         */
        abstract fun viewType(): Int
    }
}
