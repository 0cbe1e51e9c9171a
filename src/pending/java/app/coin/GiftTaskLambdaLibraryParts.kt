// Library parts of the R8-merged app.coin.GiftTaskLambda, moved here as they stood in its run (this
// file stays out of the build): kind 5 (a coroutine timeout that fails a pending continuation) and
// kind 9 (a Compose internal). No own file passes those kinds (own callers pass 0 and 8).
// The class is named GiftTaskLambdaLibraryParts here so that it does not clash with the class it came from.
package app.coin

import android.view.View
import app.action.UserRepository
import app.api2.ApiDispatcherHolder as BackgroundThread
import app.blockuser.BlockStateError
import app.blockuser.BlockStates
import app.blockuser.BlockViewModel
import app.callbacks3.RunInScopeLambda
import app.coroutines2.SwitchingSuspendLambda
import app.factory.FollowListLoader
import app.factory.FollowJob
import app.factory.FollowViewModel
import retrofit2.await
import app.profile.ItemSource
import androidx.lifecycle.viewModelScope
import com.bratetra.alrovio.data.entity.BlockListEntity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.preference.TranslationPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l2.k0_2
import l2.q_2

internal class GiftTaskLambdaLibraryParts(val userId: Long, val receiver: Any, val kind: Int) {
    suspend fun run(): Any?
    {
        return when (kind)
        {
            5 ->
            {
                // wait out the timeout in two steps, then fail the pending continuation
                delay(userId - 8)
                delay(8)
                val continuation = (receiver as k0_2).p
                // A null continuation means nothing is waiting, so nothing is failed.
                if (continuation != null)
                {
                    val exResult = Result.failure(q_2(userId))
                    continuation.resumeWith(exResult)
                }
                return Unit
            }
            9 ->
            {
                z.c_2.b(receiver as z.c_2, x1.b_2(userId), w0.l0_2.d)
                return Unit
            }
            else -> Unit
        }
    }
}
