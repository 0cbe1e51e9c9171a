package app.feed2

import androidx.databinding.ViewDataBinding
import app.feed.FeedFragment
import app.list.BaseListItem
import com.bratetra.alrovio.R

/**
 * The spacing row under the feed's fixed rows; it also keeps the ids of the questions shown at the
 * top of the page ([spacer]), which the folded part leaves out, and its rows ([items]).
 */
class DividerRowItem(var listener: FeedFragment?) : BaseListItem() {
    val items: MutableList<QuestionFeedItem> = mutableListOf()
    val spacer: ArrayList<Long> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.row_section_spacing_item

    override fun bind(binding: ViewDataBinding, position: Int) {
    }
}
