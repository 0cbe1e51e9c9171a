package com.bratetra.alrovio.ui.setting.account.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.setting.account.BlockUsersFragment
import dagger.Component

/**
 * Dagger component for block users fragment
 *
 * Graph living for one fragment; its presenter is created once per component instance.
 */
@FragmentScope
@Component(modules = arrayOf(BlockUsersModule::class))
interface BlockUsersComponent {
  fun inject(fragment: BlockUsersFragment)
}
