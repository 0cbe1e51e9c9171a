/*
 * Supplies the owner and factory lambdas for the fragment's viewModels delegates. Each reads
 * requireActivity or a lateinit factory only when invoked, so after attachment and onCreate.
 */
package app.signin

import androidx.fragment.app.FragmentActivity
import viewmodel.ViewModelFactory

val EmailSignInFragment.activityProvider: () -> FragmentActivity
  get() = { requireActivity() }

val EmailSignInFragment.factoryProvider: () -> ViewModelFactory
  get() = { viewModelFactory }

val EmailSignInFragment.dialogActivityProvider: () -> FragmentActivity
  get() = { requireActivity() }

val EmailSignInFragment.dialogFactoryProvider: () -> ViewModelFactory
  get() = { dialogViewModelFactory }
