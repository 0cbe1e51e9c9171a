/*
 * Holds a CorrectionModule and, on each get call, asks it for a CorrectionViewModel and returns
 * that object. No view model is kept between calls.
 */
package com.bratetra.alrovio.ui.correction;

import d.s.nb;

import e.a.b_2;

public final class CorrectionModule_ProvideCorrectionViewModelFactory implements b_2<CorrectionViewModel> {
    public final CorrectionModule module;

    public CorrectionModule_ProvideCorrectionViewModelFactory(CorrectionModule correctionModule) {
        this.module = correctionModule;
    }

    /**
     * Static factory that does the same as the constructor, but its return type is the b_2
     * interface rather than this class.
     */
    public static b_2<CorrectionViewModel> create(CorrectionModule correctionModule) {
        return new CorrectionModule_ProvideCorrectionViewModelFactory(correctionModule);
    }

    @Override
    public CorrectionViewModel get() {
        CorrectionViewModel provideCorrectionViewModel = this.module.provideCorrectionViewModel();
        // nb.b receives the result, with a message about non-@Nullable provider methods, before it
        // is returned.
        nb.b(provideCorrectionViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideCorrectionViewModel;
    }
}
