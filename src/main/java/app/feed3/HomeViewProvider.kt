/*
 * Supplier of values from HomeActivity, chosen by mode: its view model factory, a newly set
 * content binding, whether the launch action is tutorial, or views from the activity's binding.
 * Any unknown mode falls back to the tab layout.
 */
package app.feed3

import app.binding.MainActivityBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import androidx.databinding.DataBindingUtil

class HomeViewProvider(
  private val activity: HomeActivity,
  private val mode: Int
) : () -> Any? {

  override fun invoke(): Any? {
    return when (mode) {
      BILLING_VIEW_MODEL_FACTORY -> activity.viewModelFactory
      // Each call sets the activity's content view again and returns a new binding, while the
      // later modes read activity.binding as it stands.
      ACTIVITY_BINDING -> DataBindingUtil.setContentView<MainActivityBinding>(activity, R.layout.activity_home)
      SHOULD_SHOW_COACH_MARK -> activity.intent.action == "tutorial"
      CONTAINER -> activity.binding.linearLayout
      SEARCH_FORM -> activity.binding.searchForm
      else -> activity.binding.tabLayout
    }
  }

  companion object {
    private const val BILLING_VIEW_MODEL_FACTORY = 0
    private const val ACTIVITY_BINDING = 1
    private const val SHOULD_SHOW_COACH_MARK = 2
    private const val CONTAINER = 3
    private const val SEARCH_FORM = 4
  }
}
