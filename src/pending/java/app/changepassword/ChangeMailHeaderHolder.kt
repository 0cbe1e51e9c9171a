package app.changepassword

import androidx.recyclerview.widget.RecyclerView
import databinding.RowBlockListHeaderBinding

/**
 * The blocked-users list's header row; BlockUserAdapter sets its click on the binding's header
 * view.
 */
class ChangeMailHeaderHolder(val binding: RowBlockListHeaderBinding) : RecyclerView.ViewHolder(binding.root)
