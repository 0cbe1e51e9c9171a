/*
 * Pulls the profile out of a ProfileResponse, as an RxJava Func1 that is usable with
 * Observable.map.
 */
package com.bratetra.alrovio.ui.profile

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.ProfileResponse

import rx.functions.Func1
internal object ProfilePresenterRefreshProfileClosure : Func1<ProfileResponse, Profile> {

        override fun call(response: ProfileResponse): Profile {
            return response.profile
        }
    }
