/*
 * Backs the profile-edit screen for interested countries. It reads the user's countries through
 * the use case and shows them in the view. It also opens a country selector tagged with one of two
 * request codes, so an add can be told apart from a change. Adds run as an Rx subscription kept in
 * compositeSubscription, which detachView clears. Change and delete call the use case directly and
 * then refresh the view from a fresh read.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditInterestedCountryUseCase
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditInterestedCountryView
import rx.subscriptions.CompositeSubscription

class ProfileEditInterestedCountryPresenter(val useCase: ProfileEditInterestedCountryUseCase, val compositeSubscription: CompositeSubscription) : Presenter<ProfileEditInterestedCountryView> {
    /**
     * Set only by attachView, so attachView must run before any other method or the first access
     * throws.
     */
    private lateinit var view: ProfileEditInterestedCountryView

    companion object {
        // 调用 Interested Country选择器
        @JvmStatic
        var REQUEST_CHANGE_INTERESTED_COUNTRY = 2004
            private set

        @JvmStatic
        var REQUEST_ADD_INTERESTED_COUNTRY = 2005
            private set
    }

    override fun attachView(view: ProfileEditInterestedCountryView) {
        this.view = view
    }

    override fun detachView() {
        // Clearing unsubscribes pending add requests so their callbacks stop, while the composite
        // stays usable for a later attach.
        compositeSubscription.clear()
    }

    fun setInterestedCountry() {
        val list = useCase.getInterestedCountry()
        if (list.isNotEmpty()) {
            view.showInterestedCountry(list)
        } else {
            // An empty list gets one placeholder whose countryId is null, so the view has a row,
            // and clickInterestedCountry sends a click on it to the add flow.
            list.add(ProfileEditRepositoryImpl.Companion.CountryParam())
            view.showInterestedCountry(list)
        }
    }

    fun clickAddInterestedCountry() {
        FirebaseEvent.sendEvent("click_add_interested_country")
        view.showCountrySelector(useCase.getUserSelectedInterestedCountryIds(), requestCode = REQUEST_ADD_INTERESTED_COUNTRY)
    }

    fun clickInterestedCountry(country: ProfileEditRepositoryImpl.Companion.CountryParam) {
        val countryId = country.countryId
        if (countryId == null) {
            clickAddInterestedCountry()
            return
        }
        // The already-chosen ids go to the selector along with this row's own id.
        val codeArr = useCase.getUserSelectedInterestedCountryIds()
        view.showCountrySelector(codeArr, countryId.toInt(), REQUEST_CHANGE_INTERESTED_COUNTRY)
    }

    fun addInterestedCountry(countryId: Long) {
        compositeSubscription.add(useCase.addInterestedCountry(countryId)
                .onNext {
                    // The list is read again after the add succeeds, so the view gets the new
                    // entry.
                    view.updateInterestedCountry(useCase.getInterestedCountry())
                }
                .onError {
                    it.printStackTrace()
                    view.showMessage(R.string.error_common_message)
                }
                .onCompleted { }
                .subscribe())
    }

    fun updateInterestedCountry(newCountryId: Long, oldCountryId: Long) {
        // Every entry whose countryId equals oldCountryId is updated, and the view is refreshed
        // once per match. With no match, nothing happens.
        useCase.getInterestedCountry().forEach {
            if (it.countryId == oldCountryId) {
                useCase.updateInterestedCountry(it.id, newCountryId, oldCountryId)
                view.updateInterestedCountry(useCase.getInterestedCountry())
            }
        }
    }
    fun deleteInterestedCountry(id: Long?, countryId: Long) {
        // Runs synchronously, and id is passed through even when null.
        useCase.deleteInterestedCountry(id, countryId)
        // 刷新状态
        view.updateInterestedCountry(useCase.getInterestedCountry())
    }
}
