/*
 * Supplies ActivityTabUseCase instances: create() always returns the one shared factory, while
 * each get() builds a new use case with the no-argument constructor.
 */
package com.bratetra.alrovio.ui.main.activitytab.domain.usecase;

import dagger.internal.Factory;

public final class ActivityTabUseCase_Factory implements Factory<ActivityTabUseCase> {
  private static final ActivityTabUseCase_Factory INSTANCE = new ActivityTabUseCase_Factory();
  
  @Override
  public final ActivityTabUseCase get() {  
    return new ActivityTabUseCase();
  }

  public static Factory<ActivityTabUseCase> create() {
    return INSTANCE;
  }
}
