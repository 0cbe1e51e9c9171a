/*
 * Builds CameraViewModel with the application object from AppController.getInstance(); a request
 * for any other ViewModel class throws IllegalArgumentException.
 */
package com.bratetra.alrovio.ui.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratetra.alrovio.AppController

class CameraViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == CameraViewModel::class.java) {
            return CameraViewModel(AppController.getInstance()) as T
        }
        throw IllegalArgumentException("unknown class $modelClass")
    }
}
