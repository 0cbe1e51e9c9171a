package factories

import app.factory.FollowersViewModel
import app.profile3.ProfileRepository
import javax.inject.Provider

/**
 * Makes one view model per get() over the provider it holds; [kind] selects which. Kind 5, the
 * unfollow dialog's: the followers view model over the profile repository.
 */
class ViewModelCreator(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = FollowersViewModel(provider.get() as ProfileRepository)
}
