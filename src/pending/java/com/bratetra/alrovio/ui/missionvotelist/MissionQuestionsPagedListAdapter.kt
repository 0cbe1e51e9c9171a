package com.bratetra.alrovio.ui.missionvotelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import b.w.w
import b.x.a.p_2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowFeedQuestionBinding
import com.bratetra.alrovio.databinding.RowFooterBinding
import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsResult
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

class MissionQuestionsPagedListAdapter(
    val onClickQuestion: (Int, MissionQuestionsResult.Question) -> Unit,
    val onClickRetry: () -> Unit
) : w<MissionQuestionsResult, RecyclerView.ViewHolder>(COMPARATOR) {

    private var networkState: NetworkState? = null

    // A footer row is shown whenever a network state is set and it is not yet loaded
    private fun hasExtraRow() = networkState != null && networkState?.status?.loaded() != true

    override fun getItemCount(): Int {
        // The footer row sits after the last item, so the count is the item count plus one while
        // it shows.
        return mDiffer.a() + if (hasExtraRow()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The footer always takes the last position and only exists while hasExtraRow() holds, so
        // item rows never get the footer layout.
        return if (hasExtraRow() && position == itemCount - 1) R.layout.row_footer
        else R.layout.row_feed_question
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is UserQuestionsResultViewHolder -> {
            // Every non-footer position is a question row, so getItem here is expected to return a
            // Question.
            val question = getItem(position) as MissionQuestionsResult.Question
            holder.binding.question = question.question
            // The click passes the adapter position captured at bind time along with the question.
            holder.binding.root.setOnClickListener { onClickQuestion(position, question) }
        }
        is NetworkStateItemViewHolder -> {
            // The spinner shows only while loading more rows onto a non-empty list; an empty list
            // shows no spinner here.
            holder.binding.progressBar.visibility =
                if (mDiffer.a() > 0 && networkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
            holder.binding.errorLayout.visibility = if (networkState?.status == Status.FAILED) View.VISIBLE else View.GONE
            holder.binding.retryButton.setOnClickListener {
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
            val viewDataBinding = RowFeedQuestionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            UserQuestionsResultViewHolder(viewDataBinding)
        }
        R.layout.row_footer -> {
            val binding = RowFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            NetworkStateItemViewHolder(binding) { onClickRetry() }
        }
        else -> throw IllegalArgumentException("unknown view type $viewType")
    }

    class UserQuestionsResultViewHolder(
        val binding: RowFeedQuestionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class NetworkStateItemViewHolder(
        val binding: RowFooterBinding,
        val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val COMPARATOR = object : p_2.ItemCallback<MissionQuestionsResult>() {
            override fun areItemsTheSame(
                oldItem: MissionQuestionsResult,
                newItem: MissionQuestionsResult
            ): Boolean {
                // Only two Question entries with equal ids count as the same item; any other
                // pairing is treated as different.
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
     * The footer row is inserted, removed or redrawn to match the new state, so the item count
     * always agrees with hasExtraRow().
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        // This has to be read before the new state is stored, since hasExtraRow() depends on the
        // field.
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // While the footer shows it sits at the index equal to the item count, so removing
                // it there keeps the item positions unchanged.
                notifyItemRemoved(mDiffer.a())
            } else {
                notifyItemInserted(mDiffer.a())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            // The footer stays but its state changed, for example from running to failed, so only
            // the last row is redrawn.
            notifyItemChanged(itemCount - 1)
        }
    }
}
