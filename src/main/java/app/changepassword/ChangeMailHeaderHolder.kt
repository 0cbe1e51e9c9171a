package app.changepassword

import databinding.RowBlockListHeaderBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Used only at position 0, where the adapter attaches the header click listener.
 */
class ChangeMailHeaderHolder(val binding: RowBlockListHeaderBinding) : RecyclerView.ViewHolder(binding.root)
