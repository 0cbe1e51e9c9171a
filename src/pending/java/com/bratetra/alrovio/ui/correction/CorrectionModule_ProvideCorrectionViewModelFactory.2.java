/*
 * Supplies CorrectionViewModel instances by calling CorrectionModule.provideCorrectionViewModel on
 * each get call. The result passes through Preconditions.checkNotNull before it is returned, and
 * nothing is cached between calls.
 */
package com.bratetra.alrovio.ui.correction;

import d.s.Preconditions;

import e.a.Factory;

public final class CorrectionModule_ProvideCorrectionViewModelFactory implements Factory<CorrectionViewModel> {
  public final CorrectionModule module;

  public CorrectionModule_ProvideCorrectionViewModelFactory(CorrectionModule module) {
    this.module = module;
  }

  @Override
  public CorrectionViewModel get() {
    CorrectionViewModel model = module.provideCorrectionViewModel();
    // The module's result is checked for null with a message naming the non-@Nullable @Provides
    // contract before it is returned.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  public static Factory<CorrectionViewModel> create(CorrectionModule module) {
    return new CorrectionModule_ProvideCorrectionViewModelFactory(module);
  }
}
