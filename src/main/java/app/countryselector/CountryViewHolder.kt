/*
 * Holds a country row's binding plus a Job that starts as ScopeJob.cancelledJob.
 */
package app.countryselector

import app.async2.ScopeJob
import app.binding.UserItemBinding
import recycler.BaseViewHolder
import kotlinx.coroutines.Job

class CountryViewHolder(
        val binding: UserItemBinding
): BaseViewHolder(binding.root) {
    var job: Job = ScopeJob.cancelledJob
}
