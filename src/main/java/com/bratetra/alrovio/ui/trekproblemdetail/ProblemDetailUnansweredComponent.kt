package com.bratetra.alrovio.ui.trekproblemdetail

import com.bratetra.alrovio.di.component.ApplicationComponent
import dagger.Component

/**
 * Exists only to inject ProblemDetailUnansweredFragment (its view model factory). Its bindings come
 * from ApplicationComponent.
 */
@Component(dependencies = [ApplicationComponent::class])
interface ProblemDetailUnansweredComponent {
    fun inject(fragment: ProblemDetailUnansweredFragment)
}
