/*
 * Wraps a CameraModule so a CameraViewModel can be got on demand. The module is stored once, and
 * each get call hands off to the module's provideCameraViewModel, so nothing is cached here.
 */
package com.bratetra.alrovio.ui.camera;

import d.s.nb;

import e.a.b_2;

public final class CameraModule_ProvideCameraViewModelFactory implements b_2<CameraViewModel> {
    public final CameraModule module;

    public CameraModule_ProvideCameraViewModelFactory(CameraModule cameraModule) {
        this.module = cameraModule;
    }

    public static b_2<CameraViewModel> create(CameraModule cameraModule) {
        return new CameraModule_ProvideCameraViewModelFactory(cameraModule);
    }

    @Override
    public CameraViewModel get() {
        CameraViewModel provideCameraViewModel = this.module.provideCameraViewModel();
        // The result goes to nb.b, with a message about null returns, before it is handed back.
        nb.b(provideCameraViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideCameraViewModel;
    }
}
