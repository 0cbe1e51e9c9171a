/*
 * Routes each emitted follow or unfollow outcome to one of two screens, chosen by the type code
 * fixed at construction: 8 drives a FollowListFragment, 2 drives a ProfileFragment, and any other
 * code ignores the value. Both branches cast target and value without checks, so a mismatched
 * pairing fails with ClassCastException on the first emit. Each branch updates the follow state
 * shown on screen, then shows a dialog on success or an error message on failure.
 */
package app.coroutines

import app.factory.FollowListFragment
import app.factory.FollowOutcome
import app.factory.FollowResult
import app.factory.UnfollowResult
import billing.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

class DispatchingCollector(
    private val target: Any,
    private val type: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            8 -> {
                val result = value as FollowOutcome
                val fragment = target as FollowListFragment
                when (result) {
                    is FollowResult -> {
                        // The list row takes the outcome as is: a successful follow marks the user
                        // followed, and a failed one leaves them unfollowed.
                        fragment.updateFollowState(result.userId, result.succeeded)
                        if (result.succeeded) {
                            // On success the user name dialog goes through the parent fragment
                            // manager, not the list's own child manager.
                            app.support2.AppProvider.showUserNameDialog(
                                fragment.parentFragmentManager,
                                result.userName
                            )
                        } else {
                            // Failure text depends on the reason: LIMIT_REACHED shows the
                            // live-stream follow failure string, and every other reason shows the
                            // common error string.
                            when (result.errorReason) {
                                app.factory.FollowErrorReason.LIMIT_REACHED -> {
                                    ToastHelper.showToast(fragment, com.bratetra.alrovio.R.string.live_stream_follow_failure)
                                }
                                else -> {
                                    ToastHelper.showToast(fragment, com.bratetra.alrovio.R.string.error_common_message)
                                }
                            }
                        }
                    }

                    is UnfollowResult -> {
                        // The row state is the inverse of success: a successful unfollow passes
                        // false, and a failed one passes true because the user stays followed.
                        fragment.updateFollowState(result.userId, !result.succeeded)
                        if (!result.succeeded) {
                            ToastHelper.showToast(fragment, com.bratetra.alrovio.R.string.error_common_message)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val followResult = value as FollowOutcome
                val host = target as app.profile2.ProfileFragment
                when (followResult) {
                    is FollowResult -> {
                        // Dialogs and messages appear only while the profile is visible, but the
                        // follow buttons below are updated either way, so they stay current while
                        // hidden.
                        if (host.isVisible) {
                            if (followResult.succeeded) {
                                // Unlike the list branch, the dialog here goes through the
                                // profile's child fragment manager.
                                val fm = host.childFragmentManager
                                val userName = followResult.userName

                                app.support2.AppProvider.showUserNameDialog(
                                    fm,
                                    userName,
                                )
                            } else {
                                when (followResult.errorReason) {
                                    app.factory.FollowErrorReason.LIMIT_REACHED -> {
                                        host.showMessage(com.bratetra.alrovio.R.string.live_stream_follow_failure)
                                    }
                                    else -> {
                                        host.showMessage(com.bratetra.alrovio.R.string.error_common_message)
                                    }
                                }
                            }
                        }
                        val isFollowing = followResult.succeeded
                        host.updateFollowButtons(isFollowing)
                    }

                    is UnfollowResult -> {
                        // A failed unfollow is reported only while the profile is visible; a
                        // successful unfollow shows nothing.
                        if (!followResult.succeeded && host.isVisible) {
                            host.showMessage(com.bratetra.alrovio.R.string.error_common_message)
                        }
                        val shouldFollow = followResult.succeeded
                        // The button state is the inverse of success: a failed unfollow leaves the
                        // user followed, e.g. succeeded=false gives updateFollowButtons(true).
                        host.updateFollowButtons(!shouldFollow)
                    }
                }
                Unit
            }
        }
    }
}
