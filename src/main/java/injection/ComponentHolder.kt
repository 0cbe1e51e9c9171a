package injection

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.di.component.ApplicationComponent

/**
 * Hands out the application's Dagger component, which AppController builds in onCreate. Screens
 * and dialogs read it here to build their own components and providers; reading it before the
 * Application's onCreate has run throws, as the lateinit field does.
 */
object ComponentHolder {
    @JvmStatic
    fun applicationComponent(): ApplicationComponent = AppController.instance.applicationComponent

    @JvmStatic
    fun getApplicationComponent(): ApplicationComponent = applicationComponent()

    @JvmStatic
    fun component(): ApplicationComponent = applicationComponent()
}
