/*
 * Wires the block-users screen. The Builder collects a BlockUsersModule and an
 * ApplicationComponent, build checks that both are set, and the constructor runs initialize once
 * to chain an ApiClient provider into the presenter factory and that factory into a members
 * injector. Later, inject hands a BlockUsersFragment to that injector, which fills it from the
 * presenter provider.
 */
package com.bratetra.alrovio.ui.setting.account.di;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.setting.account.BlockUsersContract;
import com.bratetra.alrovio.ui.setting.account.BlockUsersFragment;
import com.bratetra.alrovio.ui.setting.account.BlockUsersFragment_MembersInjector;

import d.s.nb;

import e.b_2;

import i.a.a_2;

public final class DaggerBlockUsersComponent implements BlockUsersComponent {
  public a_2<ApiClient> getNewApiClientProvider;
  public a_2<BlockUsersContract.Presenter> provideBlockUsersPresenterProvider;
  public b_2<BlockUsersFragment> blockUsersFragmentMembersInjector;

  public DaggerBlockUsersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wraps the application component as a provider, copying its reference when initialize runs;
    // each get asks that component for a client through getNewApiClient.
    this.getNewApiClientProvider = new e.a.b_2<ApiClient>() {
      public final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ApiClient get() {
        ApiClient newApiClient = applicationComponent.getNewApiClient();
        nb.b(newApiClient, "Cannot return null from a non-@Nullable component method");
        return newApiClient;
      }
    };
    // The client provider must already be assigned because the presenter factory captures it here;
    // the factory is passed through e.a.a_2.a before being stored.
    this.provideBlockUsersPresenterProvider = e.a.a_2.a(BlockUsersModule_ProvideBlockUsersPresenterFactory.create(builder.blockUsersModule, getNewApiClientProvider));
    this.blockUsersFragmentMembersInjector = new BlockUsersFragment_MembersInjector(provideBlockUsersPresenterProvider);
  }

  @Override
  public void inject(BlockUsersFragment fragment) {
    blockUsersFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public BlockUsersModule blockUsersModule;
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    /**
     * Setters throw NullPointerException on null, so a field still null at build means its setter
     * was never called.
     */
    public Builder blockUsersModule(BlockUsersModule blockUsersModule) {
      if (blockUsersModule == null) {
        throw new NullPointerException();
      }
      this.blockUsersModule = blockUsersModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException();
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Both dependencies are required; a missing one fails here with an IllegalStateException
     * naming its type, before any provider is wired.
     */
    public BlockUsersComponent build() {
      if (blockUsersModule == null) {
        throw new IllegalStateException(BlockUsersModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlockUsersComponent(this);
    }
  }
}
