/*
 * Adapts a mutable list of bookmarks to list rows built from the questions_row layout, showing
 * every bookmark as a question. getView inflates a row or reuses one, keeping a
 * QuestionsListViewHolder in the view's tag. A bookmark on an answer is shown through a Question
 * built from that answer's fields. Each bind then wires the user image click (open a profile, or
 * show a toast) and the points label click to the given listener, and shows the points label only
 * for question bookmarks. refresh replaces the list contents in place and notifies observers.
 */
package com.bratetra.alrovio.presentation.view.adapter.profile

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Bookmark
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.databinding.QuestionsRowBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.util.ElapsedDatesManager
import com.bratetra.alrovio.util.extension.forEach
import com.bratetra.alrovio.util.functions.setIcomoonFont
import java.util.Locale

/**
 * Bookmarksのリストアダプタ
 */
class BookmarksListAdapter(
        var context: Context,
        var bookmarks: MutableList<Bookmark> = ArrayList(),
        val listener: QuestionsListAdapter.OnQuestionsListItemClickListener
): BaseAdapter() {

    /**
     * Check whether the type of bookmark target is a Question.
     *
     * @return `true` if the bookmark target is a Question; otherwise, `false`
     */
    private fun isQuestion(bookmark: Bookmark): Boolean = bookmark.bookmarkableType != "Answer"

    /**
     * Walks depth-first so every descendant, then the view itself, becomes non-clickable. Later
     * setOnClickListener calls on the user image and points label make those two clickable again.
     */
    private fun disableClickable(view: View) {
        if (view is ViewGroup) {
            view.forEach { disableClickable(it) }
        }
        view.isClickable = false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // getItem returns null for an out-of-range position, so this cast throws for such a
        // position.
        val bookmark: Bookmark = getItem(position) as Bookmark

        var holder: QuestionsListViewHolder
        var resultView: View
        // A null convertView means there is no recycled row; the holder stored in the tag here is
        // read back when the row is reused.
        if (convertView == null) {
            val binding = DataBindingUtil.inflate<QuestionsRowBinding>(
                    LayoutInflater.from(parent?.context),
                    R.layout.questions_row,
                    parent,
                    false)
            resultView = binding.root as View
            // Only needed on fresh inflation, because a recycled row was already disabled when it
            // was created.
            disableClickable(resultView)
            holder = QuestionsListViewHolder(binding)
            resultView.tag = holder
        } else {
            resultView = convertView
            holder = resultView.tag as QuestionsListViewHolder
        }

        if (isQuestion(bookmark)) {
            // isQuestion treats every bookmarkableType other than "Answer", including null, as a
            // question.
            holder.binding.feedRow!!.question = bookmark.question
        } else {
            // The answer's author, date, text, audio and image are copied into a Question so the
            // same row binding can display it.
            val question = Question()
            question.user = User().createUserFromAnswerer(bookmark.answer.answeredUser)
            question.type = "FreeQuestion"
            question.createdAt = bookmark.answer.created_at
            question.content = bookmark.answer.content
            question.audioId = bookmark.answer.audio_id
            question.audioUrl = bookmark.answer.audio_url
            question.imageId = bookmark.answer.image_id
            question.imageUrl = bookmark.answer.image_url
            question.answersCount = -1
            
            holder.binding.feedRow!!.question = question
        }

        // Set on every bind because a reused row may carry state from its previous item.
        holder.binding.feedRow.audioIconGone = true

        // Set the event on clicking the image
        if (holder.binding.feedRow.question?.user?.id != null) {
            // Listeners are replaced on every bind so a recycled row never keeps the previous
            // item's action; the profile id is read from the holder's current question at click
            // time.
            holder.binding.feedRow.userImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    context.startActivity(ProfileActivity.createShowProfileIntent(holder.binding.feedRow.question!!.user.id))
                }
            })
        } else {
            // With no user id, a tap shows the unsubscribed-user message instead of opening a
            // profile.
            holder.binding.feedRow.userImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Toast.makeText(context, context.getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT).show()
                }
            })
        }

        holder.binding.feedRow.answerLabelQuickPoint!!.label.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onClickAnswerForPoint()
            }
        })

        holder.setIconFont()

        // For an answer, the label is hidden and made non-clickable, clearing any state a recycled
        // row kept from a question.
        if (isQuestion(bookmark)) {
            holder.setAnswerForLabelVisible()
        } else {
            holder.binding.feedRow!!.answerLabelQuickPoint!!.label.visibility = View.INVISIBLE
            holder.binding.feedRow.answerLabelQuickPoint.label.isClickable = false
        }

        return resultView
    }

    /**
     * A negative or too-large position yields null instead of throwing; getItemId returns 0 in the
     * same cases.
     */
    override fun getItem(position: Int): Any? {
        return if (position >= 0 && bookmarks.size > position) {
            bookmarks[position]
        } else null
    }

    override fun getItemId(position: Int): Long {
        return if (position >= 0 && bookmarks.size > position) {
            bookmarks[position].id
        } else 0
    }

    override fun getCount(): Int {
        return bookmarks.size
    }

    /**
     * Clears and refills the existing list instance rather than replacing the reference, then
     * tells the list to redraw.
     */
    fun refresh(bookmarks: List<Bookmark>) {
        this.bookmarks.clear()
        this.bookmarks.addAll(bookmarks)
        notifyDataSetChanged()
    }

    abstract class ViewHolder<T : ViewDataBinding>(binding: T) : RecyclerView.ViewHolder(binding.root)

    private class QuestionsListViewHolder(val binding: QuestionsRowBinding) : ViewHolder<QuestionsRowBinding>(binding) {

        private val TAG = QuestionsListViewHolder::class.java.simpleName
        /**
         * Read once per holder and asserted non-null, so creating a row throws when there is no
         * current user.
         */
        private val currentUser = UserModel.getCurrentUser()!!

        /**
         * Sets font
         */
        fun setIconFont() {
            binding.feedRow!!.icNative.setIcomoonFont(R.string.ic_gl_ico_native, binding.feedRow.icNative.context)
        }

        /**
         * Whether to set the visibility of the points
         *
         * @param createdAt  The date and time the question was created
         * @param userId     The ID of the user who asked the question
         */
        fun setAnswerForLabelVisible(createdAt: String?, userId: Long?) {
            // Hidden first so that every early return leaves the label hidden.
            binding.feedRow!!.answerLabelQuickPoint!!.label.visibility = View.INVISIBLE

            // Check the question's raiser
            if (TextUtils.isEmpty(createdAt) || userId == null || userId == currentUser.id) {
                // No date, unknown raiser, or the raiser is the current user.
                return
            }

            // Calculate the point
            val point = ElapsedDatesManager.getAnswerForPoint(createdAt)
            // Only a positive point shows the label; for example, 3 gives "3pts" and a visible,
            // clickable label, while 0 or less leaves it hidden. Locale.US keeps the digits in
            // ASCII.
            when {
                point > 0 -> {
                    binding.feedRow.answerLabelQuickPoint!!.label.text = String.format(Locale.US, "%dpts", point)
                    binding.feedRow.answerLabelQuickPoint.label.visibility = View.VISIBLE
                    binding.feedRow.answerLabelQuickPoint.label.isClickable = true
                }
            }
        }

        /**
         * Whether to set the visibility of the points
         */
        fun setAnswerForLabelVisible() {
            // When the bound question is null, the overload is not called and the label keeps
            // whatever state it already had.
            binding.feedRow!!.question?.let {
                setAnswerForLabelVisible(it.createdAt, it.user?.id)
            }
        }
    }
}
