package app.async

import app.coroutines.BackgroundBlock
import app.loaders.LoaderBlock
import app.suggestion.SuggestionPresenter
import com.bratetra.alrovio.data.preference.SuggestionPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A suspend block whose body is selected by [stepIndex]; the other properties hold the values
 * captured by that body.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTaskLambda private constructor(
    val stepIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val subject: Any?
) : suspend (Any?) -> Any? {

    constructor(second: Any?, third: Any?, subject: Any?, stepIndex: Int) :
        this(stepIndex, null, second, third, subject)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (stepIndex) {
            7 -> {
                // Built as (presenter, query, null, 7): the presenter is secondArg and the query
                // thirdArg; the null is the coroutine's continuation slot.
                val presenter = secondArg as SuggestionPresenter
                val suggestionState = presenter.state
                try {
                    val saved = withContext(
                        Dispatchers.IO,
                        LoaderBlock(2, null, 4) as suspend CoroutineScope.() -> List<String>
                    )
                    // Pads the list to exactly MAX_SUGGESTIONS entries with empty strings. For
                    // example, with a limit of 5 and 2 saved entries, 3 blanks are added. When the
                    // saved list is at or over the limit, the range is empty and nothing is added.
                    val blanks = (0 until SuggestionPref.MAX_SUGGESTIONS - saved.size).map { "" }
                    suggestionState.suggestions = saved + blanks
                    presenter.binding.setSuggestionState(suggestionState)
                    // The background write runs only after the binding shows the loaded
                    // suggestions, so a failure there does not undo what is shown.
                    withContext(
                        Dispatchers.IO,
                        BackgroundBlock(thirdArg as String, null, 5) as suspend CoroutineScope.() -> Any?
                    )
                } catch (e: Exception) {
                    // Failures leave the current suggestions unchanged.
                }
                Unit
            }
            // The other steps, which no own file passes, stand in CoroutineTaskLambdaLibraryParts.kt.
            else -> throw IllegalArgumentException("CoroutineTaskLambda has no step $stepIndex")
        }
    }
}
