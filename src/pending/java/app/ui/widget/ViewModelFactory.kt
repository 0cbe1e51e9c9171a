/*
 * Provider that builds one of three objects from a single dependency: index 0 gives a
 * BillingViewModel, 1 gives a QuestionRepository, and any other index gives an ApiClientHolder.
 * Each get call builds a new instance and casts the dependency to the type that index needs.
 */
package app.ui.widget

import api.ApiService
import app.answer2.QuestionRepository
import app.api.ApiClientHolder
import app.scoped.ScopedProvider
import purchases.BillingRepository

class ViewModelFactory(private val provider: ScopedProvider<Any>, private val index: Int) :
    ScopedProvider<Any> {

    override fun get(): Any = if (index == 0) {
        BillingViewModel(provider.get() as BillingRepository)
    } else if (index == 1) {
        QuestionRepository(provider.get() as ApiService)
    } else {
        val holder = ApiClientHolder()
        holder.apiClient = provider.get() as ApiService
        holder
    }
}
