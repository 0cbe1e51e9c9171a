package ixbevo

import app.binding.ContentLayoutBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as b1_2

/**
 * This holder wraps the binding's root view for the recycler.
 */
class LanguageViewHolder(val binding: ContentLayoutBinding) : b1_2(binding.root)
