/*
 * Extracts the profile field from a ProfileResponse, as an RxJava Func1 that can be passed to map
 * on an Observable.
 */
package com.bratetra.alrovio.ui.profile

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.ProfileResponse

import rx.functions.Func1
internal object ProfilePresenterLoadProfileClosure : Func1<ProfileResponse, Profile> {

        override fun call(response: ProfileResponse): Profile {
            return response.profile
        }
    }
