/*
 * Registers a card purchase through StripeRepository, then refreshes the current user's profile
 * with updateProfileInformation, which loads the profile by the stored user's id, saves it through
 * UserRepository and then emits it. postStripes returns that profile from a suspend call, while
 * putStripes passes it to callbacks. User, country and language reads come from UserPref.
 */
package com.bratetra.alrovio.domain.usecase

import android.text.TextUtils
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.ProfileEntity
import app.action.UserRepository
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.StripeRepository
import com.bratetra.alrovio.util.extension.onNext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class StripeUseCaseImpl(val repository: StripeRepository) : StripeUseCase {

    val TAG = "StripeUseCaseImpl"
    /**
     * Bridges the Rx refresh into a coroutine: the call suspends until the first emitted profile
     * resumes it, or until an error resumes it with that exception, so the caller receives it as a
     * throw.
     */
    suspend override fun postStripes(cardToken: String, email: String, plan: String, lang: Long): ProfileEntity {
        repository.postStripes(cardToken, email, plan, lang)
        // Wait for the refreshed profile after the purchase has been registered
        return suspendCoroutine<ProfileEntity> { continuation ->
            updateProfileInformation()
                .onNext {
                    continuation.resume(it)
                }
                .onError {
                    Timber.tag(TAG).e(it)
                    continuation.resumeWithException(it)
                }
                .onCompleted {}
                .subscribe()
        }
    }

    /**
     * Subscribes at once, and the response is observed on the main thread. A response carrying an
     * errorMessage goes to onErrorAction; otherwise the profile is refreshed and passed to
     * onSuccessAction.
     */
    override fun putStripes(cardToken: String, onSuccessAction: (profile: ProfileEntity) -> Unit, onErrorAction: (message: String?) -> Unit) = repository.putStripes(cardToken)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onNext {
            Timber.d("購入status      ；[${it.status}]")
            Timber.d("購入errorMessage；[${it.errorMessage}]")
            Timber.d("購入last4       ；[${it.last4}]")
            // TextUtils.isEmpty treats both null and "" as empty, so only a real message ends the
            // flow here, and the return skips the refresh.
            if (!TextUtils.isEmpty(it.errorMessage)) {
                onErrorAction(it.errorMessage)
                return@onNext
            }
            updateProfileInformation()
                .onNext { profile ->
                    onSuccessAction(profile)
                }
                .onError {
                    it.printStackTrace()
                    // Refresh and request failures pass null, so null marks a failure that did not
                    // come from the response's errorMessage.
                    onErrorAction(null)
                }
                .onCompleted {}
                .subscribe()
        }
        .onError {
            it.printStackTrace()
            onErrorAction(null)
        }
        .onCompleted {}
        .subscribe()

    /**
     * The profile is fetched on the io scheduler and saved through UserRepository, and it is
     * emitted only after the save succeeds. An error from either step reaches the subscriber's
     * onError.
     */
    fun updateProfileInformation() = Observable.create<ProfileEntity> { subscriber ->
        ProfileModel.getProfileByUserId(userId = getUser().id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onNext { profileEntity ->
                Observable.fromCallable { UserRepository.storeProfile(profileEntity.user.id, profileEntity) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext {
                        subscriber.onNext(profileEntity)
                    }
                    .onError { error ->
                        subscriber.onError(error)
                    }
                    .onCompleted { }
                    .subscribe()
            }
            .onError { error ->
                subscriber.onError(error)
            }
            .onCompleted { }
            .subscribe()
    }

    override fun getUser() = UserPref.getUser()

    /**
     * Reads UserPref again on each call and returns a new mutable list.
     */
    override fun getUserCountries(): MutableList<CountryInfo> = UserPref.getUser().countryInfo.toMutableList()

    override fun getUserLanguages(): MutableList<LanguageInfo> = UserPref.getUser().getAllLanguages().toMutableList()
}
