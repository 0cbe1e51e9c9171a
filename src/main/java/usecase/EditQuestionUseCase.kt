package usecase

import api.ApiService
import app.country.LanguageRegistry
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.repository.SymeRoRepository

/**
 * What the question composer reads while it builds its form: the question template split into its
 * parts, every language, and the user's own languages.
 */
class EditQuestionUseCase(val apiClient: ApiService, val repository: SymeRoRepository) {

    /**
     * Splits a template such as "How do you say this in %1$s?%2$s" into its literal texts and its
     * placeholders, in order: "How do you say this in ", "%1$s", "?", "%2$s". Empty texts between
     * two placeholders are kept; the composer skips them.
     */
    fun parseFormat(format: String): ArrayList<String> {
        val parts = ArrayList<String>()
        var start = 0
        for (match in PLACEHOLDER.findAll(format)) {
            parts.add(format.substring(start, match.range.first))
            parts.add(match.value)
            start = match.range.last + 1
        }
        parts.add(format.substring(start))
        return parts
    }

    /** Every language, as a new list on each call. */
    fun languages(): MutableList<LanguageInfo> = LanguageRegistry.languages.values.toMutableList()

    /** The user's study and native languages, each once. */
    fun userLanguages(): List<LanguageInfo> = repository.getUserLanguages()

    companion object {
        private val PLACEHOLDER = Regex("%\\d+\\\$s")
    }
}
