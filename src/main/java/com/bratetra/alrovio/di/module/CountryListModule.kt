package com.bratetra.alrovio.di.module

import dagger.Module

/**
 * A module of the home feed's fragment graph. The graph that is built (DaggerHomeFragmentComponent)
 * takes nothing from it: the country list comes from CountryInfoManager.
 */
@Module
class CountryListModule
