/*
 * Sets the presenter field of an AccountEditDialog. injectMembers calls get() once on the stored
 * presenterProvider and passes the result to the static injectPresenter, which can also be called
 * directly with a presenter.
 */
package com.bratetra.alrovio.ui.common.dialog;

import com.bratetra.alrovio.ui.signup.AccountEditDialogPresenter;

import yj.a_2;

public final class AccountEditDialog_MembersInjector implements a_2<AccountEditDialog> {
  private final cl.a_2<AccountEditDialogPresenter> presenterProvider;

  public AccountEditDialog_MembersInjector(cl.a_2<AccountEditDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<AccountEditDialog> create(
      cl.a_2<AccountEditDialogPresenter> presenterProvider) {
    return new AccountEditDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountEditDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountEditDialog instance,
      AccountEditDialogPresenter presenter) {
    // This is plain field assignment, so the field must not be private, and any earlier presenter
    // is replaced.
    instance.presenter = presenter;
  }
}
