package app.questiondetail.dialog

import databinding.MenuItemBinding
import recycler.BaseViewHolder

/**
 * Same shape as MenuViewHolder, for the rows of an IconOption menu: it exposes the row's
 * MenuItemBinding with its root view.
 */
class IconOptionHolder(val binding: MenuItemBinding) : BaseViewHolder(binding.root)
