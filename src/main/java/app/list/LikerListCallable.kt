/*
 * Exposes the answer likers API request for a question and user as a Callable, so executor code
 * can run it.
 */
package app.list

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.LikerListEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class LikerListCallable(
    private val questionId: Long,
    private val userId: Long,
) : Callable<LikerListEntity> {
    override fun call(): LikerListEntity {
        // Blocks the calling thread until the request completes; a thrown error propagates out of
        // call.
        return runBlocking {
            val appController = AppController.instance
            val request =
                appController.applicationComponent.getNewApiClient().listAnswerLikers(questionId, userId)
            return@runBlocking request
        }
    }
}
