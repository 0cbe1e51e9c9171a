package modules

import app.di.DataModule
import app.questions.InMemoryQuestionCache
import com.bratetra.alrovio.data.repository.SymeRoRepository
import javax.inject.Provider

/**
 * Kind 0 gives the feed's cache of questions by language; any other kind the SymeRo repository.
 */
class QuestionCacheFactory(val module: DataModule, val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> InMemoryQuestionCache()
        else -> SymeRoRepository()
    }
}
