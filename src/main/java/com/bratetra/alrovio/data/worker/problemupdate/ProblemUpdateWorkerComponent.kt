/*
 * Dagger component, scoped by ActivityScope, that injects dependencies into ProblemUpdateWorker.
 */
package com.bratetra.alrovio.data.worker.problemupdate

import com.bratetra.alrovio.di.scope.ActivityScope

@ActivityScope
interface ProblemUpdateWorkerComponent {

    fun inject(worker: ProblemUpdateWorker)
}
