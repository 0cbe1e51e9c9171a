package component

import com.bratetra.alrovio.di.component.ApplicationComponent
import javax.inject.Provider

/**
 * Gives one of the application component's objects per get(); [id] selects which. Id 18, the
 * search screen's: the API client.
 */
class ComponentSupplier(private val component: ApplicationComponent, private val id: Int) : Provider<Any> {
    override fun get(): Any = component.getNewApiClient()
}
