package com.bratetra.alrovio.di.module.repository

import dagger.Module

/**
 * The repository module of the home feed's fragment graph. The graph that is built
 * (DaggerHomeFragmentComponent) takes nothing from it.
 */
@Module
class HomeFragmentRepositoryModule
