package startup

import javax.inject.Provider

/**
 * Makes the launcher's [LaunchViewModel], which needs nothing from the application graph.
 */
class AppInfoProvider : Provider<LaunchViewModel> {

    override fun get(): LaunchViewModel = LaunchViewModel()

    companion object {
        @JvmField
        val INSTANCE = AppInfoProvider()
    }
}
