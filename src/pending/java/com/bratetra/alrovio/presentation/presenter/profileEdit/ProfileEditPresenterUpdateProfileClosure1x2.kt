/*
 * Error handler that shows the profile update failure message on the presenter's view and then
 * hides loading.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import com.bratetra.alrovio.R

internal class ProfileEditPresenterUpdateProfileClosure1x2(private val parent: ProfileEditPresenterUpdateProfileClosure) : Function1<Throwable, Unit> {
  override operator fun invoke(it: Throwable) {
    parent.presenter.view.showMessage(R.string.error_user_fail_to_update_profile_message)
    parent.presenter.view.hideLoading()
  }
}
