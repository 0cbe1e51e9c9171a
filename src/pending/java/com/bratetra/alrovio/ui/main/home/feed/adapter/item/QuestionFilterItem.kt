/*
 * Header row of a feed list that shows the current question filter and, when tapped, passes this
 * item's feed kind and filter to its listener. updateFilter stores a copy of the new filter and
 * calls notifyChanged, and bind then pushes it to filterView.
 */
package com.bratetra.alrovio.ui.main.home.feed.adapter.item

import android.view.View
import com.c.a.a.a_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.FeedHeaderBinding
import com.bratetra.alrovio.models.QuestionFilterModel
import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedKindModel

class QuestionFilterItem(private val feedKind: FeedKindModel, private var listener: Listener? = null): a_2<FeedHeaderBinding>() {

    /**
     * Starts at the default filter, so bind shows DEFAULT until updateFilter is called.
     */
    private var filter = QuestionFilterModel.DEFAULT

    companion object {
        const val ITEM_TYPE = R.layout.feed_header
    }

    override fun bind(binding: FeedHeaderBinding, position: Int) = binding.run {
        filterView.setFilterStatus(filter)
        filterView.feedKind = feedKind
        // The lambda reads listener and filter at tap time, so a listener set later through
        // setListener is still reached; with no listener the tap does nothing.
        filterView.setOnClickListener { listener?.onClickQuestionFilter(feedKind, filter) }
    }

    fun updateFilter(filter: QuestionFilterModel) {
        // Storing a copy means later changes to the caller's object do not alter what this item
        // keeps.
        this.filter = filter.copy()
        notifyChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getLayout() = R.layout.feed_header

    interface Listener {
        fun onClickQuestionFilter(feedKind: FeedKindModel, filter: QuestionFilterModel)
    }
}
