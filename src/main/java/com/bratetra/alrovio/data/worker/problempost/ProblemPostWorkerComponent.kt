/*
 * Dagger component that takes its bindings from the application component and fills the worker's
 * injected apiClient and gson fields.
 */
package com.bratetra.alrovio.data.worker.problempost

import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class])
interface ProblemPostWorkerComponent {
    fun inject(worker: ProblemPostWorker)
}
