/*
 * Feeds a RecyclerView with paged mission questions plus an optional trailing footer row that
 * shows load progress, errors and retry. PagedListAdapter diffs submitted lists with COMPARATOR,
 * while networkState decides whether one extra position exists after the paged items. The layout
 * resource ids serve as view types, so getItemViewType and onCreateViewHolder must use the same
 * ids. Callers report load status through setNetworkState, which sends the insert, remove or
 * change notification for the footer.
 */
package com.bratetra.alrovio.ui.missionvotelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

import com.bratetra.alrovio.R
import androidx.databinding.DataBindingUtil
import databinding.FeedQuestionBinding
import app.binding.ErrorRetryBaseBinding
import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsResult
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

/**
 * Question rows report their position and item to onClickQuestion, and the footer's button calls
 * onClickRetry.
 */
class MissionQuestionsPagedListAdapter(
    val onClickQuestion: (Int, MissionQuestionsResult.Question) -> Unit,
    val onClickRetry: () -> Unit
) : PagedListAdapter<MissionQuestionsResult, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * Null means no status has been reported yet, which hides the footer.
     */
    private var networkState: NetworkState? = null

    // A footer row is shown whenever a network state is set and it is not yet loaded
    private fun hasExtraRow() = networkState != null && networkState?.status?.loaded() != true

    /**
     * Paged items plus the footer, so 20 items during a load gives 21.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer: with 20 items and a footer, position 20 is the
        // footer and 0 to 19 are questions.
        return if (hasExtraRow() && position == itemCount - 1) R.layout.row_footer
        else R.layout.row_feed_question
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is UserQuestionsResultViewHolder -> {
            val question = getItem(position) as MissionQuestionsResult.Question
            holder.binding.question = question.question
            // The lambda captures the position at bind time, not a live one.
            holder.binding.root.setOnClickListener { onClickQuestion(position, question) }
        }
        is NetworkStateItemViewHolder -> {
            // The spinner shows only when some questions are already listed and a load is running.
            holder.binding.progressBar.visibility =
                if (super.getItemCount() > 0 && networkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
            holder.binding.errorLayout.visibility = if (networkState?.status == Status.FAILED) View.VISIBLE else View.GONE
            holder.binding.button.setOnClickListener {
                holder.retryCallback()
            }
        }
        else -> Unit
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {

        R.layout.row_feed_question -> {
            val viewDataBinding = DataBindingUtil.inflate<FeedQuestionBinding>(LayoutInflater.from(parent.context), R.layout.row_feed_question, parent, false)
            UserQuestionsResultViewHolder(viewDataBinding)
        }
        R.layout.row_footer -> {
            val binding = DataBindingUtil.inflate<ErrorRetryBaseBinding>(LayoutInflater.from(parent.context), R.layout.row_footer, parent, false)
            NetworkStateItemViewHolder(binding) { onClickRetry() }
        }
        else -> throw IllegalArgumentException("unknown view type $viewType")
    }

    class UserQuestionsResultViewHolder(
        val binding: FeedQuestionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class NetworkStateItemViewHolder(
        val binding: ErrorRetryBaseBinding,
        val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Items match by question id, and any pair where either side is not a Question counts as
         * different.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<MissionQuestionsResult>() {
            override fun areItemsTheSame(
                oldItem: MissionQuestionsResult,
                newItem: MissionQuestionsResult
            ): Boolean {
                return oldItem is MissionQuestionsResult.Question && newItem is MissionQuestionsResult.Question && oldItem.question.id == newItem.question.id
            }

            override fun areContentsTheSame(
                oldItem: MissionQuestionsResult,
                newItem: MissionQuestionsResult
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The footer's index is super.getItemCount(), the paged item count, so with 20 items it sits
     * at 20. If the footer stays but its state changes, it is redrawn in place, and an equal state
     * sends no notification.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        // Read before networkState is replaced, because hasExtraRow depends on that field.
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }
}
