/*
 * Runs the worker's block in owner.job's context and turns each outcome into a
 * NotificationPresenter. A QuestionTypeSwitchMap keeps its code, cancellation gives FactoryLambda,
 * and any other throwable is logged and gives ErrorResolution(false).
 */
package app.worker

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class WorkerRunCoroutine(val owner: CacheManager) {

    suspend operator fun invoke() : Boolean {
        val result: NotificationPresenter = try {
            withContext(
                owner.job,
                bo.x_2(owner, null, 26) as suspend CoroutineScope.() -> NotificationPresenter
            )
        } catch (exception: QuestionTypeSwitchMap) {
            QuestionDetailSwitchMaps(exception.code)
        } catch(exception: CancellationException) {
            FactoryLambda()
        } catch (throwable: Throwable) {
            ra.u_2.e().d(FutureAwait.TAG, "Unexpected error in WorkerWrapper", throwable)
            ErrorResolution(false)
        }

        // BooleanRef starts false. The method returns whatever the ref holds once owner.runner.r
        // returns.
        val isSuccessful = Ref.BooleanRef()
        owner.runner.r(androidx.fragment.app.e_2(result, isSuccessful, owner, 27))
        return isSuccessful.element
    }
}
