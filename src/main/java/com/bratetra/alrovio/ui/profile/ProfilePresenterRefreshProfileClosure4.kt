/*
 * Runs when a profile refresh completes. It ends the refresh and loading UI and re-renders the
 * profile stored on the presenter. For the logged-in user, it replaces presenter.subscription with
 * a new one that writes that profile through UserModel.updateUserById.
 */
package com.bratetra.alrovio.ui.profile

import com.bratetra.alrovio.R
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.extension.onNext
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicReference

internal class ProfilePresenterRefreshProfileClosure4 internal constructor(private val presenter: ProfilePresenter, private val isLogInUser: Boolean, private val id: Long, private val isModify: AtomicReference<Boolean?>) : () -> Unit {

    override fun invoke() {
        presenter.profileView.onFinishToRefresh()
        presenter.profileView.setLoadingShown(false)
        val profile = presenter.profile
        if (profile != null) {
            presenter.setDataToViews(profile)
        }

        if (isLogInUser) {
            // The previous subscription is cancelled before being replaced, so an earlier user
            // update stops once a newer one starts.
            presenter.subscription.unsubscribe()
            presenter.profile?.let {
                val userSubscription = UserModel.updateUserById(id, it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onNext { user ->
                            if (isModify.get() == true) {
                                presenter.profileView.updateTabs()
                            }
                        }
                        .onError { error ->
                            presenter.profileView.showMessage(R.string.error_common_message)
                        }
                        .onCompleted {  }
                        .subscribe()

                presenter.subscription = userSubscription
            }
        }
    }
}
