/*
 * Holds the row binding; its rowView becomes the holder's item view.
 */
package app.menu

import databinding.OptionRowBinding
import recycler.BaseViewHolder

class OptionViewHolder(val binding: OptionRowBinding) : BaseViewHolder(binding.rowView){

}
