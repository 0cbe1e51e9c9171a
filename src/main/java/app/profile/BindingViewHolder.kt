/*
 * Holds a native-language form binding, passing its root view to RecyclerView.
 */
package app.profile

import androidx.recyclerview.widget.RecyclerView
import databinding.ProfileNativeLanguageFormBinding

class BindingViewHolder(val binding: ProfileNativeLanguageFormBinding) : RecyclerView.ViewHolder(binding.root)
