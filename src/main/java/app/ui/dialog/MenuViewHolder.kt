/*
 * Wraps an IconTextBinding row so an adapter can reach its views.
 */
package app.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextBinding

class MenuViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root)
