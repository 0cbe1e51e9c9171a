package app.changepassword

import databinding.RowBlockListHeaderBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as z0_2

/**
 * Used only at position 0, where the adapter attaches the header click listener.
 */
class ChangeMailHeaderHolder(val binding: RowBlockListHeaderBinding) : z0_2(binding.root)
