package app.events2

import androidx.appcompat.widget.SearchView
import app.mapping.TransliterationItem
import app.questiondetail.DummyAnswer
import app.signup.IxbeVoConverter
import app.signup.NativeLanguageMapper
import bookmark.BookmarkFragment
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
import io.reactivex.rxjava3.functions.Function
import questiondetail.QuestionDetailState

/**
 * Adapter for many callback interfaces; [kind] selects the behaviour and [delegate] holds its target.
 * The library parts that the shrinker merged into this class stand in CallbackDispatcherLibraryParts.kt.
 */
class CallbackDispatcher :
        SearchView.OnQueryTextListener,
        Function<Any, Any>,
        NativeLanguageMapper {

    /**
     * Each method casts delegate to the type its kind expects, so a delegate of the wrong type
     * fails with ClassCastException.
     */
    @JvmField val kind: Int
    @JvmField var delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }
    /**
     * Kind 1 filters the selector's languages and reports the query handled; any other kind
     * searches bookmarks and returns false.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return when (kind) {
            1 -> {
                SymeRoLanguageSelectorActivity.filterLanguages(delegate as SymeRoLanguageSelectorActivity, query)
                true
            }
            else -> {
                (delegate as BookmarkFragment).presenter.search(query, true)
                false
            }
        }
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return when (kind) {
            1 -> {
                SymeRoLanguageSelectorActivity.filterLanguages(delegate as SymeRoLanguageSelectorActivity, newText)
                true
            }
            else -> {
                (delegate as BookmarkFragment).presenter.search(newText, true)
                false
            }
        }
    }

    /**
     * Replaces only the first TransliterationItem. If there is none, the list is unchanged but the
     * listener is still given it.
     */
    fun updateItem(item: TransliterationItem) {
        val instance = delegate as QuestionDetailTranslationOrTransliterationView
        val items = instance.items
        for (i in items.indices) {
            if (items[i] is TransliterationItem) {
                items[i] = item
                break
            }
        }
        instance.listener?.onItems(items)
    }

    override fun apply(`object`: Any): Any {
        when (kind) {
            27 -> {
                val it = `object` as DummyAnswer
                it.answer.audioUrl = (delegate as QuestionDetailState).audioUrl
                return it
            }
            21 -> return IxbeVoConverter.toLanguageEntities(`object` as List<SignUpIxbeVoEntity>)
            11 -> return (delegate as QuestionEntity) to (`object` as AnswerEntity)
        }
        // The default case (rx's itemDelay mapper) stands in CallbackDispatcherLibraryParts.kt.
        return `object`
    }
}
