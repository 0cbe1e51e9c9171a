/*
 * Groupie item for the review request row. It supplies the row_review_request layout and casts the
 * binding, but it sets no data and no listeners.
 */
package app.questiondetail2

import app.binding.SingleViewBinding
import com.bratetra.alrovio.R
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

class ReviewRequestItem : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int {
        return R.layout.row_review_request
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val binding = viewBinding as SingleViewBinding
    }
}
