/*
 * Suspend lambda that marks the one-month trial ad as shown, then has the dialog's API client
 * create a checklist for the id, ignoring any exception from the cast or the request.
 */
package app.campaign

import retrofit2.await
import kotlin.coroutines.Continuation
import app.premium3.PremiumTrialAdDialog
import com.bratetra.alrovio.data.entity.CheckListParameterEntity
import com.bratetra.alrovio.data.preference.PremiumPref
import kotlinx.coroutines.CoroutineScope

class CheckListLambda(
    private val target: Any?,
    private val id: Int,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is dropped, and only target, id and variant are kept.
     */
    constructor(target: Any?, id: Int, completion: Continuation<*>?, variant: Int) : this(target, id, variant)

    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (variant) {
            else -> {
                try {
                    // Set before the request, so the flag stays true even when the call below
                    // fails.
                    PremiumPref.premiumTrial1MonthAdAlreadyShowed = true
                    (target as PremiumTrialAdDialog).apiClient.createChecklist(CheckListParameterEntity(id)).await()
                } catch (ignored: Exception) {
                }
            }
        }
    }

}
