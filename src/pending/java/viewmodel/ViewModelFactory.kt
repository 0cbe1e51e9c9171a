package viewmodel

import androidx.lifecycle.j1_2
import androidx.lifecycle.l1_2
import extras.CreationExtras2
import zs.a_2

class ViewModelFactory(
  val provider: a_2<*>
) : l1_2 {
  /**
   * modelClass is ignored; a mismatched instance fails only where the caller uses it.
   */
  override fun <T : j1_2> a(modelClass: Class<T>): T {
    return provider.get() as T
  }

  override fun <T : j1_2> c(
    modelClass: Class<T>,
    extras: CreationExtras2
  ): T {
    return provider.get() as T
  }
}
