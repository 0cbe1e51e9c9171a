package app.main.callback

import com.bratetra.alrovio.ui.MainActivity
import viewmodel.ViewModelFactory

/**
 * Supplies the view model factory of [MainActivity] chosen by [index].
 */
class MainActivityFactoryProvider(
    private val activity: MainActivity,
    private val index: Int,
) : Function0<ViewModelFactory> {

    /**
     * Index 0 selects the main factory; any other value, including negative ones, falls back to
     * the tutorial factory.
     */
    override fun invoke(): ViewModelFactory = when (index) {
        0 -> activity.viewModelFactory
        else -> activity.tutorialViewModelFactory
    }
}
