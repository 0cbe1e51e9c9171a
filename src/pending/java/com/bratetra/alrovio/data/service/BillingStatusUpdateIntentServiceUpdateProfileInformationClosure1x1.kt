/*
 * On receiving a profile, it updates the stored user with that profile's user id through
 * UserModel.updateUserById. For each value the update emits, it passes the same profile to the
 * wrapped subscriber, and it forwards any update error to that subscriber's onError.
 */
package com.bratetra.alrovio.data.service

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.extension.onNext
import rx.android.schedulers.AndroidSchedulers
import rx.Subscriber

internal class BillingStatusUpdateIntentServiceUpdateProfileInformationClosure1x1(private val subscriber: Subscriber<in Profile>) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        (UserModel.updateUserById(profile.user.id, profile).a(AndroidSchedulers.a()))
                .onNext {
                    subscriber.onNext(profile)
                }
                .onError { subscriber.onError(it) }
                .onCompleted {}
                .subscribe()
    }
}
