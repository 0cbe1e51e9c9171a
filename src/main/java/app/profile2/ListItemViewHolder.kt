/*
 * Wraps an inflated language-item row binding so BaseViewHolder holds its root view.
 */
package app.profile2

import app.binding.LanguageItemBaseBinding
import recycler.BaseViewHolder

class ListItemViewHolder(val binding: LanguageItemBaseBinding) : BaseViewHolder(binding.root)
