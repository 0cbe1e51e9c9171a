package com.bratetra.alrovio.ui.stripe.di

import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.di.scope.ActivityScope
import com.bratetra.alrovio.ui.stripe.StripeActivity

import dagger.Component

/**
 * The card payment screen's component: its presenter, use case and repository, on the
 * application component's API client (DaggerStripeComponent).
 */
@ActivityScope
@Component(dependencies = [ApplicationComponent::class])
interface StripeComponent {
    fun inject(activity: StripeActivity)
}
