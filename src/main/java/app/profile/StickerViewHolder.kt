package app.profile

import androidx.recyclerview.widget.RecyclerView
import databinding.RowMenuItemBinding

/**
 * Holds the binding of one menu row of StickerMenuAdapter.
 */
class StickerViewHolder(val binding: RowMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Holds the binding of one sticker row of StickerMenuAdapter.
 */
class StickerItemViewHolder(val binding: databinding.StickerItemRecyclerRowBinding) : RecyclerView.ViewHolder(binding.root)
