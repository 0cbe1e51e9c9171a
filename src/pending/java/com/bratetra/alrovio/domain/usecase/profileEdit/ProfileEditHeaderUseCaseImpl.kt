/*
 * Handles the header part of profile editing. Saving a photo gives the current user's id and the
 * image path to UpdateProfileIntentService. Checking a user name returns the API's availability
 * Observable, subscribed on the io scheduler so the network request runs off the caller's thread.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit

import android.content.Context
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.domain.repository.ProfileEditRepository
import com.bratetra.alrovio.service.UpdateProfileIntentService
import retrofit.client.Response
import rx.Observable
import rx.schedulers.Schedulers

class ProfileEditHeaderUseCaseImpl(
        val repository: ProfileEditRepository
) : ProfileEditHeaderUseCase {

    override fun saveProfileImage(context: Context, path: String?) {
        UpdateProfileIntentService.startUploadPhoto(context, repository.getUser().id, path)
    }

    override fun checkUserName(userName: String): Observable<Response> {
        return Session.getApi().checkNameAvailability(userName).subscribeOn(Schedulers.io())
    }
}
