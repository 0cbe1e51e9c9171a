package app.changepassword

import androidx.recyclerview.widget.RecyclerView
import app.binding.BlockedUserItemBinding

/**
 * One blocked user's row; BlockUserAdapter fills its name and avatar and sets the unblock click.
 */
class BlockUserHolder(val binding: BlockedUserItemBinding) : RecyclerView.ViewHolder(binding.root)
