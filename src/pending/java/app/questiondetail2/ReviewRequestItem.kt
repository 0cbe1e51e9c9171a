package app.questiondetail2

import app.binding.RowReviewRequestBinding
import com.bratetra.alrovio.R

class ReviewRequestItem : wr.a_2<u5.i_2>() {
    override fun k(): Int {
        return R.layout.row_review_request
    }

    /**
     * The cast throws if the binding is of any other type.
     */
    override fun n(viewBinding: u5.i_2, position: Int) {
        val binding = viewBinding as RowReviewRequestBinding
    }
}
