/*
 * Holder that keeps a ContentLayoutBinding and uses its root view.
 */
package ixbevo

import app.binding.ContentLayoutBinding
import androidx.recyclerview.widget.RecyclerView

class LanguageViewHolder(val binding: ContentLayoutBinding) : RecyclerView.ViewHolder(binding.root)
