/*
 * Runs a DiamondPayoutCoroutine for the given amount and force flag on the owner repository's
 * dispatcher, suspending the caller until it completes and returning its result.
 */
package app.diamond

import kotlinx.coroutines.withContext

class DiamondRefreshLambda(
    private val owner: DiamondPayoutViewModel,
    private val amount: Int,
    private val isForced: Boolean,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return withContext(
            owner.repository.dispatcher,
            DiamondPayoutCoroutine(
                owner.repository,
                amount,
                isForced,
                null,
                1,
            )
        )
    }
}
