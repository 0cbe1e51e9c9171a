/*
 * Supplies the block-users screen's presenter to Dagger by wrapping the injected ApiClient in a
 * BlockUsersPresenter exposed as the contract's Presenter type.
 */
package com.bratetra.alrovio.ui.setting.account.di

import android.content.Context
import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.setting.account.BlockUsersContract
import com.bratetra.alrovio.ui.setting.account.BlockUsersPresenter
import dagger.Module
import dagger.Provides

/**
 * Dagger module for [BlockUsersFragment]
 */
@Module
class BlockUsersModule(val context: Context) {

  /**
   * FragmentScope lets each scoped component reuse one presenter.
   */
  @FragmentScope
  @Provides
  fun provideBlockUsersPresenter(apiClient: ApiClient): BlockUsersContract.Presenter =
      BlockUsersPresenter(apiClient)
}
