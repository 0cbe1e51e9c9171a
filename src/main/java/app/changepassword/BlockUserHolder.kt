/*
 * Holds the binding of a blocked user row for the adapter.
 */
package app.changepassword

import app.binding.BlockedUserItemBinding
import androidx.recyclerview.widget.RecyclerView

class BlockUserHolder(val binding: BlockedUserItemBinding) : RecyclerView.ViewHolder(binding.root)
