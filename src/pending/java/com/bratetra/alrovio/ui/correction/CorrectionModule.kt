/*
 * Dagger module that gives CorrectionActivity its CorrectionViewModel from the activity's
 * ViewModel store, using no custom factory.
 */
package com.bratetra.alrovio.ui.correction

import androidx.lifecycle.ViewModelProviders

import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class CorrectionModule(val view: CorrectionActivity) {
    @ActivityScope
    @Provides
    fun provideCorrectionViewModel(): CorrectionViewModel {
        return ViewModelProviders.of(view)
                .get(CorrectionViewModel::class.java)
    }
}
