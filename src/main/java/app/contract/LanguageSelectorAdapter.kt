/*
 * Feeds a sticky-header RecyclerView with language rows, grouped by the first character of each
 * language's phonetic string. filter narrows the shown list against the full list kept from
 * construction, then forces a full rebind. Header ids and header text both come from that first
 * character, so rows sharing it share one header. onBindViewHolder shows a row's divider only when
 * the next row has the same first character. Row and header holders are both
 * LanguageHeaderViewHolder, each reading its own views lazily.
 */
package app.contract

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.PostErrorMessages
import app.callbacks.ClickDispatcher
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import androidx.recyclerview.widget.RecyclerView.Adapter
import recycler.BaseViewHolder
import executors.ViewUtils

/**
 * List adapter for languages, grouped under headers by the first letter of their phonetic name.
 * The list can be narrowed down with a query.
 */
class LanguageSelectorAdapter(val context: LanguageSelectorActivity, var languages: List<LanguageInfo>, val listener: LanguageSelectorActivity) : Adapter<BaseViewHolder>(), StickyRecyclerHeadersAdapter<BaseViewHolder>, PostErrorMessages {
    val inflater = LayoutInflater.from(context)
    /**
     * Snapshot of the constructor list; filter always restarts from it, so a new query never
     * narrows an already narrowed list.
     */
    private val allLanguages: List<LanguageInfo> = languages

    fun filter(query: String?) {
        val allLanguages = allLanguages
        when {
            query == null -> languages = allLanguages
            // An empty query restores the full list, the same as null.
            query.length < 1 -> languages = allLanguages
            else -> {
                languages = allLanguages
                // Case-sensitive substring match on either the phonetic or the display string, so
                // query "an" does not keep a string holding only "An".
                languages = allLanguages.filter { foundLanguage ->
                    context.getString(foundLanguage.phoneticResId).contains(query) || context.getString(foundLanguage.resourceId).contains(query)
                }.toMutableList()
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder {
        val view = inflater.inflate(R.layout.sticky_header_view, parent, false)
        return LanguageHeaderViewHolder(view)
    }

    override fun getMessage(position: Int): String {
        return context.getString(languages[position].phoneticResId).first().toString()
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, position: Int) {
        val headerViewHolder = holder as LanguageHeaderViewHolder?
        val textView = headerViewHolder?.headerTextView as TextView?
        textView?.text = context.getString(languages[position].phoneticResId).first().toString()
    }

    override fun getHeaderId(position: Int): Long {
        // The header id is the UTF-16 code of the phonetic string's first char, e.g. 'B' gives 66,
        // matching the text set in onBindHeaderViewHolder.
        return context.getString(languages[position].phoneticResId).subSequence(0, 1)[0].code.toLong()
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val typedHolder = holder as LanguageHeaderViewHolder
        val divider = typedHolder.dividerView
        val language = languages[position]
        val languageResId = language.resourceId
        (typedHolder.languageTextView as TextView).setText(languageResId)
        val container = typedHolder.itemView.findViewById<View>(R.id.language_container) as ViewGroup
        // The click dispatcher is rebuilt on every bind so it carries this row's language.
        val listener = ClickDispatcher(listener, language, 6)
        container.setOnClickListener(listener)
        // The divider shows only between two rows with the same first character; the last row
        // never gets one.
        val nextLanguage = languages.getOrNull(position + 1)
        if (nextLanguage != null) {
            val nextLang = context.getString(nextLanguage.phoneticResId).first()
            val currentLang = context.getString(language.phoneticResId).first()
            if (nextLang != currentLang) {
                ViewUtils.hide(divider)
            } else {
                ViewUtils.show(divider)
            }
        } else {
            ViewUtils.hide(divider)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.row_language_selector, parent, false)
        return LanguageHeaderViewHolder(view)
    }
}
