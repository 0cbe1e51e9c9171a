/*
 * Connects IxbeVoSelectFragment with a SignUpIxbeVoSelectPresenter through the MembersInjector
 * contract. create and the constructor are interchangeable ways to wrap the provider.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV2;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.signUpV2.SignUpIxbeVoSelectPresenter;

import javax.inject.Provider;

public final class IxbeVoSelectFragment_MembersInjector implements MembersInjector<IxbeVoSelectFragment> {
  private final Provider<SignUpIxbeVoSelectPresenter> presenterProvider;

  public IxbeVoSelectFragment_MembersInjector(Provider<SignUpIxbeVoSelectPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IxbeVoSelectFragment> create(Provider<SignUpIxbeVoSelectPresenter> presenterProvider) {  
      return new IxbeVoSelectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IxbeVoSelectFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether this is a new or a shared presenter.
    instance.presenter = presenterProvider.get();
  }
}
