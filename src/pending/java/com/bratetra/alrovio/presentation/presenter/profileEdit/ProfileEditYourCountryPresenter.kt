/*
 * Shows the user's country on a profile-edit view and lets them change it. attachView must come
 * first, since every other method reads the lateinit view. clickYourCountryView opens a selector
 * with a request code; the chosen id returns through updateYourCountry, whose use case result is
 * shown by setCountry.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditYourCountryUseCase
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditYourCountryView
import com.bratetra.alrovio.ui.CountryInfoManager
import rx.subscriptions.CompositeSubscription

class ProfileEditYourCountryPresenter(
    val useCase: ProfileEditYourCountryUseCase,
    val compositeSubscription: CompositeSubscription
) : Presenter<ProfileEditYourCountryView> {

    private lateinit var view: ProfileEditYourCountryView

    override fun attachView(view: ProfileEditYourCountryView) {
        this.view = view
    }

    override fun detachView() {
        // An unsubscribed CompositeSubscription unsubscribes anything added later at once, so a
        // reattached presenter cannot hold subscriptions in it; it adds none.
        compositeSubscription.unsubscribe()
    }

    fun setCountry(countryId: String? = null) {
        // "0" means no country has been selected
        if (countryId == null || countryId == "0") {
            view.showErrorIcon()
            return
        }
        // Non-numeric ids make toInt throw; a numeric id with no entry shows the error icon.
        val country = CountryInfoManager.get(countryId.toInt())
        if (country != null) {
            view.showCountry(country.resourceId)
            view.hideErrorIconWithAnimation()
        } else {
            view.showErrorIcon()
        }
    }

    fun clickYourCountryView() {
        FirebaseEvent.sendEvent("click_select_well_know_country")
        val yourCountryId = useCase.getYourCountryId()
        view.showCountrySelector(countryId = yourCountryId, requestCode = REQUEST_CHANGE_WELL_KNOWN_COUNTRY)
    }

    fun updateYourCountry(countryId: String?) {
        // The display follows the user the use case returns, not the raw argument, so a null or
        // "0" from it shows the error icon.
        val user = useCase.updateYourCountry(countryId)
        setCountry(user.countryId)
    }

    companion object {
        /**
         * JvmStatic exposes a static getter to Java callers.
         */
        @JvmStatic
        val REQUEST_CHANGE_WELL_KNOWN_COUNTRY = 2003
    }
}
