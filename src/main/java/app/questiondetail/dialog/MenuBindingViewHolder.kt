/*
 * A list holder that keeps the MenuItemBinding it wraps.
 */
package app.questiondetail.dialog

import databinding.MenuItemBinding
import recycler.BaseViewHolder

class MenuBindingViewHolder(val binding: MenuItemBinding) : BaseViewHolder(binding.root)
