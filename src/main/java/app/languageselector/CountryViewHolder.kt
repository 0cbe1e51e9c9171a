package app.languageselector

import androidx.recyclerview.widget.RecyclerView
import coroutine.Jobs
import app.binding.UserItemBinding as CountryListBinding
import kotlinx.coroutines.Job

class CountryViewHolder(val binding: CountryListBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts as Jobs.initial so onBindViewHolder can always cancel it without a null check.
     */
    var loadJob: Job = Jobs.initial
}
