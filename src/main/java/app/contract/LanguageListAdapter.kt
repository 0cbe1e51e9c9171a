package app.contract

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import ui.holder.SuggestionHeaderHolder
import ui.holder.SuggestionHolder

/**
 * One adapter serving three lists; the constructor fixes mode, and mode decides which list is
 * read, which rows are built and how many there are. Modes 0 (language levels) and 2 (native
 * languages), which no built file constructs, stand in LanguageListAdapterLibraryParts.kt.
 */
class LanguageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            // Position 0 is the header (view type 0); suggestion rows are shifted by one, which
            // getSuggestion undoes.
            1 -> if (viewHolder is SuggestionHolder) {
                viewHolder.suggestionText.text = getSuggestion(position)
            } else if (viewHolder is SuggestionHeaderHolder) {
                // The header shows if any suggestion is non-empty; an empty list or all-empty
                // strings hide it.
                var isHidden = true
                for (suggestion in suggestions!!) {
                    if (!TextUtils.isEmpty(suggestion)) {
                        isHidden = false
                        break
                    }
                }
                if (isHidden) viewHolder.itemView.visibility = View.GONE
                else viewHolder.itemView.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // One extra row for the header; an empty suggestion list still yields one row.
            1 -> suggestions!!.size + 1
            else -> throw NotImplementedError()
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (mode) {
            // Only suggestion mode has two row types; the other modes use the default single type.
            1 -> return if (position == 0) 0 else 1
            else -> return super.getItemViewType(position)
        }
    }

    private var suggestions: List<String>? = null
    private var inflater: LayoutInflater? = null
    // The suggestion rows pass their clicks to this; QuestionListFragment sets a QuestionsListener.
    var extra: Any? = null

    // 0: language levels, 1: suggestions with a header row, 2: native languages
    private var mode = 0

    constructor(
        context: Context,
        suggestions: List<String>
    ) : super() {
        mode = 1
        this.suggestions = suggestions
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /** Shows the given suggestions in place of the current ones. */
    fun updateSuggestions(suggestions: List<String>) {
        this.suggestions = suggestions
        notifyDataSetChanged()
    }

    fun getSuggestion(position: Int): String {
        // Position 0 is the header and yields an empty string; position n maps to suggestions[n -
        // 1].
        return if (position < 1) "" else suggestions!![position - 1]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            1 -> {
                val holder: RecyclerView.ViewHolder
                if (viewType == 0) {
                    val view: View =
                        inflater!!.inflate(R.layout.recycler_row_suggestion_header, parent, false)
                    holder = SuggestionHeaderHolder(this, view)
                } else if (viewType == 1) {
                    val view: View = inflater!!.inflate(R.layout.recycler_row_suggestion, parent, false)
                    holder = SuggestionHolder(this, view)
                } else {
                    // Only types 0 and 1 come from getItemViewType in mode 1, so any other type is
                    // a wiring error.
                    throw RuntimeException(
                        "there is no type that matches the type $viewType + make sure your using types correctly"
                    )
                }
                return holder
            }
            else -> throw NotImplementedError()
        }
    }
}
