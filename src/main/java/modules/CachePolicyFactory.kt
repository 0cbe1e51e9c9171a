package modules

import app.di.DataModule
import app.questions.InMemoryQuestionCache
import javax.inject.Provider
import settings.RequestPolicy

/**
 * Kind 0 gives the feed's cache of questions by country; any other kind the profile requests'
 * policy.
 */
class CachePolicyFactory(val module: DataModule, val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> InMemoryQuestionCache()
        else -> RequestPolicy()
    }
}
