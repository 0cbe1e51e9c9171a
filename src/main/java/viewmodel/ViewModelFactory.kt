package viewmodel

import androidx.lifecycle.ViewModel as j1_2
import androidx.lifecycle.ViewModelProvider.Factory as l1_2
import androidx.lifecycle.viewmodel.CreationExtras as CreationExtras2
import javax.inject.Provider as a_2

class ViewModelFactory(
  val provider: a_2<*>
) : l1_2 {
  /**
   * modelClass is ignored; a mismatched instance fails only where the caller uses it.
   */
  override fun <T : j1_2> create(modelClass: Class<T>): T {
    return provider.get() as T
  }

  override fun <T : j1_2> create(
    modelClass: Class<T>,
    extras: CreationExtras2
  ): T {
    return provider.get() as T
  }
}
