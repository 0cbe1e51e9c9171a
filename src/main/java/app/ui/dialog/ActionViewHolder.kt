/*
 * Wraps an icon-and-text binding so that a RecyclerView adapter can recycle its row.
 */
package app.ui.dialog

import app.binding.IconTextBinding
import androidx.recyclerview.widget.RecyclerView

class ActionViewHolder(
    val binding: IconTextBinding
) : RecyclerView.ViewHolder(binding.root)
