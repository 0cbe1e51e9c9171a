/*
 * Supplies CameraViewModel instances by calling CameraModule.provideCameraViewModel on each get
 * call. The result passes through Preconditions.checkNotNull before it is returned, and nothing is
 * cached between calls.
 */
package com.bratetra.alrovio.ui.camera;

import d.s.Preconditions;

import e.a.Factory;

public final class CameraModule_ProvideCameraViewModelFactory implements Factory<CameraViewModel> {
  public final CameraModule module;

  public CameraModule_ProvideCameraViewModelFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public CameraViewModel get() {
    CameraViewModel model = module.provideCameraViewModel();
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  /**
   * Static creator that only wraps the given module.
   */
  public static Factory<CameraViewModel> create(CameraModule module) {
    return new CameraModule_ProvideCameraViewModelFactory(module);
  }
}
