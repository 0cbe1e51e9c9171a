package transport.sqlite

import android.os.Parcelable

import app.action.UserRepository
import app.country.LanguageRegistry
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.onesignal.OneSignal

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Holds a number and a payload: the user's id and the profile fetched for them. The library parts
 * merged into this class stand in TransportEntityLibraryParts.kt.
 */
class TransportEntity : ObservableOnSubscribe<Any> {
    @JvmField
    val value: Long
    @JvmField
    val payload: Any?

    constructor(parcelable: Parcelable, value: Long) {
        payload = parcelable
        this.value = value
    }

    override fun subscribe(subscriber: ObservableEmitter<Any>) {
            // This path expects the payload to be a ProfileEntity. Any other payload fails the
            // cast before the user is changed.
            val backendPriority = payload as ProfileEntity
            // The profile is stored as the signed-in user under id [value] (UserRepository's copy of
            // its fields, language and country lists and coins).
            val user = UserRepository.storeProfile(value, backendPriority)
           OneSignal.sendTag("id", user.id.toString())
           OneSignal.sendTag("premium", user.eligiblePremiumFeatures().toString())
           // first() throws when none of the native language ids is found in LanguageRegistry.
           OneSignal.sendTag("native_lang1", user
                .nativeLanguages.mapNotNull { LanguageRegistry.getLanguageByLong(it.languageId.toLong()) }.first().id!!)

        subscriber.onNext(user)
        subscriber.onComplete()

    }
}
