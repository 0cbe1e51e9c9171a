package app.changepassword

import app.binding.BlockedUserItemBinding as RowBlockUserBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as z0_2

/**
 * Used for every position after 0, bound to userList[position - 1].
 */
class BlockUserHolder(val binding: RowBlockUserBinding) : z0_2(binding.root)
