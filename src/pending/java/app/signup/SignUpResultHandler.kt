/*
 * Routes one result to the emitter according to the index fixed at construction: list results go
 * to onNext, listed throwables to onError and the rest to onFailure. Index 13 stores the
 * notification choice before emitting true, and 15 saves a profile asynchronously, handing errors
 * to a new handler with index 12.
 */
package app.signup

import app.callbacks.ProfileCallback
import app.data.SaveProfileOnSubscribe
import app.rx.buildSubscriber
import app.services.Emitter
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.onesignal.n3_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.p_2

class SignUpResultHandler(private val emitter: Emitter, private val index: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (index) {
            // A value that is not a List throws ClassCastException here instead of reaching the
            // emitter.
            2, 4, 5, 7, 10 -> emitter.onNext(it as List<*>)

            13 -> {
                val accepted = it as Boolean
                UserPref.isNotificationsAccepted = accepted
                n3_2.L("accepts_notifications", accepted.toString())
                emitter.onNext(true)
            }

            15 -> {
                val profile = it as ProfileEntity
                val id = profile.user.id
                val observable = p_2.create(SaveProfileOnSubscribe(profile, id))
                    .observeOn(AndroidSchedulers.mainThread())
                val subscriber = buildSubscriber(observable, ProfileCallback(emitter, profile, 22))
                subscriber.onComplete(SignUpCompleteHandler(emitter, 7))
                subscriber.onError(SignUpResultHandler(emitter, 12))
                // Subscribing comes after attaching both handlers, so they are in place before any
                // outcome.
                subscriber.subscribe()
            }

            0, 1, 3, 6, 8, 9, 11 -> emitter.onError(it as Throwable)

            else -> emitter.onFailure(it as Throwable)
        }
    }
}
