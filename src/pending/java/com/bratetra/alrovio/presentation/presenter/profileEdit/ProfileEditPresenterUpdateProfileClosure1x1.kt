/*
 * Runs a save chain for the editing data it receives, and a null realm does nothing. Otherwise it
 * saves, refetches the profile, updates the stored user model and finishes the view. On error it
 * shows the update failure message and hides loading.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.util.extension.onNext
import rx.android.schedulers.AndroidSchedulers

internal class ProfileEditPresenterUpdateProfileClosure1x1(private val parent: ProfileEditPresenterUpdateProfileClosure) : Function1<ProfileEditRealm?, Unit> {
  override operator fun invoke(realm: ProfileEditRealm?) {
    if (realm != null) {
      // This subscription is not added to the presenter's CompositeSubscription, so detachView
      // does not cancel it.
      parent.presenter.useCase.save(realm)
          .observeOn(AndroidSchedulers.mainThread())
          .flatMap { parent.presenter.getProfile(it) }
          .flatMap { parent.presenter.updateUserModel(it) }
          .onNext { parent.presenter.view.finishAndUpdateView(it) }
          .onError {
        parent.presenter.view.showMessage(R.string.error_user_fail_to_update_profile_message)
        parent.presenter.view.hideLoading()
      }
          .subscribe()
    }
  }
}
