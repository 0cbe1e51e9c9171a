/*
 * A list holder that exposes the MenuItemBinding rooted at its view.
 */
package app.questiondetail.dialog

import databinding.MenuItemBinding
import recycler.BaseViewHolder

class MenuViewHolder(val binding: MenuItemBinding) : BaseViewHolder(binding.root)
