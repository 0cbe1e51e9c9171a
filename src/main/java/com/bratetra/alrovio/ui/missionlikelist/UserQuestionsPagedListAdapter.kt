/*
 * Shows paged question rows in a RecyclerView, followed by one footer row that reports loading or
 * failure. PagedListAdapter supplies the data rows and diffs them with COMPARATOR, while
 * setNetworkState decides whether the footer exists and tells the view about it. Layout ids serve
 * as view types, and onCreateViewHolder turns them into question or footer holders. Question
 * clicks go to onClickQuestion and the footer's retry button goes to onClickRetry.
 */
package com.bratetra.alrovio.ui.missionlikelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import androidx.databinding.DataBindingUtil
import databinding.FeedQuestionBinding
import app.binding.ErrorRetryBaseBinding
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsResult
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

class UserQuestionsPagedListAdapter(
        val onClickQuestion: (Int, UserQuestionsResult.Question) -> Unit,
        val onClickRetry: () -> Unit) :
        PagedListAdapter<UserQuestionsResult, RecyclerView.ViewHolder>(
                COMPARATOR) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<UserQuestionsResult>() {
            override fun areItemsTheSame(oldItem: UserQuestionsResult,
                                         newItem: UserQuestionsResult): Boolean {
                // Items match only when both are Question entries with equal question ids, so a
                // pair of non-Question items is always reported as different.
                return ((oldItem is UserQuestionsResult.Question) && (newItem is UserQuestionsResult.Question))
                        && (oldItem.question.id == newItem.question.id)
            }

            /**
             * Note that in kotlin, == checking on data classes compares all contents, but in Java,
             * typically you'll implement Object#equals, and use it to compare object contents.
             */
            override fun areContentsTheSame(oldItem: UserQuestionsResult,
                                            newItem: UserQuestionsResult): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * This is the last state given to setNetworkState, and null means no footer.
     */
    private var networkState: NetworkState? = null

    /**
     * The footer sits just after the data rows, at super.getItemCount(). With 10 questions it is
     * position 10, so it is inserted or removed there when it appears or disappears.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        val previousExtraRow = hasExtraRow()
        networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        // A change in whether the footer exists inserts or removes it. If the footer stays but its
        // state differs, it is rebound; for example, with 10 questions itemCount is 11 and
        // position 10 is rebound.
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * The null check is repeated with ?. because networkState is a mutable property and cannot be
     * smart-cast.
     */
    private fun hasExtraRow() = networkState != null && networkState?.status?.loaded() != true

    override fun getItemCount(): Int {
        // super.getItemCount() counts only data rows, so 10 questions with a footer give 11.
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is always the final position, and every other position uses the question
        // layout.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.row_footer
        } else {
            R.layout.row_feed_question
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserQuestionsResultViewHolder -> {
                // The cast requires the item at a data position to be a Question.
                val item = getItem(position) as UserQuestionsResult.Question
                holder.binding.question = item.question
                holder.binding.root.setOnClickListener {
                    // position is captured at bind time, so the callback receives the position the
                    // row had when it was bound.
                    onClickQuestion(position, item)
                }
            }
            is NetworkStateItemViewHolder -> {
                // The spinner shows only while RUNNING and at least one data row exists, so a
                // footer over an empty list shows no progress bar.
                holder.binding.progressBar.visibility =
                        if (super.getItemCount() > 0 && networkState?.status == Status.RUNNING) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                // The error layout depends only on FAILED, whatever the number of data rows.
                holder.binding.errorLayout.visibility =
                        if (networkState?.status == Status.FAILED) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                // The holder's callback is the lambda from onCreateViewHolder, which forwards to
                // onClickRetry.
                holder.binding.button.setOnClickListener { holder.retryCallback() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // i is the layout id returned by getItemViewType.
        return when (i) {
            R.layout.row_feed_question -> {
                UserQuestionsResultViewHolder(
                        DataBindingUtil.inflate<FeedQuestionBinding>(LayoutInflater.from(parent.context), R.layout.row_feed_question, parent, false))
            }
            R.layout.row_footer -> {
                NetworkStateItemViewHolder(
                        DataBindingUtil.inflate<ErrorRetryBaseBinding>(LayoutInflater.from(parent.context), R.layout.row_footer, parent, false)) {
                    onClickRetry()
                }
            }
            else -> {
                throw IllegalArgumentException("unknown view type $i");
            }
        }
    }

    class UserQuestionsResultViewHolder(val binding: FeedQuestionBinding)
        : RecyclerView.ViewHolder(binding.root)

    class NetworkStateItemViewHolder(val binding: ErrorRetryBaseBinding,
                                     val retryCallback: () -> Unit) :
            RecyclerView.ViewHolder(binding.root)
}
