/*
 * Lazy supplier for HomeFragment. Mode 0 yields the hosting activity, and requireActivity throws
 * if the fragment is detached. Any other mode yields dialogViewModelFactory.
 */
package app.feed3

internal class HomeFragmentProvider(private val fragment: HomeFragment, private val mode: Int) : () -> Any {

  override fun invoke(): Any {
    return when (mode) {
      ACTIVITY -> fragment.requireActivity()
      else -> fragment.dialogViewModelFactory
    }
  }

  companion object {
    private const val ACTIVITY = 0
  }
}
