package app.dialog

import com.bratetra.alrovio.ui.MainActivity
import viewmodel.ViewModelFactory

/**
 * Supplies [MainActivity]'s view model factories: index 0 the billing view model's, any other
 * index the launch view model's.
 */
class MainActivityFactoryGetter(
    private val activity: MainActivity,
    private val index: Int,
) : () -> ViewModelFactory {

    override fun invoke(): ViewModelFactory = when (index) {
        0 -> activity.presenter
        else -> activity.appInfo
    }
}
