/*
 * Builds CameraViewModel with the AppController.instance application object; asking for any other
 * ViewModel class throws IllegalArgumentException naming that class.
 */
package com.bratetra.alrovio.ui.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratetra.alrovio.AppController

class CameraViewModelFactory constructor() : ViewModelProvider.Factory {

    /**
     * The cast only runs when modelClass is CameraViewModel, so the result matches T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when {
            modelClass == CameraViewModel::class.java ->
                CameraViewModel(AppController.instance) as T

            else -> throw IllegalArgumentException("unknown class $modelClass")
        }
    }
}
