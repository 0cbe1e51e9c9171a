/*
 * Drives the profile edit screen: it loads the profile into an editing copy for the view, then on
 * update checks the name and the country settings before saving. Each Rx chain runs through the
 * use case or validator, is observed on the Android main thread, and is added to one
 * CompositeSubscription that detachView cancels. attachView must run before any method that
 * touches the view.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Country
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.ProfileResponse
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditUseCase
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditView
import com.bratetra.alrovio.util.ValidatorImpl
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import retrofit.RetrofitError
import java.util.concurrent.TimeUnit

class ProfileEditPresenter(val useCase: ProfileEditUseCase, val compositeSubscription: CompositeSubscription, val validator: ValidatorImpl) : Presenter<ProfileEditView> {
    /**
     * Set only by attachView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var view: ProfileEditView

    override fun attachView(view: ProfileEditView) {
        this.view = view
    }

    override fun detachView() {
        // Once unsubscribed, an RxJava CompositeSubscription unsubscribes anything added later at
        // once, so chains started after this call end immediately.
        compositeSubscription.unsubscribe()
    }

    fun init(isFromProfileFragment: Boolean) {
        view.showLoading()
        // Steps run in order: load, clear any earlier editing copy, build the edit parameter, then
        // show it. Loading is hidden on completion or on error, and the error path also shows a
        // generic message.
        compositeSubscription.add(
                useCase.loadProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { useCase.clearEditingProfileBeforeStart(it) }
                        .flatMap { useCase.createProfileEditParameter(it) }
                        .onNext { setUpProfileView(it, isFromProfileFragment) }
                        .onError {
                            it.printStackTrace()
                            view.hideLoading()
                            view.showMessage(R.string.error_unknown_message)
                        }
                        .onCompleted { view.hideLoading() }
                        .subscribe()
        )
    }

    fun updateProfile(userName: String, selfIntroduction: String?) {
        FirebaseEvent.sendEvent("click_update")
        // With no editing data the call does nothing, not even showing loading.
        val realm = useCase.currentEditData()
        if (realm != null) {
            // checkName returns a pair: the second value says whether the name is valid and the
            // first is the error to show. An invalid name stops here, before any country check.
            if (!validator.checkName(userName).second) {
                view.setErrorToEditText(validator.checkName(userName).first)
            } else if (realm.countryId == null || realm.countryId == "0" || realm.user.interestedCountries.isEmpty()) {
                // The country id is compared as text here, so a missing id, the string "0" or an
                // empty interested-country list each block saving.
                view.showCountryRequirementDialog()
            } else {
                // Only a changed name needs the availability check, and an unchanged name goes
                // straight to the update. The two branches cover every case.
                when {
                    userName != realm.user.name -> {
                        view.showLoading()
                        compositeSubscription.add(
                                validator.checkIsUserNameAvailable(userName)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .onNext(ProfileEditPresenterUpdateProfileClosure(this, userName, selfIntroduction))
                                        .onError {
                                            // The first argument is left to its default value
                                            val error = validator.handleResponse(error = it as RetrofitError, showErrorMessage = true)
                                            view.hideLoading()
                                            view.setErrorToEditText(error.first)
                                        }
                                        .subscribe()
                        )
                    }
                    userName == realm.user.name -> {
                        view.showLoading()
                        compositeSubscription.add(
                                useCase.updateUserNameAndSelfIntroduction(userName, selfIntroduction)
                                        .onNext(ProfileEditPresenterUpdateProfileClosure3(this))
                                        .onError {
                                            view.showMessage(R.string.error_user_fail_to_update_profile_message)
                                            view.hideLoading()
                                        }
                                        .subscribe()
                        )
                    }
                }
            }
        }
    }

    fun close() {
        useCase.close()
    }

    fun showCountryDescriptionShowCase() {
        view.showCountryDescriptionShowCase()
    }

    internal fun setUpProfileView(profile: Profile, isFromProfileFragment: Boolean) {
        view.showProfileEditView(profile)
        // Example: countryId 0 opened from the profile fragment shows the dialog at once. Opened
        // from elsewhere, the showcase follows a 200 ms delay on the io scheduler and switches
        // back to the main thread before touching the view.
        when {
            shouldShowCountrySettingDescription(profile.countryId, profile.user.countryList) && isFromProfileFragment ->
                view.showCountryRequirementDialog()
            shouldShowCountrySettingDescription(profile.countryId, profile.user.countryList) && !isFromProfileFragment ->
                compositeSubscription.add(Observable.just(isFromProfileFragment)
                        .delay(200, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view.scrollAndShowShowCase() }
                )
        }
    }

    internal fun shouldShowCountrySettingDescription(countryId: Int?, interestedCountries: List<Country>?): Boolean {
        // Example: countryId 5 with an empty list still returns true. Only a non-zero id together
        // with at least one country gives false.
        return countryId == null || countryId == 0 || interestedCountries == null || interestedCountries.isEmpty()
    }

    internal fun updateUserModel(response: ProfileResponse): Observable<Profile> {
        // Stores the fetched profile under its user id, then maps through a closure holding the
        // response.
        return UserModel.updateUserById(response.profile.user.id, response.profile)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(ProfileEditPresenterUpdateUserModelClosure(response))
    }

    internal fun getProfile(profile: Profile): Observable<ProfileResponse> {
        // The request runs on the io scheduler and is delivered on the main thread, so callers can
        // touch the view directly.
        return Session.api.profile(profile.user.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
