/*
 * Holds a country row's binding and the job loading its flag, so the adapter can cancel that load
 * on rebind.
 */
package app.languageselector

import androidx.recyclerview.widget.RecyclerView
import coroutine.Jobs
import app.binding.UserItemBinding
import kotlinx.coroutines.Job

class CountryViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var loadJob: Job = Jobs.initial
}
