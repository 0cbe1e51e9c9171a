/*
 * Supplies the CameraViewModel for CameraActivity through CameraViewModelFactory; the activity's
 * ViewModel store returns the same instance on repeated requests.
 */
package com.bratetra.alrovio.ui.camera

import androidx.lifecycle.ViewModelProviders

import com.bratetra.alrovio.di.scope.ActivityScope

class CameraModule(val view: CameraActivity) {
    @ActivityScope
    fun provideCameraViewModel(): CameraViewModel {
        return ViewModelProviders.of(
            view,
            CameraViewModelFactory()
        ).get(CameraViewModel::class.java)
    }
}
