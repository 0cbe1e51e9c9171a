package com.bratetra.alrovio.di.scope

import javax.inject.Scope

/**
 * One instance per activity component: what an activity's component provides under this scope is
 * shared by every injection within that component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
