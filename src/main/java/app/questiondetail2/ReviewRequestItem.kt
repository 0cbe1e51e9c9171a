package app.questiondetail2

import app.binding.SingleViewBinding as RowReviewRequestBinding
import com.bratetra.alrovio.R
import androidx.databinding.ViewDataBinding as i_2
import com.xwray.groupie.databinding.BindableItem as BaseListItem

class ReviewRequestItem : BaseListItem<i_2>() {
    override fun getLayout(): Int {
        return R.layout.row_review_request
    }

    /**
     * The cast throws if the binding is of any other type.
     */
    override fun bind(viewBinding: i_2, position: Int) {
        val binding = viewBinding as RowReviewRequestBinding
    }
}
