package com.bratetra.alrovio.data.service

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.extension.onNext
import rx.android.schedulers.AndroidSchedulers as a_2
import rx.Subscriber as g

/**
 * The profile reaches the subscriber only after the local user record is updated, so listeners
 * read stored data.
 */
internal class BillingStatusUpdateIntentServiceUpdateProfileInformationClosure1x1(private val subscriber: g<in Profile>) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        (UserModel.updateUserById(profile.user.id, profile).a(a_2.a()))
                .onNext {
                    // Emits the received profile itself, not the stored result.
                    subscriber.onNext(profile)
                }
                .onError { subscriber.onError(it) }
                .onCompleted {}
                .subscribe()
    }
}
