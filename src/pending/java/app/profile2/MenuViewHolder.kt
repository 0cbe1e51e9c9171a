/*
 * Keeps a profile menu item's binding and passes its root view to BaseViewHolder.
 */
package app.profile2

import adapter.BaseViewHolder

import bindings.ItemProfileMenuBinding

class MenuViewHolder(val binding: ItemProfileMenuBinding) : BaseViewHolder(binding.root)
