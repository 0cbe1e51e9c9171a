/*
 * Turns values from FollowListFragment's view model LiveData into UI changes on that fragment. The
 * profile path serialises the user to JSON for the dialog's arguments and links the dialog back to
 * the fragment. The state path reads the fragment's binding, so it relies on the view existing,
 * which registration with viewLifecycleOwner provides.
 */
package app.factory

import android.os.Bundle
import app.follow.EmptyState
import app.follow.ErrorState
import app.follow.FollowLoadState
import app.follow.LoadingState
import app.util.AbstractAppHelper
import com.google.gson.Gson
import app.menu.InstantProfileDialog
import app.util.DialogHelper
import executors.hide
import executors.show
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity

/**
 * Kind 0 shows the profile dialog for a ProfileEntity. Any other kind treats the value as a
 * FollowLoadState and drives the progress bar, empty view and error toast.
 */
class FollowStateObserver(val fragment: FollowListFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val profileEntity = value as ProfileEntity
                val user = profileEntity.user

                InstantProfileDialog().apply {
                    arguments = Bundle().apply {
                        putString("user", Gson().toJson(user))
                        putString("openFrom", "")
                    }
                    // With the fragment as target and RC_PROFILE, the dialog's result is delivered
                    // to FollowListFragment.onActivityResult.
                    setTargetFragment(fragment, FollowListFragment.RC_PROFILE)
                    profile = profileEntity
                }.run {
                    val fragmentManager = fragment.parentFragmentManager
                    val simpleName = InstantProfileDialog::class.java.simpleName
                    DialogHelper.showDialog(this, fragmentManager, simpleName)
                }
            }
            else -> {
                val lce = value as FollowLoadState
                when (lce) {
                    is LoadingState -> {
                        // Progress appears only for the first page; later pages load behind rows
                        // already on screen.
                        if (fragment.follows.isEmpty()) {
                            fragment.binding.progress.show()
                        }
                    }
                    else -> {
                        // Every state other than loading, including empty and error, hides the
                        // progress bar.
                        fragment.binding.progress.hide()
                    }
                }
                when (lce) {
                    is EmptyState -> {
                        fragment.binding.emptyView.show()
                    }
                    is ErrorState -> {
                        // An error only shows a toast; rows already listed stay, and the progress
                        // bar was hidden above.
                        AbstractAppHelper.showToast(R.string.error_common_message, fragment.requireContext())
                    }
                    else -> Unit
                }
            }
        }
    }
}
