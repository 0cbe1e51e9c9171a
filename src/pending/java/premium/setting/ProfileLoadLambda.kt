package premium.setting

import com.bratetra.alrovio.data.entity.ProfileEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorReporter

/**
 * Fetches the profile of [userId]; [onComplete] gets the profile, or null when the fetch failed.
 */
class ProfileLoadLambda : suspend (CoroutineScope) -> Unit {
    val viewModel: PremiumSettingViewModel

    val userId: Long

    val onSuccess: (ProfileEntity) -> Any?

    val onComplete: (ProfileEntity?) -> Any?

    val onFailure: () -> Any?

    constructor(
            viewModel: PremiumSettingViewModel,
            userId: Long,
            onSuccess: (ProfileEntity) -> Any?,
            onComplete: (ProfileEntity?) -> Any?,
            onFailure: () -> Any?
    ) {
        this.viewModel = viewModel
        this.userId = userId
        this.onSuccess = onSuccess
        this.onComplete = onComplete
        this.onFailure = onFailure
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches exceptions from onSuccess and onComplete; cancellation is rethrown.
        // Either one leads to onFailure and a second onComplete(null).
        val error =
                runCatching {
                    val profile = viewModel.userRepository.fetchProfile(userId)
                    onSuccess(profile)
                    // onComplete runs after onSuccess. On failure it gets null instead.
                    onComplete(profile)
                }
                        .exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            ErrorReporter.tree.error(error)
            onFailure()
            onComplete(null)
        }
    }
}
