package di

import app.action.UserRepository
import app.billing.ReceiptRepository
import billing.PremiumViewModel
import javax.inject.Provider

/**
 * Makes one object per get() from the two providers it holds; [kind] selects which. Kind 7, the
 * settings screen's: the premium view model over the billing and user repositories.
 */
class CombinedProvider(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any =
        PremiumViewModel(first.get() as ReceiptRepository, second.get() as UserRepository)
}
