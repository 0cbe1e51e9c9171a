package com.bratetra.alrovio.di.component

import app.viewmodel.factory.ViewModelFactory
import billing.PremiumViewModel
import com.bratetra.alrovio.ui.home.HomeActivity
import javax.inject.Provider

/**
 * Builds the home screen's component from the application component, which must be set.
 */
class DaggerActivityComponent private constructor() {

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder internal constructor() {
        private var applicationComponent: ApplicationComponent? = null

        fun applicationComponent(applicationComponent: ApplicationComponent): Builder {
            this.applicationComponent = applicationComponent
            return this
        }

        fun build(): ActivityComponent {
            // Dagger's checkBuilderRequirement: a missing component stops the build with this message.
            val component = checkNotNull(applicationComponent) { ApplicationComponent::class.java.canonicalName + " must be set" }
            return ActivityComponentImpl(component)
        }
    }

    private class ActivityComponentImpl(private val applicationComponent: ApplicationComponent) : ActivityComponent {

        /**
         * The factory makes a new PremiumViewModel from the graph's billing and user repositories
         * each time the activity asks for its view model.
         */
        override fun inject(activity: HomeActivity) {
            activity.viewModelFactory = ViewModelFactory(Provider {
                PremiumViewModel(applicationComponent.provideBillingRepository(), applicationComponent.provideUserRepository())
            })
        }
    }
}
