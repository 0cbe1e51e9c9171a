/*
 * Binds the feed's header row: it pushes the current filter and feed kind into the filter view,
 * sends taps on that view to the listener's filter menu callback, and hides the filter layout on
 * every bind.
 */
package feed.rows

import app.feed2.FeedCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import app.binding.FeedFilterBinding2
import com.xwray.groupie.databinding.BindableItem
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import app.feed.FeedFragment
import executors.hide

class FeedHeaderItem(val feedKind: FeedKindModel, listener: FeedFragment?) : BindableItem<FeedFilterBinding2>() {
    var listener: FeedCallback? = listener
    /**
     * Starts as NONE. bind reads it, so a new value shows only after the item is bound again.
     */
    var filter = QuestionFilter.NONE

    override fun getLayout() = R.layout.feed_header

    override fun bind(binding: FeedFilterBinding2, position: Int) {
        binding.feedFilterView.setFilterStatus(filter)
        binding.feedFilterView.setFeedKind(feedKind)
        binding.feedFilterView.setOnClickListener { listener?.filterMenuClick() }
        // The combined-language note (explain_combine_language) is always hidden in this header.
        binding.filterLayout.hide()
    }

    companion object {
        const val NO_VALUE = 0
    }
}
