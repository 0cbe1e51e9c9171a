/*
 * Wraps an inflated text row binding so BaseViewHolder holds its root view.
 */
package app.profile2

import app.binding.TextLinearTextBinding
import recycler.BaseViewHolder

class MenuItemViewHolder(val binding: TextLinearTextBinding) : BaseViewHolder(binding.root)
