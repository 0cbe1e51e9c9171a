package callbacks

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider

/**
 * The launcher's splash exit: kind 1 removes the splash view as soon as the app's first frame is
 * ready.
 */
class SplashExitListener(val kind: Int) : SplashScreen.OnExitAnimationListener {

    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        splashScreenViewProvider.remove()
    }
}
