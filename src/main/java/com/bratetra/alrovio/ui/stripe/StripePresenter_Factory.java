/*
 * Builds StripePresenter instances from a provider of StripeUseCase. get() asks the provider for a
 * use case on each call and passes it to newInstance, which constructs a new presenter.
 * newInstance can also be used alone when a use case is already at hand.
 */
package com.bratetra.alrovio.ui.stripe;

import javax.inject.Provider;

import com.bratetra.alrovio.domain.usecase.StripeUseCase;

public final class StripePresenter_Factory implements Provider<StripePresenter> {
    private final Provider<StripeUseCase> useCaseProvider;

    public StripePresenter_Factory(Provider<StripeUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static StripePresenter_Factory create(Provider<StripeUseCase> useCaseProvider) {
        return new StripePresenter_Factory(useCaseProvider);
    }

    public static StripePresenter newInstance(StripeUseCase useCase) {
        return new StripePresenter(useCase);
    }

    @Override
    public StripePresenter get() {
        return newInstance(useCaseProvider.get());
    }
}
