/*
 * Exposes the disagreers API request as a Callable, so executor code can run it and get the
 * entity.
 */
package app.list

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.DisagreersListEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class DisagreersListCallable(
    private val questionId: Long,
    private val id: Long,
) : Callable<DisagreersListEntity> {
    override fun call(): DisagreersListEntity {
        // runBlocking keeps the calling thread waiting until the request returns or throws.
        return runBlocking {
            val appController = AppController.instance
            val request = appController.applicationComponent.getNewApiClient().listDisagreers(questionId, id)
            return@runBlocking request
        }
    }
}
