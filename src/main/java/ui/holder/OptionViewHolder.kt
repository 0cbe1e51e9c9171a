/*
 * Recycler holder that keeps the inflated ImageTextBinding2 so its views can be bound.
 */
package ui.holder

import app.binding.ImageTextBinding2
import recycler.BaseViewHolder

class OptionViewHolder(val binding: ImageTextBinding2) : BaseViewHolder(binding.root)
