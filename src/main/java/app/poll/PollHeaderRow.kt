/*
 * Binds a poll header row: the title resource and the vote count as text, plus a thumbnail whose
 * visibility and click handling follow voteState and whose drawable follows highlighted.
 */
package app.poll

import app.binding.ThumbnailItemBindingBase
import app.bookmark.ButtonClickListener
import app.follow.ObjectPool
import com.bratetra.alrovio.R
import executors.ViewUtils
import com.xwray.groupie.databinding.BindableItem

/**
 * ヘッダ行
 */
class PollHeaderRow(
    private val titleRes: Int,
    private val voteState: Int,
    private val voteCount: Int,
    private val highlighted: Boolean,
) : BindableItem<ThumbnailItemBindingBase>() {
    /**
     * Callers may replace this; it defaults to an ObjectPool instance.
     */
    var onVoteClick: () -> Any? = ObjectPool(15)

    override fun getLayout(): Int {
        return R.layout.row_poll_header
    }

    override fun bind(viewBinding: ThumbnailItemBindingBase, position: Int) {
        viewBinding.apply {
            val descriptionView = descriptionText
            val iconContainer = iconContainer
            val imageView = thumbnailImage
            descriptionView.text = voteCount.toString()
            titleText.setText(titleRes)

            // voteState 0 hides the thumbnail and clears the container's listener, because a
            // recycled view could still hold one from an earlier bind.
            if (voteState == 0) {
                ViewUtils.hide(imageView)
                iconContainer.setOnClickListener(null)
            } else {
                ViewUtils.show(imageView)
                iconContainer.setOnClickListener(ButtonClickListener(
                    this@PollHeaderRow, 18))
            }

            if (highlighted) {
                imageView.setImageResource(2131230860)
            } else {
                imageView.setImageResource(2131230859)
            }
        }
    }
}
