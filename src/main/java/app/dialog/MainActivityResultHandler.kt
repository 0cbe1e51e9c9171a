package app.dialog

import android.widget.Toast
import app.coroutines.SuspendTaskLambda
import billing.Fail
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * [MainActivity]'s billing observers: index 0 takes the products on sale, and the first value
 * starts the start-up version check once; any other index takes the purchase state, and a failure
 * shows the network alert.
 */
class MainActivityResultHandler(
    private val activity: MainActivity,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                if (!activity.isStarted) {
                    // Set before launching, so later product values never start a second check.
                    activity.isStarted = true
                    activity.launch { SuspendTaskLambda(activity, arg, null, 18).invoke(this) }
                }
            }
            else -> {
                if (arg is Fail) {
                    Toast.makeText(activity, R.string.networkerror_alertView_message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
