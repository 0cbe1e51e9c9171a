/*
 * Receives a loaded Profile for the user id and hands it to the presenter's view and storage. If
 * the profile has no timezone and id is the current user, it first fetches the server's timezone
 * list, picks an entry for the device's default TimeZone, sends it with
 * ProfileModel.updateProfileWithParams, and only then saves and shows the profile. In every other
 * case the profile is saved and shown at once. A failure at any stage shows the common error
 * message and hides the loading indicator.
 */
package com.bratetra.alrovio.ui.profile

import android.text.TextUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.util.extension.onNext
import rx.android.schedulers.AndroidSchedulers
import rx.Subscriber
import rx.schedulers.Schedulers
import java.util.TimeZone

class ProfilePresenterLoadProfileClosure2 internal constructor(private val presenter: ProfilePresenter, private val id: Long) :
        Subscriber<Profile>() {

    override fun onCompleted() {
        presenter.TAG
    }

    /**
     * Errors from the profile load itself end here, before any timezone work starts.
     */
    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        presenter.profileView.showMessage(R.string.error_common_message)
        presenter.profileView.setLoadingShown(false)
    }

    override fun onNext(profile: Profile) {
        // Stored on the presenter before any branch, so the refresh completion handler can read
        // presenter.profile later.
        presenter.profile = profile
        // isEmpty is true for both null and "", so either case counts as a missing timezone.
        if (TextUtils.isEmpty(profile.timezone)) {
            val currentUserId = presenter.getCurrentUserId()
            // Only the logged-in user's own profile gets a timezone filled in; other users'
            // profiles are shown as they are.
            if (currentUserId != null && currentUserId == id) {
                presenter.TAG

                // Each row of timezones.timezones is used as an array: index 1 is compared with
                // the zone ID and is what gets stored, and index 2 is parsed as an integer offset
                // in seconds.
                presenter.client.getTimezones()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onNext { timezones ->
                            val curTimezone = TimeZone.getDefault()
                            // getRawOffset is in milliseconds and ignores daylight saving, so
                            // 3600000 becomes 3600 and is comparable with index 2 of each row.
                            val offset = curTimezone.getRawOffset() / 1000

                            presenter.TAG
                            StringBuilder("TimeZone id=").append(curTimezone.getID()).append(", offset=").append(offset)
                            // Match by time zone ID first
                            for (values in timezones.timezones) {
                                // First pass: an exact zone ID match wins over any offset match.
                                if (curTimezone.getID() == values[1]) {
                                    presenter.TAG
                                    profile.timezone = values[1]
                                    break
                                }
                            }

                            // Then by an identical raw offset
                            if (profile.timezone.isNullOrEmpty()) {
                                for (values in timezones.timezones) {
                                    // parseInt requires index 2 to be a plain integer string.
                                    if (offset == Integer.parseInt(values[2])) {
                                        presenter.TAG
                                        profile.timezone = values[1]
                                        break
                                    }
                                }
                            }

                            // Finally by the nearest raw offset
                            if (profile.timezone.isNullOrEmpty()) {
                                // Strict less-than keeps the first row among ties. For example,
                                // with an offset of 19800 and rows at 18000 and 21600, both differ
                                // by 1800 and the earlier row is chosen. An empty list leaves the
                                // timezone unset.
                                var minDiff = Int.MAX_VALUE
                                for (values in timezones.timezones) {
                                    val diff = Math.abs(offset - Integer.parseInt(values[2]))
                                    if (diff < minDiff) {
                                        minDiff = diff
                                        profile.timezone = values[1]
                                    }
                                }
                                presenter.TAG
                            }

                            presenter.TAG
                            StringBuilder("profile.timezone=").append(profile.timezone)
                            // The chosen ID, or an empty value if nothing matched, is what is sent
                            // to the server.
                            val params = ProfileParams.create(profile.timezone)
                            ProfileModel.updateProfileWithParams(params, id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onNext({ loadedProfile ->
                                        val currentUserId = presenter.getCurrentUserId()
                                        // Saves the server-returned profile, not the local one,
                                        // under the login-user flag.
                                        presenter.saveUserDataIfLoginUser(currentUserId != null && id == currentUserId, loadedProfile)
                                    })
                                    .onError({ error ->
                                        error.printStackTrace()
                                        presenter.profileView.showMessage(R.string.error_common_message)
                                        presenter.profileView.setLoadingShown(false)
                                    })
                                    .onCompleted({
                                        presenter.TAG
                                        // The view is refreshed with the local profile whose
                                        // timezone was set above.
                                        presenter.profileView.setLoadingShown(false)
                                        presenter.setDataToViews(profile)
                                    })
                                    .subscribe()
                        }
                        .onError({ error ->
                            error.printStackTrace()
                            // This handles a failure to fetch the timezone list.
                            presenter.profileView.showMessage(R.string.error_common_message)
                            presenter.profileView.setLoadingShown(false)
                        })
                        .onCompleted({ presenter.TAG })
                        .subscribe()
            } else {
                val currentUserId = presenter.getCurrentUserId()
                // The flag is computed again here; with an unchanged current user it is false on
                // this branch.
                presenter.saveUserDataIfLoginUser(currentUserId != null && id == currentUserId, profile)
                presenter.profileView.setLoadingShown(false)
                presenter.setDataToViews(profile)
            }
        } else {
            val currentUserId = presenter.getCurrentUserId()
            // The timezone is already present, so the profile is saved and shown without any
            // network call.
            presenter.saveUserDataIfLoginUser(currentUserId != null && id == currentUserId, profile)
            presenter.profileView.setLoadingShown(false)
            presenter.setDataToViews(profile)
        }
    }
}
