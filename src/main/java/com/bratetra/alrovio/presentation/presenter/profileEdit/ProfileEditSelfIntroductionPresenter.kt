/*
 * Shows a self-introduction string on the attached view and cancels the held subscriptions when
 * the view detaches. attachView must run before setSelfIntroduction, because the view field is
 * lateinit and is only set there.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditSelfIntroductionUseCase
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditSelfIntroductionView
import rx.subscriptions.CompositeSubscription

class ProfileEditSelfIntroductionPresenter(val useCase: ProfileEditSelfIntroductionUseCase,
                                           val compositeSubscription: CompositeSubscription): Presenter<ProfileEditSelfIntroductionView> {

    private lateinit var view: ProfileEditSelfIntroductionView

    override fun attachView(view: ProfileEditSelfIntroductionView) {
        this.view = view
    }

    override fun detachView() {
        compositeSubscription.unsubscribe()
    }

    fun setSelfIntroduction(selfIntroduction: String?) {
        // A null value is dropped silently, so the view keeps whatever it already shows.
        if(selfIntroduction != null) {
            view.showSelfIntroduction(selfIntroduction)
        }
    }
}
