/*
 * Creates view models by returning whatever the provider yields, ignoring the requested class and
 * extras. The unchecked cast fails only where the caller uses the result as its expected type.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

class ViewModelFactory(
  val provider: Provider<*>
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return provider.get() as T
  }

  override fun <T : ViewModel> create(
    modelClass: Class<T>,
    extras: CreationExtras
  ): T {
    return provider.get() as T
  }
}
