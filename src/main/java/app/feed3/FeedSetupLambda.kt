/*
 * Reloads the current user's profile and rebuilds the presenter's feed tabs from it, then shows
 * the country-setting finish dialog. A loading dialog is shown first on the parent fragment
 * manager and kept on the presenter, so every exit path can dismiss it. The profile is fetched and
 * saved on the IO dispatcher. Cancellation dismisses the dialog and is rethrown. Any other
 * exception shows the common error toast instead.
 */
package app.feed3

import android.os.Bundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import app.dialog.CountrySettingFinishDialog
import billing.ToastHelper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import app.worker.SupplementCategory
import executor.DialogHelper

class FeedSetupLambda(val presenter: HomeFeedPresenter) {
    suspend operator fun invoke() {
        try {
            presenter.loadingDialog = SupplementCategory.newInfoDialog(6, "Loading...")
            DialogHelper.showDialog(
                presenter.loadingDialog!!,
                presenter.view.parentFragmentManager,
                "CommonLoadingDialog"
            )

            val profile = withContext(presenter.dispatchers.io) {
                val userId = UserPref.user.id
                // The block's value is what saveProfile returns, and setupFeeds receives it as the
                // profile.
                presenter.userRepository.saveProfile(userId, presenter.userRepository.getProfile(userId))
            }

            presenter.setupFeeds(profile)

            val fragment = presenter.view
            val finishDialog = CountrySettingFinishDialog()
            val arguments = Bundle()
            finishDialog.setTargetFragment(fragment, 0)
            finishDialog.arguments = arguments
            finishDialog.show(fragment.parentFragmentManager, "CountrySettingFinishDialog")

            presenter.loadingDialog?.dismissAllowingStateLoss()
        } catch (e: CancellationException) {
            presenter.loadingDialog?.dismissAllowingStateLoss()
            // Caught before Exception, which it extends, so cancellation is rethrown rather than
            // turned into an error toast.
            throw e
        } catch (e: Exception) {
            val fragment = presenter.view
            ToastHelper.showToast(fragment, fragment.getString(R.string.error_common_message))
            presenter.loadingDialog?.dismissAllowingStateLoss()
        }
    }
}
