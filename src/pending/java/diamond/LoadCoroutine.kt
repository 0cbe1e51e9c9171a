package diamond

import kotlinx.coroutines.withContext

/**
 * Runs the withdrawal request of [amount] on the repository's dispatcher.
 */
class LoadCoroutine(
    val viewModel: DiamondPayoutViewModel,
    val amount: Int,
    val flag: Boolean
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val repository = viewModel.repository
        // Switches to the repository's dispatcher so the caller can start this from the main
        // thread.
        return withContext(repository.dispatcher, WithdrawTask(repository, amount, flag, null, 1))
    }
}
