package app.events2

import androidx.appcompat.widget.SearchView
import app.signup.IxbeVoConverter
import app.signup.NativeLanguageMapper
import answer.AnswerEditFragment
import app.bookmark.BookmarkFragment
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Adapter for many callback interfaces; [kind] selects the behaviour and [delegate] holds its target.
 * The library parts that the shrinker merged into this class stand in CallbackDispatcherLibraryParts.kt.
 */
class CallbackDispatcher :
        SearchView.OnQueryTextListener,
        Function<Any, Any>,
        Consumer<Any>,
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
     * Searches bookmarks and returns false (kind 1, the language selector's filter, which no own
     * file passes, stands in CallbackDispatcherLibraryParts.kt).
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return when (kind) {
            else -> {
                (delegate as BookmarkFragment).presenter.search(query, true)
                false
            }
        }
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return when (kind) {
            else -> {
                (delegate as BookmarkFragment).presenter.search(newText, true)
                false
            }
        }
    }

    override fun apply(`object`: Any): Any {
        when (kind) {
            21 -> return IxbeVoConverter.toLanguageEntities(`object` as List<SignUpIxbeVoEntity>)
        }
        // The default case (rx's itemDelay mapper) stands in CallbackDispatcherLibraryParts.kt.
        return `object`
    }

    /**
     * Kind 17: the answer editor's text changes, mapped to whether the send button may be used
     * (accept's other cases stand in CallbackDispatcherLibraryParts.kt).
     */
    override fun accept(`object`: Any) {
        when (kind) {
            17 -> {
                val shouldEnable = `object` as Boolean
                (delegate as AnswerEditFragment).attachButton.setEnabled(shouldEnable)
            }
        }
    }
}
