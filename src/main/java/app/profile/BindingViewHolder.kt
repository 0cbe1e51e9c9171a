package app.profile

import androidx.recyclerview.widget.RecyclerView
import databinding.ProfileNativeLanguageFormBinding as ProfileEditRowBinding

/**
 * Keeps the generated binding so rows reach their views without lookups; itemView is the binding
 * root.
 */
class BindingViewHolder(val binding: ProfileEditRowBinding) : RecyclerView.ViewHolder(binding.root)
