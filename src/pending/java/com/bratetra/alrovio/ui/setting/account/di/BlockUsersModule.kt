/*
 * Provides the block users fragment's presenter to the Dagger graph. It builds the presenter
 * around the ApiClient that Dagger resolves, and FragmentScope keeps one instance per component.
 */
package com.bratetra.alrovio.ui.setting.account.di

import android.content.Context

import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.setting.account.BlockUsersContract
import com.bratetra.alrovio.ui.setting.account.BlockUsersPresenter
import dagger.Module
import dagger.Provides

@Module
class BlockUsersModule(val context: Context) {

  @FragmentScope
  @Provides
  fun provideBlockUsersPresenter(apiClient: ApiClient): BlockUsersContract.Presenter {
    return BlockUsersPresenter(apiClient)
  }
}
