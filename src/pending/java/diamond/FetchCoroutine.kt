package diamond

import app.callbacks.DispatchLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads data for [viewModel]: mode 0 from its repository, any other mode from its residence settings repository.
 */
class FetchCoroutine(
    val viewModel: DiamondPayoutViewModel,
    val mode: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Mode 0 uses the repository's own dispatcher; every other mode runs on Dispatchers.IO.
        return when (mode) {
            0 -> {
                val repository = viewModel.repository
                withContext(repository.dispatcher, DispatchLambda(repository, null, 9))
            }
            else -> {
                val residenceSettingsRepository = viewModel.residenceSettingsRepository
                withContext(Dispatchers.IO, DispatchLambda(residenceSettingsRepository, null, 19))
            }
        }
    }
}
