/*
 * Holds a feed item's binding and keeps every such view out of recycling.
 */
package app.feed3

import app.binding.FeedItemBinding
import recycler.BaseViewHolder

class FeedItemViewHolder(val binding: FeedItemBinding) : BaseViewHolder(binding.root) {
    init {
        setIsRecyclable(false)
    }
}
