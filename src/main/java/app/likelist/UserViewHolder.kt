/*
 * Holds the binding for one user row and reads two text sizes, in pixels, once per holder for
 * later span styling.
 */
package app.likelist

import com.bratetra.alrovio.R
import databinding.ItemUserFeedbackBinding
import recycler.BaseViewHolder

class UserViewHolder(val binding: ItemUserFeedbackBinding) : BaseViewHolder(binding.root) {
    val largeTextSize = binding.root.resources.getDimensionPixelSize(R.dimen.text_large)
    val textSize = binding.root.resources.getDimensionPixelSize(R.dimen.text)
}
