package com.bratetra.alrovio.di.module.domain

import dagger.Module

/**
 * The domain module of the home feed's fragment graph. The graph that is built
 * (DaggerHomeFragmentComponent) takes the use case from the application component instead.
 */
@Module
class HomeFragmentDomainModule
