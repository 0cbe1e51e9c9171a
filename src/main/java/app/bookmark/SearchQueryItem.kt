/*
 * Builds the search screen's rows: bind fills in suggestion text or a result card from data and
 * wires up clicks. Suggestion clicks go through ButtonClickListener code 1, which hands the text
 * to handler. Result clicks go through ActionClickListener with the row position and code 10.
 * getLayoutId picks the layout from kind, and bind expects the binding inflated from that layout.
 */
package app.bookmark

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.ui.animation.ActionClickListener
import app.binding.SuggestionBindingBase
import databinding.RowSearchResultBinding
import com.squareup.picasso.Picasso
import app.list.BaseListItem
import com.bratetra.alrovio.R
import question2.QuestionQuery
import executors.ViewUtils

/**
 * The search screen's rows, each kind chosen by its constructor: a search suggestion (0) or a
 * search result. The types of data and handler depend on kind, and bind casts them to match, so
 * the pairs must not be mixed.
 */
class SearchQueryItem : BaseListItem {
    // 0: suggestion, else: search result (the other kinds stand in SearchQueryItemLibraryParts.kt)
    val kind: Int
    val data: Any
    /**
     * Mutable; for kind 0 it must accept one String, because ButtonClickListener casts it to that
     * type before invoking it with data.
     */
    var handler: Any

    /**
     * Result rows use the question's id as the list item id and store kind 4, which getLayoutId
     * and bind reach through their else branches.
     */
    constructor(searchResult: QuestionQuery, onClickQuestion: (Int, QuestionQuery, Int) -> Any?) : super(searchResult.question.id) {
        this.kind = 4
        this.data = searchResult
        this.handler = onClickQuestion
    }

    constructor(query: String) {
        this.kind = 0
        this.data = query
        // The handler is a no-op until the screen sets its own.
        this.handler = { _: String -> }
    }

    override fun getLayoutId(): Int {
        return when (kind) {
            0 -> R.layout.recycler_row_suggestion
            else -> R.layout.row_search_result
        }
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        when (kind) {
            0 -> {
                (viewBinding as SuggestionBindingBase).run {
                    val view = suggestionText
                    val root = root
                    val item = data as String
                    view.text = item
                    // An empty query gets no listener and its row is marked not clickable, so
                    // tapping it does nothing.
                    if (item.isNotEmpty()) {
                        root.setOnClickListener(ButtonClickListener(this@SearchQueryItem, 1))
                    } else {
                        root.isClickable = false
                    }
                }
            }
            else -> {
                (viewBinding as RowSearchResultBinding).run {
                    val shared = data as QuestionQuery
                    val title = shared.query
                    this.keyword = title
                    val question = shared.question
                    this.question = question
                    descriptionText.text = question.description
                    val iconImage = question.imageUrl
                    // With no imageUrl the image view is hidden; otherwise Picasso loads it scaled
                    // to fit and center-cropped, showing a black300 color until the image arrives.
                    if (iconImage != null) {
                        ViewUtils.show(image)
                        val req = Picasso.get().load(iconImage)
                        req.fit().centerCrop()
                        req.placeholder(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.black300
                                )
                            )
                        )
                        req.into(image, null)
                    } else {
                        ViewUtils.hide(image)
                    }
                    root.setOnClickListener(ActionClickListener(position, 10, this@SearchQueryItem))
                }
            }
        }
    }
}
