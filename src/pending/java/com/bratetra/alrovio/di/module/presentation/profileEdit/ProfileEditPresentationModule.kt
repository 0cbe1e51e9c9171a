/*
 * Dagger module that builds the profile edit presenters, each from its matching use case plus a
 * CompositeSubscription, with the main and header presenters also taking a ValidatorImpl. No use
 * case is created here, so the component that installs this module must be able to supply each
 * one. None of the providers has a scope annotation, so Dagger calls them for every request: each
 * presenter gets its own CompositeSubscription and ValidatorImpl instead of sharing one.
 */
package com.bratetra.alrovio.di.module.presentation.profileEdit

import dagger.Module
import dagger.Provides
import rx.subscriptions.CompositeSubscription

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditHeaderUseCase
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditInterestedCountryUseCase
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditNativeLanguageUseCase
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditSelfIntroductionUseCase
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditIxbeVoUseCase
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditUseCase
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditYourCountryUseCase
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditHeaderPresenter
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditInterestedCountryPresenter
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditNativeLanguagePresenter
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditPresenter
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditSelfIntroductionPresenter
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditIxbeVoPresenter
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditYourCountryPresenter
import com.bratetra.alrovio.util.ValidatorImpl

@Module
class ProfileEditPresentationModule {
    @Provides
    fun provideValidatorImpl(): ValidatorImpl = ValidatorImpl()

    /**
     * The return type is inferred from the constructor call as CompositeSubscription, and that
     * inferred type is the key Dagger binds.
     */
    @Provides
    fun provideCompositeSubscription() = CompositeSubscription()

    /**
     * The return type is inferred from the constructor, so injection sites must request the
     * concrete ProfileEditPresenter, not an interface.
     */
    @Provides
    fun provideProfileEditPresenter(useCase: ProfileEditUseCase, compositeSubscription: CompositeSubscription, validatorImpl: ValidatorImpl) = ProfileEditPresenter(useCase, compositeSubscription, validatorImpl)

    /**
     * The parameters come in a different order from the main presenter's to follow
     * ProfileEditHeaderPresenter's constructor; Dagger matches parameters by type, not by
     * position.
     */
    @Provides
    fun provideProfileEditHeaderPresenter(useCase: ProfileEditHeaderUseCase, validatorImpl: ValidatorImpl, compositeSubscription: CompositeSubscription) = ProfileEditHeaderPresenter(useCase, validatorImpl, compositeSubscription)

    /**
     * The remaining presenters take no validator, only their use case and a subscription.
     */
    @Provides
    fun provideProfileEditNativeLanguagePresenter(useCase: ProfileEditNativeLanguageUseCase, compositeSubscription: CompositeSubscription) = ProfileEditNativeLanguagePresenter(useCase, compositeSubscription)

    @Provides
    fun provideProfileEditIxbeVoPresenter(useCase: ProfileEditIxbeVoUseCase, compositeSubscription: CompositeSubscription) = ProfileEditIxbeVoPresenter(useCase, compositeSubscription)

    @Provides
    fun provideProfileEditYourCountryPresenter(useCase: ProfileEditYourCountryUseCase, compositeSubscription: CompositeSubscription) = ProfileEditYourCountryPresenter(useCase, compositeSubscription)

    @Provides
    fun provideProfileEditInterestedCountryPresenter(useCase: ProfileEditInterestedCountryUseCase, compositeSubscription: CompositeSubscription) = ProfileEditInterestedCountryPresenter(useCase, compositeSubscription)

    @Provides
    fun provideProfileEditSelfIntroductionPresenter(useCase: ProfileEditSelfIntroductionUseCase, compositeSubscription: CompositeSubscription) = ProfileEditSelfIntroductionPresenter(useCase, compositeSubscription)

}
