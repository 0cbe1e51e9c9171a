/*
 * Sets a MasterDataEntity on NotHelpfulDetailOptionsDialog by calling its setMasterData method.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectSetMasterData, which can also be called directly with a value already at hand.
 */
package com.bratetra.alrovio.ui.questiondetail;

import com.bratetra.alrovio.data.entity.MasterDataEntity;

import cl.Provider;

import yj.MembersInjector;

public final class NotHelpfulDetailOptionsDialog_MembersInjector implements MembersInjector<NotHelpfulDetailOptionsDialog> {
  private final Provider<MasterDataEntity> masterDataProvider;

  public NotHelpfulDetailOptionsDialog_MembersInjector(
      Provider<MasterDataEntity> masterDataProvider) {
    this.masterDataProvider = masterDataProvider;
  }

  public static MembersInjector<NotHelpfulDetailOptionsDialog> create(
      Provider<MasterDataEntity> masterDataProvider) {
    return new NotHelpfulDetailOptionsDialog_MembersInjector(masterDataProvider);
  }

  @Override
  public void injectMembers(NotHelpfulDetailOptionsDialog instance) {
    // The value is fetched at injection time, not when the injector is created.
    injectSetMasterData(instance, masterDataProvider.get());
  }

  public static void injectSetMasterData(
      NotHelpfulDetailOptionsDialog instance, MasterDataEntity masterData) {
    instance.setMasterData(masterData);
  }
}
