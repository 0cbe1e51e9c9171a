/*
 * Handles two kinds of observed values for MainActivity, chosen by an index fixed at construction.
 * Index 0 reads the value as a purchase state: the default plan makes the home view model launch a
 * repository task, an error shows a network-error message, and other states do nothing. Any other
 * index reads the value as a store list and launches a one-time check on the activity.
 */
package app.main.callback

import billing.Error
import billing.PlanDefault
import billing.PurchaseState
import billing.RepositoryLambda
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * Reacts to state changes (index 0) and store list updates (other indexes) for [MainActivity].
 */
class MainActivityEventHandler(
    private val activity: MainActivity,
    private val index: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                val state = arg as PurchaseState?
                if (state == PlanDefault.DEFAULT) {
                    activity.homeViewModel.value.let { vm ->
                        vm.launch(block = RepositoryLambda(vm, null, 2))
                    }
                } else {
                    if (state is Error) {
                        android.support.v4.media.session.b_2.O(R.string.networkerror_alertView_message, activity)
                    }
                }
            }
            else -> {
                val storeList = arg as List<*>?
                if (!activity.updateChecked) {
                    storeList!!
                    // The flag is set before launching, so later list updates skip the check.
                    activity.updateChecked = true
                    activity.launch(block = androidx.lifecycle.k_2(activity, storeList, null, 6))
                }
            }
        }
    }
}
