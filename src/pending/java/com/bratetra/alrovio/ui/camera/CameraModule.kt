/*
 * Dagger module that gives CameraActivity its CameraViewModel through ViewModelProviders and
 * CameraViewModelFactory, so the activity's ViewModel store holds the instance.
 */
package com.bratetra.alrovio.ui.camera

import androidx.lifecycle.ViewModelProviders

import com.bratetra.alrovio.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class CameraModule(val view: CameraActivity) {
    @ActivityScope
    @Provides
    fun provideCameraViewModel(): CameraViewModel {
        return ViewModelProviders.of(view, CameraViewModelFactory())
            .get(CameraViewModel::class.java)
    }
}
