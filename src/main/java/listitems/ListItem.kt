package listitems

import com.bratetra.alrovio.data.LanguageInfo

/**
 * A row of the search language selector (SelectorAdapter mode 3): a section header, a language, or
 * the empty state of a search.
 */
sealed class ListItem

/** A section's title and its description; SearchEmptyHeader is the untitled one above results. */
open class SectionHeader(val titleRes: Int, val descriptionRes: Int) : ListItem()

/** The header above search results: no title and no description. */
class SearchEmptyHeader : SectionHeader(0, 0)

/** One language; its title is the language's name, its name the phonetic name it sorts by. */
class LanguageItem(val language: LanguageInfo) : ListItem() {
    val titleRes: Int get() = language.resourceId
    val nameRes: Int get() = language.phoneticResId
}

/** The single row a search shows when no language matches. */
object SearchEmptyItem : ListItem()
