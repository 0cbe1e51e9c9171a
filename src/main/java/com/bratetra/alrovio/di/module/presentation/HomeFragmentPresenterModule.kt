/*
 * Dagger module that supplies the home fragment's presenter, building a HomeFragmentPresenterImpl
 * around whatever HomeFragmentUseCase the component graph provides.
 */
package com.bratetra.alrovio.di.module.presentation

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.domain.usecase.HomeFragmentUseCase
import com.bratetra.alrovio.presentation.presenter.HomeFragmentPresenter
import com.bratetra.alrovio.presentation.presenter.HomeFragmentPresenterImpl
import dagger.Module
import dagger.Provides

@Module
class HomeFragmentPresenterModule {
    /**
     * FragmentScope makes one component instance reuse a single presenter for all its injections.
     */
    @Provides @FragmentScope
    fun provideHomeFragmentPresenter(useCase: HomeFragmentUseCase): HomeFragmentPresenter {
        return HomeFragmentPresenterImpl(useCase)
    }
}
