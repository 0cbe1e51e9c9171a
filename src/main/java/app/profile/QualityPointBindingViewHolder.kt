/*
 * Holds a ProfileItemBinding and hands its root to BaseViewHolder.
 */
package app.profile

import databinding.ProfileItemBinding
import recycler.BaseViewHolder

class QualityPointBindingViewHolder(val binding: ProfileItemBinding) : BaseViewHolder(binding.root)
