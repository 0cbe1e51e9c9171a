package com.bratetra.alrovio.ui.setting.account.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.setting.account.BlockUsersFragment

/**
 * Dagger component for block users fragment
 */
@FragmentScope
interface BlockUsersComponent {
  fun inject(fragment: BlockUsersFragment)
}
