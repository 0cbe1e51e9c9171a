/*
 * Fetches profiles through a UserRepository. Which owner is used depends on kind, which the public
 * constructors fix. The first constructor takes any ViewModel with a chosen kind. The second takes
 * a PremiumViewModel, sets kind 1 and passes userId 0.
 */
package app.follow

import androidx.lifecycle.ViewModel
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import billing.PremiumViewModel

// Kind 0 loads a user's profile, kind 1 refreshes the signed-in user's profile.
class ProfileLoadAction private constructor(private val kind: Int, private val owner: Any, private val userId: Long) {

    /**
     * Kind 0 casts the view model to FollowListViewModel, so any other view model throws.
     */
    constructor(viewModel: ViewModel, userId: Long, kind: Int) : this(kind, viewModel, userId)

    /**
     * userId is not read for kind 1, which takes the id from getMyUser instead.
     */
    constructor(updater: PremiumViewModel) : this(1, updater, 0L)

    suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = owner as FollowListViewModel
                try {
                    val target = vm.profile
                    // A failure here sets ErrorState on the same loadState that page loads use and
                    // is reported. The profile holder is left as it was.
                    val result = vm.userRepository.getProfile(userId)
                    target.value = result
                } catch (e: Throwable) {
                    vm.loadState.value = ErrorState
                    ErrorReporter.e(e)
                }
            }
            1 -> {
                val repo = (owner as PremiumViewModel).userRepository
                // The stored user's id drives the fetch, and the fetched profile is saved under
                // the id in its own response. Errors in this branch propagate to the caller.
                val myUser: UserPrefEntity = withContext(Dispatchers.IO) { repo.getMyUser() }
                val fetched: ProfileEntity = repo.getProfile(myUser.id)
                return repo.updateProfile(fetched.user.id, fetched)
            }
        }
        // Kind 0 reports through LiveData, so it returns Unit.
        return Unit
    }
}
