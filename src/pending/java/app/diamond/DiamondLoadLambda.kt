/*
 * Suspending task for DiamondPayoutViewModel that returns the result of a SwitchingSuspendLambda
 * run through withContext. Mode 0 runs it against owner.repository on that repository's
 * dispatcher, and any other mode runs it against residenceSettingsRepository on Dispatchers.IO.
 */
package app.diamond

import app.coroutines2.SwitchingSuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiamondLoadLambda(
    private val owner: DiamondPayoutViewModel,
    private val mode: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (mode) {
            0 -> {
                withContext(
                    owner.repository.dispatcher,
                    SwitchingSuspendLambda(owner.repository, null, 17),
                )
            }
            else -> {
                withContext(Dispatchers.IO, SwitchingSuspendLambda(owner.residenceSettingsRepository, null, 24))
            }
        }
    }
}
