/*
 * Provider of TrekLpViewModel with no dependencies. create always returns the one factory held in
 * InstanceHolder, while get and newInstance build a new view model on each call.
 */
package com.bratetra.alrovio.ui.treklp;

import cl.Provider;

public final class TrekLpViewModel_Factory implements Provider<TrekLpViewModel> {
  @Override
  public TrekLpViewModel get() {
    return newInstance();
  }

  public static TrekLpViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrekLpViewModel newInstance() {
    return new TrekLpViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Class initialization of the holder builds this factory once, the first time create runs.
     */
    private static final TrekLpViewModel_Factory INSTANCE = new TrekLpViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
