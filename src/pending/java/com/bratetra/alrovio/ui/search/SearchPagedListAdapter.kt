/*
 * Shows paged search results as question rows, with an optional footer row after the last paged
 * item that reflects the load state of the next page. PagedListAdapter diffs incoming pages with
 * COMPARATOR. setNetworkState stores the latest state and sends the insert, remove or change
 * notice for the footer. getItemCount and getItemViewType use hasExtraRow to account for that
 * footer. Question taps report position, item and current count to onClickQuestion, and the
 * footer's retry button ends in onClickRetry.
 */
package com.bratetra.alrovio.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowFeedQuestionBinding
import com.bratetra.alrovio.databinding.RowFooterBinding
import com.bratetra.alrovio.ui.search.data.SearchResult
import com.bratetra.alrovio.util.extension.setIcomoonFont
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

class SearchPagedListAdapter(
        val languageId: Int,
        val onClickQuestion: (Int, SearchResult.Question, Int) -> Unit,
        val onClickRetry: () -> Unit
) : PagedListAdapter<SearchResult, RecyclerView.ViewHolder>(COMPARATOR) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean =
                    oldItem == newItem

            // Two results are the same item only when both are questions with equal question ids;
            // a non-Question result never matches anything, so DiffUtil treats it as removed and
            // reinserted.
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return oldItem is SearchResult.Question && newItem is SearchResult.Question && oldItem.question.id == newItem.question.id
            }

        }
    }

    private var networkState: NetworkState? = null

    /**
     * A footer exists only when a state has been set and its status does not report loaded() as
     * true; a null state or a loaded status means no extra row.
     */
    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState?.status?.loaded() != true
    }

    /**
     * For example, 20 paged items while the next page is running gives 21 rows.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount includes the footer, so the footer takes the last index: with 20 items it sits
        // at position 20. The layout ids double as view types and are matched again in
        // onCreateViewHolder.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.row_footer
        } else {
            R.layout.row_feed_question
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchResultViewHolder -> {
                holder.binding.icNative.setIcomoonFont(R.string.ic_gl_ico_native)

                // Every non-footer position is bound as a question row, so the item there has to
                // be a SearchResult.Question for this cast to pass.
                val question = getItem(position) as SearchResult.Question
                holder.binding.question = question.question
                holder.binding.highlightText = question.query

                // position and itemCount are read when the row is bound, and itemCount includes
                // the footer whenever one is showing.
                holder.binding.root.setOnClickListener {
                    onClickQuestion.invoke(position, question, itemCount)
                }
            }
            is NetworkStateItemViewHolder -> {
                // The spinner shows only while loading after some items already exist, so it stays
                // hidden on an empty list; the error layout shows for FAILED regardless of item
                // count.
                holder.binding.progressBar.visibility = if (super.getItemCount() > 0 && networkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
                holder.binding.errorLayout.visibility = if (networkState?.status == Status.FAILED) View.VISIBLE else View.GONE

                holder.binding.retryButton.setOnClickListener {
                    holder.retryCallback()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.row_feed_question -> {
                val binding = RowFeedQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SearchResultViewHolder(binding)
            }
            R.layout.row_footer -> {
                val binding = RowFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NetworkStateItemViewHolder(binding) { onClickRetry() }
            }
            else -> {
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    /**
     * Compares footer presence before and after the new state and sends the matching notice at
     * super.getItemCount(), the paged count without the footer. With 20 items, going from null to
     * RUNNING inserts at 20, and going from RUNNING to FAILED keeps the footer and changes
     * position 20.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        // This has to be read before the field is reassigned, because hasExtraRow reads
        // networkState.
        val previousExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (previousExtraRow != hasExtraRow) {
            if (previousExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    class SearchResultViewHolder(val binding: RowFeedQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    class NetworkStateItemViewHolder(
            val binding: RowFooterBinding,
            val retryCallback: () -> Unit) : RecyclerView.ViewHolder(binding.root)
}
